/*
 * Holds a creditor's contact and location details; every field is optional and defaults to null.
 */
package com.zalmeto.epsintegration.services.credit.models.reports.account

import kotlinx.serialization.Serializable

@Serializable
data class Creditor(
    val phone: String? = null,
    val name: String? = null,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipcode: String? = null
)
