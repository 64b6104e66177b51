/*
 * Decodes a response body into an object with the injected Json and serializer, accepting bytes, a
 * Reader, an InputStream or a String and parsing each as one string.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader

internal class AddSsnDeserializer(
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
        // The whole body is held in memory before parsing, since every path reads it fully first.
        return json.decodeFromString(serializer, content)
    }

}
