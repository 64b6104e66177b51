package app.alerts

/**
 * The parts of the bundle details screen whose position the presenter compares.
 */
enum class ContentViewType {
    SCROLLABLE_HEADER,
    PINNED_HEADER
}
