/*
 * Wraps a drawable so it is drawn shifted right and up, while reporting the same intrinsic size as
 * the wrapped drawable.
 */
package app.enrollment.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

class CenteredDrawableWrapper(private val drawable: Drawable) : Drawable() {
    override fun draw(canvas: Canvas) {
        // Offset example: a canvas 90 high gives 20.0, a drawable 24 high gives 12 by integer
        // division, so the drawable is drawn 5 px right and 8 px up; save and restore keep the
        // shift from affecting later drawing.
        val canvasHeight = canvas.height / 4.5
        val drawableHeight = drawable.intrinsicHeight / 2
        val verticalCorrection = canvasHeight - drawableHeight
        canvas.save()
        canvas.translate(5f, -verticalCorrection.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        TODO("Not yet implemented")
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        TODO("Not yet implemented")
    }

    override fun getOpacity(): Int {
        TODO("Not yet implemented")
    }

    override fun getIntrinsicHeight(): Int {
        return drawable.intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return drawable.intrinsicWidth
    }
}
