/*
 * Gives a RelativeLayout a border that a BorderDrawer paints once the layout's own onDraw has run.
 * Color and widths are read from the BorderedLayout styled attributes during construction, and
 * callers may change them afterwards with the setters. Whenever a border is enabled, the view
 * keeps a drawer and clears its will-not-draw flag; a zero total width removes the drawer and sets
 * the flag again.
 */
package com.vellania.imc.skacore.widget.bordered

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.ui.attrs.StyleableAttrs
import border.BorderDrawer

class SkBorderedRelativeLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : RelativeLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    private var borderDrawer: BorderDrawer? = null

    init {
        initBorder(context, attrs)
    }

    fun setBorderWidth(width: Float) {
        setBorderWidth(width, width, width, width)
    }

    fun setBorderWidth(left: Float, top: Float, right: Float, bottom: Float) {
        // Widths are summed, so four zeros switch the border off; a mix such as 2, 0, 0, 0 still
        // draws a border on one side only.
        if (left + top + right + bottom > 0) {
            if (borderDrawer == null) {
                borderDrawer = BorderDrawer()
            }
            borderDrawer!!.setWidths(left, top, right, bottom)

            setWillNotDraw(false)
        } else {
            borderDrawer = null
            setWillNotDraw(true)
        }
    }

    private fun initBorder(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.BorderedLayout)
        try {
            // The uniform width at index 1 overrides the per-side values unless it is zero or
            // absent, in which case indices 3, 5, 4 and 2 give left, top, right and bottom.
            var width = a.getDimension(1, 0.0f)
            val color = a.getColor(0, -12303292)
            val left: Float
            val top: Float
            val right: Float
            val bottom: Float
            if (width > 0) {
                left = width
                right = width
                top = width
                bottom = width
            } else {
                left = a.getDimension(3, 0.0f)
                top = a.getDimension(5, 0.0f)
                right = a.getDimension(4, 0.0f)
                bottom = a.getDimension(2, 0.0f)
            }

            // Setting the color creates a drawer; calling setBorderWidth afterwards lets zero
            // widths discard it.
            setBorderColor(color)
            setBorderWidth(left, top, right, bottom)
        } finally {
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawer is null when there is no border, so nothing extra is painted.
        borderDrawer?.draw(canvas)
    }

    fun setBorderColor(color: Int) {
        if (borderDrawer == null) {
            borderDrawer = BorderDrawer()
        }
        borderDrawer!!.setColor(color)
    }
}
