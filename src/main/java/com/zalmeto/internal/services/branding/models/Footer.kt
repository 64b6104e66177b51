/*
 * Holds footer styling and text values, all nullable with null defaults, decoded by kotlinx
 * serialization.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

@Serializable
data class Footer(
    var backgroundColor: String? = null,
    var backgroundGradient: String? = null,
    var description: String? = null,
    var dropShadow: Boolean? = null,
    var title: String? = null
)
