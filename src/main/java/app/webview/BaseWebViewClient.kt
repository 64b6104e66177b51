/*
 * Routes WebView load events to the PageEventListener that the wrapped view itself implements, and
 * turns offline failures, selected server errors and SSL errors into a single onError call. Every
 * error passes through handleError, which stops the load before the listener is told. Page starts,
 * finishes and URL overrides reach the same listener before the base class runs, and subclasses
 * call super to keep this chain intact.
 */
package app.webview

import android.graphics.Bitmap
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
import app.enrollment.ui.NetworkConnectivityChecker
import logging.Logger
import com.vellania.imc.R
import com.vellania.imc.api.errorhandling.exceptions.NoConnectivityException
import com.vellania.imc.application.exceptions.GeneralErrorException
import com.vellania.imc.webview.ImcWebViewNew
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

/** A generic web view client which handles the error states from a page load. This layer ensures consistency in event
 * handling over any load sequence. */
abstract class BaseWebViewClient constructor(view: ImcWebViewNew) : WebViewClientCompat() {
    /**
     * The constructor's view is also the event listener, so every callback below reaches that same
     * view object.
     */
    private val listener: PageEventListener = view

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceErrorCompat,
    ) {
        Logger.log("onReceivedLoadError() called with: view = [${view}], errorCode = [${error.errorCode}], description = [${error.description}], failingUrl = [${request.url}]")
        val message = String.format(
            Locale.getDefault(),
            "Load Error (Code %d) : %s",
            error.errorCode,
            request.url
        )
        FirebaseCrashlytics.getInstance().log(message)

        val networkConnectivityChecker = NetworkConnectivityChecker()

        // Connectivity is checked first: any load error while offline is reported as
        // NoConnectivityException, whatever its code.
        if (!networkConnectivityChecker.isConnected(view.context)) {
            handleError(view, NoConnectivityException("No internet connection."))
        } else {
            // Server errors coming from the portal host are reported as general errors.
            if (error.errorCode == 500 && "https://portal.identity.example".contains(request.url.host.toString())) {
                handleError(view, GeneralErrorException("onReceivedError"))
            }
        }

        super.onReceivedError(view, request, error)
    }

    override fun onSafeBrowsingHit(
        view: WebView,
        request: WebResourceRequest,
        threatType: Int,
        callback: SafeBrowsingResponseCompat,
    ) {
        // If the back-to-safety response is unsupported, nothing is called on callback and no
        // toast is shown.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY)) {
            // Passing true also asks the library to report the hit while navigating away from the
            // flagged page.
            callback.backToSafety(true)
            Toast.makeText(view.context, R.string.phishing_site, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Shared by the error callbacks here and by subclasses; stopLoading runs first so the listener
     * handles the error on a halted view.
     */
    protected fun handleError(view: WebView, e: Throwable) {
        Logger.log("onError: ")
        view.stopLoading()
        listener.onError(view, e)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        listener.onLoadFinished(view, url)
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Only starts whose url matches the view's current url are forwarded; with a null view
        // this holds only when url is also null.
        if (url == view?.url) {
            listener.onLoadStarted(view, url, favicon)
        }
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedClientCertRequest(view: WebView, handler: ClientCertRequest) {
        Logger.log("onReceivedClientCertRequest() called with: view = [${view}], handler = [${handler}]")
        super.onReceivedClientCertRequest(view, handler)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        Logger.log("onReceivedSslError() called with: view = [${view}], callback = [${handler}], error = [${error}]")
        val message = String.format(
            Locale.getDefault(),
            "SSL error (Code %d)",
            error.primaryError
        )

        Logger.logError(message)
        FirebaseCrashlytics.getInstance().log(message)
        // Every SSL error, whatever its primary code, becomes a general error; super then applies
        // the platform's default handling to the handler.
        handleError(view, GeneralErrorException("onReceivedSslError"))

        super.onReceivedSslError(view, handler, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // The listener decides first: true consumes the URL, otherwise the base class decides.
        if (listener.shouldOverrideUrl(view, url)) {
            return true
        }

        return super.shouldOverrideUrlLoading(view, url)
    }

    /** These methods provide a way to react and handle the different states the webview will face during the load
     * sequence. */
    interface PageEventListener {
        fun onLoadStarted(view: WebView?, url: String?, favicon: Bitmap?)
        fun onLoadFinished(view: WebView?, url: String?)
        fun shouldOverrideUrl(view: WebView, url: String): Boolean
        fun onError(view: WebView, e: Throwable)
    }
}
