/*
 * Provides a date-of-birth field whose text box is filled only through a date picker dialog, not
 * by typing. onCreateView must run first: it binds the layout, wires the listeners that open the
 * picker, and stores the Context that the dialog buttons and refreshErrorView later read.
 * launchDatePicker seeds a dialog from the current value or from today, stores the chosen date in
 * value as an EnrollmentDob of strings, and shows it as MM/DD/YYYY. pickerOpen and the arrow icon
 * at the end of the box are switched together on opening, on a pick, on the cancel button and on
 * any other cancel.
 */
package com.fentara.enrollment.fields

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fentara.R as AppResources
import com.fentara.databinding.WidgetEnrollmentdobinputBinding
import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentDob
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.constraints.BaseConstraint
import com.fentara.enrollment.constraints.MaxAgeOneHundred
import com.fentara.enrollment.constraints.NotBlank
import com.fentara.util.FentaraViewBindingDelegate
import java.util.Calendar

open class DobField(element: EnrollmentElement): BaseFormField<EnrollmentDob?>(element) {

    override var value: EnrollmentDob? = null
    /**
     * Builds a new mutable list from the base class constraints, so this field can append its own
     * rules without changing the base list.
     */
    override val constraints: MutableList<BaseConstraint> = super.constraints.toMutableList()
    /**
     * Tracks whether the dialog is treated as open; it selects the up or down arrow icon, and
     * every path that closes the dialog sets it back to false.
     */
    private var pickerOpen: Boolean = false
    private lateinit var binding: WidgetEnrollmentdobinputBinding
    /**
     * Replaced in onCreateView by the formatted value, or by null when no date is set.
     */
    private var selectedDate: String? = " "
    lateinit var errorTextView: TextView
    lateinit var inputEditText: EditText
    lateinit var inputTitle: TextView
    private lateinit var mContext: Context

    /**
     * MaxAgeOneHundred is added at construction, so it is present even before any view exists;
     * NotBlank waits for onCreateView because its message needs a Context.
     */
    init {
        constraints.add(
            MaxAgeOneHundred()
        )
    }

    /**
     * NotBlank is added only when the list has none yet, so a NotBlank from the element
     * definition, or a second call to this method, never produces a duplicate.
     */
    override fun onCreateView(context: Context): LinearLayout {

        // Default Constraints for dob
        if (constraints.none { it is NotBlank }) constraints.add(
            NotBlank(
                EnrollmentConstraint(
                    context.getString(AppResources.string.no_blank_message),
                    null,
                    null,
                    "NotBlank",
                    null,
                    null
                )
            )
        )

        // mContext is set here and later read by the cancel button label and refreshErrorView, so
        // neither may run before this method.
        binding = FentaraViewBindingDelegate(WidgetEnrollmentdobinputBinding::class.java, context).bindingClass
        mContext = context
        inputTitle = binding.elementLabel
        errorTextView = binding.textviewEnrollmentdobinputError
        inputEditText = binding.edittextEnrollmentdobinputInputview
        inputEditText.inputType = (InputType.TYPE_CLASS_DATETIME)


        // The down arrow marks the closed state; launchDatePicker switches it to an up arrow while
        // the dialog is open.
        inputEditText.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            AppResources.drawable.ic_drop_down_24_px, 0
        );

        inputTitle.text = element.title

        // Gaining focus opens the picker, seeded with value, which is null when no date has been
        // picked yet; losing focus only updates the padding.
        inputEditText.setOnFocusChangeListener { _, b ->
            setEditTextPadding(inputEditText, b)
            if (b) {
                if (value != null) {
                    launchDatePicker(context, value)
                } else {
                    launchDatePicker(context, null)
                }
            }
        }

        // A click also opens the picker, so tapping a box that already has focus, which fires no
        // focus change, still shows the dialog.
        inputEditText.setOnClickListener {
            if (value != null) {
                launchDatePicker(context, value)
            } else {
                launchDatePicker(context, null)
            }
        }

