/*
 * Describes one call-to-action: its label, target page, enabled flag and styling.
 */
package com.vellania.imc.api.dto

/**
 * Colors and gradient are plain strings; border width and radius are integers.
 */
data class Cta(

    val actionPage: String,
    val backgroundColor: String,
    val backgroundGradient: String,
    val borderColor: String,
    val borderWidth: Int,
    val enabled: Boolean,
    val label: String,
    val radius: Int,
    val textColor: String,
    val transformation: String
)
