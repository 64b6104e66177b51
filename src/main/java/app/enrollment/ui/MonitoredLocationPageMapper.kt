/*
 * Maps a string key to a MonitoredLocationPage, choosing between two key tables by whether
 * landedFrom is set.
 */
package app.enrollment.ui

import com.vellania.imc.api.dto.profile.MonitoredLocationData.MonitoredLocationPage

object MonitoredLocationPageMapper {
    fun toPage(key: String?, landedFrom: String = ""): MonitoredLocationPage {
        // A non-empty landedFrom selects the first table, so the same key can map differently:
        // "lost_wallet" gives LOST_WALLET when landedFrom is set but NONE when it is empty.
        // "court_records" matches only when landedFrom is empty.
        return if (landedFrom.isNotEmpty()) {
            // A null or unknown key yields NONE in both tables, and matching is exact and
            // case-sensitive.
            when (key) {
                "identity_restoration" -> MonitoredLocationPage.IDENTITY_RESTORATION
                "identity_theft_insurance" -> MonitoredLocationPage.IDENTITY_THEFT_INSURANCE
                "lost_wallet" -> MonitoredLocationPage.LOST_WALLET
                else -> MonitoredLocationPage.NONE
            }
        } else {
            when (key) {
                "sex_offender" -> MonitoredLocationPage.SEX_OFFENDER_REGISTRY
                "social_media" -> MonitoredLocationPage.SOCIAL_NETWORK_MONITORING
                "cyberagent" -> MonitoredLocationPage.DARK_WEB
                "early_warning_services_identity_chek" -> MonitoredLocationPage.FINANCIAL_ACTIVITY
                "non_credit" -> MonitoredLocationPage.NON_CREDIT_LOAN
                "social_security_trace" -> MonitoredLocationPage.SSN_MONITORING
                "court_records" -> MonitoredLocationPage.COURT_RECORDS
                "change_of_address" -> MonitoredLocationPage.CHANGE_OF_ADDRESS
                else -> MonitoredLocationPage.NONE
            }
        }
    }
}
