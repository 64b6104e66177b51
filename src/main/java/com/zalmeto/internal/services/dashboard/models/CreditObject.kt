/*
 * Holds one credit score record for kotlinx.serialization, with score and scoreDate kept as
 * strings.
 */
package com.zalmeto.internal.services.dashboard.models

import com.zalmeto.networking.models.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * Only next_pull_date has a default, so it alone may be absent from input; delta may be null but
 * must be present.
 */
@Serializable
data class CreditObject(
    val scoreModel: String,
    val bureau: String,
    val score:String,
    val delta: Int?,
    val rating:String,
    val scoreDate:String,
    val frequency:String,
    @Serializable(with = DateSerializer::class)
    val next_pull_date:Date? = null
)
