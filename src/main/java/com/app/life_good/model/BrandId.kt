/*
 * Holds a brand record with nullable fields and makes it Parcelable. writeToParcel writes each
 * field in declared order, and the Parcel constructor reads them back in that same order, because
 * a Parcel is read by position. Adding, removing or reordering a field means changing both sides
 * together. CREATOR passes each incoming parcel to that constructor.
 */
package com.app.life_good.model

import android.os.Parcel
import android.os.Parcelable

data class BrandId (
    var __v: Int? = null,
    var _id: Int? = null,
    var brand_name: String? = null,
    var category_id: Int? = null,
    var created_at: String? = null,
    var description: String? = null,
    var edit_by: String? = null,
    var image: String? = null,
    var status: String? = null,
    var store_id: Int? = null,
    var updated_at: String? = null
) : Parcelable {
    // Nullable ints are preceded by a presence flag (1 = value follows, 0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    ) {
    }

    /**
     * Each nullable Int is written as a flag followed by the value: __v = 3 writes 1 then 3, while
     * null writes only 0, so the reader reads no second int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets the null check smart-cast it to Int.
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
        // Strings need no flag, because writeString and readString carry null themselves.
        parcel.writeString(brand_name)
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
        parcel.writeString(status)
        val storeId = store_id
        if (storeId != null) {
            parcel.writeInt(1)
            parcel.writeInt(storeId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by its CREATOR name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BrandId> {
        override fun createFromParcel(parcel: Parcel): BrandId {
            return BrandId(parcel)
        }

        override fun newArray(size: Int): Array<BrandId?> {
            return arrayOfNulls(size)
        }
    }

}
