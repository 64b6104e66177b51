package app.analytics

/**
 * The choice the user made in the password dialog, as reported to analytics.
 */
enum class IntentLauncher {
    GET_HELP,
    OK,
    CALL_SUPPORT
}
