/*
 * Groups four optional privacy texts, any of which may be null.
 */
package com.fentara.dto

data class EnrollmentPrivacy(
    val title: String?,
    val subTitle: String?,
    val callToAction: String?,
    val content: String?
)
