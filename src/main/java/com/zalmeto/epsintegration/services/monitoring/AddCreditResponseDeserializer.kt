/*
 * Decodes a response body into Any through a caller-supplied Json and DeserializationStrategy. The
 * reader, byte-array and stream overloads all read their input to text first and delegate to the
 * string overload.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.networking.core.ResponseDeserializer
import java.io.InputStream
import java.io.Reader
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

class AddCreditResponseDeserializer(
    private val json: Json,
    private val deserializer: DeserializationStrategy<Any>,
) : ResponseDeserializer<Any> {

    override fun deserialize(content: String): Any {
        // Decoding errors are not caught here, so they reach the caller unchanged.
        return json.decodeFromString(deserializer, content)
    }

    override fun deserialize(reader: Reader): Any {
        return deserialize(reader.readText())
    }

    override fun deserialize(bytes: ByteArray): Any {
        return deserialize(String(bytes, Charsets.UTF_8))
    }

    override fun deserialize(inputStream: InputStream): Any {
        return inputStream.bufferedReader(Charsets.UTF_8).use { deserialize(it) }
    }
}
