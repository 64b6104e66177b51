package app.enrollment.ui

import android.os.Looper

/**
 * Checks that code meant for the main thread runs there.
 */
object ThreadGuard {
    fun assertMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
    }
}
