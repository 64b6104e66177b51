package app.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.ClientCertRequest
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import app.analytics.AnalyticsTracker
import app.branding.InputLimiter
import app.branding.NoOpIntentListener
import app.branding.items
import app.enrollment.ui.ScreenType as AnalyticsEvent
import app.enrollment.ui.NetworkConnectivityChecker
import logging.Logger
import app.util.UrlHelper
import com.vellania.imc.R
import com.vellania.imc.activities.EnrollmentQuestionsActivity
import com.vellania.imc.activities.LoginExtrasWebActivity
import com.vellania.imc.activities.MainWebActivity
import com.vellania.imc.activities.PassiveAuthActivity
import com.vellania.imc.api.ImcUserRole
import com.vellania.imc.api.SessionInterceptor
import com.vellania.imc.api.errorhandling.exceptions.NoConnectivityException
import com.vellania.imc.application.exceptions.GeneralErrorException
import com.vellania.imc.webview.ImcWebView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.runBlocking
import java.util.Locale

/**
 * Android WebViewClient for the IMC user interface.
 */
abstract class ImcWebViewClient constructor(
    view: ImcWebView,
    private val sharedPreferences: SharedPreferences,
    private val mInterceptor: SessionInterceptor
) : WebViewClientCompat() {
    /**
     * The view itself is the listener, so an ImcWebView must implement ClientListener.
     */
    private val listener: ClientListener = view

    /**
     * True only for a single role that is either two-factor-required or user. An empty set or any
     * second role gives false.
     */
    private fun isTwoFactorOrUserOnly(userRoles: Set<String>): Boolean {
        return userRoles.size == 1 && (userRoles.contains(ImcUserRole.TWO_FACTOR_REQUIRED.roleId) || userRoles.contains(ImcUserRole.USER.roleId))
    }

    /**
     * True only when universal login is the one and only role.
     */
    private fun isUniversalLoginOnly(userRoles: Set<String>): Boolean {
        return userRoles.size == 1 && userRoles.contains(ImcUserRole.UNIVERSAL_LOGIN.roleId)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceErrorCompat) {
        val errorCode = error.errorCode
        val description = error.description
        val failingUrl = request.url
        Logger.debug("onReceivedLoadError() called with: view = [$view], errorCode = [$errorCode], description = [$description], failingUrl = [$failingUrl]")
        FirebaseCrashlytics.getInstance()
            .log(String.format(Locale.getDefault(), "Load Error (Code %d) : %s", error.errorCode, request.url))
        val connectivityChecker = NetworkConnectivityChecker()
        val context = view.context
        // Lost connectivity is reported first. A 500 is reported only when online and the host
        // matches. All other errors are only logged.
        if (!connectivityChecker.isConnected(context)) {
            reportError(view, NoConnectivityException("No internet connection."))
        } else if (error.errorCode == 500 &&
            "https://portal.idservice.example".contains(request.url.host.toString())
        ) {
            reportError(view, GeneralErrorException("onReceivedError"))
        }

        super.onReceivedError(view, request, error)
    }

    override fun onSafeBrowsingHit(view: WebView, request: WebResourceRequest, threatType: Int, callback: SafeBrowsingResponseCompat) {
        // Without this feature nothing is called on the callback and no toast is shown.
        if (WebViewFeature.isFeatureSupported("SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY")) {
            callback.backToSafety(true)
            Toast.makeText(view.context, R.string.unsafe_content, Toast.LENGTH_LONG).show()
        }
    }

    protected fun reportError(view: WebView, error: Throwable?) {
        Logger.debug("onError: ")
        // The load is stopped before the listener hears of the error, so the failing page does not
        // keep loading behind it.
        view.stopLoading()
        listener.onLoadError(view, error)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        listener.onPageLoadFinished(view, url)
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Notify the listener only when the started URL is the view's current URL
        if (url == view?.url) {
            listener.onPageLoadStarted(view, url, favicon)
        }
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedClientCertRequest(view: WebView, handler: ClientCertRequest) {
        Logger.debug("onReceivedClientCertRequest() called with: view = [$view], handler = [$handler]")

        super.onReceivedClientCertRequest(view, handler)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        Logger.debug("onReceivedSslError() called with: view = [$view], callback = [$handler], error = [$error]")
        val message = String.format(Locale.getDefault(), "SSL error (Code %d)", error.primaryError)
        Logger.error(message)

        FirebaseCrashlytics.getInstance().log(message)

        // The error is logged to Crashlytics and reported to the listener before the default SSL
        // handling runs.
        reportError(view, GeneralErrorException("onReceivedSslError"))

        super.onReceivedSslError(view, handler, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // This is null when no roles were stored. The dashboard branch then always starts
        // MainWebActivity.
        val userRoles = sharedPreferences.getStringSet("user_roles", null)
        // Checks run in order, so a secureauth URL that also contains "/privacy" stays in the
        // WebView.
        return if (url.lowercase(Locale.ROOT).contains("secureauth")) {
            // Secure auth pages are handled by the WebView itself
            false
        } else if (url.contains("/privacy")) {
            AnalyticsTracker.reportPrivacyPolicy()

            // The privacy event goes on the main screen stack before the listener opens the URL.
            InputLimiter.push(MainWebActivity.screenStack, AnalyticsEvent.PRIVACY)
            listener.onExternalUrl(url)
            true
        } else if (url.contains("/passive-authentication")) {
            val context = view.context
            val intent = Intent(context, PassiveAuthActivity::class.java)
            NoOpIntentListener(intent)
            context.startActivity(intent, null)
            true
        } else if (UrlHelper.isSameHostAsBase(url) || UrlHelper.isCsidUrl(url) || UrlHelper.isSocialUrl(url)) {
            // URLs with the same host, the CSID domain or a social platform stay in the WebView
            var dashboardStarted = false
            if (UrlHelper.isDashboardUrl(url) ||
                url.contains("https://portal.idservice.example/?RTN=")
            ) {
                // Non-empty role sets other than one two-factor, user or universal-login role load
                // the dashboard in place. For example, {USER, another role} has size 2 and returns
                // false here.
                if (userRoles != null && userRoles.isNotEmpty() && !isTwoFactorOrUserOnly(userRoles) &&
                    !isUniversalLoginOnly(userRoles)
                ) {
                    return false
                }

                // Report the end of two-factor auth if a secure auth page is in the history
                runBlocking {
                    // The first secureauth entry found reports once. return@runBlocking ends only
                    // the scan, and the MainWebActivity launch below still runs.
                    val webBackForwardList = view.copyBackForwardList()
                    if (webBackForwardList.size > 0) {
                        for (historyItem in webBackForwardList.items()) {
                            if (historyItem.url.lowercase(Locale.getDefault()).contains("secureauth")) {
                                AnalyticsTracker.reportTwofaEnded()
                                return@runBlocking
                            }
                        }
                    }
                }

                val context = view.context
                val intent = Intent(context, MainWebActivity::class.java)

                DashboardIntentInitializer.putLaunchExtras(intent)
                context.startActivity(intent, null)
                dashboardStarted = true
            }

            // This is not exclusive with the dashboard branch. A dashboard URL containing
            // "verification" starts both activities.
            if (url.contains("verification")) {
                val context = view.context
                val intent = Intent(context, EnrollmentQuestionsActivity::class.java)
                NoOpIntentListener(intent)
                context.startActivity(intent, null)
            }

            // Runs only when roles are stored. Dropping the terms role means later checks no
            // longer see it.
            if (url.contains("terms-agreement/accept") && userRoles != null) {
                // The set returned by getStringSet must not be modified, so store a changed copy
                val updatedRoles = HashSet<String>(userRoles)
                updatedRoles.remove("ROLE_PORTAL_NEEDS_TERMS")
                sharedPreferences.edit().putStringSet("user_roles", updatedRoles).apply()
            }

            // Reached even after an activity was started above. Unless the dashboard was started,
            // the base implementation's false lets the WebView also load the URL.
            super.shouldOverrideUrlLoading(view, url) || dashboardStarted
        } else {
            // handle external URL
            val uri = Uri.parse(url)
            // Any other host goes to the system viewer, and true keeps it out of the WebView.
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                view.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Logger.error("No activity found to handle URL: $url")
            }
            true
        }
    }

    /**
     * Callback which reports events of the web client to the client of the web client.
     */
    interface ClientListener {
        /**
         * An error occurred while loading the web layer.
         *
         * @param view The WebView which reported the error.
         * @param error An exception describing the error, may be null.
         */
        fun onLoadError(view: WebView, error: Throwable?)

        /**
         * The web layer was loaded and the page was started.
         *
         * @param view WebView that is initiating the callback
         * @param url The url to be loaded
         * @param favicon The url's favicon
         */
        fun onPageLoadStarted(view: WebView?, url: String?, favicon: Bitmap?)

        /**
         * The web layer was loaded and the page finished loading.
         *
         * @param view The WebView that is initiating the callback
         * @param url The url that is finished loading.
         */
        fun onPageLoadFinished(view: WebView?, url: String?)

        /**
         * A URL ({@code uri}) was loaded that the listener handles itself.
         *
         * @param uri The URI as loaded by the WebView.
         */
        fun onExternalUrl(uri: String)
    }

    companion object {
        private object DashboardIntentInitializer {
            fun putLaunchExtras(intent: Intent) {
                intent.putExtra("dashboardEnabled", LoginExtrasWebActivity.isLocked)
                intent.putExtra("lockUnlockStatus", LoginExtrasWebActivity.lockUnlockStatus)
            }
        }
    }
}
