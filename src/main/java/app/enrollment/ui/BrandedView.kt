package app.enrollment.ui

/**
 * A screen that gets the back press before its activity.
 */
interface BrandedView {
    /** True when the screen handled the press, so the activity does nothing more. */
    fun handleBackPressed(): Boolean
}
