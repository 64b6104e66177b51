/*
 * Holds one enrollment element: only id and type are non-null, and the LinkedHashMap keeps choices
 * in insertion order.
 */
package com.fentara.dto

data class EnrollmentElement(
    val id: String,
    val title: String?,
    val tooltip: String?,
    val choices: LinkedHashMap<String, String>?,
    val constraints: List<EnrollmentConstraint>?,
    val type: String
)
