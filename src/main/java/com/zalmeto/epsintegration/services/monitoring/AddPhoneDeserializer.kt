/*
 * Turns a raw response body into an object: each overload converts its input to one UTF-8 string,
 * which the injected Json parses with the injected serializer.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader

internal class AddPhoneDeserializer(
    private val json: Json,
    private val serializer: DeserializationStrategy<Any>
) : ResponseDeserializer<Any> {
    override fun deserialize(bytes: ByteArray): Any {
        val content = String(bytes, Charsets.UTF_8)
        return deserialize(content)
    }

    override fun deserialize(reader: Reader): Any {
        return deserialize(reader.readText())
    }

    override fun deserialize(inputStream: InputStream): Any {
        return InputStreamReader(inputStream, Charsets.UTF_8).buffered().use { deserialize(it) }
    }

    override fun deserialize(content: String): Any {
        // Malformed JSON, or a body that does not fit the serializer, throws here instead of
        // returning null.
        return json.decodeFromString(serializer, content)
    }

}
