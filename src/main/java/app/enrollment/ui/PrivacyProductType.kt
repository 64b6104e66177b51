package app.enrollment.ui

/**
 * The digital privacy products as the server codes them in a device group's productType.
 */
enum class PrivacyProductType(val value: String) {
    SECURE_VPN("SECVPN"),
    PRIVACY_WEB_BROWSER("PVCYWEBBR"),
    PASSWORD_MANAGER("PWDMGR")
}
