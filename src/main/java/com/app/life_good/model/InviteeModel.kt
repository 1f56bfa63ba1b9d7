/*
 * Holds one invitee and the invitees nested below them as a tree, and flattens that tree into an
 * Android Parcel and back; the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.app.life_good.model

import android.os.Parcel
import android.os.Parcelable

data class InviteeModel(
    var uid: String = "",
    var name: String = "",
    var level: String = "",
    var levels: ArrayList<InviteeModel> = ArrayList() // Nested invitees
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<InviteeModel>().apply {
            // For a node with one childless child, the stream holds the node's three strings, 1,
            // the child's three strings, then 0.
            parcel.readInt().also { size ->
                for (i in 0 until size) {
                    // Children are read through this constructor with no class header, matching
                    // writeToParcel, which calls each child's writeToParcel directly rather than
                    // writeParcelable.
                    add(InviteeModel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(name)
        parcel.writeString(level)
        // Write the size of the levels array first
        parcel.writeInt(levels.size)
        // Then write each InviteeModel in the levels array
        levels.forEach { invitee ->
            invitee.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InviteeModel> {
            override fun createFromParcel(parcel: Parcel): InviteeModel {
                return InviteeModel(parcel)
            }

            override fun newArray(size: Int): Array<InviteeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
