package com.zalmeto.internal.services.partnerinformation.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

/**
 * Privacy Policy
 * @property content Content of privacy policy
 * @property title Title of privacy policy
 * @property subtitle Subtitle of privacy policy
 */
@Serializable
data class PrivacyPolicy(
    val content: String?,
    val title: String? = null,
    val subtitle: String? = null
) {
    /**
     * Privacy Policy deserializer
     */
    class Deserializer : ResponseDeserializer<PrivacyPolicy> {
        /**
         * title and subtitle may be absent. content has no default, so whether a missing one
         * decodes depends on the JsonHolder settings.
         */
        override fun deserialize(content: String): PrivacyPolicy {
            // Decoding exceptions are not caught here.
            return JsonHolder.get().decodeFromString(serializer(), content)
        }
    }
}
