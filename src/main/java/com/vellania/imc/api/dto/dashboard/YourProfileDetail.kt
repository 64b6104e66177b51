/*
 * Holds the texts, icon and profile completion of a dashboard profile section; every property is
 * nullable and defaults to null, so callers can set any subset by name.
 */
package com.vellania.imc.api.dto.dashboard

import com.zalmeto.internal.services.user.models.ProfileCompletion

data class YourProfileDetail(
    val headerText : String? = null,
    val icon : String? = null,
    val summaryHeaderText : String? = null,
    val summaryContentText: String? = null,
    val profileCompletionHeaderText: String? = null,
    val profileCompletionCategoryNamesFinancial :String? = null,
    val profileCompletionCategoryNamesIdentity:String? = null,
    val profileCompletionCategoryNamesSocial: String? = null,
    val callToActionText: String? = null,
    val profileCompletion: ProfileCompletion? = null
)
