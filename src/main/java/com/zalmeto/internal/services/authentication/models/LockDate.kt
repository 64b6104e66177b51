/*
 * Models a date string with its timezone type and name, decoded from response content through the
 * nested deserializer.
 */
package com.zalmeto.internal.services.authentication.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

@Serializable
data class LockDate(val date: String, val timezone_type: Int, val timezone: String) {

    class Deserializer : ResponseDeserializer<LockDate> {
        override fun deserialize(content: String): LockDate {
            // Decodes with the shared JsonHolder instance instead of the default Json, so that
            // instance's settings apply.
            return JsonHolder.json().decodeFromString(LockDate.serializer(), content)
        }
    }
}
