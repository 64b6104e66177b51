/*
 * Wraps a refresh token string and, at construction, splits it into three dot-separated segments,
 * decoding the middle one into a RefreshTokenBody. The companion builds the token from a plain
 * string when deserialized. Deserializer builds it from a network response through the String path
 * of ResponseDeserializer.
 */
package com.zalmeto.networking.models

import android.util.Base64
import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.io.InputStream
import java.io.Reader
import java.nio.charset.Charset

@Serializable(with = EPSRefreshToken.Companion::class)
data class EPSRefreshToken(val value: String) {
    private val header: String
    val body: RefreshTokenBody
    private val signature: String

    init {
        // A value with fewer than three segments makes the indexing below throw
        // IndexOutOfBoundsException.
        val values = value.split(".")
        this.header = values[0]
        this.body = RefreshTokenBody.Deserializer().deserialize(
            Base64.decode(values[1].replace('-', '+').replace('_', '/'), Base64.DEFAULT).toString(Charset.defaultCharset())
        )
        this.signature = values[2]
    }

    companion object : KSerializer<EPSRefreshToken> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EPSRefreshTokenSerializer", PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): EPSRefreshToken {
            val refreshToken = decoder.decodeString()
            return EPSRefreshToken(refreshToken)
        }

        override fun serialize(encoder: Encoder, obj: EPSRefreshToken) {
            // no-op
        }
    }

    class Deserializer : ResponseDeserializer<EPSRefreshToken> {
        override fun deserialize(bytes: ByteArray): EPSRefreshToken? = null

        override fun deserialize(inputStream: InputStream): EPSRefreshToken? = null

        override fun deserialize(reader: Reader): EPSRefreshToken? = null

        override fun deserialize(content: String): EPSRefreshToken = EPSRefreshToken(content)
    }
}
