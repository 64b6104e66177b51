package com.zalmeto.epsintegration.services.credit.models.scores

import kotlinx.serialization.Serializable

// ------------------
// DataPoint object
// ------------------

@Serializable
data class DataPoint(
    val label: String? = null,
    val data: String? = null,
    val comparison: String? = null,
)
