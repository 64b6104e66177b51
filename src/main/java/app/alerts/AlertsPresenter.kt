/*
 * Presenter for the dashboard screen that pulls alerts, navigation, status and custom messages,
 * finance links, privacy devices, lock status, profile completion and a dynamic header, and hands
 * each result to the attached DashboardView. Rx-based calls on Api are added to the inherited
 * disposables so they end together, while the suspend functions call the EPS repositories and
 * report through ApiResult branches. A 302 from the alerts, navigation or delete endpoints
 * resolves the Location header and starts re-authentication once, guarded by reauthInProgress
 * until onActivityResult receives REQUEST_CODE_OPEN_SESSION. pendingAlert must be set before the
 * alert map screen opens, since its result is matched against that alert and then cleared.
 */
package app.alerts

import android.os.Handler
import android.os.Looper

import api.ApiResult

import app.analytics.AnalyticsTracker
import app.branding.logoutAndFetchBranding
import app.enrollment.ui.FinanceUrlType
import app.enrollment.ui.NetworkConnectivityChecker
import app.telvavex.TelvaVex
import app.network.RxUtils
import app.network.UriHelper

import com.vellania.imc.R
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.vellania.imc.api.dto.Alert
import com.vellania.imc.api.dto.Navigation
import com.vellania.imc.api.dto.StatusMessage
import com.vellania.imc.api.errorhandling.exceptions.NoConnectivityException
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.application.exceptions.GeneralErrorException
import com.vellania.imc.rx.errorhandling.exceptions.RxFatalException
import com.vellania.imc.rx.errorhandling.exceptions.RxRedirectException
import com.zalmeto.epsintegration.services.partnerinformation.models.ServiceDetails

import enrollment.view.DashboardView
import enrollment.view.ReviewView

import app.config.repository.ConfigsRepository
import app.eps.repository.IEpsRepository
import logging.Logger
import errorhandling.ErrorHandler

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.net.HttpURLConnection

/**
 * Requests data from the [Api] and updates the [DashboardView]
 * with that data.
 */
