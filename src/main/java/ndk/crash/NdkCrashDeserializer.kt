/*
 * Turns a JSON string into an Event through Event.fromJson, and returns null instead of throwing
 * when parsing fails. Each failure is logged as an error to both the maintainer and telemetry
 * targets, with the raw input in the message.
 */
package ndk.crash

import com.datadog.android.core.internal.persistence.Deserializer
import com.google.gson.JsonParseException
import java.util.Locale
import com.datadog.android.api.InternalLogger

class NdkCrashDeserializer(private val internalLogger: InternalLogger) : Deserializer<String, Event> {
    override fun deserialize(model: String): Event? {
        return try {
            Event.fromJson(model)
        } catch (e: JsonParseException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                {
                    // The message is built only when the logger calls this lambda, and Locale.US
                    // keeps its formatting the same on every device.
                    String.format(
                        Locale.US,
                        "Error while trying to deserialize the NDK Crash info: %s",
                        model
                    )
                },
                e
            )
            // Null tells the caller that this model could not be read, so callers must handle a
            // missing Event.
            null
        } catch (e: IllegalStateException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                {
                    String.format(
                        Locale.US,
                        "Error while trying to deserialize the NDK Crash info: %s",
                        model
                    )
                },
                e
            )
            null
        }
    }

    companion object
}
