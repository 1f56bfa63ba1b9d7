/*
 * Holds the details of one recharge record and turns it into a Parcel and back again. Nullable
 * Ints and strings are written in a fixed order: three Ints, then eleven strings, then user_id.
 * The Parcel constructor reads them back by position, so both sides must change together.
 */
package com.app.life_good.model

import android.os.Parcel
import android.os.Parcelable

data class RechargeDetails(
    var __v:Int?=null,
    var _id:Int?=null,
    var amount:Int?=null,
    var circle:String?=null,
    var created_at:String?=null,
    var message:String?=null,
    var mobile_number:String?=null,
    var operator:String?=null,
    var order_id:String?=null,
    var recharge_type:String?=null,
    var resText:String?=null,
    var status:String?=null,
    var transaction_id:String?=null,
    var updated_at:String?=null,
    var user_id:Int?=null,

    ): Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: __v = 3 writes 1 and then 3. __v = null writes only 0, so the reader sees 0 and
        // does not read a value.
        __v?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        _id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        amount?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // Strings need no flag here because writeString and readString already carry null values.
        parcel.writeString(circle)
        parcel.writeString(created_at)
        parcel.writeString(message)
        parcel.writeString(mobile_number)
        parcel.writeString(operator)
        parcel.writeString(order_id)
        parcel.writeString(recharge_type)
        parcel.writeString(resText)
        parcel.writeString(status)
        parcel.writeString(transaction_id)
        parcel.writeString(updated_at)
        // user_id comes last, after the strings, to match the last read in the constructor. A new
        // field must go in the same place on both sides.
        user_id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RechargeDetails> {
        override fun createFromParcel(parcel: Parcel): RechargeDetails {
            // Hands the work to the Parcel constructor, so the reading logic lives in one place.
            return RechargeDetails(parcel)
        }

        override fun newArray(size: Int): Array<RechargeDetails?> {
            return arrayOfNulls(size)
        }
    }


}
