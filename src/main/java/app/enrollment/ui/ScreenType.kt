package app.enrollment.ui

/**
 * The screens the user moves between, as reported to analytics (screenName) and placed on the home tabs.
 */
enum class ScreenType(val screenName: String) {
    LOGIN("Login"),
    MOBILE_PIN_1("Mobile PIN 1"),
    MOBILE_PIN_2("Mobile PIN 2"),
    APP_OPEN("App Open"),
    FORCED_UPGRADE("Forced Upgrade"),
    DASHBOARD("Dashboard"),
    FINANCE("Finance"),
    FINANCIAL("Financial"),
    PRIVACY("Privacy"),
    IDENTITY("Identity"),
    ALERTS("Alerts"),
    MORE("More"),
    SETTINGS("Settings"),
    CUSTOM_MESSAGE("Custom Message")
}
