/*
 * One node of the navigation tree, which may hold nested child nodes; it is decoded from JSON and
 * parcelled recursively. writeToParcel writes label, uri, type and typeId in that order, then a
 * 0/1 children flag and, when the flag is 1, the child count and each child. Creator reads the
 * same sequence, so the two must change together.
 */
package com.zalmeto.internal.services.user.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NavigationItem(
    val label: String?,
    val uri: String?,
    val type: String?,
    @SerialName("type_id")
    val typeId: String?,
    val children: List<NavigationItem>?
): Parcelable {

    /**
     * True only when children is non-null and non-empty; both null and an empty list give false.
     */
    fun hasChildren(): Boolean {
        return !children.isNullOrEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label);
        out.writeString(uri);
        out.writeString(type);
        out.writeString(typeId);
        // The flag keeps null apart from an empty list. An empty list writes 1 then 0 and is read
        // back as an empty list, not null.
        if (children == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(children.size);
            children.forEach { item -> item.writeToParcel(out, flags); }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationItem> = Creator()
    }

    class Creator : Parcelable.Creator<NavigationItem> {
        override fun createFromParcel(parcel: Parcel): NavigationItem {
            val label = parcel.readString()
            val uri = parcel.readString()
            val type = parcel.readString()
            val typeId = parcel.readString()

            return if (parcel.readInt() == 0) {
                NavigationItem(label, uri, type, typeId, null)
            } else {
                val size = parcel.readInt()
                val children = ArrayList<NavigationItem>(size)
                repeat(size) {
                    // Each child is read through the same creator, so the parcel is read
                    // depth-first, matching the write order.
                    children.add(NavigationItem.CREATOR.createFromParcel(parcel))
                }
                NavigationItem(label, uri, type, typeId, children)
            }
        }

        override fun newArray(size: Int): Array<NavigationItem?> {
            return arrayOfNulls(size)
        }
    }
}
