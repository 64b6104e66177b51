/*
 * Models one account entry of a credit report, decoded with kotlinx.serialization, with
 * @SerialName mapping the snake_case keys onto the Kotlin properties. Every property is nullable
 * and defaults to null, so keys missing from the input decode to null rather than failing. Custom
 * attributes are decoded through CustomAttributesListSerializer instead of the default list
 * serializer. After construction, the init block rewrites lastPaymentDate and pastDueAmount, which
 * is why only those two properties are var.
 */
package com.zalmeto.epsintegration.services.credit.models.reports

import com.zalmeto.epsintegration.services.credit.models.reports.account.Creditor
import com.zalmeto.epsintegration.services.credit.models.reports.account.PaymentHistory
import com.zalmeto.epsintegration.services.credit.models.reports.account.TypeDefinitionFlags
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Amounts, dates and statuses are kept as the raw strings received; only the three delinquency
 * counts are typed as Int.
 */
@Serializable
class Account(
    val name: String? = null,
    val number: String? = null,
    val type: String? = null,
    @SerialName("type_definition_flags")
    val typeDefinitionFlags: TypeDefinitionFlags? = null,
    val comments: List<Comment>? = null,
    val balance: String? = null,
    @SerialName("balance_date")
    val balanceDate: String? = null,
    @SerialName("business_type")
    val businessType: String? = null,
    val classification: String? = null,
    val creditor: Creditor? = null,
    @SerialName("date_opened")
    val dateOpened: String? = null,
    @SerialName("status_date")
    val statusDate: String? = null,
    @SerialName("delinquent_30_days_count")
    val delinquent30DaysCount: Int? = null,
    @SerialName("delinquent_60_days_count")
    val delinquent60DaysCount: Int? = null,
    @SerialName("delinquent_90_days_count")
    val delinquent90DaysCount: Int? = null,
    @SerialName("high_balance")
    val highBalance: String? = null,
    val limit: String? = null,
    @SerialName("original_amount")
    val originalAmount: String? = null,
    @SerialName("monthly_payment")
    val monthlyPayment: String? = null,
    @SerialName("open_closed")
    val openClosed: String? = null,
    @SerialName("original_creditor")
    val originalCreditor: String? = null,
    @SerialName("past_due_amount")
    var pastDueAmount: String? = null,
    @SerialName("payment_histories")
    val paymentHistories: List<PaymentHistory>? = null,
    @SerialName("payment_status")
    val paymentStatus: String? = null,
    @SerialName("payment_status_class")
    val paymentStatusClass: String? = null,
    val remarks: List<Remark>? = null,
    val responsibility: String? = null,
    val terms: String? = null,
    @SerialName("type_raw")
    val typeRaw: String? = null,
    @Serializable(with = CustomAttributesListSerializer::class)
    @SerialName("custom_attributes")
    val customAttributes: List<CustomAttributes>? = null,
    @SerialName("last_payment_date")
    var lastPaymentDate: String? = null,
    @SerialName("creditor_comments")
    val creditorComments: List<Comment>? = null,
    @SerialName("your_statement")
    val yourStatement: List<Comment>? = null,
    @SerialName("deferred_terms_frequency")
    val deferredTermsFrequency: String? = null,
    @SerialName("balloon_payment")
    val balloonPayment: String? = null,
    @SerialName("company_sold_to")
    val companySoldTo: String? = null
) {
    // Runs after the properties are assigned, whether the object is built directly or decoded, so
    // readers never see the raw placeholders.
    init {
        // Normalize placeholder values coming from the report
        if (this.lastPaymentDate == "Unknown") {
            // The match is exact and case-sensitive, so "unknown" or " Unknown" is kept as given.
            this.lastPaymentDate = null
        }
        // Both a missing key (null) and "" become "0", but a blank string such as " " is not empty
        // and stays unchanged.
        if (this.pastDueAmount.isNullOrEmpty()) {
            this.pastDueAmount = "0"
        }
    }
}
