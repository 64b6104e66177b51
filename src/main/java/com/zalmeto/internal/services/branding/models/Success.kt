/*
 * Serializable success-state styling: colors, radius and text transformation, all nullable
 * strings.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Success(
    @SerialName("bg-color")
    var bg_color: String? = null,
    var radius: String? = null,
    @SerialName("text-color")
    var text_color: String? = null,
    var transformation: String? = null
)
