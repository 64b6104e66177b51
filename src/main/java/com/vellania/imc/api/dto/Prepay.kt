/*
 * Pairs an enabled flag with a list of Page entries.
 */
package com.vellania.imc.api.dto

data class Prepay(
    val enabled: Boolean,
    val pages: List<Page>,
)
