/*
 * Wraps a plan button with two looks, an outlined unselected style and a filled selected style,
 * both built from the accent colour. It starts out deselected.
 */
package com.vellania.imc.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.vellania.imc.R
import com.vellania.imc.databinding.ButtonProductSelectionPlanBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView

class ProductSelectionPlanButton(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0,
) : LinearLayout(context, attrs, defaultStyle) {

    val button: Button
    /**
     * Read each time select or deselect builds a background, so a new accent shows only after the
     * next select() or deselect() call. Because it is declared above init, it is set before the
     * first deselect() runs.
     */
    var accent = resources.getColor(R.color.default_accent, null)

        private val binding by ViewBindingDelegateForCustomView(ButtonProductSelectionPlanBinding::class.java, context, this)

    init {
        // Must be assigned before deselect(), which restyles this button.
        button = binding.planButton

        deselect()
    }

    /**
     * Gives the button an empty fill with an accent stroke of the dimension-resource width and
     * primary-colour text.
     */
    fun deselect() {
        val background = GradientDrawable()
        val strokeColor = ColorStateList.valueOf(accent)
        val strokeWidth = resources.getDimensionPixelSize(R.dimen.product_selection_plan_button_stroke_width)
        background.setStroke(strokeWidth, strokeColor)
        button.background = background

        val textColor = resources.getColor(R.color.default_primary_color, null)
        button.setTextColor(textColor)
    }

    /**
     * Gives the button a solid accent fill with no stroke and white text.
     */
    fun select() {
        val background = GradientDrawable()
        background.setColor(ColorStateList.valueOf(accent))
        button.background = background

        val textColor = resources.getColor(R.color.default_white, null)
        button.setTextColor(textColor)
    }
}
