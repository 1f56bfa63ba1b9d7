/*
 * Holds one content record of mostly nullable text, numbers and links, with nested lists of deals,
 * coupons and further records of its own type, and turns it into an Android Parcel and back.
 * writeToParcel emits the fields in a fixed order, and the Parcel constructor reads them in that
 * same order, so the two must change together. Nullable lists, nested records and nullable numbers
 * are preceded by a presence int (1 or 0), and lists also by their size. Nested records of this
 * type are written and read recursively, so the object graph must not contain cycles.
 */
package com.app.life_good.model

import android.os.Parcel
import android.os.Parcelable

data class HomeData(
    var text: String? = null,
    var name: String? = null,
    var end_date: String? = null,
    var title: String? = null,
    var deal: ArrayList<DealsData>? = null,
    var all: ArrayList<HomeData>? = null,
    var coupon: ArrayList<CouponData>? = null,
    var deal_id: HomeData? = null,
    var category_id: CategoryId? = null,
    var advertiser_id: AdvertiserId? = null,
    var offer_id: HomeData? = null,
    var description: String? = null,
    var image: String? = null,
    var edit_by: String? = null,
    var status: String? = null,
    var code: String? = "01",
    var type: String? = null,
    var link: String? = null,
    var button_name: String? = null,
    var type_id: String? = null,
    var _id: Int? = 0,
    var point: Double? = 0.0,
    var created_at: String? = null,
    var updated_at: String? = null,
    var __v: Int = 0,
    var discount: Int? = 0,
    var price: Int? = 0,
    var discount_type: String? = null,
    val store_id: StoreId? = null,
    val brand_id: BrandId? = null
): Parcelable {
    /**
     * Mirrors writeToParcel field by field, and a 0 flag yields null. For example, _id = 5 is
     * stored as 1 then 5 and comes back as 5, while a null _id is stored as 0 and comes back null
     * rather than the default 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<DealsData?>(size)
            // The items were written with writeParcelable, which records their class.
            // readParcelable therefore resolves DealsData itself and returns nullable items, which
            // are then cast to the non-null list type.
            repeat(size) { list.add(parcel.readParcelable(HomeData::class.java.classLoader)) }
            @Suppress("UNCHECKED_CAST")
            list as ArrayList<DealsData>
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<HomeData>(size)
            // These items were written inline by writeToParcel without a class name, so they must
            // be rebuilt directly through CREATOR rather than with readParcelable.
            repeat(size) { list.add(CREATOR.createFromParcel(parcel)) }
            list
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<CouponData?>(size)
            repeat(size) { list.add(parcel.readParcelable(HomeData::class.java.classLoader)) }
            @Suppress("UNCHECKED_CAST")
            list as ArrayList<CouponData>
        } else null,
        if (parcel.readInt() != 0) CREATOR.createFromParcel(parcel) else null,
        parcel.readParcelable(HomeData::class.java.classLoader),
        parcel.readParcelable(HomeData::class.java.classLoader),
        if (parcel.readInt() != 0) CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readParcelable(HomeData::class.java.classLoader),
        parcel.readParcelable(HomeData::class.java.classLoader)
    ) {
    }

    /**
     * Every optional value that is not itself written with writeParcelable gets a 1/0 marker
     * first, so the reader knows whether a payload follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(name)
        parcel.writeString(end_date)
        parcel.writeString(title)
        deal?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // writeParcelable stores each item's class name before its data, which is what the
            // readParcelable call in the constructor relies on.
            it.forEach {item->
                parcel.writeParcelable(item, flags)
            }
        }?: kotlin.run {
            parcel.writeInt(0)
        }
        all?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {item->
                item.writeToParcel(parcel,0)
            }
        }?: kotlin.run {
            parcel.writeInt(0)
        }
        coupon?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {item->
                parcel.writeParcelable(item, flags)
            }
        }?: kotlin.run {
            parcel.writeInt(0)
        }
        // deal_id and offer_id are records of this same type, so they recurse through
        // writeToParcel, and a deep chain produces a correspondingly long parcel.
        deal_id?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        }?: kotlin.run {
            parcel.writeInt(0)
        }
        // writeParcelable handles a null value itself, so no separate marker is written here. The
        // matching readParcelable in the constructor returns null in that case.
        parcel.writeParcelable(category_id, flags)
        parcel.writeParcelable(advertiser_id, flags)
        offer_id?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        }?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(edit_by)
        parcel.writeString(status)
        parcel.writeString(code)
        parcel.writeString(type)
        parcel.writeString(link)
        parcel.writeString(button_name)
        parcel.writeString(type_id)
        _id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: kotlin.run {
            parcel.writeInt(0)
        }
        point?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        // __v is non-nullable, so it is written without a presence flag and read back with a
        // single readInt.
        parcel.writeInt(__v)
        discount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: kotlin.run {
            parcel.writeInt(0)
        }
        price?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(discount_type)
        parcel.writeParcelable(store_id, flags)
        parcel.writeParcelable(brand_id, flags)
    }

    /**
     * Returning 0 declares that no special objects such as file descriptors are contained.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this factory to rebuild single instances and to size arrays when unparcelling.
     */
    class Creator : Parcelable.Creator<HomeData> {
        override fun createFromParcel(parcel: Parcel): HomeData {
            return HomeData(parcel)
        }

        override fun newArray(size: Int): Array<HomeData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeData> = Creator()
        /**
         * Same result as CREATOR.createFromParcel, but callable without going through the Creator
         * interface.
         */
        fun createFromParcel(parcel: Parcel): HomeData = HomeData(parcel)
    }
}
