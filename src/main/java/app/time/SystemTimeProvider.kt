package app.time

import com.lyft.kronos.KronosClock

/**
 * This class is responsible for providing the system time at different timestamps.
 */
internal class SystemTimeProvider(private val clock: KronosClock) : ClockSource {
    /**
     * Returns the current epoch in milliseconds.
     */
    override fun epochMillis(): Long {
        // Wall-clock time, which can jump if the device clock is changed.
        return System.currentTimeMillis()
    }

    /**
     * Returns the current time reported by the [clock].
     */
    override fun offset(): Long {
        return clock.getCurrentTimeMs()
    }
}
