/*
 * Carries five optional label strings for the username and password fields, password reset,
 * sign-up and social monitoring; each defaults to null.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

@Serializable
data class Labels(
    var passwordField: String? = null,
    var resetPassword: String? = null,
    var socialMonitoring: String? = null,
    var usernameField: String? = null,
    var signUp: String? = null
)
