/*
 * Holds the passive-authentication display texts as nullable strings, along with record audit
 * fields for creation, modification and deletion, in one kotlinx-serializable data class.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.Serializable

@Serializable
data class PassiveAuth(
    var applicationCompleteText: String? = null,
    var checkingDeviceText: String? = null,
    var created_by: String? = null,
    var created_date: String? = null,
    var deleted_by: String? = null,
    var deleted_date: String? = null,
    var directingAuthenticationQuestionsText: String? = null,
    var finalizingApplicationText: String? = null,
    var modified_by: String? = null,
    var modified_date: String? = null,
    var stepText: String? = null,
    var unique_id: String? = null,
    var verificationDelayedText: String? = null,
    var verifyingPersonalInfoText: String? = null,
)
