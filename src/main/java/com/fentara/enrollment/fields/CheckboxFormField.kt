/*
 * Boolean form entry drawn as a checkbox with an optional tooltip and an error container, inflated
 * through a view binding. The checkbox writes its state into value on every toggle.
 * refreshErrorView shows the container only for a non-blank message, so the empty message that
 * validate returns on success hides it.
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.text.HtmlCompat
import com.fentara.databinding.WidgetEnrollmentcheckboxBinding
import com.fentara.dto.EnrollmentElement
import com.fentara.util.FentaraViewBindingDelegate

open class CheckboxFormField(element: EnrollmentElement): BaseFormField<Boolean>(element) {
    lateinit var checkBox : AppCompatCheckBox
    lateinit var tooltipView : TextView
    lateinit var inputView : LinearLayout
    lateinit var checkboxErrorContainer : ViewGroup
    lateinit var errorView : TextView
    /**
     * Defaults to checked unless value is set before the view is built.
     */
    override var value = true

    override fun onCreateView(context: Context): LinearLayout {
        val viewBinding = FentaraViewBindingDelegate(
            WidgetEnrollmentcheckboxBinding::class.java,
            context
        ).bindingClass as WidgetEnrollmentcheckboxBinding
 
        inputView = viewBinding.root
        checkBox = viewBinding.checkboxEnrollmentcheckboxCheckbox
        tooltipView = viewBinding.textviewEnrollmentcheckboxTooltip
        errorView = viewBinding.textviewEnrollmentcheckboxErrorview
        checkboxErrorContainer = viewBinding.framelayoutEnrollmentcheckboxErrorcontainer
        // The title is parsed as HTML in legacy mode; a null title leaves the text null.
        checkBox.text = element.title?.let { HtmlCompat.fromHtml(it,0)}
        // The listener is attached before the initial isChecked assignment, so that assignment
        // just writes the same value back.
        checkBox.setOnCheckedChangeListener { _, isChecked -> value = isChecked }
        checkBox.isChecked = value
        // The framework will not restore the checked state; it comes only from value.
        checkBox.isSaveEnabled = false

        // Without a tooltip, the tooltip view is removed from the layout.
        element.tooltip?.let {
            tooltipView.text = it
        } ?: run {
            tooltipView.visibility = View.GONE
        }
        
        errorView.isSaveEnabled = false

        return inputView
    }

    override fun refreshErrorView(errorMessage: String?) {
        errorView.text = errorMessage
        checkboxErrorContainer.visibility =
            if (errorMessage?.isNotBlank() == true) View.VISIBLE else View.GONE
    }

    /**
     * Focus goes to the root layout, not the checkbox.
     */
    override fun requestFocus() {
        inputView.requestFocus()
    }
}
