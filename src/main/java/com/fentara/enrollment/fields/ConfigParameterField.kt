/*
 * Builds a labelled single-line text input for an enrollment element, with tooltip and error text,
 * and mirrors what is typed into the String value. onCreateView must run first, because it binds
 * every lateinit view and stores the context that refreshErrorView later needs for colors. Each
 * text change updates value before calling onChangeFunction, so that callback reads the new text.
 * The element's type picks an optional length cap, and a "logo link" title swaps in an alternate
 * clickable title.
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fentara.R
import com.fentara.databinding.WidgetConfigtextinputBinding
import com.fentara.dto.EnrollmentElement
import com.fentara.util.FentaraViewBindingDelegate
import com.fentara.util.FontsettingsTypeface
import com.fentara.util.setMaxLength
import com.google.android.material.textfield.TextInputLayout

import java.util.Locale

open class ConfigParameterField(element: EnrollmentElement) : BaseFormField<String>(element) {
    lateinit var inputEditText: EditText
    lateinit var altTitle: TextView
    lateinit var titleView: TextView
    lateinit var tooltipView: TextView
    lateinit var inputContainer: TextInputLayout
    lateinit var errorTextView: TextView
    override var value: String = ""
    /**
     * This is kept from onCreateView because refreshErrorView has no context parameter, so calling
     * it before the view is built throws.
     */
    private lateinit var mContext: Context
    private var iconClickedListener : (() -> Unit)? = null
    override fun onCreateView(context: Context): LinearLayout {
        val binding: WidgetConfigtextinputBinding = FentaraViewBindingDelegate(
            WidgetConfigtextinputBinding::class.java,
            context
        ).bindingClass
        mContext = context
        altTitle = binding.txtvInfoLinkLabel
        inputEditText = binding.edittextConfigtextinputInputview
        inputEditText.typeface = FontsettingsTypeface.clearTypeFace(mContext)
        titleView = binding.txtvTextInputFormLabel
        tooltipView = binding.textviewConfigtextinputTooltip
        tooltipView.typeface = FontsettingsTypeface.clearTypeFace(mContext)
        errorTextView = binding.textviewConfigtextinputError
        errorTextView.typeface = FontsettingsTypeface.clearTypeFace(mContext)
        titleView.text = element.title
        tooltipView.text = element.tooltip

        // Every focus change, gained or lost, reapplies the selector background, which also
        // replaces an error background set by refreshErrorView.
        inputEditText.setOnFocusChangeListener { v, hasFocus ->
            v.setBackgroundResource(R.drawable.config_edittext_selector)
        }

        inputEditText.addTextChangedListener(object : TextWatcher {
            // This runs after each edit, including programmatic setText calls, so value and
            // onChangeFunction also see text that was set in code.
            override fun afterTextChanged(s: Editable) {
                value = s.toString()
                onChangeFunction?.invoke()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The watcher is already attached, so this write also passes value back through it and
        // calls onChangeFunction once.
        inputEditText.setText(value)
        // With the view's own state saving off, the text after recreation comes only from value.
        inputEditText.isSaveEnabled = false
        // Only two element types get a length cap, and zip_code is capped at ZIP_CODE_MAX_LENGTH,
        // 5 characters.
        if (element.type == "zip_code") {
            inputEditText.setMaxLength(ZIP_CODE_MAX_LENGTH)
        } else if (element.type == "phone") {
            // For phone, the cap is the first constraint's max plus 4, so a max of 10 allows 14
            // characters. With no constraints or a null max, no cap is set.
            val max: Int? = element.constraints?.get(0)?.max
            if (max != null) {
                inputEditText.setMaxLength(element.constraints!![0].max!! + 4)
            }
        }
        val title = element.title
        if (title != null) {
            // A title equal to "logo link" in any letter case hides the normal title and shows the
            // alternate one, tinting each non-null compound drawable opaque black.
            if (title.lowercase(Locale.ROOT) == "logo link") {
                titleView.visibility = View.GONE
                altTitle.compoundDrawables.forEach { drawable ->
                    drawable?.colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(context, R.color.black_opaque),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                altTitle.text = element.title
                altTitle.visibility = View.VISIBLE
                // A click on the alternate title runs iconClickedListener only when it is
                // non-null.
                altTitle.setOnClickListener {
                    iconClickedListener?.invoke()
                }
            }
        }
        return binding.root
    }

    override fun refreshErrorView(errorMessage: String?) {
        // Null, empty or whitespace-only messages all take the clearing branch.
        if (errorMessage != null && !errorMessage.isBlank()) {
            inputEditText.setBackgroundResource(R.drawable.round_input_layout_error)
            inputEditText.background.setColorFilter(
                ContextCompat.getColor(mContext, R.color.SysCrticial),
                PorterDuff.Mode.DST
            )
            errorTextView.text = errorMessage
            errorTextView.visibility = View.VISIBLE
            // The tooltip is hidden while an error shows, and the clearing branch does not make it
            // visible again.
            tooltipView.visibility = View.GONE
        } else {
            inputEditText.setBackgroundResource(R.drawable.config_round_input_layout) //this is done to reset the error drawable
            inputEditText.background.setColorFilter(
                ContextCompat.getColor(mContext, R.color.transparent),
                PorterDuff.Mode.DST
            )
            errorTextView.text = ""
            // INVISIBLE rather than GONE keeps the error row's space once an error has appeared,
            // and an error view never shown keeps its layout visibility.
            if (errorTextView.visibility == View.VISIBLE) {
                errorTextView.visibility = View.INVISIBLE
            }
        }
    }

    override fun requestFocus() {
        inputEditText.requestFocus()
    }

    /**
     * This goes through the text watcher, so value and onChangeFunction update just as they do for
     * typing.
     */
    fun setText(t: String) {
        inputEditText.setText(t)
    }

    companion object {
        const val ZIP_CODE_MAX_LENGTH = 5
    }
}
