/*
 * Serializable report attribute; every field is nullable and defaults to null, so missing keys
 * decode.
 */
package com.zalmeto.epsintegration.services.credit.models.reports

import kotlinx.serialization.Serializable

@Serializable
data class Attribute(
    val name: String? = null,
    val exception: String? = null,
    val description: String? = null,
    val value: String? = null,
)
