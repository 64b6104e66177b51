package app.datastore

import F.c_2
import androidx.datastore.core.CorruptionException

/**
 * Corruption handler that replaces corrupted data with the value returned by [produceNewData].
 */
class CorruptionHandlerAdapter(
    private val produceNewData: (CorruptionException) -> Any?
) : c_2 {
    /**
     * Whatever produceNewData returns, including null, becomes the replacement value. An exception
     * it throws propagates to the caller.
     */
    override suspend fun a(e: CorruptionException): Any? {
        return produceNewData(e)
    }
}
