/*
 * Holds an optional header and Subheader, both null when not supplied.
 */
package com.vellania.imc.api.dto

data class HeaderMessageHolder (
    val header: String? = null,
    val subheader: Subheader? = null
)
