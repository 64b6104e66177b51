/*
 * Holds one address entry from a credit report as a kotlinx.serialization data class, with
 * snake_case JSON keys mapped to camelCase properties through SerialName.
 */
package com.zalmeto.epsintegration.services.credit.models.reports

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON object missing any of these keys
 * still decodes; under default Json settings, properties still at their null default are left out
 * when encoding.
 */
@Serializable
data class Address(

    @SerialName("house_number")
    val houseNumber: String ? = null,

    @SerialName("pre_directional")
    val preDirectional: String ? = null,

    @SerialName("street_name")
    val streetName: String ? = null,

    val suffix: String ? = null,

    @SerialName("post_directional")
    val postDirectional: String ? = null,

    val unit: String ? = null,

    val city: String ? = null,

    val state: String ? = null,

    val zipcode: String ? = null,

    @SerialName("residence_type")
    val residenceType: String ? = null,

    @SerialName("date_last_updated")
    val dateLastUpdated: String ? = null,

    @SerialName("date_first_reported")
    val dateFirstReported: String ? = null
)
