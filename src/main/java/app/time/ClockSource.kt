package app.time

/**
 * Gives the device's time and the time of a synchronised clock, both in epoch milliseconds.
 */
interface ClockSource {
    fun epochMillis(): Long

    fun offset(): Long
}
