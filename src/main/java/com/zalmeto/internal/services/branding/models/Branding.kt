/*
 * Models branding configuration decoded from JSON, and provides a ResponseDeserializer that turns
 * a response body string into it through the shared Json instance from JsonHolder.
 */
package com.zalmeto.internal.services.branding.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON leaves its field null instead of
 * failing the decode.
 */
@Serializable
data class Branding(
    var biometrics: Biometrics? = null,
    var buttons: Buttons? = null,
    var defaultProduct: Int? = null,
    var enableCreditCardScan: Int? = null,
    var enableShowPassword: Int? = null,
    var labels: Labels? = null,
    var linkUrls: LinkUrls? = null,
    var logoutCauses: LogoutCauses? = null,
    var memberValidation: MemberValidation? = null,
    var mobilePinEnabled: Int? = null,
    var nativeEnrollmentEnabled: Int? = null,
    var passiveAuth: PassiveAuth? = null,
    var passiveAuthEnabled: Int? = null,
    var pendoConfiguration: PendoConfiguration? = null,
    var prepay: Prepay? = null,
    var selfServiceUnlockEnabled: Boolean? = null,
    var supportPhone: String? = null,
    var theme: Theme? = null,
    var v3DashboardEnabled: Boolean? = null,
    var version: Version? = null
) {
    class Deserializer : ResponseDeserializer<Branding> {
        override fun deserialize(content: String): Branding {
            // Uses the serializer generated by @Serializable; on malformed JSON or a value of the
            // wrong type, decodeFromString throws instead of returning a partial object.
            return JsonHolder.json().decodeFromString(serializer(), content)
        }
    }
}
