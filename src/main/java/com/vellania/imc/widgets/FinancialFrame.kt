/*
 * Frame built from code alone through a single Context constructor; it inflates the
 * financial_frame binding through the view-binding delegate and runs a population step during
 * construction.
 */
package com.vellania.imc.widgets

import android.content.Context
import android.widget.FrameLayout
import com.vellania.imc.databinding.FinancialFrameBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView

/**
 * Financial view built from the `financial_frame` binding.
 */

class FinancialFrame(context: Context) :
    FrameLayout(context) {
    private val binding: FinancialFrameBinding by ViewBindingDelegateForCustomView(FinancialFrameBinding::class.java, context, this)
    private var mContext: Context = context

    private fun populateViews() {
    }

    init {
        populateViews()
    }
}
