/*
 * Wraps one url string; the class has no other fields or logic.
 */
package com.vellania.imc.api.dto

data class DfmUrlResponse(
    val url: String
)
