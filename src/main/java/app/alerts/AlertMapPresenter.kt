/*
 * Presenter for an alert map screen that loads an alert's map data, reacts to system UI visibility
 * codes and marks alerts read, always reaching the view by casting the inherited view to
 * AlertScreen. A load maps each HTTP response by status code: 200 yields the body for showAlert,
 * 302 sends the view to login and ends the stream with RxRedirectException, and any other code
 * becomes an RxFatalException that clears the alerts. Every subscription goes into the inherited
 * disposables, so detachView cancels any that are still running. displayFlags is the state shared
 * between the visibility handler and setDisplayFlags, which pushes each new value to the view.
 */
package app.alerts

import app.network.UriHelper
import com.vellania.imc.api.Api
import com.vellania.imc.api.dto.Alert
import com.vellania.imc.api.dto.MappableAlertData
import com.vellania.imc.rx.errorhandling.exceptions.RxFatalException
import com.vellania.imc.rx.errorhandling.exceptions.RxRedirectException
import app.config.repository.ConfigsRepository
import enrollment.view.AlertScreen
import logging.Logger

class AlertMapPresenter(mApi: Api,
                        private val uriHelper: UriHelper, repo: ConfigsRepository): BrandingPresenter2(mApi,repo) {
    private var displayFlags: Int = 0

     /**
      * hideLoading runs before the request starts, and the completion callback later calls
      * showLoading.
      */
     fun loadMappableAlert(alert: Alert) {
        (view as AlertScreen?)?.hideLoading()

        val disposable =
            api.getMappableAlertData(alert)
                .map { payload ->
                    when (payload.code()) {
                        // A redirect is handed to the view and ends the stream through the error path.
                        302 -> {
                            // A missing location header becomes an empty string before it is
                            // resolved, and a null resolution also falls back to an empty string,
                            // so navigateToLogin always gets a non-null value.
                            val redirectString = payload.headers().get("location")
                            val alertUrl = uriHelper.resolveRedirect(redirectString ?: "") ?: ""
                            (view as AlertScreen?)?.navigateToLogin(alertUrl)
                            // Throwing here means the map emits nothing, so the error handler's
                            // RxRedirectException branch runs instead of showAlert.
                            throw RxRedirectException()
                        }
                        // If the body is null, this non-null cast throws, and the error handler's
                        // else branch clears the alerts.
                        200 -> payload.body() as MappableAlertData
                        else -> throw RxFatalException("Unhandled Response Code [${payload.code()}]")
                    }
                }
                .subscribe(
                    { alertData -> (view as AlertScreen?)?.showAlert(alertData) },
                    { err ->
                        when (err) {
                            is RxRedirectException -> (view as AlertScreen?)?.showLoading()
                            else -> {
                                err.printStackTrace()
                                (view as AlertScreen?)?.clearAlerts()
                            }
                        }
                    },
                    { (view as AlertScreen?)?.showLoading() }
                )
        // Adding the subscription to the shared container lets detachView dispose of it if the
        // view goes away mid-request.
        disposables.add(disposable)
    }

    fun onSystemUiVisibilityChanged(uiMode: Int, visibility: Int) {
        // With uiMode 4096, visibility 4097 loads details, 4098 selects the second option, and any
        // other value does nothing.
        if (uiMode == 4096) {
            if (visibility != 4097) {
                if (visibility == 4098) {
                    (view  as AlertScreen?)?.onSecondOptionSelected()
                }
            } else {
                (view as AlertScreen?)?.loadAlertDetails()
            }
        } else if (uiMode == 8192 && (visibility and 8448) == 8448) {
            // The mask test needs both bits of 8448 (8192 and 256): for example 8449 passes but
            // 8192 alone fails. OR-ing keeps any bits already in displayFlags.
            setDisplayFlags(displayFlags or 8448)
            (view as AlertScreen?)?.hideAlert()
        }
    }

    /**
     * Despite the parameter's name, the whole value replaces displayFlags and is passed to the
     * view as its page index.
     */
    fun setDisplayFlags(pageIndex: Int) {
        this.displayFlags = pageIndex
        (view as AlertScreen?)?.setPageIndex(displayFlags)
    }

    fun markAlertRead(alert: Alert) {
        val disposable =
            api.updateAlertRead(alert)
                .subscribe(
                    { Logger.log("successfully updated unread alert on map") },
                    { throwable -> Logger.log("error on updating unread alert on map ${throwable?.message}") }
                )
        // The outcome is only logged, so a failed update leaves the screen unchanged.
        disposables.add(disposable)
    }
}
