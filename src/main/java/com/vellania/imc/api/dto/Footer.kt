/*
 * Holds footer display values: string colors and gradient, plus a drop-shadow flag.
 */
package com.vellania.imc.api.dto

data class Footer(
    val backgroundColor: String,
    val backgroundGradient: String,
    val description: String,
    val dropShadow: Boolean,
    val title: String
)
