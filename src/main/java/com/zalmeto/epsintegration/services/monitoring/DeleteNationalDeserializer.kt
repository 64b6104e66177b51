/*
 * Decodes a response body into an untyped value with the injected Json instance and strategy. Each
 * input form is reduced to a string, which goes to the string overload.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.Reader

class DeleteNationalDeserializer(
    private val json: Json,
    private val strategy: DeserializationStrategy<Any>,
) : ResponseDeserializer<Any> {

    override fun deserialize(content: String): Any {
        // Malformed JSON, or JSON that does not match the strategy, makes this throw, and nothing
        // here catches it.
        return json.decodeFromString(strategy, content)
    }

    override fun deserialize(reader: Reader): Any {
        val responseComponent = reader.readText()
        return deserialize(responseComponent)
    }

    override fun deserialize(bytes: ByteArray): Any {
        return deserialize(bytes.toString(Charsets.UTF_8))
    }

    override fun deserialize(inputStream: InputStream): Any {
        // use closes the buffered reader, and with it the stream, once decoding finishes, even if
        // it throws.
        return inputStream.bufferedReader().use { deserialize(it) }
    }

}
