/*
 * A ViewPager that ignores the user's touch drags while disableSwipe is true (the default). It
 * stays swipeable once the flag is set to false.
 */
package com.vellania.imc.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class UnswipableViewPager : ViewPager{

    var disableSwipe = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Because of the short-circuit, the pager never sees the event while swiping is disabled,
        // so it never starts a drag and touches go through to its children.
        return !disableSwipe && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning false declines the gesture, so the pager does not scroll under the user's
        // finger.
        return !disableSwipe && super.onTouchEvent(ev)
    }
}
