/*
 * Carries the profile fields of a social media alert, decoded from JSON by kotlinx.serialization.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing JSON keys decode without error.
 */
@Serializable
data class SocialMediaAlertProfile(
    @SerialName("Source") val source: String? = null,
    @SerialName("SocialProfileId") val profileID: Int? = null,
    @SerialName("ProfilePageURL") val pageURL: String? = null,
    @SerialName("ProfileImageURL") val imageURL: String? = null,
    @SerialName("ProfileUserName") val userName: String? = null,
)
