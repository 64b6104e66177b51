/*
 * One validation rule for enrollment input: its type, plus an optional message, pattern, match
 * flag and min/max bounds.
 */
package com.fentara.dto

data class EnrollmentConstraint(val message: String?,
                                val pattern: String?,
                                val match: Boolean?,
                                val type: String,
                                val max: Int?,
                                val min: Int?)
