package app.analytics

/**
 * Why an authentication attempt did not succeed, as reported to analytics.
 */
enum class ResultCode(val label: String) {
    ERROR("Error"),
    MISREAD("Misread")
}
