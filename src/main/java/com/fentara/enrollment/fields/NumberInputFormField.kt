/*
 * Text input field that switches the parent-built input to a numeric keyboard once
 * super.onCreateView has set inputEditText.
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.text.InputType
import android.widget.LinearLayout

import com.fentara.dto.EnrollmentElement

open class NumberInputFormField(element: EnrollmentElement) : TextInputFormField(element) {

    override fun onCreateView(context: Context): LinearLayout {
        val ll = super.onCreateView(context)
        inputEditText.inputType = InputType.TYPE_CLASS_NUMBER
        return ll
    }
}
