/*
 * Binds a boolean field to a SwitchCompat, copying each toggle into value and passing it to an
 * optional flip listener. onCreateView must run before setLabel or requestFocus, since both use
 * lateinit views that it assigns.
 */
package com.fentara.enrollment.fields

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.fentara.databinding.WidgetEnrollmentSwitchBinding
import com.fentara.dto.EnrollmentElement
import com.fentara.util.FentaraViewBindingDelegate

open class SwitchField(element: EnrollmentElement) : BaseFormField<Boolean>(element) {
    lateinit var switch: SwitchCompat
    lateinit var inputView: View
    lateinit var switchText: TextView
    override var value: Boolean = false

    /**
     * Left empty, so validation messages are not shown for this field.
     */
    override fun refreshErrorView(newValue: String?) {

    }

    @SuppressLint("ResourceType")
    override fun onCreateView(context: Context): View {
        val binding = FentaraViewBindingDelegate(WidgetEnrollmentSwitchBinding::class.java, context).bindingClass as WidgetEnrollmentSwitchBinding
        inputView = binding.root
        switchText = binding.enrollmentSwitchText
        switch = binding.enrollmentSwitch
        switch.setOnCheckedChangeListener { _, isOn ->
            value = isOn
            switchFlippedListener?.invoke(isOn)
        }
        // The change listener is attached first, so a true value here fires it and calls any flip
        // listener already set.
        switch.isChecked = value
        return inputView
    }

    override fun requestFocus() {
        inputView.requestFocus()
    }

    /**
     * Null until setOnSwitchFlippedListener is called, so toggles before then only update value.
     */
    private var switchFlippedListener: ((Boolean) -> Unit)? = null
    fun setOnSwitchFlippedListener(listener: (Boolean) -> Unit) {
        switchFlippedListener = listener
    }

    public fun setLabel(label: CharSequence?) {
        switchText.setText(label)
    }
}
