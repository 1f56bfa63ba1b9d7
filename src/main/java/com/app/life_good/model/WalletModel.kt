/*
 * Carries one wallet transaction record and lets Android pass it between components through a
 * Parcel. writeToParcel and the Parcel constructor must handle the ten fields in the same order,
 * because a Parcel stores no field names. Nullable numbers are written as a flag followed by the
 * value, and strings are written directly. CREATOR rebuilds instances through the Parcel
 * constructor.
 */
package com.app.life_good.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults apply only to direct construction, so a value that was null when written comes back
 * as null, not 0.
 */
data class WalletModel(
    var __v            : Int?= 0,
    var _id            : Int? = 0,
    var amount         : Double? = 0.0,
    var created_at     : String? = null,
    var message        : String? = null,
    var total_amount   : Double? = 0.0,
    var txn_fee        : Int? = 0,
    var type           : String? = null,
    var updated_at     : String? = null,
    var user_id        : Int? = 0
) : Parcelable {
    // Nullable numbers are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When __v is 5 this writes 1 and then 5. When it is null it writes only 0, so the reader
        // skips reading a value.
        __v?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        _id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        amount?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        parcel.writeString(created_at)
        parcel.writeString(message)
        total_amount?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        txn_fee?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(type)
        parcel.writeString(updated_at)
        user_id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that the Parcelable framework looks up
     * to rebuild this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<WalletModel> {
        override fun createFromParcel(parcel: Parcel): WalletModel {
            return WalletModel(parcel)
        }

        override fun newArray(size: Int): Array<WalletModel?> {
            return arrayOfNulls(size)
        }
    }

}
