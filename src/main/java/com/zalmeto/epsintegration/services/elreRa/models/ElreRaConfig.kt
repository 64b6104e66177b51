/*
 * Holds service and store URL settings, passes them between Android components as a Parcelable,
 * and builds them from a JSON response body. The parcel write and read must handle services first,
 * then storeURLs.
 */
package com.zalmeto.epsintegration.services.elreRa.models

import android.os.Parcel
import android.os.Parcelable
import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.Serializable
import json.JsonHolder

@Serializable
data class ElreRaConfig(
    val services: ElreRaServices = ElreRaServices(),
    val storeURLs: ElreRaStoreURLs = ElreRaStoreURLs()
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // No marker separates the two parts, so createFromParcel must read them in this same
        // order.
        services.writeToParcel(out, flags)
        storeURLs.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ElreRaConfig> {
            override fun createFromParcel(parcel: Parcel): ElreRaConfig {
                // Swapping these reads would misread the parcel.
                return ElreRaConfig(
                    services = ElreRaServices.CREATOR.createFromParcel(parcel),
                    storeURLs = ElreRaStoreURLs.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(amount: Int): Array<ElreRaConfig?> {
                return arrayOfNulls(amount)
            }
        }
    }

    class Deserializer : ResponseDeserializer<ElreRaConfig> {
        override fun deserialize(content: String): ElreRaConfig {
            // Keys missing from the JSON take the default-constructed nested objects.
            return JsonHolder.DefaultJson.decodeFromString(serializer(), content)
        }
    }
}
