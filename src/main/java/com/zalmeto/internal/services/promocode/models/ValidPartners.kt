/*
 * Nested immutable records describing a partner and its bundle of services, decodable through
 * kotlinx.serialization and passable between Android components as Parcelables.
 */
package com.zalmeto.internal.services.promocode.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ValidPartners(
    val name: String? = null,
    val icon: String? = null,
    val rtn: Int? = null,
    val bundle: Bundle? = null
) : Parcelable {

    @Serializable
    @Parcelize
    data class Bundle(
        val name: String? = null,
        val order: Int? = null,
        val price: Price? = null,
        val services: List<Service>? = null
    ) : Parcelable {

        /**
         * Without SerialName annotations the serialized keys equal the property names, so these
         * capitalised names are the keys read and written.
         */
        @Serializable
        @Parcelize
        data class Price(
            val Frequency: String? = null,
            val Price: String? = null,
            val TypeNumber: Int? = null
        ) : Parcelable

        /**
         * Every field defaults to null, so a missing key decodes to null, and available can be
         * null rather than false.
         */
        @Serializable
        @Parcelize
        data class Service(
            val serviceId: Int? = null,
            val sortNumber: Int? = null,
            val name: String? = null,
            val microDescription: String? = null,
            val shortDescription: String? = null,
            val longDescription: String? = null,
            val available: Boolean? = null
        ) : Parcelable
    }
}
