package app.alerts

/**
 * The digital privacy services. [value] names a service in the dashboard and in the screens' extras,
 * and is the preference key under which its app store link is kept.
 */
enum class PrivacyServiceType(val value: String) {
    SAFE_BROWSER("Safe Browser"),
    PASSWORD_MANAGER("Password Manager"),
    SECURE_VPN("Secure VPN");

    val string: String get() = value

    fun prefKey(): String = value

    fun preferenceKey(): String = value

    companion object {
        /**
         * The service named [value], or null for any other name.
         */
        fun fromValue(value: String?): PrivacyServiceType? = entries.firstOrNull { it.value == value }
    }
}
