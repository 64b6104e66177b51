package app.time

import android.os.Build
import android.os.Process
import android.os.SystemClock
import core.ProcessStartTime
import com.datadog.android.core.internal.system.BuildSdkVersionProvider
import java.util.concurrent.TimeUnit

/**
 * A [ElapsedTimeSource] implementation which is reliable on API level 24+ by using both
 * [SystemClock.elapsedRealtime] and [System.nanoTime].
 *
 * Note that this implementation still uses a System call on first access so try to access
 * it early on a non-main thread.
 *
 * @param buildSdkVersionProvider used to get SDK version at runtime.
 */
internal class MonotonicClock(
    buildSdkVersionProvider: BuildSdkVersionProvider = BuildSdkVersionProvider.DEFAULT
) : ElapsedTimeSource {

    /**
     * Computed once and cached, so every call returns the same process-start value. Under
     * PUBLICATION, racing threads may each compute it, but only one result is kept.
     */
    private val nanos by lazy(LazyThreadSafetyMode.PUBLICATION) {
        if (buildSdkVersionProvider.version >= Build.VERSION_CODES.N) {
            @Suppress("NewApi") // Process.getStartElapsedRealtime is only called on API 24+
            val elapsedMillis = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
            // Moves the start time onto the System.nanoTime base. For example, with nanoTime
            // 9_000_000_000 and 2000 ms elapsed, this gives 7_000_000_000.
            System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(elapsedMillis)
        } else {
            ProcessStartTime.startNanos()
        }
    }

    override fun elapsedNanos(): Long = nanos
}
