/*
 * Maps the type tag from enrollment page data to an enum constant that carries the page's position
 * in the flow and the element names that page may hold. Constants given only a typeId keep
 * position -1 and an empty element list. fromString does an exact lookup over the constants,
 * falling back to UNKNOWN.
 */
package com.fentara.enrollment.page

/**
 * The [PageType] relates the a tag in the UI configuration to the next page in the flow.
 *
 * @property typeId the ID matched against the type of the page data
 * @property supportedElements any valid element the page should have in it.
 */
enum class PageType(val position: Int = -1, val typeId: String, val supportedElements: List<String> = listOf()) {
    /**
     * Numbered positions run from 2 to 12 in declaration order, and no constant uses 0 or 1.
     */
    EMAIL(2, "email",
            supportedElements = listOf("user_id", "marketing_1", "marketing_2", "email_address")),

    NAME(3, "name", supportedElements = listOf("first_name",
            "middle_initial",
            "last_name",
            "generation")),

    ADDRESS(4, "address", supportedElements = listOf("address1",
            "address2",
            "city",
            "state",
            "zip_code")),

    PHONE(5, "phone", supportedElements = listOf("phone")),

    DOB(6, "dob", supportedElements = listOf("dob")),

    SSN(7, "ssn", supportedElements = listOf("ssn")),

    PASSWORD(8, "password", supportedElements = listOf("password")),

    SECURITY_QUESTION(9, "security-question", supportedElements = listOf("challenge_question")),

    /**
     * The answer page lists challenge_question again next to challenge_answer.
     */
    SECURITY_QUESTION_ANSWER(10, "security-answer",
            supportedElements = listOf("challenge_question", "challenge_answer")),

    BILLING(11, "billing",
            supportedElements = listOf("account_number",
                    "security_code",
                    "expiration_month",
                    "bill_first_name",
                    "bill_address1")),

    TERMS_AND_CONDITIONS(12, "accept-terms-and-conditions", supportedElements = listOf("toc", "secondary_consent")),

    SUBMIT_ERROR_PAGE(typeId = "error-page"),

    PROCESSING_PAGE(typeId = "processing"),

    INTERNAL_FIX_SUBMISSION_ERRORS(typeId = "com.vellania.enrollment.page.PageType.INTERNAL_FIX_SUBMISSION_ERRORS"),

    INTERNAL_USER_ID_EXISTS_PAGE(typeId = "com.vellania.enrollment.page.PageType.INTERNAL_USER_ID_EXISTS_PAGE"),

    UNKNOWN(typeId = ""),

    /**
     * BILLING_NAME and BILLING_ADDRESS repeat bill_first_name and bill_address1, which BILLING
     * also lists.
     */
    BILLING_NAME(typeId = "billing-name", supportedElements = listOf("bill_first_name", "bill_last_name")),

    BILLING_ADDRESS(typeId = "billing-address",
            supportedElements = listOf("bill_address1", "bill_address2", "bill_city", "bill_state", "bill_zip_code"));

    companion object {
        fun fromString(type: String): PageType {
            // Matching is exact and case-sensitive, so "Email" or " email" yields UNKNOWN, and
            // ties resolve to the first constant declared.
            return values().firstOrNull { it.typeId == type } ?: UNKNOWN
        }
    }
}
