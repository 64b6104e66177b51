/*
 * Shows a compact on/off switch for an enrollment element and keeps the field's Boolean value in
 * step with it. onCreateView must run before requestFocus, because both views are lateinit. The
 * checked-change listener writes value first and then calls the optional flipped listener. That
 * listener is read at each change, so it can be set before or after the view exists.
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.view.View

import androidx.appcompat.widget.SwitchCompat

import com.fentara.databinding.WidgetEnrollmentCompactSwitchBinding
import com.fentara.dto.EnrollmentElement
import com.fentara.util.FentaraViewBindingDelegate

open class CompactSwitchField(element: EnrollmentElement) : BaseFormField<Boolean>(element) {

    lateinit var switch: SwitchCompat
    private var switchFlippedListener : ((Boolean) -> Unit)? = null
    /**
     * The switch has no error display, so any message passed here is ignored.
     */
    override fun refreshErrorView(errorMessage: String?) {
    }

    lateinit var inputView: View

    override var value: Boolean = false

    override fun onCreateView(context: Context): View {

        val viewBinding: WidgetEnrollmentCompactSwitchBinding = FentaraViewBindingDelegate(
            WidgetEnrollmentCompactSwitchBinding::class.java,
            context
        ).bindingClass

        inputView = viewBinding.root

        switch = viewBinding.enrollmentCompactSwitch

        switch.setOnCheckedChangeListener { buttonView, isChecked ->
            value = isChecked
            switchFlippedListener?.invoke(isChecked)
        }

        // This is set after the listener is attached. A stored true value flips the switch and
        // runs the callback, while an unchanged false state fires nothing.
        switch.isChecked = value

        return inputView
    }

    override fun requestFocus() {
        inputView.requestFocus()
    }

    fun setOnSwitchFlippedListener(listener : (Boolean) -> Unit) {
        switchFlippedListener = listener
    }
}
