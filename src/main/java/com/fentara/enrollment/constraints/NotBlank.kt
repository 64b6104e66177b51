/*
 * Treats a field as filled in when text has a non-whitespace character, a Boolean is true, or an
 * expiration has both month and year non-blank. Null fails, while other types are logged and pass.
 */
package com.fentara.enrollment.constraints

import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentExpiration
import logging.Logger

class NotBlank(constraint: EnrollmentConstraint) : BaseConstraint(constraint) {

    companion object{
        /**
         * Builds an instance from a fixed definition that carries a generic required-field
         * message.
         */
        fun default(): NotBlank{
            return NotBlank(EnrollmentConstraint("Field is required", null, null, "NotBlank", null, null));
        }
    }
    override fun isValid(value: Any?): Boolean {
        return when (value) {
            is String -> {
                return !value.isBlank()
            }
            is Boolean -> {
                return value == true
            }
            is EnrollmentExpiration -> {
                return !value.month.isBlank() && !value.year.isBlank()
            }
            null -> {
                false
            }
            else -> {
                Logger.error("NotBlank constraint does not handle ${value.javaClass.name} value types")
                true
            }
        }
    }
}
