/*
 * Edits a nine-digit identifier in an EditText. A TextWatcher inserts dashes as digits are typed,
 * a transformation shows digits as bullets, and the value setter keeps only digits. onCreateView
 * builds the parent layout, installs the watcher and the transformation, and then sets the stored
 * value as text, which passes it through the watcher.
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.view.View
import android.widget.LinearLayout
import com.fentara.dto.EnrollmentElement

open class SsnField(element: EnrollmentElement) : TextInputFormField(element) {
    override var value:String
        get() = super.value
        set(value) {
            // Stores digits only, so "123-45-6789" is kept as "123456789".
            super.value = Regex("[^\\d]").replace(value,"")
        }

    val ssnTransformation: TransformationMethod = object : TransformationMethod {
        override fun getTransformation(source: CharSequence, view: View?): CharSequence {
            return SsnCharSequence(source)
        }

        override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {}
    }

    // Masks every digit with a bullet for display.
    class SsnCharSequence(var source: CharSequence) : CharSequence {
        override val length: Int
            get() = source.length

        override fun get(index: Int): Char {
            val c = source[index]
            return if (('0'..'9').contains(c)) '•' else c
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return source.subSequence(startIndex, endIndex)
        }

        override fun toString(): String = String(CharArray(length) { get(it) })
    }

    override fun onCreateView(context: Context): LinearLayout {
        val layout = super.onCreateView(context)
        inputEditText.inputType = InputType.TYPE_CLASS_PHONE
        inputEditText.transformationMethod = ssnTransformation
        inputEditText.addTextChangedListener(object : TextWatcher {
            private var editing = false
            private var backspaced = false

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // A change that inserts no characters is treated as a deletion.
                backspaced = i2 == 0
            }

            override fun afterTextChanged(editable: Editable) {
                // The delete and replace calls below re-enter this method, and the flag makes
                // those nested calls return at once.
                if (editing) {
                    return
                }
                editing = true
                // Deleting the digit after a dash also drops the dash that is now trailing, so
                // "123-45-6" becomes "123-45".
                if (backspaced && editable.lastIndex >= 0 && editable[editable.lastIndex] == '-') {
                    editable.delete(editable.lastIndex, editable.lastIndex + 1)
                } else if (!backspaced) {
                    val newText = editable.format()
                    editable.replace(0, editable.length, newText, 0, newText.length)
                }
                editing = false
            }
        })
        // The text runs through the watcher, so the stored digits show with dashes.
        inputEditText.setText(value)
        return layout
    }

    /**
     * Strips non-digits, inserts a dash after the fifth digit and then after the third, and cuts
     * the result to 11 characters. For example, "1234567890" gives "12345-67890", then
     * "123-45-67890", then "123-45-6789", while "123" gives "123-".
     */
    private fun CharSequence.format(): String {
        var mNoDash = Regex("[^\\d]").replace(this,"")
        if (mNoDash.length >= 5) {
            mNoDash = mNoDash.substring(0, 5) + '-' + mNoDash.substring(5)
        }
        if (mNoDash.length >= 3) {
            mNoDash = mNoDash.substring(0, 3) + '-' + mNoDash.substring(3)
        }
        mNoDash = mNoDash.substring(0, mNoDash.length.coerceAtMost(11))
        return mNoDash
    }

}
