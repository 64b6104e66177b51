/*
 * Turns the text-input field into a card number entry: the value keeps only digits, the leading
 * drawable shows the card brand, and a trailing camera icon acts as a scan button.
 * updateCreditCardImage swaps the brand icon and reapplies the length limit taken from the
 * element's constraints. The touch listener routes taps on the camera icon to
 * scanCardButtonClickListener, which is dropped once the view detaches.
 */
package com.fentara.enrollment.fields

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.fentara.R
import com.fentara.dto.CardImageData
import com.fentara.dto.EnrollmentElement
import com.fentara.util.FontsettingsTypeface
import com.fentara.util.setMaxLength
import io.card.payment.CardType

open class CCNumberField(element: EnrollmentElement): TextInputFormField(element) {
    var cameraIcon : Drawable? = null
    var scanCardButtonClickListener : (()->Unit)? = null

    var creditCardIcon: Drawable? = null
    var onFocusChangeListener : (() -> Unit)?  = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(context: Context): LinearLayout {
        val view = super.onCreateView(context)
        inputEditText.inputType = InputType.TYPE_CLASS_PHONE
        inputEditText.typeface = FontsettingsTypeface.clearTypeFace(context)
        cameraIcon = ContextCompat.getDrawable(context, R.drawable.camera_icon)
        inputEditText.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.credit_card_drawable_padding)
        updateCreditCardImage(CardType.UNKNOWN)
        creditCardIcon = ContextCompat.getDrawable(context, CardImageData.UNKNOWN.creditCardDrawable)
        inputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(creditCardIcon, null, cameraIcon, null)
        // On ACTION_UP, a raw x position within the end drawable's width from the edit text's
        // right edge counts as a camera tap and is consumed; every other event returns false so
        // normal editing continues.
        inputEditText.setOnTouchListener { view, event ->
            @Suppress("NAME_SHADOWING")
            if (event.action == MotionEvent.ACTION_UP) {
                if (event.rawX >= (inputEditText.right - inputEditText.compoundDrawables[2].bounds.width()) ) {
                    this.scanCardButtonClickListener?.invoke()
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View) {
            }

            // Clearing the callback on detach releases whatever the listener captured.
            override fun onViewDetachedFromWindow(v: View) {
                scanCardButtonClickListener =  null
            }
        })

        return view
    }

    override var value: String
        get() = super.value
        set(value) {
            // Any non-digit is stripped before storing, so 4111 1111-1111 is saved as
            // 411111111111.
            super.value = Regex("[^\\d]").replace(value, "")
        }

    fun getCardIOTypeFromCreditCardNumber(): CardType {
        return CardType.fromCardNumber(value)
    }

    fun updateCreditCardImage(cardType: CardType?) {
        if (cardType == null) return
        // The limit is the max of the element's second constraint definition; a null type returns
        // above without touching the icon or the limit.
        val maxLength = element.constraints?.get(1)?.max!!
        creditCardIcon = ContextCompat.getDrawable(inputEditText.context, CardImageData.getImcCard(cardType).creditCardDrawable)
        inputEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(creditCardIcon, null, cameraIcon, null)
        inputEditText.setMaxLength(maxLength)
    }
}
