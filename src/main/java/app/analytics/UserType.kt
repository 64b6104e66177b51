package app.analytics

/**
 * Whether the user opening the app is new or returning, as reported with App Open.
 */
enum class UserType(val label: String) {
    NEW("New"),
    RETURNING("Returning")
}
