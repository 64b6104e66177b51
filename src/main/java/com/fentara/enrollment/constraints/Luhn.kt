/*
 * Validates a card number in two steps. It first requires the length that the card library expects
 * for the detected brand, then applies the Luhn checksum.
 */
package com.fentara.enrollment.constraints

import com.fentara.dto.EnrollmentConstraint
import logging.Logger
import io.card.payment.CardType
import java.text.CharacterIterator
import java.text.StringCharacterIterator

class Luhn(constraint: EnrollmentConstraint) : BaseConstraint(constraint) {

    override fun isValid(value: Any?): Boolean {
        return when (value) {
            is String -> isValid(value)
            null -> true
            else -> {
                Logger.error("Luhn constraint does not handle ${value.javaClass.name} value types")

                true
            }
        }
    }

    fun isValid(value: String): Boolean {
        val type = CardType.fromCardNumber(value)
        // Empty text skips the length test, and luhnValid on an empty string sees no characters,
        // totals 0 and passes.
        if (value.length > 0 && value.length != type.numberLength()) {
            return false
        }

        return luhnValid(value)
    }

    fun luhnValid(value: String): Boolean {
        // digit contributions for undoubled (row 0) and doubled (row 1) positions
        val digitSums = arrayOf(
            intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9),
            intArrayOf(0, 2, 4, 6, 8, 1, 3, 5, 7, 9)
        )
        var sum = 0
        var flip = 0

        val s = StringCharacterIterator(value)
        var k = s.last()
        while (k != CharacterIterator.DONE) {
            if (!Character.isDigit(k)) {
                return false
            }
            // Walking from the rightmost digit, flip alternates between rows 0 and 1, so every
            // second digit from the right uses the doubled row. For "18", the 8 adds 8 and the 1
            // adds 2, giving 10, which passes. Any non-digit character fails at once.
            sum += digitSums[flip++ and 1][k - '0']
            k = s.previous()
        }
        return sum % 10 == 0
    }

}
