/*
 * Decodes a score card from JSON, with the icon read from "icon" and capitalised bureau keys also
 * accepted as alternative names when decoding.
 */
package com.zalmeto.internal.services.dashboard.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The header and creditIcon fields have no default, so their keys must be present in the JSON,
 * though they may hold null.
 */
@Serializable
data class ScoreDataModel(
        val header: String?,
        val scoreType: String? = null,
        @SerialName("icon") val creditIcon: String?,
        @JsonNames("Experian") val experian: CreditObject? = null,
        @JsonNames("Equifax")  val equifax: CreditObject? = null,
        @JsonNames("TransUnion") val transUnion: CreditObject? = null,
        val lastUpdated : String? = null
)
