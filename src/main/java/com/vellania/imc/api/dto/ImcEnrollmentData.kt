/*
 * Holds enrollment content that Gson reads from JSON (pages, form elements, terms and privacy
 * text) and copies it into the matching Fentara DTO types. convertToFentaraEnrollmentData is the
 * entry point: it walks the pages and elements, calls each nested class's own converter, and
 * converts terms and privacy only when they are present. Lists missing from the JSON come out as
 * empty lists, while missing terms or privacy stay null. No state is shared, and each converter
 * builds new objects from the fields it holds.
 */
package com.vellania.imc.api.dto

import com.fentara.dto.FentaraEnrollmentData
import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentDataPage
import com.fentara.dto.EnrollmentElement
import com.fentara.dto.EnrollmentPrivacy
import com.fentara.dto.EnrollmentTerms
import com.google.gson.annotations.SerializedName

/**
 * Every top-level section is nullable, so a payload may leave out any of them and conversion still
 * succeeds.
 */
data class ImcEnrollmentData(
    @SerializedName("pages")
    val pages: List<Page>?,
    @SerializedName("elements")
    val elements: List<Element>?,
    @SerializedName("terms")
    val terms: Terms?,
    @SerializedName("privacy")
    val privacy: Privacy?,
){
    data class Page(
        @SerializedName("type")
        val type: String,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("helpText")
        val helpText: String?,
        @SerializedName("formatExample")
        val formatExample: String?,
        @SerializedName("handHolding")
        val handHolding: String?,
        @SerializedName("callToAction")
        val cta: String?
    ){
        /**
         * Fields are passed by position, so their order must match EnrollmentDataPage's parameter
         * order. All but type are String?, so a swapped pair would still compile. The JSON key
         * callToAction arrives here as cta.
         */
        fun convertToEnrollmentPage(): EnrollmentDataPage{
            return EnrollmentDataPage(type,
                title,
                subtitle,
                helpText,
                formatExample,
                handHolding,
                cta)
        }
    }

    /**
     * choices is a LinkedHashMap, so the options keep their insertion order when they are handed
     * on unchanged.
     */
    data class Element(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String?,
        @SerializedName("tooltip")
        val tooltip: String?,
        @SerializedName("choices")
        val choices: LinkedHashMap<String, String>?,
        @SerializedName("constraints")
        val constraints: List<Constraint>?,
        @SerializedName("type")
        val type: String
    ){
        fun convertToEnrollmentElement(): EnrollmentElement{
            // A null or empty constraints list both yield an empty list, never null. For example,
            // JSON with no "constraints" key gives an element with zero constraints.
            val enrollmentConstraints = mutableListOf<EnrollmentConstraint>()
            if(constraints != null && constraints.isNotEmpty()){
                constraints.forEach {
                    // Constraints are converted one by one in list order, so their order in the
                    // JSON is preserved.
                    enrollmentConstraints.add(it.convertToConstraint())
                }
            }
            return EnrollmentElement(
                id,
                title,
                tooltip,
                choices,
                enrollmentConstraints,
                type
            )
        }
        /**
         * Constraint fields are copied unchanged. When absent, min, max and match stay null rather
         * than taking zero or false.
         */
        data class Constraint(
            @SerializedName("message")
            val message: String?,
            @SerializedName("pattern")
            val pattern:String?,
            @SerializedName("match")
            val match: Boolean?,
            @SerializedName("type")
            val type: String,
            @SerializedName("max")
            val max: Int?,
            @SerializedName("min")
            val min: Int?
        ){
            fun convertToConstraint(): EnrollmentConstraint{
                return EnrollmentConstraint(
                    message,
                    pattern,
                    match,
                    type,
                    max,
                    min
                )
            }
        }
    }

    data class Terms(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subTitle")
        val subTitle: String?,
        @SerializedName("acceptanceMessage")
        val acceptanceMessage: String?,
        @SerializedName("agreeButtonText")
        val agreeButtonText: String?,
        @SerializedName("disagreeButtonText")
        val disagreeButtonText: String?,
        @SerializedName("content")
        val content: String?
    ){
        fun convertToEnrollmentTerms(): EnrollmentTerms{
            return EnrollmentTerms(
                title,
                subTitle,
                acceptanceMessage,
                agreeButtonText,
                disagreeButtonText,
                content
            )
        }
    }

    data class Privacy(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subTitle")
        val subTitle: String?,
        @SerializedName("callToAction")
        val callToAction: String?,
        @SerializedName("content")
        val content: String?
    ){
        fun convertToEnrollmentPrivacy(): EnrollmentPrivacy{
            return EnrollmentPrivacy(
                title,
                subTitle,
                callToAction,
                content
            )
        }
    }

    fun convertToFentaraEnrollmentData(): FentaraEnrollmentData{
        // These locals shadow the properties of the same name, which is why the source lists below
        // are read through this.
        val pages = mutableListOf<EnrollmentDataPage>()
        val elements = mutableListOf<EnrollmentElement>()
        // A null pages list is skipped, which leaves the result empty. Otherwise each page is
        // converted in order.
        this.pages?.let {
            it.forEach {page ->
                pages.add(page.convertToEnrollmentPage())
            }
        }
        this.elements?.let {
            it.forEach { element ->
                elements.add(element.convertToEnrollmentElement())
            }
        }
        // terms and privacy use safe calls, so a section missing from the JSON stays null instead
        // of becoming an empty object.
        return FentaraEnrollmentData(
            pages,
            elements,
            terms?.convertToEnrollmentTerms(),
            privacy?.convertToEnrollmentPrivacy()
        )
    }
}
