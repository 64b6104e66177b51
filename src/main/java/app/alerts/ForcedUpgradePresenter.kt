/*
 * Passes forced-upgrade data to an optional ProgressView held between attachView and detachView;
 * while no view is attached, showViewData and notifyDismissed do nothing.
 */
package app.alerts

import enrollment.view.ProgressView

class ForcedUpgradePresenter {

    private var view: ProgressView? = null

    fun attachView(progressView: ProgressView) {
        view = progressView
    }

    fun detachView() {
        view = null
    }

    fun showViewData(viewData: ForcedUpgradeViewData) {
        view?.apply {
            showAppName(viewData.appName)
            styleButton(viewData.buttonRadius, viewData.buttonColor, viewData.textColor)
        }
    }

    fun notifyDismissed() {
        view?.openAppStore()
    }
}
