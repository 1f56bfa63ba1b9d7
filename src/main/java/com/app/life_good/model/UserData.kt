/*
 * Holds a user's account and profile fields, all optional, and moves them through a Parcel by
 * hand. writeToParcel writes the twenty strings in declaration order, then writes _id and point,
 * each as a presence int followed by the value when there is one. The Parcel constructor reads
 * them back in exactly that order, so the two lists must stay aligned or every later field will be
 * read into the wrong property.
 */
package com.app.life_good.model

import android.os.Parcel
import android.os.Parcelable

data class UserData(
    var username: String? = null,
    var password: String? = null,
    var device_token: String? = null,
    var name: String? = null,
    var social_id: String? = null,
    var type: String? = null,
    var email: String? = null,
    var image: String? = null,
    var otpTxt: String? = null,
    var otpVerifiedAt: String? = null,
    var udivicetoken: String? = null,
    var first_name: String? = null,
    var device: String? = null,
    var upline_referal: String? = null,
    var token: String? = null,
    var profile_picture: String? = null,
    var mobile: String? = null,
    var upline_code: String? = null,
    var referal_code: String? = null,
    var imps_access: String? = null,
    var _id: Int? = null,
    var point: Double? = null
) : Parcelable {
    /**
     * Arguments are read by position: the twenty strings map to username through imps_access. For
     * example, a null _id was written as a single 0, so the first readInt yields 0 and _id stays
     * null without reading a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the constructor; a new string field must go at the same position
        // in both.
        listOf(username, password, device_token, name, social_id, type, email, image, otpTxt, otpVerifiedAt,
            udivicetoken, first_name, device, upline_referal, token, profile_picture, mobile, upline_code,
            referal_code, imps_access).forEach { parcel.writeString(it) }
        // Writes 1 and then the value when set, or a lone 0 when null; for example, _id 42 becomes
        // the ints 1, 42.
        _id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // Same marker scheme as _id, with the value written as a double.
        point?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR becomes the static CREATOR field that Android looks up to
     * rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<UserData> {
        override fun createFromParcel(parcel: Parcel): UserData {
            return UserData(parcel)
        }

        override fun newArray(size: Int): Array<UserData?> {
            return arrayOfNulls(size)
        }
    }
}
