/*
 * Validates email text against a fixed slash-delimited pattern that must match the whole string.
 * The slashes are stripped once at construction, and empty text passes. Because the match flag is
 * true, a value is valid only when the pattern matches.
 */
package com.fentara.enrollment.constraints

import com.fentara.dto.EnrollmentConstraint
import logging.Logger

class EmailConstraint : BaseConstraint(
    EnrollmentConstraint(
        "Please enter a valid email address. The following special characters may be used @._-+\\\\'%",
        "/^\\b(?!.*\\.{2})[a-zA-Z0-9._%+'\\-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}\\b$/",
        true,
        "Regex",
        null,
        null)

){
    private val regex : kotlin.text.Regex

    init {
        // The fixed definition always supplies a pattern, so this non-null assertion holds for
        // every instance.
        val pattern = constraint.pattern!!

        val pat = pattern.trim('/')
        regex = kotlin.text.Regex(pat)
    }
    override fun isValid(value: Any?): Boolean {
        // A null value falls to the else branch, where it is logged with a null type name and
        // passes.
        return when (value) {
            is String -> {
                val matched = regex.matches(value)
                // empty values pass
                if (value.isNullOrEmpty()) {
                    true
                } else {
                    // reverse the logic for match: false, and valid if the pattern
                    // is not matching
                    if (constraint.match == true) {
                        matched
                    } else {
                        // valid if the pattern is not matching
                        !matched
                    }
                }
            }
            else -> {
                Logger.error("Regex constraint can not handle ${value?.javaClass?.name} value types")
                true

            }
        }
    }
}
