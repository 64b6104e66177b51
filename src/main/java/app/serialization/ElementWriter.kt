/*
 * Turns an element into bytes and appends them to an event batch as one raw event, returning
 * whether the write succeeded.
 */
package app.serialization

import event.batch.EventSerializer
import event.batch.serializeToBytes
import com.datadog.android.api.InternalLogger
import model.Element
import com.datadog.android.api.storage.RawBatchEvent
import com.datadog.android.api.storage.EventType
import com.datadog.android.api.storage.DataWriter
import com.datadog.android.api.storage.EventBatchWriter

internal class ElementWriter(
    private val serializer: EventSerializer,
    private val internalLogger: InternalLogger,
) : DataWriter<Element> {

    override fun write(writer: EventBatchWriter, element: Element, eventType: EventType): Boolean {
        return writeEvent(writer, element, eventType)
    }

    fun writeEvent(writer: EventBatchWriter, element: Element, eventType: EventType): Boolean {
        // A null serialization result returns false and leaves the batch untouched.
        val serialized = serializer.serializeToBytes(element, internalLogger) ?: return false
        // Locking on this instance serializes batch writes, while serialization itself runs
        // outside the lock.
        synchronized(this) {
            return writer.write(RawBatchEvent(serialized), null, eventType)
        }
    }
}
