package com.zalmeto.epsintegration.services.monitoring.models.retail

import kotlinx.serialization.Serializable

/**
 * @param retail - Retail information.
 */
@Serializable
data class RetailDetail(val retail : String)
