/*
 * Offers taps on URL spans in a TextView to a listener before the default link handling runs. On a
 * finger-up event, onTouchEvent maps the touch point to a text offset and, if a URLSpan sits
 * there, calls the listener. The default LinkMovementMethod behaviour runs when the listener
 * returns false or no link is hit.
 */
package app.enrollment.ui

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class LinkClickMovementMethod(private val mOnLinkClickedListener: OnLinkClickedListener) : LinkMovementMethod() {

    interface OnLinkClickedListener {
        /**
         * Return true to consume the tap.
         */
        fun onLinkClicked(url: String): Boolean
    }

    private var method: LinkClickMovementMethod? = null

    /**
     * This is an instance method, so each object caches its own copy built with the same listener.
     */
    fun getInstance(): LinkClickMovementMethod {
        if (method == null) {
            method = LinkClickMovementMethod(mOnLinkClickedListener)
        }
        return method!!
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Padding is removed and scroll added so the point is in layout coordinates: a touch
            // at y=50 with top padding 10 and scrollY 30 gives y=70.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val link = buffer.getSpans(off, off, URLSpan::class.java)
            if (link.size != 0) {
                // Only the first span found at the offset is used.
                if (mOnLinkClickedListener.onLinkClicked(link[0].url)) {
                    return true
                } else {
                    return super.onTouchEvent(widget, buffer, event)
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
