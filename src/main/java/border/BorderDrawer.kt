/*
 * setWidths and setColor only store values, and draw reads them on each call: every side with a
 * width above zero becomes a rectangle along that edge of the canvas clip bounds.
 */
package border

import android.graphics.Canvas
import android.graphics.Paint

/**
 * Draws the borders of the SkBordered layouts: one filled strip per side, inside the view's bounds.
 */
class BorderDrawer {

    private val paint = Paint().apply { style = Paint.Style.FILL }
    private var left = 0f
    private var top = 0f
    private var right = 0f
    private var bottom = 0f

    fun setWidths(left: Float, top: Float, right: Float, bottom: Float) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    fun setColor(color: Int) {
        paint.color = color
    }

    fun draw(canvas: Canvas) {
        val bounds = canvas.clipBounds
        val l = bounds.left.toFloat()
        val t = bounds.top.toFloat()
        val r = bounds.right.toFloat()
        val b = bounds.bottom.toFloat()
        // With clip bounds 0,0,100,50 and left 4, the left strip spans x 0 to 4 over the full
        // height, y 0 to 50.
        if (left > 0) canvas.drawRect(l, t, l + left, b, paint)
        if (top > 0) canvas.drawRect(l, t, r, t + top, paint)
        if (right > 0) canvas.drawRect(r - right, t, r, b, paint)
        if (bottom > 0) canvas.drawRect(l, b - bottom, r, b, paint)
    }
}
