/*
 * Provides a card expiration field typed as MM/YY. It inflates the date-of-birth widget layout,
 * and a TextWatcher keeps the typed text as digits with a slash after the month, parses it into
 * value and then calls onChangeFunction. value stays null until the text parses as a month and a
 * two-character year. Constraint definitions of type "Expiration" become ExpirationConstraint, and
 * all other types go through the shared factory. Callers read the month, the two-digit year, or
 * the year with "20" in front.
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fentara.R as AppResources
import com.fentara.dto.EnrollmentElement
import com.fentara.dto.EnrollmentExpiration
import com.fentara.enrollment.constraints.BaseConstraint
import com.fentara.enrollment.constraints.ExpirationConstraint
import com.fentara.util.FentaraPresenter
import com.fentara.util.setMaxLength

open class ExpirationField(
    element: EnrollmentElement,
    val presenter: FentaraPresenter
) : BaseFormField<EnrollmentExpiration?>(element) {
    override var value: EnrollmentExpiration? = null
    /**
     * An element without constraint definitions gives an empty list.
     */
    override val constraints: MutableList<BaseConstraint> = (element.constraints ?: emptyList())
        .map {
            if (it.type == "Expiration") ExpirationConstraint(it)
            else BaseConstraint.fromConstraintDefinition(it)
        }.toMutableList()
    lateinit var mContext: Context
    lateinit var inputEditText: EditText
    lateinit var inputTitle: TextView
    lateinit var errorTextView: TextView

    /**
     * Pads both parts to two digits, e.g. month "3" and year "27" give "03/27"; if a part is not
     * numeric, the raw parts are joined with a slash.
     */
    private fun format(expiration: EnrollmentExpiration) = try {
        String.format("%02d/%02d", expiration.month.toInt(), expiration.year.toInt())
    } catch (nfe: NumberFormatException) {
        expiration.month + "/" + expiration.year
    }

    /**
     * mContext is set here, so refreshErrorView may only run after this method.
     */
    override fun onCreateView(context: Context): LinearLayout {
        val inflater = LayoutInflater.from(context)
        val inputLayout = inflater.inflate(
            AppResources.layout.widget_enrollmentdobinput,
            null
        ) as LinearLayout
        mContext = context
        errorTextView = inputLayout.findViewById(AppResources.id.textview_enrollmentdobinput_error)!!
        inputEditText =
            inputLayout.findViewById<View>(AppResources.id.edittext_enrollmentdobinput_inputview) as EditText
        inputTitle = inputLayout.findViewById(AppResources.id.element_label)!!
        inputEditText.inputType = (InputType.TYPE_CLASS_DATETIME)
        inputTitle.text = element.title
        // Five characters is exactly the length of "MM/YY".
        inputEditText.setMaxLength(5)
        inputEditText.setOnFocusChangeListener { view, b ->
            setEditTextPadding(inputEditText, b)
            if (b) {
                // The MM/YY hint shows only while the box has focus and appears after a 200 ms
                // delay.
                view.postDelayed({ inputEditText.hint = "MM/YY" }, 200)
            } else if (!b) {
                view.postDelayed({ inputEditText.hint = null }, 200)
            }
        }
        inputEditText.addTextChangedListener(object : TextWatcher {
            // afterTextChanged edits the Editable, which calls the watcher again; this flag makes
            // that nested call return at once.
            private var editing = false
            private var backspaced = false
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // A change that inserts no characters is a deletion.
                backspaced = i2 == 0
            }

            override fun afterTextChanged(editable: Editable) {
                if (editing) {
                    return
                }

                editing = true
                // When deleting leaves a slash at the end, the slash is removed too, e.g. deleting
                // "5" from "12/5" gives "12/" and then "12", so the user can keep deleting.
                if (backspaced && editable.lastIndex >= 0) {
                    if (editable[editable.lastIndex] == '/') {
                        editable.delete(editable.lastIndex, editable.lastIndex + 1)
                    }
                } else {
                    // Otherwise the text is rebuilt from its digits, e.g. typing "123" becomes
                    // "12/3".
                    val formatted = format(editable)
                    editable.clear()
                    editable.insert(0, formatted)
                }
                // When the text parses, the box is rewritten with the padded form of value;
                // otherwise value becomes null and the text stays as it is.
                value = stringToEnrollmentExpiration(editable.toString())
                val dob = value?.let { format(it) }
                if (dob != null) {
                    editable.clear()
                    editable.insert(0, dob)
                }
                editing = false
                // The listener is called after each outer edit, including while value is still
                // null.
                onChangeFunction?.invoke()
            }
        })
        val dob = value?.let { format(it) }
        inputEditText.setText(dob)
        setEditTextPadding(inputEditText, false)
        inputEditText.isSaveEnabled = false
        return inputLayout
    }

    /**
     * Removes all non-digits, puts a slash after the first two digits and keeps at most 10
     * characters, e.g. "0a925" becomes "0925" and then "09/25".
     */
    private fun format(sequence: CharSequence) =
        Regex(
            "[^\\d]"
        ).replace(sequence, "").let {
            (if (it.length >= 2)
                it.substring(0, 2) + "/" + it.substring(2) else it)
                .let { formatted -> formatted.substring(0, Math.min(formatted.length, 10)) }
        }

    /**
     * Needs at least four characters, a slash and a year of exactly two characters; "09/25" gives
     * month "09" and year "25", while "09/2" and "0925" give null.
     */
    private fun stringToEnrollmentExpiration(string: String): EnrollmentExpiration? {
        if (string.length < 4) return null

        val dateSplit = string.split("/")

        // Input without a separator (e.g. after deleting the slash) has no year part
        if (dateSplit.size < 2) return null

        val (month, year) = dateSplit

        if (year.length != 2) return null

        return EnrollmentExpiration(month, year)
    }

    /**
     * Adds "20" before the stored year, e.g. "25" becomes "2025"; null when no value is set.
     */
    public fun getFourYearValue() = value?.year?.let { "20" + it }

    public fun getMonth() = value?.month

    public fun getYear() = value?.year

    /**
     * Same as the date field, except that clearing the error also puts a transparent color filter
     * on the new background.
     */
    override fun refreshErrorView(errorString: String?) {
        if (errorString != null && !errorString.isBlank()) {
            inputEditText.setBackgroundResource(AppResources.drawable.round_input_layout_error)
            val buttonBackground = inputEditText.getBackground()
            buttonBackground.setColorFilter(
                ContextCompat.getColor(mContext, AppResources.color.error_red),
                PorterDuff.Mode.DST
            )
            errorTextView.text = errorString
            errorTextView.visibility = View.VISIBLE
        } else {
            inputEditText.setBackgroundResource(AppResources.drawable.round_input_layout)
            val buttonBackground = inputEditText.getBackground()
            buttonBackground.setColorFilter(
                ContextCompat.getColor(mContext, AppResources.color.transparent),
                PorterDuff.Mode.DST
            )
            errorTextView.text = ""
            if (errorTextView.visibility == View.VISIBLE) {
                errorTextView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Focusing the box lets its focus listener show the MM/YY hint.
     */
    override fun requestFocus() {
        inputEditText.requestFocus()
    }
}
