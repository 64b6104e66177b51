package app.analytics

/**
 * How the app was opened, as reported with App Open; value() is the marker that a launch intent carries.
 */
enum class LaunchSource(val label: String) {
    PUSH_NOTIFICATION("Push Notification"),
    DEEP_LINK("Deep Link"),
    MANUAL("Manual");

    fun value(): String = name
}
