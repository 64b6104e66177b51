/*
 * Carries one provider name paired with a URL, which can be encoded with kotlinx.serialization or
 * passed between Android components in a Parcel. writeToParcel and Creator must handle the two
 * strings in the same order.
 */
package com.zalmeto.epsintegration.services.socialMedia.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class OptInUrl(
    val providerName: String,
    val url: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(providerName)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptInUrl> = Creator()
    }

    class Creator : Parcelable.Creator<OptInUrl> {

        override fun createFromParcel(parcel: Parcel): OptInUrl {
            return parcel.run {
                // The fields are read back in the order writeToParcel wrote them, and the !!
                // throws if the parcel yields a null string.
                val providerName = readString()!!
                val url = readString()!!
                OptInUrl(providerName, url)
            }
        }

        override fun newArray(size: Int): Array<OptInUrl?> {
            return arrayOfNulls(size)
        }
    }
}
