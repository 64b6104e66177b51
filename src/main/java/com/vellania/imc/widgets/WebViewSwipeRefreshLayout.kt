/*
 * A SwipeRefreshLayout that lets a nested web view control the refresh gesture. A child can block
 * touch interception through requestDisallowInterceptTouchEvent, and an optional callback decides
 * whether the child can still scroll up, which blocks pull-to-refresh.
 */
package com.vellania.imc.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class WebViewSwipeRefreshLayout : SwipeRefreshLayout {

    /**
     * Remembers the child's last request and stays true until a child asks again with false.
     */
    var disallowIntercept = false
    private var mCanChildScrollUpCallback: CanChildScrollUpCallback? = null

    constructor(context: Context): super(context)
    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet)

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // While a child has asked for touches, the layout does not intercept them, so a pull
        // gesture starts no refresh.
        if(disallowIntercept) {
            return false
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        this.disallowIntercept = disallowIntercept
        // The request is sent up to the parent too, so outer scrolling containers also leave the
        // gesture to the child.
        parent.requestDisallowInterceptTouchEvent(disallowIntercept)
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    fun setCanChildScrollUpCallback(mCanChildScrollUpCallback: CanChildScrollUpCallback?) {
        this.mCanChildScrollUpCallback = mCanChildScrollUpCallback
    }

    override fun canChildScrollUp(): Boolean {
        // If a callback is set, its answer alone decides; returning true means the content is not
        // at its top, so pulling scrolls it instead of refreshing. With no callback, the base
        // SwipeRefreshLayout check is used.
        return mCanChildScrollUpCallback?.canScrollWebViewUp()
            ?: super.canChildScrollUp()
    }

    interface CanChildScrollUpCallback {
        fun canScrollWebViewUp(): Boolean
    }


}
