/*
 * Reads a response body from bytes, a Reader, a stream or a String and decodes it into the object
 * the injected serializer describes, always by way of one string.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader

/**
 * The result is typed Any, so callers must cast it to the serializer's target type themselves.
 */
internal class AddPrimaryPhoneDeserializer(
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
        return json.decodeFromString(serializer, content)
    }

}
