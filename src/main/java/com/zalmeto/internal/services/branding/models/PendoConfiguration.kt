/*
 * Serializable holder for an enabled flag and an API key, both null when absent.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

@Serializable
data class PendoConfiguration(

    var enabled: Boolean? = null,

    var pendoApiKey: String? = null
)
