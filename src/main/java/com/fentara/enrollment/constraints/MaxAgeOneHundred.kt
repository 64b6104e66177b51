/*
 * Decides whether a date of birth falls strictly after the same calendar day one hundred years
 * ago. It compares local-time Calendars cleared to midnight. The message comes from a fixed
 * definition built in the class header.
 */
package com.fentara.enrollment.constraints

import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentDob
import logging.Logger
import java.util.Calendar

/**
 * Asserts that the registrant is younger than 100 years given a birthday.
 */
class MaxAgeOneHundred : BaseConstraint(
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
            // A missing birthdate passes, while a value of any other type is logged and fails.
            null -> true
            else -> {
                Logger.error("MaxAgeOneHundred constraint does not handle ${value.javaClass.name} value types")
                false
            }
        }
    }

    private fun isValid(dob: EnrollmentDob): Boolean {
        val oneHundredYearsAgo = Calendar.getInstance()
        setToMidnight(oneHundredYearsAgo)
        oneHundredYearsAgo.add(Calendar.YEAR, -100)

        val birthdate = Calendar.getInstance()
        setToMidnight(birthdate)
        birthdate[dob.year.toInt(), dob.month.toInt() - 1] = dob.day.toInt()
        // The strict comparison means someone turning 100 today fails, while a birth date one day
        // later passes. Months are shifted down by one because Calendar months start at 0.
        return birthdate > oneHundredYearsAgo
    }

    private fun setToMidnight(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }
}
