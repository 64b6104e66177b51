package app.branding

import android.os.SystemClock
import android.view.View

/** Clicks closer together than this are taken as one. */
private const val CLICK_INTERVAL_MS = 1000L

/**
 * Runs [action] on a click, ignoring the further clicks of a double tap, so a button that submits does it once.
 */
fun View.setOnClickAction(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            action(view)
        }
    }
}
