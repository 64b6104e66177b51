/*
 * Serializable face and size strings, each null unless present in the input.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

@Serializable
data class HeaderSmall(
    var face: String ? = null,
    var size: String ? = null
)
