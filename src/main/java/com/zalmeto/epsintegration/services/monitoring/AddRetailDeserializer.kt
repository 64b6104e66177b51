/*
 * Converts a response body into an object via the injected Json and serializer; the byte, Reader
 * and stream overloads just produce a String for the final parse.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader

internal class AddRetailDeserializer(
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
        // The stream is read as UTF-8 regardless of any declared charset; use closes it even when
        // parsing throws.
        return InputStreamReader(inputStream, Charsets.UTF_8).buffered().use { deserialize(it) }
    }

    override fun deserialize(content: String): Any {
        return json.decodeFromString(serializer, content)
    }

}
