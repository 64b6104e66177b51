/*
 * Reuses the plain text field's view, validation and behavior, changing only the keyboard to one
 * suited for email addresses.
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.text.InputType
import android.widget.LinearLayout
import com.fentara.dto.EnrollmentElement

open class EmailField(element: EnrollmentElement) : TextInputFormField(element) {
    override fun onCreateView(context: Context): LinearLayout {
        // The parent call must come first because it creates inputEditText.
        val inputLayout = super.onCreateView(context)
        inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        return inputLayout
    }
}
