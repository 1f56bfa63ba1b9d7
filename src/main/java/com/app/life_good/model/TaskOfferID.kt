/*
 * Holds one task offer record, with ids, nested brand, category, store and offer objects, text
 * fields and a list of completed tasks, and makes it Parcelable by hand. writeToParcel writes
 * every field in a fixed order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. Nullable ints and nested objects
 * are preceded by an int flag, while strings rely on Parcel's own null handling. Adding, removing
 * or reordering a field means changing both sides together, or every later read shifts and returns
 * wrong values.
 */
package com.app.life_good.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TaskOfferID(
    var __v: Int? = null,
    var _id: Int? = null,
    var brand_id: BrandId? = null,
    var button_name: String? = null,
    var category_id: CategoryId? = null,
    var offer_id: TaskOfferID? = null,
    var advertiser_id: Int? = null,
    var created_at: String? = null,
    var description: String? = null,
    var edit_by: String? = null,
    var expire_date: String? = null,
    var image: String? = null,
    var link: String? = null,
    var name: String? = null,
    var point: Int? = null,
    var start_date: String? = null,
    var status: String? = null,
    var store_id: StoreId? = null,
    var updated_at: String? = null,

    var completedtask: ArrayList<CompleteTaskModel>? = null

) : Parcelable {
    // Each nullable field is preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) BrandId.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcelableCreator<CategoryId>().createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) TaskOfferID.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) StoreId.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            if (parcel.readInt() != 0) {
                // The count is read only after a flag of 1. For example, a two-item list arrives
                // as 1, 2, then two models, so repeat calls createFromParcel twice.
                val size = parcel.readInt()
                val list = ArrayList<CompleteTaskModel>(size)
                repeat(size) {
                    list.add(parcelableCreator<CompleteTaskModel>().createFromParcel(parcel))
                }
                list
            } else null){
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (__v != null) {


            parcel.writeInt(1)
            parcel.writeInt(__v!!)
        } else {

            parcel.writeInt(0)
        }
        if (_id != null) {

            parcel.writeInt(1)
            parcel.writeInt(_id!!)
        } else {

            parcel.writeInt(0)
        }
        if (brand_id != null) {

            parcel.writeInt(1)
            // Nested objects are written with flags 0 and read back with their own creators, so
            // each nested type must keep its own write and read in step.
            brand_id!!.writeToParcel(parcel, 0)
        } else {

            parcel.writeInt(0)

        }
        // writeString stores null itself, so no presence flag goes before string fields, and the
        // constructor reads them with a plain readString.
        parcel.writeString(button_name)
        if (category_id != null) {
            parcel.writeInt(1)
            category_id!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (offer_id != null) {
            parcel.writeInt(1)
            offer_id!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (advertiser_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(advertiser_id!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(created_at)
        parcel.writeString(description)
        parcel.writeString(edit_by)
        parcel.writeString(expire_date)
        parcel.writeString(image)
        parcel.writeString(link)
        parcel.writeString(name)

        if (point != null) {
            parcel.writeInt(1)
            parcel.writeInt(point!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(start_date)
        parcel.writeString(status)

        if (store_id != null) {
            parcel.writeInt(1)
            store_id!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(updated_at)
        // An empty list writes 1 and then a size of 0, and it comes back as an empty list, not
        // null. Only a null list writes the single 0.
        if (completedtask != null) {
            parcel.writeInt(1)
            parcel.writeInt(completedtask!!.size)
            for (model in completedtask!!) {
                model.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0, declaring no special objects such as file descriptors in the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through the static CREATOR field, and the companion is named
     * CREATOR so that it is exposed as that field.
     */
    companion object CREATOR : Parcelable.Creator<TaskOfferID> {
        override fun createFromParcel(parcel: Parcel): TaskOfferID {
            return TaskOfferID(parcel)
        }

        override fun newArray(size: Int): Array<TaskOfferID?> {
            return arrayOfNulls(size)
        }
    }

}
