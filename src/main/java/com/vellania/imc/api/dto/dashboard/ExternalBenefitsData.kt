/*
 * Groups heading and subtitle text, an icon, a list of subtype integers and a nested pop-up for
 * one dashboard entry.
 */
package com.vellania.imc.api.dto.dashboard

data class ExternalBenefitsData(
    val title: String? = null,
    val icon: String? = null,
    val availableSubTypes: List<Int>? = null,
    val headerText: String? = null,
    val subtitleText: String? = null,
    val callToActionText: String? = null,
    val popUp: ExternalBenefitsPopUpData? = null
)
