/*
 * Carries one section of a home screen response, made of a type string plus fourteen optional
 * lists, and flattens it into an Android Parcel and back so it can pass between components.
 * writeToParcel emits the type, then for each list a presence flag, a count and the elements.
 * createFromParcel in the CREATOR companion reads the same values in the same order and hands them
 * to the constructor. A Parcel is read by position, so the write sequence, the read sequence and
 * the constructor argument order must all stay in step.
 */
package com.app.life_good.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable and defaults to null. Null and empty are separate states that survive
 * the round trip: a null list writes flag 0, while an empty list writes flag 1 and count 0 and
 * comes back as an empty ArrayList.
 */
data class HomeSectionsModel(
    var type: String? = null,
    var slider: ArrayList<HomeData>? = null,
    var categories: ArrayList<CategoriesModel>? = null,
    var deal_of_day: ArrayList<HomeData>? = null,
    var today_offer: ArrayList<HomeData>? = null,
    var featured_deal: ArrayList<HomeData>? = null,
    var trending_deal: ArrayList<HomeData>? = null,
    var featured_task: ArrayList<HomeData>? = null,
    var today_task: ArrayList<HomeData>? = null,
    var top_coupon: ArrayList<HomeData>? = null,
    var popular_offer: ArrayList<HomeData>? = null,
    var exclusive_offer: ArrayList<HomeData>? = null,
    var fav_store: ArrayList<HomeData>? = null,
    var recharge_form: ArrayList<Recharge>? = null,
    var bottom_slider: ArrayList<HomeData>? = null,
) : Parcelable {

    /**
     * Returns 0 because nothing written here is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR
     * bit does not apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the type first and then the fourteen lists in declaration order. For example, a
     * slider of two items followed by null categories yields type, 1, 2, item, item, then 0 for
     * categories, then the next list's flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Flag 1 tells the reader that a count and that many elements follow; flag 0 means nothing
        // else is written for this list.
        if (slider != null) {
            parcel.writeInt(1)
            parcel.writeInt(slider!!.size)
            slider!!.forEach {
                // Each element goes in through HomeData's own writeToParcel with flags 0. No class
                // name precedes it, so the reader must already know the element type.
                it.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)
        if (categories != null) {
            parcel.writeInt(1)
            parcel.writeInt(categories!!.size)
            categories!!.forEach {
                // Categories are handled differently from the other lists. writeParcelable records
                // each element's class name before its contents, and createFromParcel reads it
                // back with readParcelable to match.
                parcel.writeParcelable(it, flags)
            }
        } else
            parcel.writeInt(0)
        if (deal_of_day != null) {
            parcel.writeInt(1)
            parcel.writeInt(deal_of_day!!.size)
            deal_of_day!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)
        if (today_offer != null) {
            parcel.writeInt(1)
            parcel.writeInt(today_offer!!.size)
            today_offer!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)
        if (featured_deal != null) {
            parcel.writeInt(1)
            parcel.writeInt(featured_deal!!.size)
            featured_deal!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)

        if (trending_deal != null) {
            parcel.writeInt(1)
            parcel.writeInt(trending_deal!!.size)
            trending_deal!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)
        if (featured_task != null) {
            parcel.writeInt(1)
            parcel.writeInt(featured_task!!.size)
            featured_task!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)
        if (today_task != null) {
            parcel.writeInt(1)
            parcel.writeInt(today_task!!.size)
            today_task!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)
        if (top_coupon != null) {
            parcel.writeInt(1)
            parcel.writeInt(top_coupon!!.size)
            top_coupon!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)

        if (popular_offer != null) {
            parcel.writeInt(1)
            parcel.writeInt(popular_offer!!.size)
            popular_offer!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)
        if (exclusive_offer != null) {
            parcel.writeInt(1)
            parcel.writeInt(exclusive_offer!!.size)
            exclusive_offer!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)
        if (fav_store != null) {
            parcel.writeInt(1)
            parcel.writeInt(fav_store!!.size)
            fav_store!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)
        // recharge_form holds Recharge elements, which are written inline like the HomeData lists.
        if (recharge_form != null) {
            parcel.writeInt(1)
            parcel.writeInt(recharge_form!!.size)
            recharge_form!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)
        // bottom_slider is written last, so createFromParcel also reads it last. A new list must
        // be added at the same position in both methods.
        if (bottom_slider != null) {
            parcel.writeInt(1)
            parcel.writeInt(bottom_slider!!.size)
            bottom_slider!!.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as a static field of HomeSectionsModel
     * when it rebuilds this type from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<HomeSectionsModel> {
        override fun createFromParcel(parcel: Parcel): HomeSectionsModel {

            // The type string is read first because writeToParcel wrote it first. Each list local
            // starts as null and is allocated only when its flag is non-zero.
            var type = parcel.readString()
            var slider: ArrayList<HomeData>? = null
            var categories: ArrayList<CategoriesModel>? = null
            var deal_of_day: ArrayList<HomeData>? = null
            var today_offer: ArrayList<HomeData>? = null
            var featured_deal: ArrayList<HomeData>? = null
            var trending_deal: ArrayList<HomeData>? = null
            var featured_task: ArrayList<HomeData>? = null
            var today_task: ArrayList<HomeData>? = null
            var top_coupon: ArrayList<HomeData>? = null
            var popular_offer: ArrayList<HomeData>? = null
            var exclusive_offer: ArrayList<HomeData>? = null
            var fav_store: ArrayList<HomeData>? = null
            var recharge_form: ArrayList<Recharge>? = null
            var bottom_slider: ArrayList<HomeData>? = null
            // Each block reads a flag, then a count, then exactly that many elements. The count is
            // decremented down to zero, so a count of 0 leaves an empty list rather than null.
            if (parcel.readInt() != 0) {
                slider = ArrayList()
                var count = parcel.readInt()
                while (count != 0) {
                    // HomeData.createFromParcel consumes the values that HomeData.writeToParcel
                    // produced, which leaves the parcel positioned at the next list's flag.
                    slider.add(HomeData.createFromParcel(parcel))
                    count -= 1
                }
            }
            if (parcel.readInt() != 0) {
                categories = ArrayList()
                var count = parcel.readInt()
                // readParcelable returns a nullable value, so the list is cast to hold nullable
                // CategoriesModel in order to accept it. This class's class loader is used to
                // resolve the class name that writeParcelable recorded.
                while (count != 0) {
                    // entries may be null in the parcel
                    @Suppress("UNCHECKED_CAST")
                    (categories as ArrayList<CategoriesModel?>).add(
                        parcel.readParcelable(
                            HomeSectionsModel::class.java.classLoader
                        )
                    )
                    count -= 1
                }
            }

            if (parcel.readInt() != 0) {
                deal_of_day = ArrayList()
                var count = parcel.readInt()
                while (count != 0) {
                    deal_of_day.add(HomeData.createFromParcel(parcel))
                    count -= 1
                }
            }

            if (parcel.readInt() != 0) {
                today_offer = ArrayList()
                var count = parcel.readInt()
                while (count != 0) {
                    today_offer.add(HomeData.createFromParcel(parcel))
                    count -= 1
                }
            }
            if (parcel.readInt() != 0) {
                featured_deal = ArrayList()
                var count = parcel.readInt()
                while (count != 0) {
                    featured_deal.add(HomeData.createFromParcel(parcel))
                    count -= 1
                }
            }
            if (parcel.readInt() != 0) {
                trending_deal = ArrayList()
                var count = parcel.readInt()
                while (count != 0) {
                    trending_deal.add(HomeData.createFromParcel(parcel))
                    count -= 1
                }
            }
            if (parcel.readInt() != 0) {
                featured_task = ArrayList()
                var count = parcel.readInt()
                while (count != 0) {
                    featured_task.add(HomeData.createFromParcel(parcel))
                    count -= 1
                }
            }
            if (parcel.readInt() != 0) {
                today_task = ArrayList()
                var count = parcel.readInt()
                while (count != 0) {
                    today_task.add(HomeData.createFromParcel(parcel))
                    count -= 1
                }
            }
            if (parcel.readInt() != 0) {
                top_coupon = ArrayList()
                var count = parcel.readInt()
                while (count != 0) {
                    top_coupon.add(HomeData.createFromParcel(parcel))
                    count -= 1
                }
            }
            if (parcel.readInt() != 0) {
                popular_offer = ArrayList()
                var count = parcel.readInt()
                while (count != 0) {
                    popular_offer.add(HomeData.createFromParcel(parcel))
                    count -= 1
                }
            }
            if (parcel.readInt() != 0) {
                exclusive_offer = ArrayList()
                var count = parcel.readInt()
                while (count != 0) {
                    exclusive_offer.add(HomeData.createFromParcel(parcel))
                    count -= 1
                }
            }
            if (parcel.readInt() != 0) {
                fav_store = ArrayList()
                var count = parcel.readInt()
                while (count != 0) {
                    fav_store.add(HomeData.createFromParcel(parcel))
                    count -= 1
                }
            }
            if (parcel.readInt() != 0) {
                recharge_form = ArrayList()
                var count = parcel.readInt()
                while (count != 0) {
                    // Recharge.createFromParcel mirrors the inline Recharge writes in
                    // writeToParcel.
                    recharge_form.add(Recharge.createFromParcel(parcel))
                    count -= 1
                }
            }
            if (parcel.readInt() != 0) {
                bottom_slider = ArrayList()
                var count = parcel.readInt()
                while (count != 0) {
                    bottom_slider.add(HomeData.createFromParcel(parcel))
                    count -= 1
                }
            }

                // Arguments are passed in the constructor's declaration order. Swapping two
                // HomeData lists would still compile but would put their data into the wrong
                // section.
                return HomeSectionsModel(type,slider,categories,deal_of_day,
                    today_offer,featured_deal,trending_deal,featured_task
                    ,today_task,top_coupon, popular_offer,
                    exclusive_offer, fav_store,recharge_form,bottom_slider)

        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill
         * when it rebuilds arrays of this type.
         */
        override fun newArray(size: Int): Array<HomeSectionsModel?> {
            return arrayOfNulls(size)
        }
    }
}
