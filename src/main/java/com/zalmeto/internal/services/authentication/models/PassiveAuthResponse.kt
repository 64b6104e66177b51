/*
 * Holds a response's message, questions and error text and type; none has a default, so decoding
 * needs all four.
 */
package com.zalmeto.internal.services.authentication.models

import kotlinx.serialization.Serializable

@Serializable
data class PassiveAuthResponse(
        val message: String,
        val questions: String,
        val errorText: String,
        val errorType: String,
)
