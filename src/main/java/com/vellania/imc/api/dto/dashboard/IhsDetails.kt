/*
 * Holds seven required strings: an icon, title and header, summary text, a destination URL and
 * call-to-action label.
 */
package com.vellania.imc.api.dto.dashboard

data class IhsDetails(
    val icon:           String,
    val title:          String,
    val headerText:     String,
    val summaryHeader:  String,
    val summaryContent: String,
    val destinationUrl: String,
    val callToActionText: String
)
