package core

/**
 * The System.nanoTime value taken when this object is first used, as early in the process as the
 * app reads it; the process start time where the platform gives none.
 */
object ProcessStartTime {
    private val nanos = System.nanoTime()

    fun startNanos(): Long = nanos
}
