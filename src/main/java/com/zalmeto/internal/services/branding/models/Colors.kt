/*
 * Describes a branding color set as a serializable data class of optional strings, each bound to
 * one key of the serialized form, so kotlinx.serialization can build a Colors object from that
 * form and write it back.
 */
package com.zalmeto.internal.services.branding.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Colors(
    @SerialName("accent.color")
    var accent_color: String? = null,
    @SerialName("alert.color")
    var alert_color: String? = null,
    @SerialName("alert.highlightcolor")
    var alert_highlightcolor: String? = null,
    @SerialName("baseline.color")
    var baseline_color: String? = null,
    var cardBackgroundColor: String? = null,
    var cardOutlineColor: String? = null,
    var greyBackgroundColor: String? = null,
    @SerialName("header.fontcolor")
    var header_fontcolor: String? = null,
    @SerialName("list.backgroundcolor")
    var list_backgroundcolor: String? = null,
    var negativeFeedbackColor: String? = null,
    @SerialName("passiveAuthentication.intermediateBar.primaryColor")
    var passiveAuthentication_intermediateBar_primaryColor: String? = null,
    @SerialName("passiveAuthentication.intermediateBar.secondaryColor")
    var passiveAuthentication_intermediateBar_secondaryColor: String? = null,
    @SerialName("passiveAuthentication.progressGraphic.circleColor")
    var passiveAuthentication_progressGraphic_circleColor: String? = null,
    @SerialName("passiveAuthentication.progressGraphic.primaryColor")
    var passiveAuthentication_progressGraphic_primaryColor: String? = null,
    @SerialName("passiveAuthentication.progressGraphic.secondaryColor")
    var passiveAuthentication_progressGraphic_secondaryColor: String? = null,
    var positiveFeedbackColor: String? = null,
    @SerialName("primaryColor")
    var primary_color: String? = null,
    @SerialName("secondaryColor")
    var secondary_color: String? = null,
    var tertiaryColor: String? = null,
    var textColor: String? = null,
    @SerialName("utility.color")
    var utility_color: String? = null,
)
