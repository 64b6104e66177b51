/*
 * Serializable header text and Subheader, both optional and null when absent.
 */
package com.zalmeto.internal.services.dashboard.models

import kotlinx.serialization.Serializable

@Serializable
data class HeaderData(
    val header: String? = null,
    val subheader: Subheader? = null
)
