/*
 * Holds one task record and copies it to and from an Android Parcel so it can travel between
 * components. The secondary constructor reads fields in exactly the order writeToParcel writes
 * them, and CREATOR calls that constructor to rebuild an instance. The nullable ints, the point
 * value and the completedtask list are preceded by an int flag, while strings and nested
 * parcelables rely on the Parcel's own null handling. Any added or reordered field must change
 * both sides together or every later field is misread.
 */
package com.app.life_good.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class TaskModelData(
    var __v: Int? = null,
    var _id: Int? = null,
    var brand_id: BrandId? = null,
    var button_name: String? = null,
    var category_id: CategoryId? = null,
    var offer_id: Int? = null,
    var advertiser_id: AdvertiserId? = null,
    var created_at: String? = null,
    var description: String? = null,
    var edit_by: String? = null,
    var expire_date: String? = null,
    var image: String? = null,
    var link: String? = null,
    var name: String? = null,
    var point: Double? = 0.0,
    var start_date: String? = null,
    var status: String? = null,
    var store_id: StoreId? = null,
    var updated_at: String? = null,
    var completedtask: ArrayList<CompleteTaskModel>? = null
):Parcelable {
    // Nullable numbers and the list are preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readParcelable(TaskModelData::class.java.getClassLoader()),
        parcel.readString(),
        parcel.readParcelable(TaskModelData::class.java.getClassLoader()),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readParcelable(TaskModelData::class.java.getClassLoader()),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(TaskModelData::class.java.getClassLoader()),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The element count comes right after the presence flag and sets the list's initial
            // capacity.
            val size = parcel.readInt()
            ArrayList<CompleteTaskModel>(size).apply {
                repeat(size) {
                    // Each element is read with this class's class loader, matching the
                    // writeParcelable calls made per element in writeToParcel.
                    add(parcel.readParcelable<CompleteTaskModel>(TaskModelData::class.java.getClassLoader())!!)
                }
            }
        } else null
    ) {
    }

    /**
     * The Parcelable framework finds this object by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TaskModelData> {
        override fun createFromParcel(parcel: Parcel): TaskModelData? {
            return TaskModelData(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<TaskModelData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * For example, _id = 5 writes 1 then 5, while a null _id writes only 0, so the reader sees
     * flag 0 and skips the value read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        __v?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        _id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeParcelable(brand_id, flags)
        parcel.writeString(button_name)
        parcel.writeParcelable(category_id, flags)
        offer_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeParcelable(advertiser_id, flags)
        parcel.writeString(created_at)
        parcel.writeString(description)
        parcel.writeString(edit_by)
        parcel.writeString(expire_date)
        parcel.writeString(image)
        parcel.writeString(link)
        parcel.writeString(name)

        // point defaults to 0.0 but may be set to null, and a null writes only the flag and reads
        // back as null rather than 0.0.
        point?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(start_date)
        parcel.writeString(status)
        parcel.writeParcelable(store_id, flags)
        parcel.writeString(updated_at)


        // A two-item list writes 1, 2 and then two parcelables; an empty list writes 1, 0 and
        // returns as an empty list; null writes 0 and returns as null.
        completedtask?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { model ->
                parcel.writeParcelable(model, flags)
            }
        } ?: parcel.writeInt(0)

    }

    /**
     * 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
