/*
 * Groups six optional terms texts, including the labels for the agree and disagree buttons.
 */
package com.fentara.dto

data class EnrollmentTerms(
    val title: String?,
    val subTitle: String?,
    val acceptanceMessage: String?,
    val agreeButtonText: String?,
    val disagreeButtonText: String?,
    val content: String?
)
