/*
 * Builds the body for submitting credit-authentication answers: body() reshapes each answer into a
 * four-item list and hands it, with the id, to InternalCreditAuthenticationRequest for
 * serialization.
 */
package com.zalmeto.epsintegration.services.creditAuthentication.models

import kotlinx.serialization.Serializable

@Serializable
data class CreditAuthenticationRequest(
    val id: String,
    val answers: List<CreditAuthenticationRequestAnswer>
) {

    fun body(): String {
        // Each answer becomes [questionId, answerId, questionId, answerId]
        val apiFormat = answers.map { listOf(
            it.questionId,
            it.answerId,
            it.questionId,
            it.answerId
        )}
        val internalModel = InternalCreditAuthenticationRequest(
            id,
            apiFormat
        )
        // An empty answers list still serializes, with an empty nested list.
        return internalModel.body()
    }
}
