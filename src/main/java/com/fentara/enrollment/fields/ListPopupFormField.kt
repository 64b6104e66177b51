/*
 * Shows a text view that opens a modal list of name suffixes when tapped, and writes the chosen
 * option's stored key into value. onCreateView must run first: it binds the layout, fills the
 * lateinit views and builds listPopup, which refreshErrorView and requestFocus then use. Each
 * option is a pair whose first part is shown and whose second part is stored. Picking an option
 * sets the text and value, then runs onChangeFunction.
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat

import com.fentara.R as AppResources
import com.fentara.databinding.WidgetEnrollmentpopupinputBinding
import com.fentara.dto.EnrollmentElement
import com.fentara.util.FentaraViewBindingDelegate
import com.fentara.util.FontsettingsTypeface

/**
 * Renders a popup input field with options to pick from
 */
open class ListPopupFormField(element: EnrollmentElement) : RestrictedChoiceFormField(element) {

    //region properties
    lateinit var mContext: Context

    lateinit var listPopup: ListPopupWindow

    lateinit var inputEditText: TextView
    lateinit var titleView: TextView
    lateinit var tooltipView: TextView
    lateinit var errorTextView: TextView
    //endregion properties


    //region methods
    override fun onCreateView(context: Context): LinearLayout {
        val binding =
            FentaraViewBindingDelegate(WidgetEnrollmentpopupinputBinding::class.java, context).bindingClass
        mContext = context

        inputEditText = binding.edittextEnrollmentpopupinputInputview
        inputEditText.typeface = FontsettingsTypeface.clearTypeFace(mContext)
        titleView = binding.txtvPopupInputFormLabel
        tooltipView = binding.textviewEnrollmentpopupinputTooltip
        errorTextView = binding.textviewEnrollmentpopupError

        titleView.text = element.title
        titleView.typeface = FontsettingsTypeface.clearTypeFace(mContext)
        tooltipView.text = element.tooltip
        tooltipView.typeface = FontsettingsTypeface.clearTypeFace(mContext)

        // The popup is modal and anchored to the input. Its adapter lists display texts in the
        // same order as choices, so a clicked position i indexes the same entry in choices.
        listPopup = ListPopupWindow(context)
        listPopup.isModal = true
        listPopup.anchorView = inputEditText
        listPopup.setAdapter(ArrayAdapter(context, AppResources.layout.popup_item_enrollment,
            choices.map { it.first }))
        // The text and value are set before the callback runs, so the callback sees the new value.
        listPopup.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, i, _ ->
            if (choices[i] == noneChoice) {
                inputEditText.text = ""
            } else {
                inputEditText.text = choices[i].first
            }
            value = choices[i].second
            onChangeFunction?.invoke()
            listPopup.dismiss()
        })

        inputEditText.setOnClickListener {
            if (!listPopup.isShowing) {
                listPopup.show()
            }
        }

        // Shows the display text for the stored key, e.g. value "Jr" shows "JR". With no matching
        // key the text becomes null and the view shows nothing.
        if (!clearable || value.isNotEmpty()) {
            val choice = choices.firstOrNull { it.second == value }
            inputEditText.text = choice?.first
        }
        // Stops the view from restoring its old text by itself, so the shown text always comes
        // from value.
        inputEditText.isSaveEnabled = false

        return binding.root
    }

    override fun refreshErrorView(error: String?) {
        // A null or blank error counts as no error.
        if (error != null && !error.isBlank()) {
            errorTextView.text = error
            inputEditText.setBackgroundResource(AppResources.drawable.round_input_layout_error)
            inputEditText.background.setColorFilter(ContextCompat.getColor(mContext, AppResources.color.SysCrticial),
                PorterDuff.Mode.DST)
            errorTextView.visibility = View.VISIBLE
            tooltipView.visibility = View.GONE
            errorTextView.typeface = FontsettingsTypeface.clearTypeFace(mContext)
        } else {
            inputEditText.setBackgroundResource(AppResources.drawable.round_input_layout)
            inputEditText.background.setColorFilter(ContextCompat.getColor(mContext, AppResources.color.transparent),
                PorterDuff.Mode.DST)
            errorTextView.text = ""
            // INVISIBLE rather than GONE keeps the error row's space in the layout.
            if (errorTextView.visibility == View.VISIBLE) {
                errorTextView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Builds a fresh list on each read by turning each suffixes entry into (display, key).
     * sortedMapOf orders by key, which gives II, III, IV, Jr, Sr.
     */
    override val choices: ArrayList<Pair<String, String>>
        get() = ArrayList(suffixes.entries.map { Pair(it.value, it.key) })

    /**
     * Here, focusing the field means opening the popup. Calling this before onCreateView throws,
     * because listPopup is lateinit.
     */
    override fun requestFocus() {
        if (!listPopup.isShowing) {
            listPopup.show()
        }
    }
    //endregion methods

    //region companion
    companion object {
        val suffixes = sortedMapOf("Jr" to "JR",
                                   "Sr" to "SR",
                                   "II" to "II",
                                   "III" to "III",
                                   "IV" to "IV")
    }
    //endregion companion
}
