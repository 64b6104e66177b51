package app.time

import com.lyft.kronos.SyncListener
import com.datadog.android.api.InternalLogger

/**
 * Kronos sync listener that only logs sync errors.
 */
internal class KronosErrorLogger(
    private val internalLogger: InternalLogger
) : SyncListener {
    /**
     * Only onError reports anything; onStartSync and onSuccess ignore their arguments.
     */
    override fun onStartSync(host: String) {
        // NO-OP
    }

    override fun onError(host: String, throwable: Throwable) {
        // Errors go to the maintainer target with the failing host and the throwable.
        internalLogger.log(
            InternalLogger.Level.ERROR,
            InternalLogger.Target.MAINTAINER,
            { "Kronos onError @host:$host" },
            throwable
        )
    }

    override fun onSuccess(offset: Long, trueTime: Long) {
        // NO-OP
    }
}
