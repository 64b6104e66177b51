/*
 * Holds a font face and size as nullable serializable strings.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

@Serializable
data class SmallFont(
    var face: String? = null,
    var size: String? = null
)
