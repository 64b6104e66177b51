/*
 * Holds a user token string, split on construction into three dot-separated segments whose middle
 * one is Base64-decoded into a nullable UserTokenBody. Strings become tokens through the companion
 * serializer or the nested response Deserializer, and both call the public constructor. A private
 * no-argument constructor backs the shared empty instance.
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

@Serializable(with = EPSUserToken.Companion::class)
class EPSUserToken {
    private val header: String
    val body: UserTokenBody?
    private val signature: String
    val value: String

    constructor(value: String) {
        this.value = value
        val values = value.split(".")
        this.header = values[0]
        this.body = UserTokenBody.Deserializer().deserialize(
            Base64.decode(values[1].replace('-', '+').replace('_', '/'), Base64.DEFAULT).toString(Charset.defaultCharset())
        )
        this.signature = values[2]
    }

    companion object : KSerializer<EPSUserToken> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EPSUserTokenSerializer", PrimitiveKind.STRING)

        /**
         * Single placeholder with empty strings and a null body, built without parsing so no
         * decoding can fail.
         */
        val empty = EPSUserToken()

        override fun deserialize(decoder: Decoder): EPSUserToken {
            val userToken = decoder.decodeString()
            return EPSUserToken(userToken)
        }

        override fun serialize(encoder: Encoder, obj: EPSUserToken) {
            // no-op
        }
    }

    class Deserializer : ResponseDeserializer<EPSUserToken> {
        override fun deserialize(bytes: ByteArray): EPSUserToken? = null

        override fun deserialize(inputStream: InputStream): EPSUserToken? = null

        override fun deserialize(reader: Reader): EPSUserToken? = null

        override fun deserialize(content: String): EPSUserToken = EPSUserToken(content)
    }

    /**
     * Reached only through empty.
     */
    private constructor() {
        header = ""
        body = null
        signature = ""
        value = ""
    }
}
