/*
 * Flattens a model made of one type string and five optional lists into an Android Parcel and
 * rebuilds it from one. writeToParcel emits the type and then each list in the fixed order offer,
 * category, coupon, deal, hot_deal, and CREATOR.createFromParcel reads the same sequence back.
 * HomeData items go through HomeData's own write and create pair, while CategoriesModel items use
 * writeParcelable and readParcelable, which also record the class name.
 */
package com.app.life_good.model

import android.os.Parcel
import android.os.Parcelable

data class ExclusiveSectionsModel(
    var type: String? = null,
    var offer: ArrayList<HomeData>? = null,
    var category: ArrayList<CategoriesModel>? = null,
    var coupon: ArrayList<HomeData>? = null,
    var deal: ArrayList<HomeData>? = null,
    var hot_deal: ArrayList<HomeData>? = null,
) : Parcelable {
    /**
     * Zero means the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each list is written as a presence flag (1/0), followed by its size and elements when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // For example, a two-item offer list writes 1, 2 and then two HomeData bodies, while a
        // null list writes a single 0 so the reader leaves it null. An empty list writes 1, 0 and
        // comes back empty rather than null.
        if (offer != null) {
            parcel.writeInt(1)
            parcel.writeInt(offer!!.size)
            for (i in offer!!.indices) {
                // Elements are written without a class tag, so the reader must already know they
                // are HomeData; a null element throws here through the !! assertion.
                offer!![i]!!.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
        if (category != null) {
            parcel.writeInt(1)
            parcel.writeInt(category!!.size)
            for (i in category!!.indices) {
                // writeParcelable stores the element's class name before its data, and
                // readParcelable needs that name to create the object.
                parcel.writeParcelable(category!![i], flags)
            }
        } else parcel.writeInt(0)
        if (coupon != null) {
            parcel.writeInt(1)
            parcel.writeInt(coupon!!.size)
            for (i in 0 until coupon!!.size) {
                coupon!![i]!!.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
        if (deal != null) {
            parcel.writeInt(1)
            parcel.writeInt(deal!!.size)
            for (i in 0 until deal!!.size) {
                deal!![i]!!.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
        if (hot_deal != null) {
            parcel.writeInt(1)
            parcel.writeInt(hot_deal!!.size)
            for (i in 0 until hot_deal!!.size) {
                hot_deal!![i]!!.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ExclusiveSectionsModel> {
        override fun createFromParcel(parcel: Parcel): ExclusiveSectionsModel {
            val type = parcel.readString()

            var offer: ArrayList<HomeData>? = null
            if (parcel.readInt() != 0) {
                offer = ArrayList()
                // The count is used as a countdown, so a zero count adds nothing and yields an
                // empty list.
                var n = parcel.readInt()
                while (n != 0) {
                    offer.add(HomeData.createFromParcel(parcel))
                    n--
                }
            }

            var category: ArrayList<CategoriesModel>? = null
            if (parcel.readInt() != 0) {
                category = ArrayList()
                var n = parcel.readInt()
                while (n != 0) {
                    // This class's loader resolves the stored class name, and a null read back
                    // fails the !! assertion.
                    category.add(parcel.readParcelable(ExclusiveSectionsModel::class.java.classLoader)!!)
                    n--
                }
            }
            // The parcel stores no field names, so reads must follow the write order exactly.
            var coupon: ArrayList<HomeData>? = null
            if (parcel.readInt() != 0) {
                coupon = ArrayList()
                var n = parcel.readInt()
                while (n != 0) {
                    coupon.add(HomeData.createFromParcel(parcel))
                    n--
                }
            }
            var deal: ArrayList<HomeData>? = null
            if (parcel.readInt() != 0) {
                deal = ArrayList()
                var n = parcel.readInt()
                while (n != 0) {
                    deal.add(HomeData.createFromParcel(parcel))
                    n--
                }
            }
            var hot_deal: ArrayList<HomeData>? = null
            if (parcel.readInt() != 0) {
                hot_deal = ArrayList()
                var n = parcel.readInt()
                while (n != 0) {
                    hot_deal.add(HomeData.createFromParcel(parcel))
                    n--
                }
            }

            // The arguments are positional and must match the constructor's field order.
            return ExclusiveSectionsModel(
                type,
                offer,
                category,
                coupon,
                deal,
                hot_deal
            )
        }

        /**
         * Parcel calls this when it builds typed arrays of this model, and every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<ExclusiveSectionsModel?> {
            return arrayOfNulls(size)
        }
    }
}
