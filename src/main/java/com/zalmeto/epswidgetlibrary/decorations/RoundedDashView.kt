/*
 * Custom view that draws a gray dashed line with rounded dash ends through the middle of its
 * bounds, either horizontally or vertically. Every constructor calls init, which sets up the paint
 * once. onDraw rebuilds the path from the current size on each pass, and setOrientation switches
 * the direction and requests a redraw.
 */
package com.zalmeto.epswidgetlibrary.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class RoundedDashView : View {

    enum class Orientation {
        VERTICAL,
        HORIZONTAL
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    /**
     * Stays horizontal until setOrientation is called, because no attribute sets it.
     */
    private var orientation = Orientation.HORIZONTAL

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init()
    }

    private fun init() {
        paint.apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 10f
            color = Color.GRAY
            // Dashes are 20 px long with 25 px gaps, and the pattern is shifted by 20. Round caps
            // lengthen each dash by half the 10 px stroke at both ends.
            pathEffect = DashPathEffect(floatArrayOf(20f, 25f), 20f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        if (orientation == Orientation.VERTICAL) {
            path.moveTo(width / 2f, 0f)
            // The control point lies on the line between the two ends, so the quad curve is drawn
            // straight.
            path.quadTo(width / 2f, height / 2f, width / 2f, height.toFloat())
        } else {
            path.moveTo(0f, height / 2f)
            path.quadTo(width / 2f, height / 2f, width.toFloat(), height / 2f)
        }
        canvas.drawPath(path, paint)
    }

    fun setOrientation(orientation: Orientation) {
        this.orientation = orientation
        invalidate()
    }
}
