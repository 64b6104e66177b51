package com.zalmeto.internal.services.dashboard.models

import kotlinx.serialization.Serializable

/**
 * Subheader field; every property is optional.
 */
@Serializable
data class Subheader(
    val message: String? = null,
    val mobileActionText: String? = null,
    val mobileAction: String? = null,
    val messageId: String? = null
)
