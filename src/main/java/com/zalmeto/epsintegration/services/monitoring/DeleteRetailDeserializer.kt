/*
 * Parses a response body into an untyped value with the injected Json and strategy. Stream, reader
 * and byte inputs are converted to a string that the string overload decodes.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.Reader

class DeleteRetailDeserializer(
    private val json: Json,
    private val strategy: DeserializationStrategy<Any>,
) : ResponseDeserializer<Any> {

    override fun deserialize(content: String): Any {
        return json.decodeFromString(strategy, content)
    }

    override fun deserialize(reader: Reader): Any {
        // The whole reader is read into memory before decoding starts, so the body must fit as one
        // string.
        val responseComponent = reader.readText()
        return deserialize(responseComponent)
    }

    override fun deserialize(bytes: ByteArray): Any {
        return deserialize(bytes.toString(Charsets.UTF_8))
    }

    override fun deserialize(inputStream: InputStream): Any {
        return inputStream.bufferedReader().use { deserialize(it) }
    }

}
