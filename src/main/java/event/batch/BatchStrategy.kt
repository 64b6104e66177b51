package event.batch

import com.datadog.android.api.storage.EventType
import com.datadog.android.api.storage.RawBatchEvent

/**
 * Decides how events are grouped into batches and which are dropped.
 */
interface BatchStrategy {
    fun mergeFrom(targetStrategy: BatchStrategy)

    fun getBatchInfo(): BatchInfo?

    fun flush()

    fun clearBatch(batchId: String)

    fun deleteBatch(batchId: String)

    fun shouldDrop(event: RawBatchEvent, givenId: ByteArray?, eventType: EventType): Boolean

    /**
     * The batch being filled.
     */
    data class BatchInfo(val batchId: String)
}
