/*
 * A WebView that adds a suffix to the default user agent and decides, per touch event, whether the
 * parent may intercept. Parents are blocked from the start of a gesture. During moves they are
 * allowed in only after an over-scroll has been clamped at a vertical edge.
 */
package com.vellania.imc.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebSettings
import android.webkit.WebView

class CustomWebView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr) {

    private var clampedY = false

    init {
        settings.userAgentString = WebSettings.getDefaultUserAgent(context) + " ExampleCo"
    }

    // Remember whether vertical scrolling reached an edge
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        this.clampedY = clampedY
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    // Prevent parent from intercepting while vertically scrolling
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Reset on each new gesture so an edge hit from the previous gesture does not free
                // the parent straight away.
                clampedY = false
                requestDisallowInterceptTouchEvent(true)
            }
            // Once the content is clamped vertically, the parent may take over the move, so an
            // enclosing scroll container can continue the gesture.
            MotionEvent.ACTION_MOVE -> requestDisallowInterceptTouchEvent(!clampedY)
            else -> requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouchEvent(event)
    }
}
