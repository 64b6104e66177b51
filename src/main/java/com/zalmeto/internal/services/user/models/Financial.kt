/*
 * Carries three optional numbers that kotlinx.serialization can encode and that Android can pass
 * through a Parcel. writeToParcel and CREATOR work as a pair: each field travels as a presence
 * flag followed by its value, in declaration order, so changing one side without the other
 * misreads the parcel.
 */
package com.zalmeto.internal.services.user.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Financial(
    val completeCount: Int? = null,
    val completion: Float? = null,
    val totalCount: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null field writes only the flag 0; otherwise flag 1 then the value, so completeCount =
        // 3 writes 1, 3.
        if (completeCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(completeCount)
        }

        if (completion == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(completion)
        }

        if (totalCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(totalCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Financial> = object : Parcelable.Creator<Financial> {
            override fun createFromParcel(parcel: Parcel): Financial {
                // Each argument reads a flag and reads the value after it only when the flag is
                // nonzero.
                return Financial(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Financial?> = arrayOfNulls(size)
        }
    }
}
