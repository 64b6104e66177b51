/*
 * Holds the shared definition and message of every enrollment constraint, and builds the matching
 * subclass from a definition's type name. Callers get a constraint from fromConstraintDefinition
 * and then call isValid with the field's value.
 */
package com.fentara.enrollment.constraints

import com.fentara.dto.EnrollmentConstraint
import logging.Logger

/**
 * Base class for all enrollment constraints.
 */
abstract class BaseConstraint(internal val constraint: EnrollmentConstraint) {

    /**
     * Validates the given value. `true` means the value succeeded, false
     * means it failed.
     */
    abstract fun isValid(value: Any?): Boolean

    val message: String? = constraint.message

    companion object Factory {
        fun fromConstraintDefinition(constraint: EnrollmentConstraint): BaseConstraint {
            // Type names are matched exactly and case-sensitively. For "Email" the passed
            // definition is ignored, and an unknown type is logged and becomes a NoopConstraint,
            // which accepts every value.
            return when(constraint.type) {
                "Length" -> Length(constraint)
                "AgeOverEighteen" -> AgeOverEighteen(constraint)
                "Luhn" -> Luhn(constraint)
                "Email" -> EmailConstraint()
                "Regex" -> Regex(constraint)
                "NotBlank" -> NotBlank(constraint)
                else -> {
                    Logger.warning("Unhandled constraint type ${constraint.type}")
                    NoopConstraint(constraint)
                }
            }
        }
    }
}
