/*
 * Shows a form field's choices as a column of tall, full-width radio buttons and records the
 * chosen value. Each entry in choices supplies a label, rendered as HTML, and a value; clicking a
 * button stores that value and notifies the optional selection listener. The initial check comes
 * only from matching value against each choice, because view state saving is turned off.
 * refreshErrorView shows or hides the error area based on the given text.
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import com.fentara.R as AppResources
import com.fentara.databinding.WidgetEnrollmentlargeradiogroupBinding
import com.fentara.dto.EnrollmentElement
import com.fentara.util.FentaraViewBindingDelegate

open class LargeRadioGroupFormField(element: EnrollmentElement) : RestrictedChoiceFormField(element) {

    private lateinit var inputErrorContainer: ViewGroup
    lateinit var inputView: LinearLayout
    lateinit var tooltipView: TextView
    lateinit var errorView: TextView
    lateinit var radioGroup: RadioGroup
    /**
     * Receives the clicked choice's label and value; it is cleared when the input view detaches,
     * so it must be set again after any re-attach.
     */
    var itemSelectedListener: ((Any, Any?) -> Unit)? = null

    override val clearable = false

    override fun onCreateView(
        context: Context
    ): View {
        inputView = FentaraViewBindingDelegate(
            bindingClass = WidgetEnrollmentlargeradiogroupBinding::class.java,
            context = context
        ).bindingClass.run {
            radioGroup = rgEnrollmentLargeRadioInputRadioContainer
            errorView = txtvEnrollmentLargeRadioInputErrorview
            tooltipView = txtvEnrollmentLargeRadioInputTooltip
            inputErrorContainer = flEnrollmentLargeRadioInputErrorcontainer
            root
        }
        tooltipView.text = element.tooltip

        choices.forEach { pair ->
            val radioButton = setupRadioButton(context, pair.first as String)

            radioGroup.addView(radioButton)
            radioButton.setOnClickListener {
                if (radioButton.isChecked) {
                    value = pair.second as String
                    itemSelectedListener?.invoke(pair.first!!, pair.second)
                }
            }
            // With saving off, the platform does not restore an earlier checked state, so only the
            // comparison with value below sets it.
            radioButton.isSaveEnabled = false
            if (pair.second == value) {
                radioButton.isChecked = true
            }
        }
        radioGroup.isSaveEnabled = false
        errorView.isSaveEnabled = false
        inputView.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    // Drops the listener so a detached view no longer holds or calls it.
                    itemSelectedListener = null
                }
            }
        )
        return inputView
    }

    override fun requestFocus() {
        // do nothing
    }

    private fun setupRadioButton(
        context: Context,
        text: String
    ): AppCompatRadioButton {
        val largeRadioButton = AppCompatRadioButton(context)
        val buttonHeight: Int
        val unclickedImageRes: Int
        val displayMetrics = context.resources.displayMetrics
        val vertPadding: Int
        val background: Int
        val totalHeight: Float

        // More than two choices get shorter buttons with vertical padding
        when {
            // Three or more choices get 72dp buttons with 16dp vertical padding, while one or two
            // get 96dp with none; both branches use the same indicator and background.
            choices.size > 2 -> {
                buttonHeight = 72
                unclickedImageRes = AppResources.drawable.radio_button_inset
                vertPadding = 16
                background = AppResources.drawable.custom_verification_radio_button_bg_unclicked
                // Converts dp to pixels, adding 0.5 before truncation to round: 72dp at density
                // 2.0 gives 144.5, which becomes 144 px in the layout params.
                totalHeight = (buttonHeight * displayMetrics.density + 0.5f)
            }
            else -> {
                buttonHeight = 96
                unclickedImageRes = AppResources.drawable.radio_button_inset
                vertPadding = 0
                background = AppResources.drawable.custom_verification_radio_button_bg_unclicked
                totalHeight = (buttonHeight * displayMetrics.density + 0.5f)
            }
        }

        largeRadioButton.text = Html.fromHtml(text, 63)
        // The left padding is 24dp converted the same way, for example 72 px at density 3.0; the
        // right padding is zero.
        largeRadioButton.setPadding(
            ((24 * displayMetrics.density) + 0.5f).toInt(), (vertPadding * displayMetrics.density + 0.5f).toInt(),
            0, (vertPadding * displayMetrics.density + 0.5f).toInt()
        )
        largeRadioButton.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                totalHeight.toInt()
            )
        largeRadioButton.background = context.getDrawable(background)
        // Removes the standard radio indicator; the inset drawable is drawn at the button's right
        // end instead.
        largeRadioButton.buttonDrawable = null
        largeRadioButton.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            unclickedImageRes,
            0
        )
        return largeRadioButton
    }

    override fun refreshErrorView(errorText: String?) {
        errorView.text = errorText
        // Null or blank text hides the whole error container, not just the text view.
        inputErrorContainer.visibility = when {
            errorText.isNullOrBlank() -> View.GONE
            else -> View.VISIBLE
        }
    }

    fun setOnSelectedListener(listener: ((Any, Any?) -> Unit)) {
        itemSelectedListener = listener
    }
}
