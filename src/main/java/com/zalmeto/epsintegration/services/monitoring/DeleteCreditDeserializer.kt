/*
 * Decodes JSON content with the Json instance and strategy passed in. The reader, byte and stream
 * forms are collapsed into a String and sent through the String overload, so decoding lives in one
 * place. The Response overload keeps the interface default, and exceptions are not caught.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.ResponseDeserializer
import java.io.InputStream
import java.io.Reader
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

class DeleteCreditDeserializer(private val json: Json, private val strategy: DeserializationStrategy<Any>) : ResponseDeserializer<Any> {
    override fun deserialize(input: Response): Any {
        return super.deserialize(input)
    }

    override fun deserialize(content: String): Any {
        return json.decodeFromString(strategy,content)
    }

    override fun deserialize(reader: Reader): Any {
        val content = reader.readText()
        return deserialize(content)
    }

    override fun deserialize(bytes: ByteArray): Any {
        return deserialize(String(bytes,Charsets.UTF_8))
    }

    override fun deserialize(inputStream: InputStream): Any {
        // Closing happens through use, so the stream is released even when the JSON cannot be
        // decoded.
        return inputStream.bufferedReader().use { deserialize(it) }
    }
}
