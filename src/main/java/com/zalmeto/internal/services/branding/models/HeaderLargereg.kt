/*
 * Same shape as HeaderLarge: optional face and size strings, null by default.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

@Serializable
data class HeaderLargereg(
    var face: String ? = null,
    var size: String ? = null
)
