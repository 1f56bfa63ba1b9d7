/*
 * Advertiser record with all-nullable fields, made Parcelable so it can travel in Android bundles
 * and intents. writeToParcel and the parcel constructor must keep the same field order: three
 * flag-prefixed ints, then eight strings. Reordering or adding a field on only one side shifts
 * every later read.
 */
package com.app.life_good.model

import android.os.Parcel
import android.os.Parcelable

data class AdvertiserId(
    var __v: Int?=null,
    var _id: Int?=null,
    var category_id: Int?=null,
    var created_at: String?=null,
    var description: String?=null,
    var edit_by: String?=null,
    var image: String?=null,
    var name: String?=null,
    var status: String?=null,
    var type: String?=null,
    var updated_at: String?=null
) : Parcelable {
    // Nullable ints are preceded by a presence flag (1 = value follows, 0 = null)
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
        parcel.readString()) {
    }

    /**
     * Each nullable Int is copied to a local so it smart-casts to Int. For example, _id = 7 writes
     * 1 then 7, while a null _id writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val v = __v
        if (v != null) {
            parcel.writeInt(1)
            parcel.writeInt(v)
        } else {
            parcel.writeInt(0)
        }
        val id = _id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        val categoryId = category_id
        if (categoryId != null) {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(created_at)
        parcel.writeString(description)
        parcel.writeString(edit_by)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(status)
        parcel.writeString(type)
        parcel.writeString(updated_at)
    }

    /**
     * None of the fields are file descriptors, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances from a parcel; newArray
     * returns an array whose slots are all null.
     */
    companion object CREATOR : Parcelable.Creator<AdvertiserId> {
        override fun createFromParcel(parcel: Parcel): AdvertiserId {
            return AdvertiserId(parcel)
        }

        override fun newArray(size: Int): Array<AdvertiserId?> {
            return arrayOfNulls(size)
        }
    }
}
