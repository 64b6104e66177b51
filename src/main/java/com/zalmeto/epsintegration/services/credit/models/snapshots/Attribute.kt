/*
 * Serializable attribute whose id, label and list of Value entries each default to null.
 */
package com.zalmeto.epsintegration.services.credit.models.snapshots

import kotlinx.serialization.Serializable

@Serializable
data class Attribute(
    val id: String? = null,
    val label: String? = null,
    val values: List<Value>? = null
)
