/*
 * Serializable branding model that groups a label with its colours, gradient, border, radius,
 * enabled flag and action page.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so decoding accepts input that omits any of them.
 */
@Serializable
data class Cta(
    var actionPage: String? = null,
    var backgroundColor: String? = null,
    var backgroundGradient: String? = null,
    var borderColor: String? = null,
    var borderWidth: Int? = null,
    var enabled: Boolean? = null,
    var label: String? = null,
    var radius: Int? = null,
    var textColor: String? = null,
)
