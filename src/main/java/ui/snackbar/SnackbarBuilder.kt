/*
 * Wraps a Material Snackbar in a fluent builder. Each setter changes the wrapped snackbar and
 * returns the same builder so calls can be chained, and show displays the snackbar.
 */
package ui.snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackbarBuilder private constructor(private var snackbar: Snackbar?) {

    fun setAction(text: CharSequence?, listener: View.OnClickListener?): SnackbarBuilder {
        snackbar!!.setAction(text, listener)
        return this
    }

    fun setDuration(duration: Int): SnackbarBuilder {
        snackbar!!.duration = duration
        return this
    }

    fun setActionTextColor(color: Int): SnackbarBuilder {
        snackbar!!.setActionTextColor(color)
        return this
    }

    fun setCallback(callback: Snackbar.Callback): SnackbarBuilder {
        snackbar!!.addCallback(callback)
        return this
    }

    fun show() {
        snackbar!!.show()
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to get a builder; it always passes a
         * non-null snackbar, which the !! in each setter relies on.
         */
        fun make(view: View, text: CharSequence, duration: Int): SnackbarBuilder {
            val snackbar = Snackbar.make(view, text, duration)
            return SnackbarBuilder(snackbar)
        }
    }
}
