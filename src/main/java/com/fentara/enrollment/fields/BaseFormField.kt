/*
 * Models one enrollment form entry built from an EnrollmentElement: it turns the element's
 * constraint definitions into constraint objects, builds the entry's view through subclass hooks
 * and checks the current value against every constraint. inflateFormView must run first. It loads
 * the padding dimensions, asks the subclass for its view, applies custom attributes and then
 * refreshes the error view. validate collects failed constraints into a ValidationResult whose
 * message the caller can feed back into errorMessage, whose setter redraws the error view.
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.fentara.R
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.constraints.BaseConstraint
import io.reactivex.Single

abstract class BaseFormField<T>(protected val element: EnrollmentElement) {
    /**
     * Open so subclasses can supply their own constraint list; validate reads this property, so an
     * override is the list that gets checked.
     */
    open val constraints :  List<BaseConstraint> = (element.constraints ?: listOf()).map {
        BaseConstraint.fromConstraintDefinition(it)
    }.toList()
    val id = element.id
    val title = element.title
    /**
     * Each assignment also redraws the error view through the subclass's refreshErrorView.
     */
    var errorMessage: String? = null
        set(value) {
            field = value
            refreshErrorView(value)
        }

    abstract var value : T

    protected abstract fun onCreateView(context: Context): View

    private var sidePadding = 0
    private var filledTopPadding = 0
    private var emptyTopPadding = 0
    private var filledBottomPadding = 0
    private var emptyBottomPadding = 0

    abstract fun requestFocus()

    var onChangeFunction: (() -> Unit)? = null

    fun setEditTextPadding(inputEditText: EditText, isFocused: Boolean) {
        // An empty, unfocused field uses the empty paddings; otherwise the filled ones
        if (!isFocused && TextUtils.isEmpty(inputEditText.text)) {
            inputEditText.setPadding(sidePadding,emptyTopPadding,sidePadding,emptyBottomPadding)
        } else {
            inputEditText.setPadding(sidePadding,filledTopPadding,sidePadding,filledBottomPadding)
        }
        // Every padding update also asks for the soft keyboard on this edit text, using the
        // implicit flag.
        val imm =
            inputEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    open fun inflateFormView(context: Context, customAttributes: Any?): View {
        // Paddings are loaded before onCreateView, so subclass views that call setEditTextPadding
        // during creation see real values instead of zeros.
        sidePadding = context.resources.getDimensionPixelSize(R.dimen.centered_text_edit_side_padding)
        filledTopPadding = context.resources.getDimensionPixelSize(R.dimen.centered_text_edit_filled_top_padding)
        emptyTopPadding = context.resources.getDimensionPixelSize(R.dimen.centered_text_edit_empty_top_padding)
        filledBottomPadding = context.resources.getDimensionPixelSize(R.dimen.centered_text_edit_filled_bottom_padding)
        emptyBottomPadding = context.resources.getDimensionPixelSize(R.dimen.centered_text_edit_empty_bottom_padding)
        val view =  onCreateView(context)
        customAttributeObject = customAttributes
        customizeAttributes(customAttributes)
        // Runs after onCreateView so the newly built error view matches the current errorMessage.
        refreshErrorView(errorMessage)
        return view
    }

    protected abstract fun refreshErrorView(errorMessage: String?)

    open var customAttributeObject: Any? = null
    open fun customizeAttributes(customAttributes: Any?){}

    override fun toString(): String {
        // value may read views in subclasses.
        return "BaseFormField(id=[$id], value=[${this.value}])"
    }

    open class ValidationResult(val field: BaseFormField<*>, val isValid: Boolean, val errorMessage : String?) {
        override fun toString(): String {
            return "ValidationResult(field.id=[${field.id}], value=[${field.value}], isValid=[${isValid}], errorMessage?=[${errorMessage}])"
        }
    }

    open fun validate(): Single<ValidationResult> {
        // Example: failing messages Required and Too short give Required\nToo short; with no
        // failures the message is an empty string, not null.
        val invalidConstraints = this.constraints.filterNot {
            it.isValid(this.value)
        }
        // The result is computed eagerly at call time; isValid is true only when no constraint
        // failed.
        return Single.just(
            ValidationResult(
                field = this,
                isValid = invalidConstraints.isEmpty(),
                // One message per line for every failed constraint
                errorMessage = invalidConstraints.map { it.message }.fold("") { b, n -> "$b$n\n" }.trim()
            )
        )
    }
}
