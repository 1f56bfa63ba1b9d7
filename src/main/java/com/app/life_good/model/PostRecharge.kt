/*
 * Wraps one Recharge so it can travel as a Parcelable. Its parcel holds only the wrapped
 * Recharge's fields, which are read back through Recharge.CREATOR.
 */
package com.app.life_good.model

import android.os.Parcel
import android.os.Parcelable

data class PostRecharge(
    var data: Recharge,

) :Parcelable{
    constructor(parcel: Parcel) : this(
        Recharge.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags are dropped and 0 is passed on. The bytes written here must match what the
        // constructor reads.
        data.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostRecharge> {
        override fun createFromParcel(parcel: Parcel): PostRecharge {
            return PostRecharge(parcel)
        }

        override fun newArray(size: Int): Array<PostRecharge?> {
            return arrayOfNulls(size)
        }
    }


}
