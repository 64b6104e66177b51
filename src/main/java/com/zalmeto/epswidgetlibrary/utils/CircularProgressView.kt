/*
 * A custom View that draws a circular progress ring. Each property setter stores its value and
 * calls invalidate. onDraw then copies the current properties into two reused Paint objects, draws
 * the full background ring, and draws the progress arc on top of it.
 */
package com.zalmeto.epswidgetlibrary.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A progress ring: the whole circle in [progressBackgroundColor], and from the top, clockwise, an
 * arc of [progress] percent in [progressColor], both [progressWidth] pixels wide.
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val oval = RectF()

    /** Percent, 0 to 100. */
    var progress: Float = 0f
        set(value) {
            // Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0, which keeps
            // the sweep between 0 and 360 degrees.
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    var progressColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    var progressBackgroundColor: Int = Color.LTGRAY
        set(value) {
            field = value
            invalidate()
        }

    var progressWidth: Float = 10f
        set(value) {
            field = value
            invalidate()
        }

    /** Round ends on the progress arc. */
    var isRounded: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the oval's edge, so insetting by half its width keeps it inside
        // the padded area; for example, a 10px stroke insets the oval by 5px on each side.
        val inset = progressWidth / 2
        oval.set(
            paddingLeft + inset,
            paddingTop + inset,
            width - paddingRight - inset,
            height - paddingBottom - inset
        )
        backgroundPaint.color = progressBackgroundColor
        backgroundPaint.strokeWidth = progressWidth
        progressPaint.color = progressColor
        progressPaint.strokeWidth = progressWidth
        progressPaint.strokeCap = if (isRounded) Paint.Cap.ROUND else Paint.Cap.BUTT
        canvas.drawOval(oval, backgroundPaint)
        // An angle of -90 is twelve o'clock; 25 percent sweeps 90 degrees clockwise from there.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, progressPaint)
    }
}
