/*
 * Parses a response body into an object with the injected Json and serializer, accepting bytes, a
 * Reader, an InputStream or a String and reducing each to text first.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader

internal class AddPrimaryEmailDeserializer(
    private val json: Json,
    private val serializer: DeserializationStrategy<Any>
) : ResponseDeserializer<Any> {
    override fun deserialize(bytes: ByteArray): Any {
        // Bytes are read as UTF-8; invalid sequences become replacement characters rather than
        // throwing, so only the JSON parse can fail.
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
        return json.decodeFromString(serializer, content)
    }

}