class AlertsPresenter(
    api: Api,
    val session: Session,
    private val rxUtils: RxUtils,
    private val uriHelper: UriHelper,
    private val eps: TelvaVex,
    private val internalEPS: IEpsRepository,
    private val repo:ConfigsRepository
) : BrandingPresenter2(api,repo) {
    /**
     * Narrows the inherited view by cast, so an attached view that is not a DashboardView makes
     * this getter throw instead of returning null.
     */
    override val view get() = super.view as DashboardView?
    private var reauthInProgress = false
    /**
     * Both names are read once at construction and do not follow later session changes; a missing
     * first name becomes an empty string.
     */
    val firstName: String = session.getmFirstName() ?: ""
    val fullName = session.fullName
    /**
     * Set by the caller before opening the alert map screen; onActivityResult reports the read
     * outcome against it and then clears it.
     */
    var pendingAlert: Alert? = null
    /**
     * Only checkCyberagentService sets this, and only to true; nothing in this class sets it back
     * to false.
     */
    var cyberagentInactive : Boolean = false
        private set

    fun observeCustomMessages() {
        // A null body sends nothing to the view, and any error is swallowed by the empty handler.
        val subscribe = api.getCustomMessages().subscribe({ response ->
            response.body()?.let { customMessageList ->
                view?.onCustomMessagesReceived(customMessageList)
            }
        }, { _ -> })

        disposables.add(subscribe)
    }

    fun observeDashboard() {
        // Unlike the custom messages call, failures here are passed to the view through showError.
        val subscribe = api.getDashboardContent().subscribe ({response ->
            response.body()?.let { dashboard ->
                view?.onDashboardReceived(dashboard)
            }
        }, { throwable ->
            view?.showError(throwable)
        })

        disposables.add(subscribe)
    }

    /**
     * Failed or exception results are ignored; only a successful result with non-null data reaches
     * the view.
     */
    suspend fun fetchDeviceInformation()  {
        val result = eps.deviceApi().getDeviceInformation()
        if (result is ApiResult.SuccessResult) {
            result.data?.let {
                when {
                    // Views must be touched on the main thread, so when this suspend function
                    // resumes elsewhere the two callbacks are posted to the main looper instead.
                    Looper.myLooper() == Looper.getMainLooper() -> {
                        view?.onPrivacyDevicesReceived(it)
                        view?.onEnabledPrivacyProductsReceived(it)
                    }
                    else -> Handler(Looper.getMainLooper()).post {
                        view?.onPrivacyDevicesReceived(it)
                        view?.onEnabledPrivacyProductsReceived(it)
                    }
                }
            }
        }
    }

    fun fetchDfmUrl(urlType: FinanceUrlType) {

        // The request carries a single "type" entry, taken from urlType.value.
        val map = hashMapOf<String, String>()
        map["type"] = urlType.value
        val dfmUrl = api.getDfmUrl(map).subscribe ({ dfmUrlResponse ->
            if (dfmUrlResponse.isSuccessful) {
                dfmUrlResponse.body()?.let {
                    val url = it.url
                    // A successful response with a null body or null url calls back nothing at
                    // all, while a non-2xx status or an error delivers null with the same urlType.
                    if (url != null) {
                        view?.onDfmUrlReceived(url,urlType)
                    }
                }
            } else {
                view?.onDfmUrlReceived(null,urlType)
            }

        }, { _ ->
            view?.onDfmUrlReceived(null,urlType)
        })
        disposables.add(dfmUrl)
    }

    /**
     * On success the config goes to the view; both failure kinds show loading and then a message
     * with no title and the error's message, which may itself be null.
     */
    suspend fun checkElreRaConfig() {
      val result = eps.deviceApi().getElreRaConfig()
      if (result is ApiResult.SuccessResult) {
          result.data?.let {
              view?.onPrivacyConfigReceived(it)
          }
      } else if(result is ApiResult.ExceptionResult) {
          view?.showLoading()
          view?.showMessage(null,result.error?.message)
      } else if(result is ApiResult.FailResult) {
          view?.showLoading()
          view?.showMessage(null,result.error?.message)
      }
    }

    suspend fun fetchLockStatus() {
        val result = eps.creditLockApi().getLockStatus()
        if (result is ApiResult.SuccessResult) {
            result.data?.let {
                // If either lockStatus or experianLockStatus is null, the view gets no lock status
                // callback.
                it.lockStatus?.experianLockStatus?.let { it1 ->
                    view?.onLockStatusReceived(it1)
                }
            }
        } else if(result is ApiResult.ExceptionResult) {
            view?.showMessage("error",result.error?.message)
        } else if(result is ApiResult.FailResult) {
            view?.showMessage("error",result.error?.message)
        }
    }

    fun observeNavigation() {
        val subscribe = api.getNavigation()
            .doOnSubscribe {
                // Loading is shown when the request is subscribed, before any response arrives.
                view?.showMoreNavLoading()
            }
            .map {
                // The status code picks the path: 302 ends in RxRedirectException, 200 passes the
                // body on, and any other code is reported to analytics and becomes a fatal error.
                when (it.code()) {
                    HttpURLConnection.HTTP_MOVED_TEMP -> {
                        // Re-authentication is tried only while a view is attached and a Location
                        // header resolves to a non-null target; otherwise the redirect still
                        // throws and only the loading indicator is hidden.
                        view?.apply {
                                it.headers().get("location")?.let { location ->
                                    uriHelper.resolveRedirect(location)
                                            ?.let {
                                                launchReauthentication(it)
                                            }
                                }
                        }
                        // Throwing here skips the success callback so a redirected response is
                        // never treated as navigation data.
                        throw RxRedirectException()
                    }
                    HttpURLConnection.HTTP_OK -> {
                        return@map it.body() as Navigation?
                    }
                    else -> {
                        // The failing endpoint is reported as the path "app/navigation" appended
                        // by uriHelper.
                        AnalyticsTracker.reportCommunicationErrorDetails(null, uriHelper.appendPath("app/navigation").toString())
                        throw RxFatalException("Unexpected response code")
                    }
                }
            }
            .subscribe({ navigation ->
                navigation?.let {
                    view?.onNavigationReceived(it)
                }
            }, { throwable ->
                when(throwable){
                    is RxRedirectException -> {
                        view?.hideMoreNavLoading()
                    }
                    is NoConnectivityException -> {
                        view?.onNetworkFailureToast()
                    }
                    else -> {
                        ErrorHandler(view).handle(throwable)
                        view?.onMoreNavLoadError(throwable)
                        view?.hideMoreNavLoading()
                    }
                }
            }, { view?.hideMoreNavLoading() })

        disposables.add(subscribe)
    }

    suspend fun fetchProfileCompletion() {
        // The exception branch shows loading first, the fail branch does not; after that both
        // handle the error in the same way.
        val result = internalEPS.phoneService().getProfileCompletion()
        if (result is ApiResult.SuccessResult) {
            result.data?.let {
                    view?.onProfileCompletionReceived(it)
            }
        } else if(result is ApiResult.ExceptionResult) {
            view?.showLoading()
            result.error?.let {
                // An interrupted error skips the connectivity check and goes straight to its raw
                // message.
                if (!it.isInterrupted) {
                    // When the device is offline, the localized connectivity title and text are
                    // shown in place of the raw error message.
                    if (!NetworkConnectivityChecker().isConnected(ImcApplication.instance)) {
                        ImcApplication.instance.getString(R.string.general_error_message_connectivity_title)?.let {
                            ImcApplication.instance.getString(R.string.general_error_message_connectivity)?.let { it1 ->
                                view?.showMessage(
                                        it,
                                        it1
                                    )
                            }
                        }
                        // Returning here stops the generic message below from also being shown.
                        return
                    }
                }
                view?.showMessage(null,it.message)
            }
        } else if(result is ApiResult.FailResult) {
            result.error?.let {
                if (!it.isInterrupted) {
                    if (!NetworkConnectivityChecker().isConnected(ImcApplication.instance)) {
                        ImcApplication.instance.getString(R.string.general_error_message_connectivity_title)?.let {
                            ImcApplication.instance.getString(R.string.general_error_message_connectivity)?.let { it1 ->
                                view?.showMessage(
                                    it,
                                    it1
                                )
                            }
                        }
                        return
                    }
                }
                view?.showMessage(null,it.message)
            }
        }
    }

    suspend fun fetchConcurrentSessionMessages() {
        // Failures show the error message under the title "Error"; success passes the service list
        // on for the cyberagent check.
        val serviceResponse = eps.configurationService().getServices()
        if (serviceResponse is ApiResult.ExceptionResult) {
            view?.showMessage("Error",serviceResponse.error?.message)
        } else if(serviceResponse is ApiResult.FailResult){
            view?.showMessage("Error",serviceResponse.error?.message)
        }else if(serviceResponse is ApiResult.SuccessResult){
            serviceResponse.data?.let {
                checkCyberagentService(it)
            }
        }


    }

    fun observeStatusMessages() {
        // The response body is flattened into single messages, filtered and collected back into
        // one list, so the view gets a single callback.
        val subscribe = api.getStatusMessages()
            .map {
                it.body() as List<StatusMessage>?
            }
            .flatMapIterable {
                it
            }
            .filter { statusMessage ->
                !statusMessage.type.contains("concurrentSessionHeader", false)
                        && !statusMessage.type.contains("concurrentSessionCopy", false)
            }
            .toList()
            .subscribe({ statusMessage ->
                statusMessage?.let {
                    view?.onStatusMessagesReceived(it)
                }
            }, { _ ->
            })

        disposables.add(subscribe)
    }

    /**
     * Narrows the accepted view type to DashboardView before handing it to the base presenter.
     */
    fun attachView(view: DashboardView) {
        super.attachView(view)

    }

    fun hasValidSession(): Boolean {
        // Both the refresh token and the user token must be valid for the session to count.
        return session.hasValidRefreshToken() && session.hasValidUserToken()
    }

    private fun checkCyberagentService(services:List<ServiceDetails>) {
        // Only the first entry whose serviceId is "service_cyberagent" is checked.
        val service = services.find {
            it.serviceId == "service_cyberagent"
        }
        when{
            // A missing entry, or one whose active flag is false, sets cyberagentInactive and
            // hides the profile sections on the main thread.
            service == null || service.active == false -> {
                cyberagentInactive = true
                when {
                    Looper.myLooper() == Looper.getMainLooper() -> view?.hideProfileSections()
                    else -> Handler(Looper.getMainLooper()).post {
                        view?.hideProfileSections()
                    }
                }
            }
        }
    }

    fun validateDfmUser() {
        // A non-2xx status or an error reports finance as unavailable, while a successful response
        // with a null body sends nothing.
        disposables.add(api.validateDfmUser().subscribe({ dfmResponse ->
            if (dfmResponse.isSuccessful) {
                dfmResponse.body()?.let {
                    val isDfm = it.isDFM
                    view?.onFinanceAvailabilityReceived(isDfm)
                }
            } else {
                view?.onFinanceAvailabilityReceived(false)
            }
        }, { _ ->
            view?.onFinanceAvailabilityReceived(false)
        }))
    }

    private fun launchReauthentication(s: String) {
        // Returns without action when no view is attached or a re-authentication is already
        // pending.
        if (view == null || reauthInProgress) {
            return
        }

        reauthInProgress = true

        view?.showLoginWithCause(s)
    }

    /**
     * Branding is loaded (from the cache when there is one) and handed to the view.
     */
    fun observeBranding() = loadBranding()

    /**
     * A web tab's session timed out: the user signs in again.
     */
    fun handleWebViewTimeout() = launchReauthentication("timeout")

    /**
     * Lets callers outside the presenter tie their subscriptions to the same disposables.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun checkDuplicateSession() {
        // The flag is cleared before the dialog is shown, so the notice appears once per duplicate
        // session.
        if (session.hasDuplicateSession()) {
            session.setDuplicateSession(false)

            view?.showNoticeDialog()
        }
    }

    fun deleteAlert2(deletedAlert: Alert) {
        Logger.info("deleteAlert: Deleting alert %s", deletedAlert.toString())
        // On a 302 the view is told the delete failed before re-authentication starts, so the
        // redirect branch in the error handler returns early to avoid a second callback.
        val subscribe = api.deleteAlert(deletedAlert)
            .map {
                when (it.code()) {
                    HttpURLConnection.HTTP_MOVED_TEMP -> {
                        view?.apply {
                            onAlertDeleteResponse(deletedAlert,false)
                            it.headers().get("location")?.let { location ->
                                uriHelper.resolveRedirect(location)?.let {
                                    launchReauthentication(it)
                                }
                            }
                        }
                        throw RxRedirectException()
                    }
                    HttpURLConnection.HTTP_OK -> {
                        it.body()
                    }
                    else -> {
                        // The endpoint is reported using the alert's own deleteUrl, appended by
                        // uriHelper.
                        AnalyticsTracker.reportCommunicationErrorDetails(null, uriHelper.appendPath(deletedAlert.deleteUrl).toString())
                        throw RxFatalException("Unhandled Response Code " + it.code())
                    }
                }
                // Reached only after a 200, since other codes throw first, so the alert
                // list is reloaded only then.
                loadAlerts()
            }
            .subscribe({ _ ->
                view?.apply {
                    // The value from map is only the result of loadAlerts, so success is reported
                    // from the alert alone.
                    onAlertDeleteResponse(deletedAlert, true)
                }
            }
            ) { throwable: Throwable ->
                when(throwable){
                    is RxRedirectException -> return@subscribe
                    is NoConnectivityException -> {
                        // Unlike the redirect case, connectivity and other errors fall through to
                        // report the delete as failed.
                        view?.onNetworkFailureToast()
                    }
                    else -> {
                        ErrorHandler(view).handle(throwable)
                    }
                }

                view?.apply {
                    onAlertDeleteResponse(deletedAlert,false)
                }
            }

        disposables.add(subscribe)
    }

    suspend fun fetchDynamicHeaderWithTimeout() {
        // Elapsed time is measured across the whole request, so the 5000 ms check below runs only
        // after the response has arrived.
        val time = System.currentTimeMillis()
        val timedOut = false

        val dynamicHeaderResponse = internalEPS.dashboardApi().getDynamicHeader()
        if (dynamicHeaderResponse is ApiResult.SuccessResult) {
            view?.onDynamicHeaderReceived(dynamicHeaderResponse.data)
        } else if(dynamicHeaderResponse is ApiResult.ExceptionResult) {
            view?.onDynamicHeaderReceived(null)
        } else if(dynamicHeaderResponse is ApiResult.FailResult) {
            view?.onDynamicHeaderReceived(null)
        }

        // timedOut stays false, so any call finishing within 5000 ms returns here; a slower call
        // sends null to the view twice after the real result.
        if (System.currentTimeMillis() - time > 5000) {
            view?.onDynamicHeaderReceived(null)
        } else if (!timedOut) {
            return
        }
        view?.onDynamicHeaderReceived(null)

    }

    /**
     * filter is not used in the request; it is passed unchanged to the view with the alerts and
     * defaults to "all".
     */
    fun loadAlerts(filter: String = "all") {
        val subscribe = api.getAlerts()
                .doOnSubscribe { view?.showAlertsLoading() }
                .map {
                    when (it.code()) {
                        HttpURLConnection.HTTP_MOVED_TEMP -> {
                            view?.apply {
                                it.headers().get("location")?.let { location ->
                                    uriHelper.resolveRedirect(location)?.let {
                                        launchReauthentication(it)
                                    }
                                }
                            }
                            throw RxRedirectException()
                        }
                        HttpURLConnection.HTTP_OK -> {
                            return@map it.body() as List<Alert>?
                        }
                        else -> {
                            AnalyticsTracker.reportCommunicationErrorDetails(null, uriHelper.appendPath("app/notifications/json").toString())
                            throw RxFatalException("Unhandled response code " + it.code())
                        }
                    }
                }
                .subscribe ({ alerts ->
                    alerts?.let {
                        // Alerts are reported to analytics before the view receives them.
                        AnalyticsTracker.reportPendingAlerts(alerts)
                        view?.onAlertsReceived(it, filter)
                    }
                }, { throwable: Throwable ->
                    when(throwable) {
                        is RxRedirectException -> {
                            // If redirected, just allow the redirection (being handled
                            // by launchReauthentication) to take place, and just allow the alerts
                            // view to be hidden.
                            view?.hideAlertsLoading()
                        }
                        is NoConnectivityException -> {
                            view?.onNetworkFailureToast()
                        }
                        else -> {
                            // Errors that are neither redirect nor connectivity go to the shared
                            // ErrorHandler and then to the view's alert error callback.
                            ErrorHandler(view).handle(throwable)
                            view?.onAlertsLoadError(throwable)
                        }
                    }
                }){ view?.hideAlertsLoading() }

        disposables.add(subscribe)
    }

    fun logout() {
        // Stored credentials and login state are cleared first, then the session check is stopped,
        // and only then does the branding logout run.
        session.clearRefreshToken()
        session.clearUserToken()
        session.clearPin()
        session.clearBiometricSettings()
        session.clearLastLogin()
        session.clearDismiss()
        ImcApplication.instance.stopSessionCheck()
        // The view is cast to ReviewView?, so the attached view must also be a ReviewView or be
        // null; the returned disposable is tracked with the others.
        addDisposable(logoutAndFetchBranding(view as ReviewView?, api, session, rxUtils))
    }

    fun showPrivacyScreen() {
        view?.showReview()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        when (requestCode) {
            REQUEST_CODE_OPEN_SESSION -> {
                // The flag is reset for every result code so a later redirect can start
                // re-authentication again.
                reauthInProgress = false

                // Code 4098 is logged as cancelled and sends the user to login; 4097 is logged as
                // success and reloads alerts and navigation and resets the web views; any other
                // code only clears the flag.
                when (resultCode) {
                    4098 -> {
                        Logger.info("onActivityResult: Re-authentication cancelled")
                        view?.navigateToLogin()
                    }
                    4097 -> {
                        Logger.info("onActivityResult: Re-authentication SUCCESSFUL!")

                        this.loadAlerts()
                        this.observeNavigation()
                        this.view?.resetWebViews()
                    }
                }
            }
            // Result of the alert map screen
            8192 -> {
                // 8193 reports the pending alert as read; 8194 and 8196 report it as not read, and
                // 8196 first sends a load failure to the ErrorHandler.
                when (resultCode) {
                    8193 -> {
                        Logger.info("onActivityResult: Alert was marked read!")
                        pendingAlert?.also { view?.onAlertReadResponse(it, true) }
                    }
                    8194 -> {
                        Logger.info("onActivityResult: Alert was NOT marked read!")
                        pendingAlert?.let { view?.onAlertReadResponse(it, false) }
                    }
                    8196 -> {
                        Logger.info("onActivityResult: There was an error loading alert map...")
                        ErrorHandler(view).handle(GeneralErrorException(ImcApplication.instance.getString(R.string.LoadAlertFailed)))
                        Logger.info("onActivityResult: Alert was NOT marked read!")
                        pendingAlert?.let { view?.onAlertReadResponse(it, false) }
                    }
                }

                // Flag bits requesting the alert details
                if (resultCode.and(0x2100) == 0x2100) {
                    // Both the 0x2000 and 0x0100 bits must be set: 8193 (0x2001) masks to 0x2000
                    // and starts no delete, while 8448 (0x2100) would.
                    view?.startAlertDelete(pendingAlert)
                }

                // Cleared after every alert map result, so the next visit to that screen needs a
                // new pendingAlert.
                pendingAlert = null
            }
        }
    }

    companion object {

        /**
         * Results arriving with this request code are handled as the outcome of re-authentication.
         */
        const val REQUEST_CODE_OPEN_SESSION = 4096
    }
}
