/*
 * Serializable risk detail of a social media alert; every field defaults to null, so keys missing
 * from the input still decode.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only classifications has no SerialName, so its key stays lowercase while the other keys are
 * PascalCase.
 */
@Serializable
data class SocialMediaAlertRiskDetail(
    val classifications: List<SocialMediaAlertRiskDetailClassification>?= null,
    @SerialName("Severity")
    val severity: String?= null,
    @SerialName("Trigger")
    val trigger: String?= null,
    @SerialName("Trait")
    val trait: String?= null,
    @SerialName("TraitLocation")
    val traitLocation: String?= null
)
