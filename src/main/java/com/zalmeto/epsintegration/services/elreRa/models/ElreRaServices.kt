/*
 * Holds six optional text values that can travel both as kotlinx JSON and inside an Android
 * Parcel, with the Parcel form written and read by hand in one fixed field order.
 */
package com.zalmeto.epsintegration.services.elreRa.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ElreRaServices(
    val elreRaVPN: String? = null,
    val elreRaPasswordManager: String? = null,
    val elreRaPrivateBrowser: String? = null,
    val elreRaAnonymousProfiles: String? = null,
    val elreRaVirtualCreditCards: String? = null,
    val elreRaSecureCommunications: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Parcel keeps no field names, so createFromParcel must read the strings back in exactly
        // this order; a null string is written and read back as null.
        dest.writeString(elreRaVPN)
        dest.writeString(elreRaPasswordManager)
        dest.writeString(elreRaPrivateBrowser)
        dest.writeString(elreRaAnonymousProfiles)
        dest.writeString(elreRaVirtualCreditCards)
        dest.writeString(elreRaSecureCommunications)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ElreRaServices> {
            override fun createFromParcel(parcel: Parcel): ElreRaServices = ElreRaServices(
                elreRaVPN = parcel.readString(),
                elreRaPasswordManager = parcel.readString(),
                elreRaPrivateBrowser = parcel.readString(),
                elreRaAnonymousProfiles = parcel.readString(),
                elreRaVirtualCreditCards = parcel.readString(),
                elreRaSecureCommunications = parcel.readString()
            )

            // Returns an array of nulls of the requested size for the caller to fill, as
            // Parcelable.Creator requires.
            override fun newArray(size: Int): Array<ElreRaServices?> = arrayOfNulls(size)
        }
    }
}
