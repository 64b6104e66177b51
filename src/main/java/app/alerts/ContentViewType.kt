package app.alerts

/**
 * The parts of the plan detail screen whose on-screen position is compared.
 */
enum class ContentViewType {
    SCROLLABLE_HEADER,
    PINNED_HEADER
}
