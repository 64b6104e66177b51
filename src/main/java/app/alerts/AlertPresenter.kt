/*
 * Presents a single alert or web page in a web view and reports a result code that depends on
 * whether the alert was read. setAlert or loadAlertData supply the content URL, and loadWebUrl
 * loads a URL with a bearer header. onLoadFinished, onPause and onResume share the paused and
 * alertRead flags, so only the first load that finishes while the screen is visible counts as
 * reading. Every result code change goes through setResultCode2, which forwards the combined code
 * to the attached view.
 */
package app.alerts

import app.config.repository.ConfigsRepository
import app.branding.createApiDisposable
import app.branding.logoutAndFetchBranding
import app.network.RxUtils
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.vellania.imc.api.dto.Alert
import enrollment.view.ProfileView
import enrollment.view.ReviewView
import android.webkit.WebView
import logging.Logger
import network.request.AppContext
import java.util.HashMap

class AlertPresenter(api: Api, private val session: Session, private val rxUtils: RxUtils, private val repo: ConfigsRepository)
    : BrandingPresenter2(api, repo){
    /**
     * Set from the API for a given alert, or from the view's web parameters when there is no
     * alert.
     */
    private var contentUrl: String? = null
    private var headerFontColor: Int? = null
    private var title: String? = null
    private var alert: Alert? = null
    private var paused = false
    private var alertRead = false
    private var resultCode = 0

    private fun setResultCode2(resultCode: Int) {
        // keeps only the 0x2100 bits of the previous code
        this.resultCode = this.resultCode and 0x2100 or resultCode
        Logger.debug("setResultCode() called with: resultCode = [%8x], is actually = [%8x]", resultCode, this.resultCode)
        (view as ProfileView?)?.setResultCode(this.resultCode)
    }

    fun refreshSession() {
        createApiDisposable(api, rxUtils)
    }

    fun loadWebUrl(targetUrl: String, wvImcWebViewWebContent: WebView) {
        val httpAuthHeaders: MutableMap<String, String> = HashMap()
        // The token is read from the shared AppContext at call time, so a refreshed token is used
        // on the next load.
        httpAuthHeaders["Authorization"] = "Bearer " + AppContext.instance().accessToken().value
        // The URL is built by plain concatenation: base URL, then the target, then a fixed query
        // string.
        wvImcWebViewWebContent.loadUrl(AppContext.instance().baseUrl() + targetUrl + "?goNative=true", httpAuthHeaders)
    }

    fun onPause() {
        paused = true
        // Leaving before a load has finished while visible records 8194 rather than 8193.
        if (!alertRead) {
            setResultCode2(8194)
        }
    }

    fun onLoadFinished() {
        // Only the first load that finishes while not paused counts; later loads and loads
        // finishing in the background leave the code alone.
        if (!paused && !alertRead) {
            Logger.debug("onLoadFinished: Alert was read")
            alertRead = true
            // With no alert set, the flag still flips to read but no result code is sent.
            if (alert != null && alert!!.isUnread()) {
                setResultCode2(8194)
            } else if (alert != null && !alert!!.isUnread()) {
                setResultCode2(8193)
            }
        }
    }

    fun onResume() {
        paused = false
    }

    fun observeSession() {
        // The returned disposable joins the inherited disposables so it is released with the
        // presenter's other work.
        val disposable = logoutAndFetchBranding(view as ReviewView?, api, session, rxUtils)
        disposables.add(disposable)
    }

    /**
     * Result codes other than 4097 and 4098 are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // 4096: re-authentication request
        if (requestCode == 4096) {
            when (resultCode) {
                4097 -> {
                    Logger.debug("onActivityResult: Re-authentication SUCCESSFUL!")
                    (view as ProfileView?)?.reloadWebView()
                }
                4098 -> {
                    Logger.debug("onActivityResult: Re-authentication cancelled")
                    (view as ProfileView?)?.navigateToLogin()
                }
            }
        }
    }

    fun requestPin() {
        (view as ProfileView?)?.requestPin()
    }

    fun setAlert(alert: Alert?) {
        this.alert = alert
        if (alert != null) {
            // A null alert leaves contentUrl and the result code as they were.
            contentUrl = api.getContentUrl(alert)
            // The initial code follows the alert's unread state: 8193 when already read, 8194 when
            // unread.
            if (!alert.isUnread()) {
                setResultCode2(8193)
            } else if (alert.isUnread()) {
                setResultCode2(8194)
            }
        }
    }

    fun loadAlertData() {
        // Without an alert, the title and URL come from the view as a pair; the unchecked cast
        // requires the view to be a ProfileView.
        if (alert == null && view != null) {
            val pair = (view as ProfileView).webParams
            title = pair.first
            contentUrl = pair.second
        }
        // Nothing is configured while contentUrl is null; the first argument tells the view
        // whether an alert is being shown.
        contentUrl?.let {
            (view as ProfileView?)?.configureWebView(alert != null, title, it)
        }
    }

    /**
     * Does nothing without a view; the menu needs a valid session and the debug menu needs the
     * caller's flag, each checked on its own.
     */
    fun handleSessionState(loadedSessionValidated: Boolean) {
        if (view == null)
            return

        if (session.hasValidSession()) {
            (view as ProfileView?)?.inflateMenu()
        }

        if (loadedSessionValidated) {
            (view as ProfileView?)?.populateDebugMenu()
        }
    }

    override
    fun loadBranding() {
        // headerFontColor stays null when branding, its theme or its colors are absent after the
        // base load.
        super.loadBranding()
        headerFontColor = branding?.theme?.colors?.headerFont()
    }

}
