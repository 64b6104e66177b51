package app.time

import X7.b_2

/**
 * This class is responsible for providing the system time at different timestamps.
 */
internal class SystemTimeProvider(private val clock: b_2) : ClockSource {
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
        return clock.d()
    }
}
