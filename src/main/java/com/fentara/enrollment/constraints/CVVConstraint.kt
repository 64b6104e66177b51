/*
 * Checks a security code's length against the card brand detected from the account number that the
 * presenter holds. American Express needs four characters, while Visa, MasterCard and Discover
 * need three. A missing account number or any other brand makes every code fail.
 */
package com.fentara.enrollment.constraints

import com.fentara.dto.EnrollmentConstraint
import com.fentara.util.FentaraPresenter
import logging.Logger
import io.card.payment.CardType

class CVVConstraint(constraint: EnrollmentConstraint,val presenter:FentaraPresenter)  : BaseConstraint(constraint){
    enum class CardTypeNumber(val cardTypeCode : Int) {
        Visa(1),
        MasterCard(2),
        AmEx(3),
        Discover(4)
    }

    override fun isValid(value: Any?): Boolean {
        return when(value) {
            is String -> isValid(value)
            // Only null reaches this branch, since an empty String matches the line above and
            // fails its length check there. Values of other types are logged and pass.
            null, "" -> true
            else -> {
                Logger.error("Length constraint does not handle ${value.javaClass.name} value types")
                true
            }
        }
    }

    fun isValid(value: String): Boolean {
        val accountNumber = presenter.dataFor("account_number") as String?

        if (accountNumber == null) {
            return false
        }

        val type = CardType.fromCardNumber(accountNumber)

        if (type == null || !listOf(CardType.AMEX, CardType.DISCOVER,
                CardType.VISA, CardType.MASTERCARD).contains(type)) {
            return false
        }

        val cardTypeString = CardType.fromCardNumber(accountNumber).toString()
        // Maps the library card type to the local enum by name, so the enum entry names must equal
        // the string form of those four card types.
        val cardTypeNumber =CardTypeNumber.valueOf(cardTypeString)
        return if(cardTypeNumber.cardTypeCode == CardTypeNumber.AmEx.cardTypeCode){
            value.length == 4
        }else{
            value.length == 3
        }
    }

}
