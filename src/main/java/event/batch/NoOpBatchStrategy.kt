/*
 * Implements BatchStrategy with no effect. Merge, flush, clear and delete calls are ignored, no
 * batch info is ever reported, and shouldDrop never drops an event.
 */
package event.batch

import com.datadog.android.api.storage.RawBatchEvent
import com.datadog.android.api.storage.EventType

internal class NoOpBatchStrategy : BatchStrategy {
    override fun mergeFrom(targetStrategy: BatchStrategy) {
        // do nothing
    }

    override fun getBatchInfo(): BatchStrategy.BatchInfo? {
        return null
    }

    override fun flush() {
        // do nothing
    }

    override fun clearBatch(batchId: String) {
        // do nothing
    }

    override fun deleteBatch(batchId: String): Unit {

    }

    override fun shouldDrop(
        event: RawBatchEvent,
        givenId: ByteArray?,
        eventType: EventType
    ): Boolean {
        return false
    }
}
