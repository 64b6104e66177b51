/*
 * Turns a Fuel response into a value by trying each deserialize overload in turn until one returns
 * non-null: InputStream, then Reader, then ByteArray, then String. Only the String form has no
 * default, so it must be implemented, and overriding an earlier form lets that form answer first.
 * The token deserializers in the models return null from the first three, so their responses
 * always reach the String form.
 */
package com.zalmeto.networking.core

import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.requests.DefaultBody
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader

interface ResponseDeserializer<T : Any> : Deserializable<T> {
    fun deserialize(bytes: ByteArray): T? = null
    fun deserialize(inputStream: InputStream): T? = null
    fun deserialize(reader: Reader): T? = null
    fun deserialize(content: String): T?

    override fun deserialize(response: Response): T {
        val stream = response.body().toStream()
        // use closes the body stream once a result is returned or the exception is thrown.
        stream.use { inputStream ->
            return deserialize(inputStream) ?: run {
                val reader = InputStreamReader(inputStream, Charsets.UTF_8)
                deserialize(reader) ?: run {
                    // The body is rebuilt around the already opened stream, keeping the known
                    // length, so data reads from it.
                    val restreamed = response.setStreamBody(inputStream)
                    deserialize(restreamed.data) ?: run {
                        // Reached only when every overload returned null; the error goes through
                        // EPSError.wrap before being thrown.
                        deserialize(String(restreamed.data)) ?: throw EPSError.wrap(
                            IllegalStateException(
                                "One of deserialize(ByteArray) or deserialize(InputStream) or deserialize(Reader) or deserialize(String) must be implemented."
                            )
                        )
                    }
                }
            }
        }
    }

    // The response with its body replaced by one read from the given stream
    private fun Response.setStreamBody(inputStream: InputStream): Response {
        return copy(
            body = DefaultBody.from(
                { inputStream },
                body().length?.let { { it.toLong() } },
            )
        )
    }
}
