package com.zalmeto.internal.services.dashboard.models

import kotlinx.serialization.Serializable

/**
 * Profile section: `order` is required, `data` is optional.
 */
@Serializable
data class YourProfile(
    val order: Int,
    val data: YourProfileDetail? = null
)
