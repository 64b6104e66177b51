/*
 * Holds optional subheader text and action fields, each null when omitted.
 */
package com.vellania.imc.api.dto

data class Subheader(
    val message: String? = null,
    val mobileActionText: String? = null,
    val mobileAction: String? = null,
    val messageId: String? = null
)
