/*
 * Validates a card expiration given as two-character month and year strings. isValid routes an
 * EnrollmentExpiration to isExpirationValid, which checks the string lengths. It then hands the
 * numeric values to isExpirationDateValid, which tests them against a window starting after the
 * current month and ending ten years ahead.
 */
package com.fentara.enrollment.constraints

import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentExpiration
import logging.Logger
import java.util.Calendar

/**
 * Asserts that a two-digit expiration month and year lie after the current month
 * and no more than ten years ahead.
 */
class ExpirationConstraint(constraint: EnrollmentConstraint) : BaseConstraint(constraint) {

    companion object{
        const val EXPIRATION_CONSTRAINT_TITLE = "Expiration"
    }
    private fun isExpirationDateValid(year: Int, month: Int): Boolean {
        // Two-digit years are read as 2000 plus the value, so only years from 2000 to 2099 can be
        // expressed.
        val fullYear = 2000 + year
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        val currentMonth = Calendar.getInstance()[Calendar.MONTH] + 1
        if (month < 1 || month > 12) {
            return false
        }

        if (fullYear < currentYear) {
            return false
        }

        // The current month itself counts as expired. If it is now month 5, an expiration of 05 in
        // the current year fails and 06 passes.
        if (fullYear == currentYear && month <= currentMonth) {
            return false
        }

        val maxFutureYear = currentYear + 10

        // The upper bound includes the current month ten years ahead. In month 5, month 05 of that
        // year passes and 06 fails.
        if (fullYear > maxFutureYear ||
            fullYear == maxFutureYear && month > currentMonth) {
            return false
        }

        return true
    }

    private fun isExpirationValid(expiration: EnrollmentExpiration): Boolean {
        // month and year must each have exactly two characters
        if (expiration.month.isEmpty()
            || expiration.month.count() != 2
            || expiration.year.isEmpty()
            || expiration.year.count() != 2
        ) {
            return false
        }

        val validMonthAndYear = isExpirationDateValid(
                expiration.year.toInt(),
                expiration.month.toInt()
        )

        if (!validMonthAndYear) {
            return false
        }

        return true
    }
    override fun isValid(value: Any?): Boolean {
        return when(value) {
            is EnrollmentExpiration -> isExpirationValid(value)
            // A null value passes, and values of other types are logged and pass too.
            null -> true
            else -> {
                Logger.error("ExpirationConstraint constraint does not handle ${value.javaClass.name} value types")
                true
            }
        }
    }

}
