@file:JvmName("EnrollmentTextUtilsKt")

package com.fentara.util

import android.text.InputFilter
import android.widget.EditText

/**
 * Sets the editText's maximum length by replacing its InputFilters with a single LengthFilter.
 */
fun EditText.setMaxLength(maxLength: Int) {
    // Earlier filters are dropped, so call this after other filter setup.
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}
