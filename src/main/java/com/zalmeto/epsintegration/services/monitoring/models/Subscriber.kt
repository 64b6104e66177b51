/*
 * Models a subscriber response with one user element and optional child elements, and holds a
 * nested deserializer that turns JSON text into it.
 */
package com.zalmeto.epsintegration.services.monitoring.models

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.Serializable
import json.JsonHolder as JsonProvider

@Serializable
data class Subscriber(val user: SubscriberElement, val children: List<SubscriberElement>? = null) {
    class Deserializer : ResponseDeserializer<Subscriber> {
        /**
         * A missing children key falls back to null, while malformed JSON or a missing user makes
         * decoding throw.
         */
        override fun deserialize(content: String): Subscriber =
            JsonProvider.json().decodeFromString(Subscriber.serializer(), content)
    }
}
