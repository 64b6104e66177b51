/*
 * Pairs a display order with optional profile details, null by default.
 */
package com.vellania.imc.api.dto.dashboard

data class YourProfile(
    val order: Int,
    val data: YourProfileDetail? = null
)
