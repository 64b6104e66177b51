/*
 * Maps a JSON booking name record with snake_case keys onto a Kotlin data class, whose nested
 * deserializer decodes a response body through the shared Json instance.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import json.JsonHolder as JsonProvider

/**
 * Every property is a non-null String with no default, so decoding fails if any key is missing or
 * null.
 */
@Serializable
data class BookingName(
	@SerialName("first_name") var firstName: String,
	@SerialName("middle_name") var middleName: String,
	@SerialName("last_name") var lastName: String,
	var generation: String,
	var dob: String,
	var frequency: String,
	@SerialName("min_date") var minDate: String,
	@SerialName("max_date") var maxDate: String,
	var reason: String,
) {
	class Deserializer : ResponseDeserializer<BookingName> {
		override fun deserialize(content: String): BookingName {
			// Uses the serializer generated by @Serializable; settings such as unknown-key
			// handling come from JsonProvider.
			return JsonProvider.json().decodeFromString(serializer(), content)
		}
	}
}
