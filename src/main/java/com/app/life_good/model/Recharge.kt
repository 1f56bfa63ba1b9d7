/*
 * Holds a recharge request as nullable strings and turns it into a Parcel and back again. The
 * parcel stores no field names, so the writer and CREATOR must use the same field order.
 */
package com.app.life_good.model

import android.os.Parcel
import android.os.Parcelable

data class Recharge(
    var phone_number:String?=null,
    var circle:String?=null,
    var operator:String?=null,
    var type:String?=null,
    var amount:String?=null,
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is phone_number, circle, operator, type, amount. createFromParcel reads
        // by position in this same order, so reordering one side without the other swaps values
        // between fields.
        parcel.writeString(phone_number)
        parcel.writeString(circle)
        parcel.writeString(operator)
        parcel.writeString(type)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Recharge> {
        override fun createFromParcel(parcel: Parcel): Recharge {
            return Recharge(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Recharge?> {
            return arrayOfNulls(size)
        }
    }

}
