/*
 * Describes a store record with three nullable Int fields and eight nullable strings, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel writes the fields in
 * declaration order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so both sides must change together.
 */
package com.app.life_good.model

import android.os.Parcel
import android.os.Parcelable

data class StoreId(
    var __v: Int? = null,

    var _id: Int? = null,

    var category_id: Int? = null,

    var created_at: String? = null,

    var description: String? = null,

    var edit_by: String? = null,

    var image: String? = null,

    var name: String? = null,

    var status: String? = null,

    var type: String? = null,

    var updated_at: String? = null

) : Parcelable {
    // Each nullable Int is preceded by a presence flag (1 = value follows, 0 = null)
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
     * Field order here must match the reads in the Parcel constructor; swapping two writes would
     * silently shift every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeNullableInt(parcel, __v)
        writeNullableInt(parcel, _id)
        writeNullableInt(parcel, category_id)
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
     * Writes a presence flag before the value: null writes only 0, while 5 writes 1 and then 5.
     */
    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        if (value != null) {
            parcel.writeInt(1)
            parcel.writeInt(value)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Zero means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreId> {
        override fun createFromParcel(parcel: Parcel): StoreId {
            return StoreId(parcel)
        }

        override fun newArray(size: Int): Array<StoreId?> {
            return arrayOfNulls(size)
        }
    }

}
