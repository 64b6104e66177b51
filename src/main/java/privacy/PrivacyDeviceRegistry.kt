package privacy

import app.enrollment.ui.PrivacyProductType
import app.privacy.PrivacyItem
import com.vellania.imc.R
import com.vellania.imc.application.ImcApplication

/**
 * The digital privacy products the app offers, in the order the screens list them (VPN, web
 * browser, password manager), before any device is known.
 */
object PrivacyDeviceRegistry {

    fun getPrivacyItems(): ArrayList<PrivacyItem> {
        val context = ImcApplication.getInstance()
        return arrayListOf(
            PrivacyItem(PrivacyProductType.SECURE_VPN.value, context.getString(R.string.dp_desc_title_vpn),
                context.getString(R.string.dp_desc_body_vpn), "ic_vpn_landing", "Inactive", 0),
            PrivacyItem(PrivacyProductType.PRIVACY_WEB_BROWSER.value, context.getString(R.string.dp_desc_title_safe_browser),
                context.getString(R.string.dp_desc_body_safe_browser), "ic_network_landing", "Inactive", 0),
            PrivacyItem(PrivacyProductType.PASSWORD_MANAGER.value, context.getString(R.string.dp_desc_title_password_manager),
                context.getString(R.string.dp_desc_body_password_manager), "ic_password_landing", "Inactive", 0)
        )
    }

    /**
     * The privacy services, one per product.
     */
    val services: List<PrivacyItem>
        get() = getPrivacyItems()
}
