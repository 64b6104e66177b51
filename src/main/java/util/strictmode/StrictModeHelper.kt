package util.strictmode

import android.os.StrictMode

// Runs the operation with disk reads permitted on the current thread, then restores the previous policy
inline fun <T> runAllowingDiskReads(crossinline operation: () -> T): T {
    val old = StrictMode.allowThreadDiskReads()
    // The finally block restores the old policy even if the operation throws.
    try {
        return operation()
    } finally {
        StrictMode.setThreadPolicy(old)
    }
}
