/*
 * Models a social media alert decoded from JSON, holding the shared alert fields it overrides plus
 * per-network counts, a date range and records; its nested Deserializer turns a response body into
 * one.
 */
package com.zalmeto.epsintegration.services.alerts.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.Serializable

/**
 * Every parameter defaults to null, so JSON missing a key still decodes and leaves that property
 * null.
 */
@Serializable
class SocialMediaAlert (
    override val alertId: String? = null,
    override val alertCategory: String? = null,
    override val isRead: Boolean? = null,
    override val isArchived: Boolean? = null,
    override val date: String? = null,
    override val serviceNameDisplayLabel: String? = null,
    override val subscriberNumber: String? = null,
    val instagramAlertCount: Int? = null,
    val facebookAlertCount: Int? = null,
    val twitterAlertCount: Int? = null,
    val linkedInAlertCount: Int? = null,
    val totalAlerts: Int? = null,
    val oldestAlertDate: String? = null,
    val mostRecentAlertDate: String? = null,
    val records: List<SocialMediaAlertRecord>? = null,
    val type: String? = null
) : Alert() {
    class Deserializer: ResponseDeserializer<SocialMediaAlert> {
        override fun deserialize(content: String): SocialMediaAlert? {
            // Malformed content makes decodeFromString throw rather than return null.
            return JsonHolder.DefaultJson.decodeFromString(SocialMediaAlert.serializer(), content)
        }
    }
}
