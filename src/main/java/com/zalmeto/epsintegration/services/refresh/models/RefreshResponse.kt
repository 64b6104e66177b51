/*
 * Models the body of a token refresh reply. Each token field uses its own companion serializer,
 * and the nested Deserializer turns a raw response string into this object.
 */
package com.zalmeto.epsintegration.services.refresh.models

import com.zalmeto.networking.core.ResponseDeserializer
import com.zalmeto.networking.models.EPSRefreshToken
import com.zalmeto.networking.models.EPSUserToken
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
data class RefreshResponse(
    @Serializable(with = EPSUserToken.Companion::class)
    val userToken: EPSUserToken,
    @Serializable(with = EPSRefreshToken.Companion::class)
    val refreshToken: EPSRefreshToken
) {
    class Deserializer : ResponseDeserializer<RefreshResponse> {
        override fun deserialize(content: String): RefreshResponse {
            // Uses the shared JsonHolder.json settings. A missing token field makes
            // decodeFromString throw instead of returning a partial object.
            return JsonHolder.json.decodeFromString(RefreshResponse.serializer(), content)
        }
    }
}
