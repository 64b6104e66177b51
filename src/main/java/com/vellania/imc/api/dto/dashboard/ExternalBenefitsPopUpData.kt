/*
 * Holds two parallel sets of description, call-to-action text and URL, each field defaulting to
 * null independently.
 */
package com.vellania.imc.api.dto.dashboard

data class ExternalBenefitsPopUpData(
    val descriptionOne: String? = null,
    val callToActionTextOne: String? = null,
    val destinationUrlOne: String? = null,

    val descriptionTwo: String? = null,
    val callToActionTextTwo: String? = null,
    val destinationUrlTwo: String? = null
)
