/*
 * Holds three optional Android store links that kotlinx.serialization reads from JSON and that can
 * be passed between Android components as a Parcelable. writeToParcel and createFromParcel must
 * handle the fields in the same order, because a Parcel stores values by position, not by name.
 */
package com.zalmeto.epsintegration.services.elreRa.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The store links of the privacy apps on Android; a missing key stays null.
 */
@Serializable
data class ElreRaStoreURLs(
    val secureVPNAndroid: String? = null,
    val privateBrowserAndroid: String? = null,
    val passwordManagerAndroid: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Written in the order createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(secureVPNAndroid)
        dest.writeString(privateBrowserAndroid)
        dest.writeString(passwordManagerAndroid)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ElreRaStoreURLs> {
            override fun createFromParcel(parcel: Parcel): ElreRaStoreURLs = ElreRaStoreURLs(
                secureVPNAndroid = parcel.readString(),
                privateBrowserAndroid = parcel.readString(),
                passwordManagerAndroid = parcel.readString()
            )

            override fun newArray(size: Int): Array<ElreRaStoreURLs?> = arrayOfNulls(size)
        }
    }
}
