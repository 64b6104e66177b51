package errorhandling

import enrollment.view.BaseView

/**
 * Shows an error on the view it was made for.
 */
class ErrorHandler(private val view: BaseView?) {
    /**
     * A null error, or no view, shows nothing.
     */
    fun handle(throwable: Throwable?) {
        throwable?.let { view?.showError(it) }
    }
}
