/*
 * Maps each card.io CardType to drawable resources for its card logo and its CVV hint. Only
 * American Express has its own CVV image; the others share one.
 */
package com.fentara.dto

import androidx.annotation.DrawableRes

import com.fentara.R

import io.card.payment.CardType

enum class CardImageData(val cardType: CardType, @DrawableRes val creditCardDrawable: Int, @DrawableRes val cvvDrawable: Int) {
    AMEX(CardType.AMEX, R.drawable.amex_icon, R.drawable.cvv_amex_icon),
    DISCOVER(CardType.DISCOVER, R.drawable.discover_icon, R.drawable.cvv_icon),
    MASTERCARD(CardType.MASTERCARD, R.drawable.mastercard_icon, R.drawable.cvv_icon),
    VISA(CardType.VISA, R.drawable.visa_icon, R.drawable.cvv_icon),
    UNKNOWN(CardType.UNKNOWN, R.drawable.generic_cc, R.drawable.cvv_icon);

    companion object {
        /**
         * Scans the entries in declaration order and returns the first match; any CardType with no
         * entry of its own falls back to UNKNOWN and its generic card image.
         */
        fun getImcCard(cardType: CardType): CardImageData {
            for (card in values()) {
                if (card.cardType == cardType) {
                    return card
                }
            }
            return UNKNOWN
        }
    }
}
