package com.vellania.imc.api.dto.dashboard

/**
 * Object to hold details for Dim
 */
data class DimDetails (
    val icon: String,
    val title: String,
    val headerText: String,
    val summaryHeader: String,
    val summaryContent: String,
    val destinationUrl: String,
    val callToActionText: String
)
