package com.zalmeto.networking.models

import com.zalmeto.networking.core.ResponseDeserializer
import java.util.Date
import json.JsonHolder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the body data of a refresh token, containing a partner and subscriber number, along with the token's expiration date.
 *
 * A [RefreshTokenBody] can be obtained by using the [RefreshTokenBody.Deserializer].
 */
@Serializable
data class RefreshTokenBody(
    @SerialName("exp") @Serializable(DateSerializer::class) val expiration: Date,
    val subscriberNumber: String,
    val partnerNumber: String
) {
    class Deserializer : ResponseDeserializer<RefreshTokenBody> {
        override fun deserialize(content: String): RefreshTokenBody {
            // Decoding throws on malformed content or when "exp", subscriberNumber or
            // partnerNumber is absent, because none of the constructor properties has a default
            // value.
            return JsonHolder.DefaultJson.json.decodeFromString(RefreshTokenBody.serializer(), content)
        }
    }
}
