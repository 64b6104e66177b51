package event.batch

import com.datadog.android.api.InternalLogger
import java.util.Locale

/**
 * Serializes the given model to Bytes.
 * @param model the model to be serialized.
 * @param internalLogger the internal logger to report or log errors.
 *
 * @return the serialized byte array or null if it was not possible to serialize the model.
 */
fun EventSerializer.serializeToBytes(model: Any, internalLogger: InternalLogger): ByteArray? {
    return try {
        // A null from serialize returns null without logging. Only a thrown error is logged, to
        // user and telemetry, before returning null.
        val serializedEvent = serialize(model) ?: return null
        // The serialized string is always encoded as UTF-8.
        serializedEvent.toByteArray(Charsets.UTF_8)
    } catch (t: Throwable) {
        internalLogger.log(
            InternalLogger.Level.ERROR,
            listOf(
                InternalLogger.Target.USER,
                InternalLogger.Target.TELEMETRY
            ),
            { String.format(Locale.US, "Error serializing %s model", model.javaClass.simpleName) },
            t
        )
        null
    }
}
