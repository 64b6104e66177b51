/*
 * Numeric CVV entry whose length cap and trailing hint icon follow the card type, starting from
 * the unknown type when the view is built. Constraints of type CVV are built as CVVConstraint with
 * the presenter, and every other definition goes through the shared factory.
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fentara.dto.CardImageData
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.constraints.BaseConstraint
import com.fentara.enrollment.constraints.CVVConstraint
import com.fentara.util.FentaraPresenter
import com.fentara.util.setMaxLength
import io.card.payment.CardType

open class CVVInputFormField constructor(
    element: EnrollmentElement,
    val presenter: FentaraPresenter
) : NumberInputFormField(element) {

    companion object {
        const val STANDARD_CVV_LENGTH = 3
        const val AMEX_CVV_LENGTH = 4
    }

    override val constraints: List<BaseConstraint> = (element.constraints ?: listOf()).map {
        if(it.type == "CVV")
            CVVConstraint(it,presenter)
        else BaseConstraint.fromConstraintDefinition(it)
    }.toList()
    private var creditCardIcon: Drawable? = null

    override fun onCreateView(context: Context): LinearLayout {
        val view = super.onCreateView(context)
        // Starts with a four-digit cap and the unknown-card CVV image.
        updateCvvDetails(CardType.UNKNOWN)
        return view
    }

    private fun setCVVLength(cardType : CardType?){
        // Unknown counts as Amex, so up to four digits fit until the brand is known; any other
        // type, null included, caps at three.
        if(cardType == CardType.AMEX || cardType == CardType.UNKNOWN ){
            inputEditText.setMaxLength(AMEX_CVV_LENGTH)
        }else{
            inputEditText.setMaxLength(STANDARD_CVV_LENGTH)
        }
    }

    private fun updateCvvImage(type: CardType?) {
        // A null type leaves the current icon, so updateCvvDetails(null) only changes the length
        // cap to three.
        if (type != null) {
            creditCardIcon = ContextCompat.getDrawable(inputEditText.context, CardImageData.getImcCard(type).cvvDrawable)
            inputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, creditCardIcon, null)
        }
    }

    fun updateCvvDetails(cardType: CardType?) {
        setCVVLength(cardType)
        updateCvvImage(cardType)
    }
}
