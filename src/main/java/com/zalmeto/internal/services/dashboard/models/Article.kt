/*
 * Serializable article model with center and detail texts and an image; only the detail subtitle
 * may be missing.
 */
package com.zalmeto.internal.services.dashboard.models

import kotlinx.serialization.Serializable

@Serializable
data class Article(
    val articleCenterTitle: String,
    val articleCenterContent: String,
    val articleDetailTitle: String,
    val articleDetailSubtitle: String? = null,
    val articleDetailContent: String,
    val articleImage: String
)
