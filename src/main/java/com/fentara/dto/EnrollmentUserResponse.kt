/*
 * Holds an optional error text and an optional token, either of which may be null.
 */
package com.fentara.dto

data class EnrollmentUserResponse(
    val errorText: String?,
    val token: String?
)
