/*
 * Gson reads partner JSON into these classes. A partner holds an icon, an rtn number and one
 * bundle, whose prices and services are nested lists of the inner classes below.
 */
package com.vellania.imc.api.dto

import com.google.gson.annotations.SerializedName

data class ValidPartners(
    @field:SerializedName("icon")
    val icon: String,
    @field:SerializedName("rtn")
    val rtn: Int,
    @field:SerializedName("bundles")
    val bundles: Bundle
) {
    /**
     * In the JSON, bundles is a single object, not an array, even though the name is plural.
     */
    data class Bundle(
        @field:SerializedName("name")
        val name: String,
        @field:SerializedName("order")
        val order: Int,
        @field:SerializedName("price")
        val price: List<Price>,
        @field:SerializedName("isFeatured")
        val isFeatured: Boolean,
        @field:SerializedName("isCalloutIncluded")
        val isCalloutIncluded: Boolean,
        @field:SerializedName("services")
        val services: List<Service>
    ) {
        /**
         * These JSON keys start with capital letters, unlike the rest, so the annotations decide
         * the match; the amount stays a String.
         */
        data class Price(
            @field:SerializedName("Frequency")
            val frequency: String,
            @field:SerializedName("Price")
            val price: String,
            @field:SerializedName("TypeNumber")
            val typeNumber: Int
        )

        /**
         * Only the short and long descriptions are nullable, so only these two may be null in the
         * payload.
         */
        data class Service(
            @field:SerializedName("sortNumber")
            val sortNumber: Int,
            @field:SerializedName("name")
            val name: String,
            @field:SerializedName("microDescription")
            val microDescription: String,
            @field:SerializedName("shortDescription")
            val shortDescription: String?,
            @field:SerializedName("longDescription")
            val longDescription: String?,
            @field:SerializedName("available")
            val available: Boolean
        )
    }
}
