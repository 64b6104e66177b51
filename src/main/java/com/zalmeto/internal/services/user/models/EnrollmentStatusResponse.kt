/*
 * Models a decoded enrollment response as kotlinx.serialization data classes: ordered pages, form
 * elements with optional choices and constraints, and the terms and privacy texts. The classes
 * hold data only and have no behaviour.
 */
package com.zalmeto.internal.services.user.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnrollmentStatusResponse(
    val pages: List<Page>?,
    val elements: List<Element>?,
    val terms: Terms?,
    val privacy: Privacy?
) {

    @Serializable
    data class Page(
        val type: String,
        val title: String?,
        val subtitle: String?,
        val helpText: String?,
        val formatExample: String?,
        val handHolding: String?,
        @SerialName("callToAction")
        val cta: String?
    )

    @Serializable
    data class Element(
        val id: String,
        val title: String?,
        val tooltip: String?,
        val choices: LinkedHashMap<String,String>?,
        val constraints: List<Constraint>?,
        val type : String
    ) {
        @Serializable
        data class Constraint(
            val message: String?,
            val pattern: String?,
            val match: Boolean?,
            val type: String,
            val max: Int?,
            val min: Int?
        )
    }

    @Serializable
    data class Terms(
        val title: String?,
        val subTitle: String?,
        val acceptanceMessage: String?,
        val agreeButtonText: String?,
        val disagreeButtonText: String?,
        val content: String?
    )

    @Serializable
    data class Privacy(
        val title: String?,
        val subTitle: String?,
        val callToAction: String?,
        val content: String?
    )
}
