package app.datastore

import androidx.datastore.core.CorruptionHandler
import androidx.datastore.core.CorruptionException

/**
 * Corruption handler that replaces corrupted data with the value returned by [produceNewData].
 */
class CorruptionHandlerAdapter(
    private val produceNewData: (CorruptionException) -> Any?
) : CorruptionHandler<Any?> {
    /**
     * Whatever produceNewData returns, including null, becomes the replacement value. An exception
     * it throws propagates to the caller.
     */
    override suspend fun handleCorruption(e: CorruptionException): Any? {
        return produceNewData(e)
    }
}
