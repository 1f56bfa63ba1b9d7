/*
 * Carries a user's earnings summary, their details and their invitee trees, and flattens them into
 * an Android Parcel and back. Each nullable object is preceded by a 1 or 0 presence flag, so null
 * and an empty list stay distinct: null writes only 0, while an empty list writes 1 then 0. The
 * three strings are written as they are and may come back null.
 */
package com.app.life_good.model

import android.os.Parcel
import android.os.Parcelable

data class LevelEarningData(
    var main_user_details: UserData? = null,
    var total_earn: String? = null,
    var total_invitee: String? = null,
    var hierarchy_length: String? = null,
    var invitee: ArrayList<InviteeModel>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading int marks whether the user details are present
        if (parcel.readInt() != 0) UserData.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // A leading int marks whether the invitee list is present
        if (parcel.readInt() != 0) {
            ArrayList<InviteeModel>().apply {
                parcel.readInt().also { size ->
                    for (i in 0 until size) {
                        // Each element was written with writeParcelable, which stores its class
                        // name, so readParcelable needs a class loader; the cast throws if an
                        // element comes back null.
                        add(parcel.readParcelable<InviteeModel>(LevelEarningData::class.java.classLoader) as InviteeModel)
                    }
                }
            }
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val mainUserDetails = main_user_details
        if (mainUserDetails != null) {
            parcel.writeInt(1)
            // Written without a class header, so the reader must call UserData.CREATOR directly,
            // as the constructor does after reading the flag.
            mainUserDetails.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(total_earn)
        parcel.writeString(total_invitee)
        parcel.writeString(hierarchy_length)
        val inviteeList = invitee
        if (inviteeList != null) {
            parcel.writeInt(1)
            parcel.writeInt(inviteeList.size)
            inviteeList.forEach { model ->
                parcel.writeParcelable(model, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LevelEarningData> {
            override fun createFromParcel(parcel: Parcel): LevelEarningData {
                return LevelEarningData(parcel)
            }

            override fun newArray(size: Int): Array<LevelEarningData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
