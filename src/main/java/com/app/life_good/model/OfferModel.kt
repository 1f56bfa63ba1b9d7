/*
 * Parcelable type with no fields. writeToParcel writes nothing, and createFromParcel reads nothing
 * and returns a new OfferModel, so each round trip through a Parcel yields a fresh instance.
 */
package com.app.life_good.model

import android.os.Parcel
import android.os.Parcelable

class OfferModel : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferModel> {
        override fun createFromParcel(parcel: Parcel): OfferModel {
            return OfferModel()
        }

        override fun newArray(size: Int): Array<OfferModel?> {
            return arrayOfNulls(size)
        }
    }
}
