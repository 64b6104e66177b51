/*
 * Phone-number field that uses the phone keyboard and a watcher that formats typed digits for the
 * current locale. Assigning value strips everything except digits, so "(555) 123-4567" is stored
 * as "5551234567".
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputType
import android.widget.LinearLayout

import com.fentara.dto.EnrollmentElement

open class PhoneNumberField(element: EnrollmentElement) : TextInputFormField(element) {

    override var value: String
        get() = super.value
        set(value) {
            super.value = value.replace("[^\\d]".toRegex(), "")
        }

    override fun onCreateView(context: Context): LinearLayout {
        val ll = super.onCreateView(context)
        inputEditText.inputType = InputType.TYPE_CLASS_PHONE
        // The watcher is added before setText, so the initial digits are formatted too.
        inputEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        inputEditText.setText(value)
        return ll
    }
}
