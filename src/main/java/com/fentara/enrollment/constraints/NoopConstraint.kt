package com.fentara.enrollment.constraints

import com.fentara.dto.EnrollmentConstraint

/**
 * Constraint that accepts every value; used for unhandled constraint types.
 */
class NoopConstraint(constraint: EnrollmentConstraint) : BaseConstraint(constraint) {

    /**
     * Validates the given value. `true` means the value succeeded, false
     * means it failed.
     */
    override fun isValid(value: Any?): Boolean {
        // Accepts every value, including null, so its constraint can never block a form.
        return true
    }
}
