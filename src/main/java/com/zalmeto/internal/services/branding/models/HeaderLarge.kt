/*
 * Serializable pair of optional face and size strings, both null when absent.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

@Serializable
data class HeaderLarge(
    var face: String ? = null,
    var size: String ? = null
)
