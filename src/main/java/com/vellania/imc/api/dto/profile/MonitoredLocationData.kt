/*
 * Groups a pair of bold and normal strings and a set of page identifiers under one class that has
 * no state of its own.
 */
package com.vellania.imc.api.dto.profile

class MonitoredLocationData {

    data class BoldAndNormalPair(val bold: String, val normal: String)

    /**
     * Each constant stores its page identifier string in value, and the strings shown differ from
     * one constant to the next.
     */
    enum class MonitoredLocationPage(val value: String) {
        DARK_WEB("MonitoredLocationDarkWeb"),
        FINANCIAL_ACTIVITY("FinancialAccountActivity"),
        SSN_MONITORING("SSNMonitoring"),
        SEX_OFFENDER_REGISTRY("SexOffenderRegistry"),
        NON_CREDIT_LOAN("NonCreditLoanMonitoring"),
        COURT_RECORDS("CourtRecords"),
        CHANGE_OF_ADDRESS("ChangeOfAddress"),
        SOCIAL_NETWORK_MONITORING("SocialNetworkMonitoring"),
        LOST_WALLET("LostWallet"),
        IDENTITY_RESTORATION("IdentityRestoration"),
        IDENTITY_THEFT_INSURANCE("IdentityTheftInsurance"),
        NONE("")
    }
}
