package com.zalmeto.networking.core

import payload.BodyBuilder
import request.Request
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader

/**
 * Only deserialize(String) must be implemented; the other overloads default to null so the
 * fallback chain moves on to the next form.
 */
interface ResponseDeserializer<T : Any> : Request<T> {
    fun deserialize(bytes: ByteArray): T? = null
    fun deserialize(inputStream: InputStream): T? = null
    fun deserialize(reader: Reader): T? = null
    fun deserialize(content: String): T?

    override fun deserialize(response: DeserializationInput): T {
        val stream = response.body().toStream()
        // use closes the stream once every attempt has finished or thrown.
        stream.use { inputStream ->
            return deserialize(inputStream) ?: run {
                val reader = InputStreamReader(inputStream, Charsets.UTF_8)
                deserialize(reader) ?: run {
                    // The body is rebuilt around the already opened stream, keeping the known
                    // length, so data() reads from it.
                    response.setStreamBody(inputStream)
                    deserialize(response.data()) ?: run {
                        // Throws only when all four overloads return null.
                        deserialize(String(response.data())) ?: throw EPSError.unexpectedError(
                            IllegalStateException(
                                "One of deserialize(ByteArray) or deserialize(InputStream) or deserialize(Reader) or deserialize(String) must be implemented."
                            )
                        )
                    }
                }
            }
        }
    }

    // Replaces the response body with one read from the given stream
    private fun DeserializationInput.setStreamBody(inputStream: InputStream): DeserializationInput {
        setBody(
            BodyBuilder.create(
                { inputStream },
                body().length()?.let { { it.toLong() } },
            )
        )
        return this
    }
}
