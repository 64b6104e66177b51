package app.privacy

import app.alerts.PrivacyServiceType
import app.enrollment.ui.PrivacyProductType

/**
 * A digital privacy product as its card shows it: its product code ([type]), texts, image, status
 * and how many devices use it.
 */
data class PrivacyItem(
    val type: String,
    val title: String,
    val description: String,
    val imageName: String,
    val status: String,
    val count: Int
) {
    /**
     * The name of the privacy service the product belongs to, as PrivacyServiceType gives it.
     */
    val serviceName: String
        get() = when (type) {
            PrivacyProductType.SECURE_VPN.value -> PrivacyServiceType.SECURE_VPN.value
            PrivacyProductType.PRIVACY_WEB_BROWSER.value -> PrivacyServiceType.SAFE_BROWSER.value
            PrivacyProductType.PASSWORD_MANAGER.value -> PrivacyServiceType.PASSWORD_MANAGER.value
            else -> ""
        }
}
