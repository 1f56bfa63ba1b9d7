/*
 * Wraps a single nullable balance so it can travel between Android components in a Parcel.
 * writeToParcel writes it, and CREATOR reads it back through the Parcel constructor.
 */
package com.app.life_good.model

import android.os.Parcel
import android.os.Parcelable

data class eBalance(
    var ebalance  : Double? = 0.0
) : Parcelable {
    // The balance is stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readDouble() else null,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null balance writes only the 0 flag and is read back as null rather than the 0.0
        // default.
        ebalance?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<eBalance> {
        override fun createFromParcel(parcel: Parcel): eBalance {
            return eBalance(parcel)
        }

        override fun newArray(size: Int): Array<eBalance?> {
            return arrayOfNulls(size)
        }
    }

}
