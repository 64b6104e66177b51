/*
 * Renders a read-only summary row for a billing page, with a button that asks the presenter to
 * open that page for editing. onCreateView binds the views, then formatLines picks line templates
 * from pageType and foldElements fills them from presenter data. When a billing key has no text,
 * getAssociatedData falls back to the matching non-billing key and writes that value back through
 * presenter.setDataFor, so building the view can change presenter data. Page types other than
 * billing name and billing address get no templates and an empty hint.
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentara.databinding.WidgetEnrollmentgroupedelementBinding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.constraints.BaseConstraint
import com.fentara.enrollment.page.PageType
import com.fentara.util.FentaraPresenter
import com.fentara.util.FentaraViewBindingDelegate

open class GroupedEditElement(
    element: EnrollmentElement,
    private val presenter: FentaraPresenter,
    private val pageType: PageType
) :
    BaseFormField<Any?>(element) {
    override var value: Any? = null
    lateinit var layout: ConstraintLayout
    lateinit var button: Button
    lateinit var top_line: TextView
    lateinit var bottom_line: TextView
    lateinit var hint: TextView
    /**
     * An empty list, so this field adds no constraints of its own.
     */
    override val constraints: List<BaseConstraint> = ArrayList()

    override fun onCreateView(context: Context): View {
        layout =
            FentaraViewBindingDelegate(
                WidgetEnrollmentgroupedelementBinding::class.java,
                context
            ).bindingClass.run {
                button = editButton
                top_line = topLineText
                bottom_line = bottomLineText
                // The qualifier is needed because the binding also has a hint property, which the
                // plain name would resolve to inside run.
                this@GroupedEditElement.hint = this.hint
                root
            }
        // Must run after the bound views are assigned above, because formatLines writes to the
        // lateinit line views.
        formatLines()
        button.setOnClickListener {
            presenter.openGroupedPage(pageType)
        }
        hint.text = textForType()

        return layout
    }

    override fun requestFocus() {
        // do nothing
    }

    override fun refreshErrorView(errorText: String?) {
        // do nothing
    }

    private fun formatLines() {
        // A null template, returned for any page type other than the two billing ones, leaves both
        // lines as the layout defines them.
        formatting()?.let {
            if (it.first.isNotEmpty())
                foldElements(
                    view = top_line,
                    formatting = it.first
                )
            else
                top_line.visibility = View.GONE

            if (it.second.isNotEmpty())
                foldElements(
                    view = bottom_line,
                    formatting = it.second
                )
            else
                bottom_line.visibility = View.GONE
        }
    }

    // Sections starting with "**" name a data key whose value is filled in; other sections are literal text
    private fun foldElements(
        view: TextView,
        formatting: Array<String>
    ) {
        // Sections are appended in order, and literal separators are added even when a
        // neighbouring value is missing: first name "Ana" with no last name gives "Ana ".
        var lineText = ""
        formatting.forEach { stringSection ->
            if (stringSection.startsWith("**")) {
                val dataName = stringSection.substring(2)
                val dataElement = presenter.dataFor(dataName)
                val data =
                    if (dataElement is String?) dataElement else null
                if (data.isNullOrEmpty()) {
                    lineText = getAssociatedData(
                        dataName = dataName,
                        lineData = lineText
                    )
                } else {
                    data.let {
                        if (it is String)
                            lineText += it
                        else
                            lineText += it.toString()
                    }
                }
            } else
                lineText += stringSection
        }
        view.text = lineText
    }

    // Falls back to the matching non-billing value and copies it into the billing key
    private fun getAssociatedData(
        dataName: String,
        lineData: String
    ): String {
        var newData = lineData
        // Keys with no non-billing counterpart return lineData unchanged, so nothing is appended
        // for them.
        billToNonBill(dataName)?.let {
            val target = presenter.dataFor(it)
            val targetValue = if (target is String?) target else null
            if (!targetValue.isNullOrEmpty() && target is String) {
                // Copies the fallback into the billing key so a later lookup finds it directly:
                // with bill_city empty and city "Reno", bill_city becomes "Reno" and "Reno" is
                // appended.
                presenter.setDataFor(dataName, target)
                newData += target
                return newData
            }
        }
        return newData
    }

    private fun billToNonBill(dataName: String) =
        when (dataName) {
            "bill_address1" -> "address1"
            "bill_address2" -> "address2"
            "bill_city" -> "city"
            "bill_first_name" -> "first_name"
            "bill_last_name" -> "last_name"
            "bill_state" -> "state"
            "bill_zip_code" -> "zip_code"
            else -> null
        }

    /**
     * Each array is one line template, where a section starting with two asterisks is a data key
     * and anything else is literal text; an empty second array hides the bottom line.
     */
    private fun formatting() =
        when (pageType) {
            PageType.BILLING_NAME ->
                Pair(
                    first = arrayOf(
                        "**bill_first_name",
                        " ",
                        "**bill_last_name"
                    ),
                    second = arrayOf<String>()
                )
            PageType.BILLING_ADDRESS ->
                Pair(
                    first = arrayOf(
                        "**bill_address1",
                        " ",
                        "**bill_address2"
                    ),
                    second = arrayOf(
                        "**bill_city",
                        ", ",
                        "**bill_state",
                        " ",
                        "**bill_zip_code"
                    )
                )
            else -> null
        }

    private fun textForType() =
        when (pageType) {
            PageType.BILLING_NAME -> "Billing Name"
            PageType.BILLING_ADDRESS -> "Billing Address"
            else -> ""
        }
}
