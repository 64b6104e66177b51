/*
 * Holds three optional numbers, serializable with kotlinx.serialization and parcelable on Android.
 * Fields cross a Parcel as flag-plus-value pairs in declaration order, written by writeToParcel
 * and read back by CREATOR, so both must keep that order.
 */
package com.zalmeto.internal.services.user.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Identity(
    val completeCount: Int? = null,
    val completion: Float? = null,
    val totalCount: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (completeCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(completeCount)
        }

        // completion is written with writeFloat, so the reader must use readFloat at this
        // position; for example, 0.5 writes 1, 0.5 and null writes just 0.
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
        val CREATOR: Parcelable.Creator<Identity> = object : Parcelable.Creator<Identity> {
            override fun createFromParcel(parcel: Parcel): Identity {
                return Identity(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            // The Creator contract needs typed arrays; every slot starts null.
            override fun newArray(size: Int): Array<Identity?> = arrayOfNulls(size)
        }
    }
}
