/*
 * Numeric text field whose value setter keeps only digits, so "+44" is stored as "44".
 * onCreateView puts the stored digits into the input.
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.text.InputType
import android.widget.LinearLayout

import com.fentara.dto.EnrollmentElement

open class PhoneCodeField(element: EnrollmentElement) : TextInputFormField(element) {

    override var value: String
        get() = super.value
        set(value) {
            super.value = value.replace("[^\\d]".toRegex(), "")
        }

    override fun onCreateView(context: Context): LinearLayout {
        val ll = super.onCreateView(context)
        inputEditText.inputType = InputType.TYPE_CLASS_NUMBER
        inputEditText.setText(value)
        return ll
    }
}
