/*
 * Loads branding for the loading screen, retrying until a usable response arrives, and then routes
 * the user onward. loadBranding fetches and stores branding through an inherited subscription,
 * which cancelBrandingRequest disposes. loadSession later reads that stored branding to choose
 * between the prepay screen and the next screen. The session passed in is also used by the 302
 * handling, which invalidates it.
 */
package app.alerts

import app.config.repository.ConfigsRepository
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.PrepayKt
import com.vellania.imc.rx.errorhandling.exceptions.RxDelayedRetryException
import com.vellania.imc.rx.errorhandling.exceptions.RxInstantRetryException
import enrollment.view.LoadingView
import logging.Logger
import retry.RetryCounter
import retry.RetryPolicy
import retry.RetryWithDelay
import io.reactivex.Observable
import java.net.HttpURLConnection

class BrandingPresenter(private val mSession: Session, api: Api, private val repo: ConfigsRepository) : BrandingPresenter2(api, repo) {

    fun cancelBrandingRequest() {
        brandingSubscription.dispose()
    }

    fun isSessionValid(): Boolean {
        return mSession.hasValidSession()
    }

    /**
     * An existing valid session is invalidated before routing, and the refresh token check below
     * runs after that step.
     */
    fun loadSession() {
        val hasSession = mSession.hasValidSession()
        Logger.debug("loadSession: hasSession? %b", hasSession)
        if (hasSession) {
            mSession.invalidateSession()
        }

        // Prepay opens only when branding holds valid prepay data and there is no valid refresh
        // token; a null branding reaches isPrepayValid as null.
        if (PrepayKt.isPrepayValid(branding?.prepay) && !mSession.hasValidRefreshToken()) {
            (view as LoadingView?)?.openPrepay()
        } else {
            (view as LoadingView?)?.openNextScreen()
        }
    }

    fun navigateToLogin() {
        (view as LoadingView?)?.openLoginOrAlert()
    }

    public override fun loadBranding() {
        // One counter instance is shared by the 302 branch and the first retry handler, so its
        // state carries across every resubscription of this request.
        val retryCounter = RetryCounter(1)
        val brandingRequest = api.getBranding(true)
                .flatMap {
                    when (it.code()) {
                        HttpURLConnection.HTTP_OK -> Observable.just(it.body())
                        // A 302 clears the view's session and invalidates the stored session, but
                        // only while a view is attached.
                        HttpURLConnection.HTTP_MOVED_TEMP -> {
                            if (view != null) {
                                (view as LoadingView?)?.clearSession()
                                mSession.invalidateSession()
                            }
                            if (retryCounter.shouldRetryInstantly()) {
                                // if retry then post instant retry
                                Observable.error(RxInstantRetryException("Got 302 response code when requesting prelogin."))
                            } else {
                                // otherwise post delayed retry
                                app.analytics.AnalyticsTracker.reportCommunicationErrorDetails(null,
                                        app.util.UrlHelper.appendPathAndQueryToBaseUrl("app/prelogin").toString())
                                Observable.error(RxDelayedRetryException("Unhandled response code [${it.code()}] when retrieving branding"))
                            }
                        }
                        else -> {
                            // Any code other than 200 and 302 is reported with the prelogin URL
                            // and turned into a delayed-retry error.
                            app.analytics.AnalyticsTracker.reportCommunicationErrorDetails(null,
                                    app.util.UrlHelper.appendPathAndQueryToBaseUrl("app/prelogin").toString())
                            Observable.error(RxDelayedRetryException("Unhandled response code [${it.code()}] when retrieving branding"))
                        }
                    }
                }
                .retryWhen(retryCounter)
                .retryWhen(RetryPolicy<Branding>(view))
                .retryWhen(RetryWithDelay<Branding>(Int.MAX_VALUE, false, view))
        // Errors pass through the three retry handlers above in the order they are chained, and
        // the last one is given Int.MAX_VALUE as its count. Only emitted values are handled here:
        // each branding replaces the stored one and is pushed to the view.
        val brandingSubscription = brandingRequest.subscribe {
            branding = it
            (view as LoadingView?)?.applyBranding(branding!!)
        }
        // Storing the subscription in the field lets cancelBrandingRequest dispose this request.
        this.brandingSubscription = brandingSubscription
    }
}
