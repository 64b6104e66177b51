/*
 * Holds optional account classification values, two booleans and three strings, read from or
 * written to JSON through kotlinx.serialization.
 */
package com.zalmeto.epsintegration.services.credit.models.reports.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a missing JSON key decodes as null rather than failing, and
 * each SerialName ties a property to its snake_case key.
 */
@Serializable
data class TypeDefinitionFlags(
    @SerialName("account_status")
    val accountStatus: String? = null,
    
    @SerialName("is_external_collection")
    val isExternalCollection: Boolean? = null,
    
    @SerialName("industry_and_account_type")
    val industryAndAccountType: String? = null,
    
    @SerialName("is_trade")
    val isTrade: Boolean? = null,
    
    @SerialName("historical_derogatory")
    val historicalDerogatory: String? = null
)
