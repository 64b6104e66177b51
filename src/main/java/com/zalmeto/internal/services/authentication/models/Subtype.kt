/*
 * Defines a plan subtype record that can be serialized with kotlinx.serialization and passed
 * between Android components through a Parcel. writeToParcel writes the fields in a fixed order,
 * and Creator.createFromParcel reads them back in that same order, so any change to one must be
 * mirrored in the other.
 */
package com.zalmeto.internal.services.authentication.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Subtype (
    val name: String,
    val typeNumber: Int,
    val pricingRoutine: Int,
    val price: String,
    val passiveAuth: Boolean,
    val shortDescription: String,
    val longDescription: String,
    val billingFrequency: String? = null,
    val showPlanType: Boolean? = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(typeNumber)
        parcel.writeInt(pricingRoutine)
        parcel.writeString(price)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (passiveAuth) 1 else 0)
        parcel.writeString(shortDescription)
        parcel.writeString(longDescription)
        // billingFrequency may be null because writeString accepts null and readString returns it,
        // unlike the four required strings, whose reads use !! and throw on null.
        parcel.writeString(billingFrequency)
        // A null flag is written alone; otherwise a presence marker precedes the value.
        if (showPlanType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showPlanType) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subtype> = Creator()
    }

    class Creator : Parcelable.Creator<Subtype> {
        override fun createFromParcel(parcel: Parcel): Subtype {
            // For the last argument, a written 0 reads back as null, 1 then 0 reads back as false,
            // and 1 then 1 reads back as true.
            return Subtype(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Subtype?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A value of 0 reports no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
