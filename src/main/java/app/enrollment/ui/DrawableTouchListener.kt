/*
 * Detects taps on one of a TextView's compound drawables and lets subclasses define the hit area
 * and the response. The drawable is taken once at construction from the view's four compound
 * drawables, indexed left, top, right, bottom. onTouch reacts only to ACTION_DOWN, asks
 * isTouchInside, and on a hit returns onDrawableTouched's result; otherwise it returns false so
 * the view handles the touch normally.
 */
package app.enrollment.ui

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

abstract class DrawableTouchListener(
    view: TextView,
    orientation: Int,
    private val tolerance: Int = 10
) : View.OnTouchListener {
    private var drawable: Drawable? = null

    init {
        val drawables = view.compoundDrawables
        if (drawables.size == 4) {
            drawable = drawables[orientation]
        }
    }

    abstract fun onDrawableTouched(): Boolean

    abstract fun isTouchInside(
        x: Int, y: Int, view: View,
        drawableBounds: Rect,
        tolerance: Int
    ): Boolean


    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && drawable != null) {
            if (isTouchInside(
                    event.x.toInt(),
                    event.y.toInt(),
                    v,
                    drawable!!.bounds,
                    tolerance = tolerance
                )
            ) {
                return onDrawableTouched()
            }
        }
        return false
    }

    abstract class RightDrawableTouchListener(view: TextView) :
        DrawableTouchListener(view, 2) {
        /**
         * Example: width 300, paddingRight 16, a drawable 24 wide and tolerance 10 give hits for x
         * from 250 to 294, with y inside the vertical padding widened by 10 on each side.
         */
        override fun isTouchInside(
            x: Int, y: Int, view: View,
            drawableBounds: Rect,
            tolerance: Int
        ): Boolean = x >= (
                view.width - view.paddingRight - drawableBounds.width() - tolerance
                )
                && x <= (
                view.width - view.paddingRight + tolerance
                )
                && y >= view.paddingTop - tolerance
                && y <= view.height - view.paddingBottom + tolerance
    }


    companion object {
    }
}
