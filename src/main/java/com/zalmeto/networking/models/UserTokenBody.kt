package com.zalmeto.networking.models

import com.zalmeto.networking.core.ResponseDeserializer
import java.util.Date
import json.JsonHolder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the body data of a user session token, containing a session id and an expiration date.
 *
 * A [UserTokenBody] can be obtained by using the [UserTokenBody.Deserializer].
 */
@Serializable
data class UserTokenBody(
    @SerialName("exp") @Serializable(DateSerializer::class) val expiration: Date,
    val sessionId: String
) {
    fun isValid(): Boolean {
        // Compared against the device clock and strictly later, so a token expiring at this exact
        // instant is already invalid.
        return expiration.after(Date())
    }

    class Deserializer : ResponseDeserializer<UserTokenBody> {
        override fun deserialize(content: String): UserTokenBody {
            // Decoding throws when "exp" or sessionId is absent.
            return JsonHolder.DefaultJson.json.decodeFromString(UserTokenBody.serializer(), content)
        }
    }
}
