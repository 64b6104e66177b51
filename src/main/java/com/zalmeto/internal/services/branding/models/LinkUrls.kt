/*
 * Optional password-reset and sign-up link strings; absent keys decode to null.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

@Serializable
data class LinkUrls(
    var resetPassword: String? = null,
    var signUp: String? = null
)
