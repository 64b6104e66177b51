/*
 * Serializable bank and routing pair, nested as BankElementRequest's optional value.
 */
package com.zalmeto.epsintegration.services.monitoring.models.bank

import kotlinx.serialization.Serializable

@Serializable
data class BankDetail(val bank: String, val routing: String)
