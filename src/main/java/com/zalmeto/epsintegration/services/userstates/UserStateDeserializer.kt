/*
 * Decodes response bodies into T with a given Json instance and strategy, reducing every input
 * form to a string for the string overload.
 */
package com.zalmeto.epsintegration.services.userstates

import com.zalmeto.networking.core.ResponseDeserializer
import java.io.InputStream
import java.io.Reader
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

class UserStateDeserializer<T : Any>(
    private val json: Json,
    private val strategy: DeserializationStrategy<T>
): ResponseDeserializer<T> {
    override fun deserialize(content: String): T {
        return json.decodeFromString(strategy, content)
    }

    override fun deserialize(reader: Reader): T {
        return deserialize(reader.readText())
    }

    override fun deserialize(bytes: ByteArray): T {
        // Bytes are always decoded as UTF-8, whatever charset the response declares.
        return deserialize(String(bytes, Charsets.UTF_8))
    }

    override fun deserialize(inputStream: InputStream): T {
        // use closes the buffered reader after decoding, also when decoding throws.
        inputStream.bufferedReader().use {
            return deserialize(it)
        }
    }
}
