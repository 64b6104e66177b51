/*
 * A button with two looks: outlined in the accent colour when deselected, filled with it and with
 * white text when selected.
 */
package com.vellania.imc.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.vellania.imc.R
import com.vellania.imc.databinding.ButtonLegalDocBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView

class LegalDocButton constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ButtonLegalDocBinding by ViewBindingDelegateForCustomView(ButtonLegalDocBinding::class.java, context, this)

    val button: Button = binding.legalDocButton
    /**
     * Read each time select or deselect runs, so a new accent shows only after the next call.
     */
    var accent: Int = resources.getColor(R.color.colorPrimary, null)

    /**
     * Declared after button and accent, so both are already set when this first deselect draws the
     * outline.
     */
    init {
        deselect()
    }

    fun deselect() {
        val gradientDrawable = GradientDrawable()
        // The dimension is used as the outline's stroke width; the background gets a stroke but no
        // fill.
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.width_1)
        gradientDrawable.setStroke(cornerRadius, ColorStateList.valueOf(accent))
        button.background = gradientDrawable
        button.setTextColor(resources.getColor(R.color.colorAccent, null))
    }

    fun select() {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(ColorStateList.valueOf(accent))
        button.background = gradientDrawable
        button.setTextColor(resources.getColor(R.color.white, null))
    }
}
