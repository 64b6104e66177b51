package app.time

/**
 * Gives a time in nanoseconds on the System.nanoTime base.
 */
interface ElapsedTimeSource {
    fun elapsedNanos(): Long
}
