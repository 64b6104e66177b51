/*
 * Serializable holder for two optional lists of strings, each stored under a dotted key.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the dotted keys onto the underscore property names.
 */
@Serializable
data class Gradients(
    @SerialName("generalBg.gradient")
    var generalBg_gradient: MutableList<String>? = null,

    @SerialName("splash.gradient")
    var splash_gradient: MutableList<String>? = null
)