        // When the view is built again, the box shows the stored date; a null value leaves it
        // empty.
        selectedDate =
            value?.let { format(it) }
        inputEditText.setText(selectedDate)
        // Together with the datetime input type, keeping the soft keyboard hidden leaves the
        // picker as the only way to enter a date.
        inputEditText.showSoftInputOnFocus = false
        setEditTextPadding(inputEditText, inputEditText.hasFocus())
        // With state saving off, the box does not restore old text on its own; the shown date
        // comes only from value.
        inputEditText.isSaveEnabled = false
        return binding.root
    }

    /**
     * Month and day are padded to two digits and the year to four, e.g. year "1990", month "3",
     * day "7" gives "03/07/1990"; toInt throws NumberFormatException if a part is not numeric.
     */
    private fun format(dob: EnrollmentDob): String =
        String.format("%02d/%02d/%04d", dob.month.toInt(), dob.day.toInt(), dob.year.toInt())

    private fun launchDatePicker(context: Context, dob: EnrollmentDob?) {

        if (!pickerOpen)
        {
            pickerOpen = true
            inputEditText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                AppResources.drawable.ic_arrow_up_24_px, 0
            )
        }
        else
        {
            pickerOpen = false
            inputEditText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                AppResources.drawable.ic_drop_down_24_px, 0
            )
        }

        // The current date is used only as the starting selection when no date of birth is set.
        val c = Calendar.getInstance()

        if (dob == null) {
            // The picker reports months from 0, so one is added before storing; choosing March
            // gives monthOfYear 2, which is stored as "3".
            val datePickerDialog = DatePickerDialog(
                context,
                AppResources.style.DOBDialogTheme,
                { _, year, monthOfYear, dayOfMonth ->
                    value = EnrollmentDob(
                        year.toString(),
                        (monthOfYear + 1).toString(),
                        dayOfMonth.toString()
                    )
                    val date =
                        value?.let { format(it) }
                    inputEditText.setText(date)
                    pickerOpen = false
                    inputEditText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        AppResources.drawable.ic_drop_down_24_px, 0
                    )
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
            )

            // Replaces the negative button with a localized cancel label; its handler restores the
            // closed state before dismissing.
            datePickerDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                mContext.getString(AppResources.string.label_cancel)
            ) { dialog, which ->
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    pickerOpen = false
                    inputEditText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        AppResources.drawable.ic_drop_down_24_px, 0
                    )
                    dialog.dismiss()
                }
            }

            // Covers cancels that do not use the button, such as the back key, and restores the
            // closed state.
            datePickerDialog.setOnCancelListener {
                pickerOpen = false
                inputEditText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    AppResources.drawable.ic_drop_down_24_px, 0
                )
            }

            // Setting the upper limit to now stops a future date of birth from being picked.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis();
            datePickerDialog.show()
        } else {
            // Starts the dialog at the stored date; one is taken from the stored month to match
            // the picker's months counted from 0, e.g. "12" becomes 11.
            val datePickerDialog = DatePickerDialog(
                context,
                AppResources.style.DOBDialogTheme,
                { _, year, monthOfYear, dayOfMonth ->
                    value = EnrollmentDob(
                        year.toString(),
                        (monthOfYear + 1).toString(),
                        dayOfMonth.toString()
                    )
                    inputEditText.setText(value?.let { format(it) })

                    pickerOpen = false
                    inputEditText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        AppResources.drawable.ic_drop_down_24_px, 0
                    )
                },
                dob.year.toInt(),
                (dob.month.toInt() - 1),
                dob.day.toInt()
            )

            datePickerDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                mContext.getString(AppResources.string.label_cancel)
            ) { dialog, which ->
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    pickerOpen = false
                    inputEditText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        AppResources.drawable.ic_drop_down_24_px, 0
                    )
                    dialog.dismiss()
                }
            }

            datePickerDialog.setOnCancelListener {
                pickerOpen = false
                inputEditText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    AppResources.drawable.ic_drop_down_24_px, 0
                )
            }

            datePickerDialog.datePicker.maxDate = System.currentTimeMillis();
            datePickerDialog.show()
        }
    }

    /**
     * An error shows the error background and message; clearing uses INVISIBLE rather than GONE,
     * so the message row keeps its space and the layout does not move.
     */
    override fun refreshErrorView(errorString: String?) {

        // A real message switches to the error look; a null or blank one restores the plain look.
        if (errorString != null && !errorString.isBlank()) {
            inputEditText.setBackgroundResource(AppResources.drawable.round_input_layout_error)
            val buttonBackground = inputEditText.background
            buttonBackground.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    AppResources.color.error_red
                ), PorterDuff.Mode.DST
            )
            errorTextView.text = errorString
            errorTextView.visibility = View.VISIBLE
        } else {
            inputEditText.setBackgroundResource(AppResources.drawable.round_input_layout)
            errorTextView.text = ""
            if (errorTextView.visibility == View.VISIBLE) errorTextView.visibility = View.INVISIBLE
        }
    }
    /**
     * Focusing the box triggers its focus listener, which opens the date picker.
     */
    override fun requestFocus() {
        inputEditText.requestFocus()
    }
}
