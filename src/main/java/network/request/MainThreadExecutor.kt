/*
 * Provides an Executor that posts each runnable to a Handler bound to the main Looper, so the work
 * runs later on the main thread.
 */
package network.request

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainThreadExecutor : ExecutorProvider {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val executor = Executor { runnable: Runnable ->
        postToMainThread(
            runnable
        )
    }

    private fun postToMainThread(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    /**
     * Returns the same non-null executor on every call, even though the return type is nullable.
     */
    override fun getExecutor(): Executor? {
        return executor
    }
}
