/*
 * Holds a case number with its source's title, name and state, mapped from lowercase JSON keys by
 * kotlinx.serialization; every field is nullable.
 */
package com.zalmeto.epsintegration.services.alerts.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CaseRecordSource(
    @SerialName(value = "casenumber")
    var caseNumber: String?,

    @SerialName(value = "sourcetitle")
    var sourceTitle: String?,

    @SerialName(value = "sourcename")
    var sourceName: String?,

    @SerialName(value = "sourcestate")
    var sourceState: String?,
)
