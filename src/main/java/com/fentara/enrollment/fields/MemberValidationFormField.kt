/*
 * Text input field that sets a plain text input type on the parent-built input and keeps the
 * validator passed in, which may be null.
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.text.InputType
import android.widget.LinearLayout

import com.fentara.dto.EnrollmentElement
import com.fentara.util.RxUserValidator

open class MemberValidationFormField(element: EnrollmentElement, val rxUserValidator: RxUserValidator?) : TextInputFormField(element) {

    override fun onCreateView(context: Context): LinearLayout {
        val ll = super.onCreateView(context)
        inputEditText.inputType = InputType.TYPE_CLASS_TEXT
        return ll
    }
}
