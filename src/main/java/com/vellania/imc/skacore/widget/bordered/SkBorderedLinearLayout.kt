/*
 * Adds a border to a LinearLayout, painted by a BorderDrawer after the layout's own onDraw. The
 * border comes from the BorderedLayout styled attributes at construction and can be changed later
 * through the setters. Enabling a border creates the drawer if needed and clears the will-not-draw
 * flag so onDraw is called.
 */
package com.vellania.imc.skacore.widget.bordered

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.attrs.StyleableAttrs
import border.BorderDrawer

class SkBorderedLinearLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context) : this( context, null)

  private var borderDrawer: BorderDrawer? = null

  init {
    initBorder(context, attrs)
  }

  fun setBorderWidth(width: Float) {
    setBorderWidth(width, width, width, width)
  }

  fun setBorderWidth(left: Float, top: Float, right: Float, bottom: Float) {
    // Only the sum is tested: widths 0, 0, 0, 0 drop the drawer and turn drawing off, even if a
    // color was set before.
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
      // A positive uniform width at index 1 wins; otherwise left, top, right and bottom come from
      // indices 3, 5, 4 and 2.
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

      // Color goes first because it always creates a drawer; the width call then removes it again
      // when every width is zero.
      setBorderColor(color)
      setBorderWidth(left, top, right, bottom)
    } finally {
      a.recycle()
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    borderDrawer?.draw(canvas)
  }

  fun setBorderColor(color: Int) {
    if (borderDrawer == null) {
      borderDrawer = BorderDrawer()
    }
    borderDrawer!!.setColor(color)
  }
}
