/*
 * Carries a number's profile, including its current and original carriers, through JSON
 * serialization and hand-written Parcel code. writeToParcel writes the three strings and then each
 * carrier, and CREATOR reads them back in that same order, so both sides must change together.
 */
package com.zalmeto.internal.services.phoneinformation.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class PhoneProfile(
    val providerRequestId: String,
    val nationalFormat: String,
    val countryCode: String,
    val currentCarrier: PhoneCarrier,
    val originalCarrier: PhoneCarrier
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(providerRequestId)
        dest.writeString(nationalFormat)
        dest.writeString(countryCode)
        // Both carriers go in with no presence flag, since neither can be null.
        currentCarrier.writeToParcel(dest, flags)
        originalCarrier.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneProfile> {
            // Each !! throws if a string slot holds null, which writeToParcel never writes because
            // all three fields are non-null.
            override fun createFromParcel(source: Parcel) = PhoneProfile(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                parcelableCreator<PhoneCarrier>().createFromParcel(source),
                parcelableCreator<PhoneCarrier>().createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<PhoneProfile>(size)
        }
    }
}
