/*
 * Carries an expiration month and year as strings, which Gson maps to the expiration_month and
 * expiration_year JSON keys.
 */
package com.fentara.dto

import com.google.gson.annotations.SerializedName

data class EnrollmentExpiration(@SerializedName("expiration_month") val month: String,
                                @SerializedName("expiration_year") val year: String)
