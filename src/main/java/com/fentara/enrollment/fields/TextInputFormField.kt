/*
 * Builds the text-entry widget for one enrollment element and keeps its typed text in value.
 * onCreateView inflates the layout and wires a text watcher that copies every edit into value and
 * calls onChangeFunction. It then seeds the box from value and caps input length for zip and phone
 * types. refreshErrorView swaps the input background and error text depending on whether a message
 * is given. requestFocus and setText act on the same inner EditText, so all of them need
 * onCreateView to have run first.
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fentara.R
import com.fentara.databinding.WidgetEnrollmenttextinputBinding
import com.fentara.dto.EnrollmentElement
import com.fentara.util.FentaraViewBindingDelegate
import com.fentara.util.FontsettingsTypeface
import com.fentara.util.setMaxLength
import com.google.android.material.textfield.TextInputLayout

open class TextInputFormField : BaseFormField<String> {
    companion object {
        const val ZIP_CODE_MAX_LENGTH = 5
    }

    /**
     * Set only in onCreateView; refreshErrorView reads it for colours, so calling that method
     * earlier throws.
     */
    private lateinit var mContext: Context
    override var value: String = ""
    lateinit var inputContainer: TextInputLayout
    lateinit var inputEditText: EditText
    lateinit var titleView: TextView
    lateinit var tooltipView: TextView
    lateinit var errorTextView: TextView

    constructor(element: EnrollmentElement) : super(element)

    override fun onCreateView(context: Context): LinearLayout {
        val binding = FentaraViewBindingDelegate(WidgetEnrollmenttextinputBinding::class.java, context).bindingClass as WidgetEnrollmenttextinputBinding

        mContext = context
        inputEditText = binding.edittextEnrollmenttextinputInputview
        inputEditText.typeface = FontsettingsTypeface.clearTypeFace(mContext)
        titleView = binding.txtvTextInputFormLabel
        titleView.typeface = FontsettingsTypeface.clearTypeFace(mContext)
        tooltipView = binding.textviewEnrollmenttextinputTooltip
        tooltipView.typeface = FontsettingsTypeface.clearTypeFace(mContext)
        errorTextView = binding.textviewEnrollmenttextinputError
        errorTextView.typeface = FontsettingsTypeface.clearTypeFace(mContext)
        titleView.text = element.title
        tooltipView.text = element.tooltip
        // Fires on both gaining and losing focus and swaps in the selector drawable, which
        // replaces any error background set by refreshErrorView.
        inputEditText.setOnFocusChangeListener(View.OnFocusChangeListener { view, b -> inputEditText.setBackgroundResource(R.drawable.edittext_selector) })

        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                value = editable.toString()
                onChangeFunction?.invoke()
            }
        })
        // Runs after the watcher is attached, so it fires afterTextChanged once, which writes the
        // same text back to value and calls onChangeFunction.
        inputEditText.setText(value)
        // Stops the platform from restoring its own saved text over value when the view is
        // recreated.
        inputEditText.isSaveEnabled = false

        if (element.type == "zip_code") {
            inputEditText.setMaxLength(ZIP_CODE_MAX_LENGTH)
        }

        if (element.type == "phone") {
            val constraintMax = element.constraints?.get(0)?.max
            if (constraintMax != null) {
                // Allows four characters beyond the first constraint's max, e.g. a max of 10 gives
                // a limit of 14; with null constraints or a null max no limit is set.
                inputEditText.setMaxLength(constraintMax + 4)
            }
        }
        return binding.root
    }

    override fun refreshErrorView(errorMessage: String?) {
        // A null or blank message counts as no error and takes the else branch.
        if (errorMessage != null && !errorMessage.isBlank()) {
            inputEditText.setBackgroundResource(R.drawable.round_input_layout_error)
            inputEditText.background.setColorFilter(ContextCompat.getColor(mContext, R.color.SysCrticial), PorterDuff.Mode.DST)
            errorTextView.text = errorMessage
            errorTextView.visibility = View.VISIBLE
            // Hides the tooltip so the error text takes its place.
            tooltipView.visibility = View.GONE
        } else {
            inputEditText.setBackgroundResource(R.drawable.round_input_layout)
            inputEditText.background.setColorFilter(ContextCompat.getColor(mContext, R.color.transparent), PorterDuff.Mode.DST)
            errorTextView.text = ""
            if (errorTextView.visibility == View.VISIBLE) {
                // INVISIBLE rather than GONE, so the error line keeps its space in the layout once
                // it has been shown.
                errorTextView.visibility = View.INVISIBLE
            }
        }
    }

    override fun requestFocus() {
        inputEditText.requestFocus()
    }

    fun setText(t: String) {
        inputEditText.setText(t)
    }
}
