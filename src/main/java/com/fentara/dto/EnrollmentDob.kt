/*
 * A date of birth as three strings, each bound by Gson to the JSON key of the same name.
 */
package com.fentara.dto

import com.google.gson.annotations.SerializedName

data class EnrollmentDob(@SerializedName("year") val year: String,
                         @SerializedName("month") val month: String,
                         @SerializedName("day") val day: String)
