/*
 * Models a credit statement snapshot decoded from JSON, where every field is nullable and defaults
 * to null so that missing keys still decode. The nested deserializer connects the type to the
 * networking layer by turning a response body string into an instance through the shared JSON
 * configuration.
 */
package com.zalmeto.epsintegration.services.credit.models.snapshots

import com.zalmeto.epsintegration.services.alerts.models.Alert
import com.zalmeto.networking.core.ResponseDeserializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import json.JsonHolder

@Serializable
data class VantageSnapshot(
	@SerialName("statement_id") val statementId: String? = null,
	@SerialName("statement_type") val statementType: String? = null,
	@SerialName("statement_date") val statementDate: String? = null,
	@SerialName("attribute_groups") val attributeGroups: List<AttributeGroup>? = null,
	val alerts: List<Alert>? = null,
	@SerialName("credit_scores") val creditScores: List<CreditScore>? = null,
	@SerialName("order_id") val orderId: String? = null,
) {
	class Deserializer : ResponseDeserializer<VantageSnapshot> {
		/**
		 * Uses the generated serializer, so malformed content or mismatched field types throw from
		 * decodeFromString instead of yielding null.
		 */
		override fun deserialize(content: String): VantageSnapshot =
			JsonHolder.json.decodeFromString(VantageSnapshot.serializer(), content)
	}
}
