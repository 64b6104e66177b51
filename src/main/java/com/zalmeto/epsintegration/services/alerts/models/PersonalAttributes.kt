/*
 * Holds a person's descriptive attributes as a mutable record that kotlinx.serialization converts
 * to and from JSON, binding snake_case keys through SerialName while the other properties use
 * their Kotlin names as keys.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings each key must appear when decoding;
 * latestWeight alone is non-nullable, so a JSON null there fails.
 */
@Serializable
data class PersonalAttributes(
    @SerialName("birth_place")
    var birthPlace: String?,
    var eye: String?,
    var hair: String?,
    @SerialName("latest_height")
    var latestHeight: String?,
    @SerialName("min_height")
    var minHeight: String?,
    @SerialName("max_height")
    var maxHeight: String?,
    @SerialName("military_service")
    var militaryService: String?,
    var photo: String?,
    var race: String?,
    var ssn: String?,
    @SerialName("ssn_redacted")
    var ssnRedacted: String?,
    @SerialName("scars_marks")
    var scarsMarks: String?,
    var sex: String?,
    var skintone: String?,
    @SerialName("latest_weight")
    var latestWeight: String,
    @SerialName("min_weight")
    var minWeight: String?,
    @SerialName("max_weight")
    var maxWeight: String?,
    @SerialName("drivers_license")
    var driversLicense: DriversLicense?,
    var reason: String?,
    var comments: String?
)
