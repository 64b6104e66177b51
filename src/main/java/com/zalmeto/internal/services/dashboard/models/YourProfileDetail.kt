/*
 * Carries the header, summary, category-name and call-to-action texts, an icon string and an
 * optional ProfileCompletion as one serializable value in which every field may be absent.
 */
package com.zalmeto.internal.services.dashboard.models

import com.zalmeto.internal.services.user.models.ProfileCompletion
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so kotlinx.serialization fills any field missing from the input
 * with null instead of failing, and a partial payload still decodes.
 */
@Serializable
data class YourProfileDetail(
    val headerText: String? = null,
    val icon: String? = null,
    val summaryHeaderText: String? = null,
    val summaryContentText: String? = null,
    val profileCompletionHeaderText: String? = null,
    val profileCompletionCategoryNamesFinancial: String? = null,
    val profileCompletionCategoryNamesIdentity: String? = null,
    val profileCompletionCategoryNamesSocial: String? = null,
    val callToActionText: String? = null,
    val profileCompletion: ProfileCompletion? = null,
)
