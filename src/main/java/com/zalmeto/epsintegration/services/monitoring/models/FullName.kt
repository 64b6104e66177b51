package com.zalmeto.epsintegration.services.monitoring.models

import kotlinx.serialization.Serializable

/**
 * Model representing Full Name contents
 */
@Serializable
data class FullName(
    /**
     * The first name of the individual
     */
    val firstName: String,

    /**
     * The middle initial of the individual
     */
    val middleInitial: String,

    /**
     * The last name of the individual
     */
    val lastName: String,
)
