/*
 * Models a reply with optional message and error text. Its Deserializer parses the raw response
 * body through the shared JsonHolder instance, so the decoding rules come from that instance.
 */
package com.zalmeto.internal.services.user.models

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.Serializable
import json.JsonHolder

@Serializable
public data class UserResponse(
    val message: String? = null,
    val error: String? = null
) {
    public class Deserializer : ResponseDeserializer<UserResponse> {
        override fun deserialize(content: String): UserResponse =
            JsonHolder.json().decodeFromString(UserResponse.serializer(), content)
    }
}
