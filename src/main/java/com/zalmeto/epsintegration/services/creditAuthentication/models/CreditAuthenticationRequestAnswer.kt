/*
 * Serializable pair tying a question id to a chosen answer id.
 */
package com.zalmeto.epsintegration.services.creditAuthentication.models

import kotlinx.serialization.Serializable

@Serializable
data class CreditAuthenticationRequestAnswer(
    val questionId: String,
    val answerId: String
)
