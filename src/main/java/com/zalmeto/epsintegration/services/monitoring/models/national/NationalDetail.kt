package com.zalmeto.epsintegration.services.monitoring.models.national

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding fails when either key is absent.
 */
@Serializable
data class NationalDetail(
    /**
     * @return The national
     */
    /**
     * @param national The national
     */
    val national: String,
    /**
     * @return The country
     */
    /**
     * @param country The country
     */
    val country: String
)
