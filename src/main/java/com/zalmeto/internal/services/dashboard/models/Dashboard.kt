/*
 * Models the dashboard response as six optional sections, each null when its key is absent, and
 * decodes raw response text into it through the shared DefaultJson instance.
 */
package com.zalmeto.internal.services.dashboard.models

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import json.JsonHolder.DefaultJson

/** This class represents the Dashboard object. */
@Serializable
data class Dashboard(
    val dynamicHeader: DynamicHeader? = null,

    val creditScore: ScoreHolder? = null,

    val educationCenter: EducationCenter? = null,

    val scoreFactors: ScoreFactorHolder? = null,

    val identityMonitoring: Monitoring? = null,

    val yourProfile: YourProfile? = null,
) {
    class Deserializer : ResponseDeserializer<Dashboard> {
        override fun deserialize(content: String): Dashboard {
            // The type argument is inferred from the return type, which selects the serializer
            // generated for Dashboard.
            return DefaultJson.value.decodeFromString(
                content,
            )
        }
    }
}
