/*
 * Holds the lock status and the lock start and end dates from a credit-status JSON response,
 * decoded with kotlinx.serialization.
 */
package com.zalmeto.internal.services.authentication.models

import com.zalmeto.networking.core.ResponseDeserializer
import json.JsonHolder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreditServiceStatus(
    @SerialName("ExperianLockStatus")
    val experianLockedStatus: String? = null,
    @SerialName("ExperianLockStartDate")
    val lockDate: LockDate? = null,
    @SerialName("ExperianLockEndDate")
    val lockEndDate: LockDate? = null
) {
    class Deserializer : ResponseDeserializer<CreditServiceStatus> {
        /**
         * Every field defaults to null, so absent keys decode as null, and malformed JSON throws
         * from decodeFromString.
         */
        override fun deserialize(content: String): CreditServiceStatus {
            return JsonHolder.DefaultJson.instance().decodeFromString(serializer(), content)
        }
    }
}
