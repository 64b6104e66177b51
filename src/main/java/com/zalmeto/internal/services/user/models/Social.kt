/*
 * Holds three optional numbers that kotlinx.serialization can encode and Android can pass inside a
 * Parcel. writeToParcel and CREATOR must agree on the field order and on the flag-then-value
 * layout.
 */
package com.zalmeto.internal.services.user.models

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

@Serializable
data class Social(
    val completeCount: Int? = null,
    val completion: Float? = null,
    val totalCount: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each field becomes an int flag, then its value only when the flag is 1. For example, counts
     * 3 and 5 with a null completion write 1, 3, 0, 1, 5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (completeCount != null){
            out.writeInt(1)
            out.writeInt(completeCount)
        }
        else out.writeInt(0)

        if (completion != null){
            out.writeInt(1)
            out.writeFloat(completion)
        }
        else out.writeInt(0)

        if (totalCount != null){
            out.writeInt(1)
            out.writeInt(totalCount)
        }
        else out.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Social> {
            // Named arguments are evaluated top to bottom, so the reads follow the write order
            // exactly.
            override fun createFromParcel(parcel: Parcel) = Social(
                completeCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                completion = if (parcel.readInt() == 0) null else parcel.readFloat(),
                totalCount = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<Social?> = arrayOfNulls(size)
        }
    }
}
