/*
 * Decodes the same four optional strings as Primary, and each key missing from the JSON stays
 * null.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the JSON keys bg-color and text-color onto bg_color and text_color.
 */
@Serializable
data class Secondary (

    @SerialName("bg-color"   ) var bg_color   : String? = null,
    var radius     : String? = null,
    @SerialName("text-color" ) var text_color : String? = null,
    var transformation  : String? = null

)
