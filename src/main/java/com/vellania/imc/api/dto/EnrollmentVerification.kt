/*
 * Models an enrollment verification response read through Gson: an optional id and an optional
 * list of questions, each carrying its answer choices, with JSON keys set by the SerializedName
 * annotations.
 */
package com.vellania.imc.api.dto

import com.google.gson.annotations.SerializedName

data class EnrollmentVerification (
    @SerializedName("id") val id: String?,
    @SerializedName("questions") val questions: List<Question>?
) {
    data class Question(
        @SerializedName("questionType") val questionType: String,
        @SerializedName("question") val question: String,
        @SerializedName("questionNumber") val questionNumber: String,
        @SerializedName("questionId") val questionId: String,
        @SerializedName("answers") val answers: List<Answer>
    ) {
        /**
         * Each answer choice carries both a number and a choice id, all kept as strings.
         */
        data class Answer(
            @SerializedName("answerNumber") val answerNumber: String,
            @SerializedName("answer") val answer: String,
            @SerializedName("answerChoiceId") val answerChoiceId: String
        )
    }
}
