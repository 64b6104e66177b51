package app.serialization

import event.batch.EventSerializer
import event.batch.serializeToBytes
import logging.InternalLogger
import model.Element
import storage.BytesPayload
import storage.EventType
import storage.EventWriter
import storage.PayloadWriter

internal class ElementWriter(
    private val serializer: EventSerializer,
    private val internalLogger: InternalLogger,
) : EventWriter<Element> {

    override fun write(writer: PayloadWriter, element: Element, eventType: EventType): Boolean {
        return writeEvent(writer, element, eventType)
    }

    fun writeEvent(writer: PayloadWriter, element: Element, eventType: EventType): Boolean {
        // A null result ends here with false, and the writer is never touched.
        val serialized = serializer.serializeToBytes(element, internalLogger) ?: return false
        // Serialization runs outside the lock so slow encoding does not block other writers. Only
        // the write itself is serialized per instance.
        synchronized(this) {
            return writer.write(BytesPayload(serialized), null, eventType)
        }
    }
}
