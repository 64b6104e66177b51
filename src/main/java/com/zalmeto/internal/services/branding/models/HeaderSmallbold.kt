/*
 * Holds an optional font face and size as strings, serializable with kotlinx.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

@Serializable
data class HeaderSmallbold(
    var face: String? = null,
    var size: String? = null
)
