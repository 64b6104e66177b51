/*
 * Checks that text length lies between the definition's min and max, both inclusive. A missing min
 * means 0, and a missing max means no upper limit.
 */
package com.fentara.enrollment.constraints

import com.fentara.dto.EnrollmentConstraint
import logging.Logger

class Length(constraint: EnrollmentConstraint) : BaseConstraint(constraint) {

    override fun isValid(value: Any?): Boolean {
        return when (value) {
            is String -> isValid(value)
            // Unlike most constraints in this package, a null value fails here.
            null -> false
            else -> {
                Logger.error("Length constraint does not handle ${value.javaClass.name} value types")

                true
            }
        }
    }

    fun isValid(value: String): Boolean {
        return (value.length >= constraint.min ?: 0 &&
            value.length <= (constraint.max ?: Int.MAX_VALUE))
    }

}
