package app.time

import X7.g_2
import logging.InternalLogger

/**
 * Kronos sync listener that only logs sync errors.
 */
internal class KronosErrorLogger(
    private val internalLogger: InternalLogger
) : g_2 {
    /**
     * Only c reports anything; a and b ignore their arguments.
     */
    override fun a(host: String) {
        // NO-OP
    }

    override fun c(host: String, throwable: Throwable) {
        // Errors go to the maintainer target with the failing host and the throwable.
        internalLogger.log(
            InternalLogger.Level.ERROR,
            InternalLogger.Target.MAINTAINER,
            { "Kronos onError @host:$host" },
            throwable
        )
    }

    override fun b(offset: Long, trueTime: Long) {
        // NO-OP
    }
}
