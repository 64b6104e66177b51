/*
 * A ViewPager that can refuse swipes in one or both directions. Both touch handlers ask
 * isSwipeAllowed first and, on refusal, return false without passing the event to ViewPager. The
 * direction defaults to ALL and changes through setAllowedSwipeDirection; touchStartX is recorded
 * on ACTION_DOWN and compared on each later ACTION_MOVE.
 */
package com.vellania.imc.adapters

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import logging.Logger

@Suppress("unused")
class CustomViewPager(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {
    private var swipeDirection =
        SwipeDirection.ALL
    private var touchStartX = 0f
    private fun isSwipeAllowed(event: MotionEvent): Boolean {
        if (swipeDirection == SwipeDirection.ALL) {
            return true
        }
        if (swipeDirection == SwipeDirection.NONE) {
            return false
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchStartX = event.x
            return true
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            try {
                // Example: down at x=100 and move to x=140 gives diffX=40, which is refused under
                // RIGHT and allowed under LEFT; diffX=0 is allowed under both.
                val diffX = event.x - touchStartX
                return if (diffX > 0 && swipeDirection == SwipeDirection.RIGHT) {
                    false
                } else !(diffX < 0 && swipeDirection == SwipeDirection.LEFT)
            } catch (e: Exception) {
                Logger.log(e.message)
            }
        }
        // Other actions, such as ACTION_UP, pass through.
        return true
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (isSwipeAllowed(event)) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (isSwipeAllowed(event)) {
            super.onTouchEvent(event)
        } else false
    }

    fun setAllowedSwipeDirection(direction: SwipeDirection) {
        swipeDirection = direction
    }

    enum class SwipeDirection {
        ALL, LEFT, RIGHT, NONE
    }
}
