/*
 * Pairs a FactorList with an integer order for serialization.
 */
package com.zalmeto.internal.services.dashboard.models

import kotlinx.serialization.Serializable

@Serializable
data class ScoreFactorHolder(
    val order: Int,
    val data: FactorList
)
