// Stand-in for AndroidSwipeLayout's com.daimajia.swipe.SwipeLayout (com.daimajia.swipe:library, not served by
// Maven Central): a FrameLayout whose top child (the surface) is dragged to the left to show the child below it
// (the bottom view), telling its SwipeListeners as the original does.
package com.daimajia.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface SwipeListener {
        fun onStartOpen(layout: SwipeLayout)
        fun onOpen(layout: SwipeLayout)
        fun onStartClose(layout: SwipeLayout)
        fun onClose(layout: SwipeLayout)
        fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int)
        fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float)
    }

    private val listeners = mutableListOf<SwipeListener>()
    private var open = false

    private val surface: View get() = getChildAt(childCount - 1)
    private val dragDistance: Int get() = if (childCount > 1) getChildAt(0).width else 0

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = child === surface

        override fun getViewHorizontalDragRange(child: View) = dragDistance

        // Only a leftward drag, as far as the bottom child's width, is possible in this stub,
        // whereas the library's SwipeLayout can also be dragged from its other edges.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = left.coerceIn(-dragDistance, 0)

        override fun onViewDragStateChanged(state: Int) {
            if (state == ViewDragHelper.STATE_DRAGGING) {
                listeners.forEach { if (open) it.onStartClose(this@SwipeLayout) else it.onStartOpen(this@SwipeLayout) }
            } else if (state == ViewDragHelper.STATE_IDLE && (surface.left != 0) != open) {
                open = !open
                listeners.forEach { if (open) it.onOpen(this@SwipeLayout) else it.onClose(this@SwipeLayout) }
            }
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            listeners.forEach { it.onUpdate(this@SwipeLayout, left, top) }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            listeners.forEach { it.onHandRelease(this@SwipeLayout, xvel, yvel) }
            val toOpen = xvel < 0 || (xvel == 0f && releasedChild.left < -dragDistance / 2)
            dragHelper.settleCapturedViewAt(if (toOpen) -dragDistance else 0, 0)
            invalidate()
        }
    })

    fun addSwipeListener(listener: SwipeListener) {
        listeners.add(listener)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }
}
