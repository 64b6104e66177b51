/*
 * Decides whether a date of birth falls on or before the same calendar day eighteen years ago. It
 * compares two local-time Calendars, both cleared to midnight. Its message and settings come from
 * a fixed definition built in the class header.
 */
package com.fentara.enrollment.constraints

import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentDob
import logging.Logger
import java.util.Calendar

/**
 * Asserts that the age of the registrant is at least 18 years old given a birthday.
 */
class AgeOverEighteen(constraint: EnrollmentConstraint) : BaseConstraint(
    EnrollmentConstraint(
        "Please ensure your birthdate year is correct.",
        null,
        null,
        "date",
        null,
        null
    )
) {

    override fun isValid(value: Any?): Boolean {
        return when(value) {
            is EnrollmentDob -> isValid(value)
            // An absent birthdate passes, while a value of any other non-date type is logged and
            // fails.
            null -> true
            else -> {
                Logger.error("AgeOverEighteen constraint does not handle ${value.javaClass.name} value types")
                false
            }
        }
    }

    private fun isValid(dob: EnrollmentDob): Boolean {
        val eighteenYearsAgo = Calendar.getInstance()
        setToMidnight(eighteenYearsAgo)
        eighteenYearsAgo.add(Calendar.YEAR, -18)

        val birthdate = Calendar.getInstance()
        setToMidnight(birthdate)
        // Calendar months are zero-based, so month 03 is stored as 2. Both times stay at midnight,
        // so someone whose eighteenth birthday is today compares equal and passes.
        birthdate[dob.year.toInt(), dob.month.toInt() - 1] = dob.day.toInt()
        return birthdate <= eighteenYearsAgo
    }

    private fun setToMidnight(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }
}
