/*
 * Serializable order number plus article list; absent data deserializes as empty.
 */
package com.zalmeto.internal.services.dashboard.models

import kotlinx.serialization.Serializable

@Serializable
data class EducationCenter(
    val order: Int,
    val data: List<Article> = emptyList()
)
