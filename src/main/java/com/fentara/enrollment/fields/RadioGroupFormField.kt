/*
 * Builds a radio-button group from the field's choices, one button per label/key pair, and keeps
 * the field's string value equal to the key of the button the user taps. onCreateView inflates the
 * layout, fills the lateinit view fields and checks the button whose key matches the current
 * value, so it must run before refreshErrorView or any other use of those fields. Taps pass the
 * label and key to the listener set through setOnSelectedListener, and that listener is dropped
 * once the root view leaves the window.
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import com.fentara.R
import com.fentara.databinding.WidgetEnrollmentradiogroupBinding
import com.fentara.dto.EnrollmentElement
import com.fentara.util.FentaraViewBindingDelegate

open class RadioGroupFormField(element: EnrollmentElement) : RestrictedChoiceFormField(element) {
    /**
     * Always false here, so the inherited choices list never gets the leading None entry.
     */
    override val clearable: Boolean
        get() = false
    lateinit var errorView: TextView
    lateinit var radioGroup: RadioGroup
    lateinit var inputView: LinearLayout
    lateinit var tooltipView: TextView
    private lateinit var enrollmentRadioInputErrorContainer: ViewGroup
    override fun onCreateView(context: Context): View {
        val binding = FentaraViewBindingDelegate(WidgetEnrollmentradiogroupBinding::class.java, context).bindingClass as WidgetEnrollmentradiogroupBinding
        inputView = binding.root
        radioGroup = binding.radiogroupEnrollmentradioinputRadiocontainer
        errorView = binding.textviewEnrollmentradioinputErrorview
        tooltipView = binding.textviewEnrollmentradioinputTooltip
        enrollmentRadioInputErrorContainer = binding.framelayoutEnrollmentradioinputErrorcontainer

        tooltipView.setText(element.tooltip)

        for (choice in choices) {
            val radioButton = AppCompatRadioButton(context)
            radioGroup.addView(radioButton)

            radioButton.setTextColor(context.resources.getColor(R.color.black_opaque))
            radioButton.setTextSize(16f)
            // Each choice pair holds the display label first and the stored key second.
            radioButton.setText(choice.first as CharSequence)
            radioButton.setOnClickListener {
                // value changes only when the click leaves this button checked.
                if (radioButton.isChecked) {
                    value = choice.second as String
                    itemSelectedListener?.invoke(choice.first, choice.second)
                }
            }

            // Saving is off so the framework does not restore a checked state over the one derived
            // from value.
            radioButton.isSaveEnabled = false

            if (choice.second == value) {
                radioButton.isChecked = true
            }
        }
        radioGroup.isSaveEnabled = false
        errorView.isSaveEnabled = false

        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {

            }

            override fun onViewDetachedFromWindow(view: View) {
                // After detaching, the listener stays null, so a re-created view needs
                // setOnSelectedListener called again.
                itemSelectedListener = null
            }

        })

        return binding.root
    }

    override fun refreshErrorView(newValue: String?) {
        errorView.text = newValue
        // Null, empty or whitespace-only text hides the whole error container.
        enrollmentRadioInputErrorContainer.visibility = if (newValue == null || newValue.isBlank()) View.GONE else View.VISIBLE
    }

    var itemSelectedListener: ((Any?, Any?) -> Unit)? = null
    fun setOnSelectedListener(listener: (Any?, Any?) -> Unit) {
        itemSelectedListener = listener
    }

    override fun requestFocus() {
    }
}
