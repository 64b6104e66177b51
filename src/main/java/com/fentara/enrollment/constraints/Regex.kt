package com.fentara.enrollment.constraints

import com.fentara.dto.EnrollmentConstraint
import logging.Logger

class Regex(constraint: EnrollmentConstraint) : BaseConstraint(constraint) {
    private val regex : kotlin.text.Regex

    init {
        // Throws when the definition has no pattern, so a Regex constraint needs one.
        val pattern = constraint.pattern!!

        // Strips surrounding slashes, e.g. "/^\d+$/" becomes "^\d+$".
        val pat = pattern.trim('/')
        regex = kotlin.text.Regex(pat)

    }

    override fun isValid(value: Any?): Boolean {
        return when (value) {
            is String -> {
                // matches() needs the whole string to fit the pattern.
                val matched = regex.matches(value)
                // empty values pass
                if (value.isNullOrEmpty()) {
                    true
                } else {
                    // reverse the logic for match: false, and valid if the pattern
                    // is not matching
                    if (constraint.match != false) {
                        matched
                    } else {
                        // valid if the pattern is not matching
                        !matched
                    }
                }
            }
            else -> {
                // Null also lands here and passes.
                Logger.error("Regex constraint can not handle ${value?.javaClass?.name} value types")
                true

            }
        }
    }

}
