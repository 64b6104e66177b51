/*
 * Models the login response as a serializable data class and decodes it from a raw JSON string.
 * Every property is nullable with a null default, so keys absent from the payload decode as null.
 * The nested Deserializer hands the content to the shared JsonHolder.json instance along with the
 * generated serializer, and the two token properties decode through their companions' serializers.
 */
package com.zalmeto.internal.services.authentication.models

import com.zalmeto.networking.core.ResponseDeserializer
import com.zalmeto.networking.models.EPSRefreshToken
import com.zalmeto.networking.models.EPSUserToken
import kotlinx.serialization.Serializable
import json.JsonHolder

@Serializable
data class EPSLoginResponse(
    val subscriberNumber: String? = null,
    val redirect: String? = null,
    val roles: Array<String>? = null,
    val sessionId: String? = null,
    val concurrentSession: Boolean? = null,
    val isPhoneEnabled: Boolean? = null,
    val concurrentSessionMessage: String? = null,
    val message: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val supportPhone: String? = null,
    val accountLocked: Boolean? = null,
    val passiveAuthEnabledForUserSubtype: Boolean? = null,
    var userPhones: Array<UserPhone>? = null,
    var subtype: Subtype? = null,
    @Serializable(with = EPSRefreshToken.Companion::class)
    val refreshToken: EPSRefreshToken? = null,
    val emailAsUserId: Boolean? = null,
    val platformCrossReference: String? = null,
    val elreRa: Boolean? = null,
    val identityHealthScore: Boolean? = null,
    val digitalIdentityManager: Boolean? = null,
    val creditServiceStatus: CreditServiceStatus? = null,
    @Serializable(with = EPSUserToken.Companion::class)
    val userToken: EPSUserToken? = null,
) {
    /**
     * Adapts the generated serializer to the ResponseDeserializer contract.
     */
    internal class Deserializer : ResponseDeserializer<EPSLoginResponse> {
        override fun deserialize(content: String): EPSLoginResponse {
            // Malformed or mismatched content makes decodeFromString throw rather than return a
            // partial object.
            return JsonHolder.json.decodeFromString(
                EPSLoginResponse.serializer(),
                content
            )
        }
    }
}
