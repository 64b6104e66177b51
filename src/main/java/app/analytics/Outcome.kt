package app.analytics

/**
 * How an attempt ended, as reported to analytics.
 */
enum class Outcome(val label: String) {
    SUCCESS("Success"),
    FAILURE("Failure"),
    ERROR("Error")
}
