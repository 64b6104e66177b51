/*
 * Drives the sign-in screen: it sends credentials or a stored refresh token to the authentication
 * service, writes the returned tokens, cookie, profile and feature flags into the session, and
 * then tells the attached view which screen to open. performLogin and refreshSession both branch
 * on the result type and status code. Successful responses either go through processLoginSession
 * inline or, when the server answers with a redirect, through onLoginResponse, which routes by
 * role and redirect path. Most view calls use a nullable cast, so with no attached view the UI
 * step is skipped. Rx work started here is collected in disposables, which attachView clears
 * before a new view is attached.
 */
package app.alerts

import app.config.repository.ConfigsRepository
import okhttp3.Cookie
import okhttp3.HttpUrl
import app.eps.repository.IEpsRepository
import app.network.RxUtils
import app.network.UriHelper
import errorhandling.ErrorHandler
import app.telvavex.TelvaVex
import api.ApiResult
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker.AuthenticationType
import app.analytics.Outcome
import app.branding.logoutAndFetchBranding
import app.ui.attrs.BrandingStore
import com.vellania.imc.R
import com.vellania.imc.api.Api
import com.vellania.imc.api.ImcCookieManager
import com.vellania.imc.api.ImcUserRole
import com.vellania.imc.api.Session
import com.vellania.imc.api.errorhandling.exceptions.NoConnectivityException
import com.vellania.imc.application.ImcApplication
import enrollment.view.PhoneView as LoginView
import enrollment.view.ReviewView
import com.vellania.imc.rx.errorhandling.exceptions.RxFatalException
import com.zalmeto.internal.services.authentication.models.EPSCredential
import com.zalmeto.internal.services.authentication.models.EPSLoginResponse
import com.zalmeto.networking.models.EPSRefreshToken
import com.zalmeto.networking.models.EPSUserToken
import com.urbanairship.UAirship
import logging.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.pendo.io.Pendo

/**
 * Takes api and repo only to hand them to BrandingPresenter2; the other collaborators are kept as
 * fields and used by the login, refresh and logout flows below.
 */
class LoginPresenter(
        api: Api,
        private val session: Session,
        private val uriHelper: UriHelper,
        private val eps: TelvaVex,
        private val cookieManager: ImcCookieManager,
        private val rxUtils: RxUtils,
        repo: ConfigsRepository,
        private val internalEPS: IEpsRepository,

):BrandingPresenter2(api, repo) {
    /**
     * Computed once in init from the branding prepay settings and later handed to the view's
     * setLoading; it is not recomputed when loadBranding runs again.
     */
    private var prepayValid: Boolean

    /**
     * Created on first use and bound to the main looper, so the runnable that refreshSession posts
     * runs on the UI thread whatever coroutine thread makes the call.
     */
    private val mainHandler: Handler by lazy {
        android.os.Handler(Looper.getMainLooper())
    }

    /**
     * Runs after the superclass constructor, so branding here is whatever BrandingPresenter2 holds
     * at construction time; a null branding or prepay is passed on to isPrepayValid as null.
     */
    init {
        disposables = CompositeDisposable()
        val branding = this.branding
        val prepay = branding?.prepay
        prepayValid = com.vellania.imc.api.dto.PrepayKt.isPrepayValid(prepay)
    }

    /**
     * Lets callers tie Rx subscriptions to this presenter so that attachView disposes them
     * together.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Runs from the main-thread handler and does nothing when no view is attached.
     */
    private fun hideLoadingAfterDelay() {
        (view as LoginView?)?.clearLoginError()
    }

    /**
     * CompositeDisposable.clear disposes every subscription added so far, such as the logout
     * started by clearSession, but leaves the container usable for new ones.
     */
    fun attachView(view: LoginView) {
        disposables.clear()
        super.attachView(view)
    }

    /**
     * Puts the view into its loading state with the prepay flag from init before the superclass
     * fetches branding.
     */
    override fun loadBranding() {
        (view as LoginView?)?.setLoading(prepayValid)

        super.loadBranding()
    }


    /**
     * Handles a response that carries a redirect. It stores the session through
     * processLoginSession, saves roles and flags, then picks the next screen: pending-auth users
     * go to passive auth or enrollment, a phone-validation redirect with the matching role opens
     * phone verification, any other redirect to login, logout or phone-validation is a failure,
     * and every other redirect opens in the web extras screen.
     */
    private fun onLoginResponse(response: EPSLoginResponse, authenticationType: AuthenticationType?, isRefresh: Boolean = false) {
        val subscriberNumber = processLoginSession(response)

        session.saveUserRoles(response.roles)
        session.saveSubtypeDetails(response.subtype)
        // Missing flags default to false, except phone editing, which defaults to true.
        session.saveEmailAsUserId(response.emailAsUserId ?: false)
        session.saveElreRaEnabled(response.elreRa ?: false)
        session.savePhoneEditEnable(response.isPhoneEnabled ?: true)
        session.saveIdentityHealthScoreEnabled(response.identityHealthScore  ?: false)
        session.saveDigitalIdentityManagerEnabled(response.digitalIdentityManager  ?: false)

        // ErrorHandler is built with a non-null view cast, so a view must be attached here; after
        // reporting the unknown error the method continues with the analytics and routing below.
        if (subscriberNumber == null) {
            val errorHandler = ErrorHandler(view  as LoginView)
            errorHandler.handle(Error(ImcApplication.getApp().getString(R.string.unknown_error)))
        } else {
            // Identifies the push contact by subscriber number so notifications reach this user.
            registerPushChannel(subscriberNumber)
        }

        AnalyticsTracker.reportSignIn(authenticationType, Outcome.SUCCESS, null)
        session.saveSessionCredentials(subscriberNumber)

        // Only fresh logins set the duplicate-session flag; a refresh keeps the value stored
        // earlier.
        if (!isRefresh) {
            session.setDuplicateSession(response.concurrentSession ?: false)
        }

        // A missing redirect is passed on as an empty string, so encodedPath never receives
        // null.
        val redirect: String = uriHelper.encodedPath(response.redirect ?: "")
        // The locked status reaches the view only when the credit service status and its locked
        // value are both present.
        val status = response.creditServiceStatus?.experianLockedStatus
        status?.let {
            (view  as LoginView?)?.setLockStatus(it)
        }

        // hasPendingAuthRole is false whenever a first-login-hybrid or needs-terms role is
        // present, so those users fall through to the redirect checks.
        if (hasPendingAuthRole(response.roles)) {
            session.saveSessionCredentials(subscriberNumber)

            // Passive auth when enabled for the user's subtype and by the branding.
            if (response.passiveAuthEnabledForUserSubtype == true) {
                val branding = this.branding
                // Branding stores this flag as an integer and only 1 enables it; the early return
                // skips openEnrollment.
                if (branding?.passiveAuthEnabled == 1) {
                    (view  as LoginView?)?.openPassiveAuth()
                    return
                }
            }

            (view  as LoginView?)?.openEnrollment()
        } else if (redirect == uriHelper.pathFor("login") || redirect == uriHelper.pathFor("logout") || redirect == uriHelper.pathFor("phone-validation")) {
            // Example: a redirect equal to the phone-validation path with roles containing
            // PHONE_VALIDATION opens verification with the user's phones; the same redirect
            // without that role, or a redirect to the login or logout path, records a failed
            // sign-in and throws.
            if (redirect == uriHelper.pathFor("phone-validation") && hasPhoneValidationRole(response.roles)) {
                ( view  as LoginView?)?.openPhoneVerification(response.userPhones)
            } else {
                AnalyticsTracker.reportSignIn(authenticationType, Outcome.FAILURE, null)

                throw RxFatalException("Unhandled redirect path: $redirect")
            }
        } else {
            session.saveSessionCredentials(subscriberNumber)

            // Any redirect containing two-factor records the start of the second-factor step
            // before the web screen opens it.
            if (redirect.contains("two-factor")) {
                AnalyticsTracker.reportTwofaStarted()
            }
            (view  as LoginView?)?.openLoginExtrasWebActivity(redirect)
            ( view  as LoginView?)?.resetLoginState()
        }
    }

    /**
     * True only if some role equals the phone-validation role id; a null or empty array gives
     * false.
     */
    private fun hasPhoneValidationRole(roles: Array<String>?): Boolean {
        if (roles != null) {
            for (role in roles) {
                if (role == ImcUserRole.PHONE_VALIDATION.roleId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Copies tokens and names from a response into the session and network layer and returns the
     * subscriber number, which may be null. performLogin and refreshSession call it inline, and
     * onLoginResponse calls it first.
     */
    private fun processLoginSession(response: EPSLoginResponse): String? {
        // Removes an http or https prefix, ignoring case, and the :8000 port suffix so the bare
        // host serves both as the URL host and as the cookie domain.
        val host = "https://service.example".replace("https://", "",true).replace("http://", "",true).replace(":8000", "")
        val subscriberNumber: String? = response.subscriberNumber
        val firstName: String? = response.firstName
        val lastName: String? = response.lastName
        val userToken: EPSUserToken? = response.userToken
        val refreshToken: EPSRefreshToken? = response.refreshToken

        // If either token is absent the periodic session check is stopped, but the rest of the
        // session is still written.
        if (userToken == null || refreshToken == null) {
            ImcApplication.getApp().stopSessionCheck()
        }

        // With a user token the session id comes from its body and is null if that body is
        // missing; response.sessionId is used only when there is no user token.
        api.sessionInterceptor.sessionId = if (userToken != null) userToken.body?.sessionId else response.sessionId
        api.sessionInterceptor.userToken = userToken?.value

        // This URL is passed with the cookie to checkPathThenSaveCookie; both are built from the
        // same host, so the cookie domain matches the URL.
        val builder = HttpUrl.Builder().host(host).scheme("https").build()
        val partnerNumberCookie = Cookie.Builder()
                .domain(host)
                .path("/")
                .name("portal_partner_partnerNumber")
                .value("YOUR_PARTNER_NUMBER")
                .build()

        cookieManager.checkPathThenSaveCookie(builder, partnerNumberCookie)
        // The user token, possibly null, goes to BrandingStore, while the refresh token and names
        // go to the session.
        BrandingStore.saveUserToken(userToken)

        session.saveRefreshToken(refreshToken)
        session.saveFirstName(firstName)
        session.saveFullName(firstName, lastName)
        session.hasValidSession()
        return subscriberNumber
    }

    private fun registerPushChannel(subscriberNumber: String) {
        UAirship.shared().contact.identify(subscriberNumber)
    }

    /**
     * Checks precedence rather than presence: roles [PENDING_AUTH, NEEDS_TERMS] give false because
     * the veto loops run first, while [PENDING_AUTH] alone gives true.
     */
    private fun hasPendingAuthRole(roles: Array<String>?): Boolean {
        if (roles == null) {
            return false
        }

        for (role in roles) {
            if (role == ImcUserRole.FIRST_LOGIN_HYBRID.roleId) {
                return false
            }
        }

        for (role in roles) {
            if (role == ImcUserRole.NEEDS_TERMS.roleId) {
                return false
            }
        }

        for (role in roles) {
            if (role == ImcUserRole.PENDING_AUTH.roleId) {
                return true
            }
        }

        return false
    }


    /**
     * Clears stored tokens, PIN, biometric and dismiss settings and the last login, stops the
     * session check, then starts logout plus a branding reload with the view cast to ReviewView;
     * the returned disposable is tracked so a later attachView disposes it.
     */
    fun clearSession() {
        session.clearRefreshToken()
        session.clearUserToken()
        session.clearPin()
        session.clearBiometricSettings()
        session.clearDismiss()
        session.clearLastLogin()
        ImcApplication.getApp().stopSessionCheck()

        val disposable = logoutAndFetchBranding(view as ReviewView?, api, session, rxUtils)
        addDisposable(disposable)
    }

    /**
     * Delegates to performLogin without the subscriber check, so a 200 response always opens the
     * main web screen.
     */
    suspend fun login(username: String?, password: String?, authenticationType: AuthenticationType?) {
        performLogin(username, password, false, authenticationType)
    }

    /**
     * Same login, but a 200 whose subscriber number equals the stored one calls onLoginSucceeded
     * instead of opening the main web screen.
     */
    suspend fun loginWithSubscriberCheck(username: String?, password: String?, authenticationType: AuthenticationType?) {
        performLogin(username, password, true, authenticationType)
    }

    /**
     * Suspends on the auth service call, then branches on result type and status. A null username
     * or password is sent as an empty string. Cookies are cleared before the request, and the
     * partner-number cookie is written again once a session is processed.
     */
    suspend fun performLogin(username: String?, password: String?, checkSubscriber: Boolean, authenticationType: AuthenticationType?) {
        (view  as LoginView?)?.showLoading()
        (view  as LoginView?)?.clearLoginError()
        cookieManager.clearCookies()

        val authService = internalEPS.authService
        val result = authService.login(EPSCredential(username.orEmpty(), password.orEmpty()), "YOUR_PARTNER_NUMBER")

          when  (result) {
              is ApiResult.SuccessResult -> {
                // 200 is a completed login handled inline, 302 is a redirect handled by
                // onLoginResponse, 400 is a rejected login, and any other success code is treated
                // as fatal.
                when (result.statusCode) {
                    200 -> {
                        // s is null when the body or its subscriber number is missing; push
                        // registration is then skipped, but session credentials are still saved
                        // with null.
                        val s : String?= result.data?.let { processLoginSession(it)}
                        Pendo.startSession(result.data?.platformCrossReference, "YOUR_PARTNER_NUMBER", null, null)

                        s?.let { registerPushChannel(it) }

                        AnalyticsTracker.reportSignIn(authenticationType, Outcome.SUCCESS, null)
                        result.data?.creditServiceStatus?.let {
                            it.experianLockedStatus?.let { it1 ->
                                (view  as LoginView?)?.setLockStatus(it1)
                            }
                        }
                        AnalyticsTracker.reportAppStatus()

                        // Read before saveSessionCredentials so the comparison below sees the
                        // number stored by the previous login, not the one just received.
                        val previousSubscriberNumber = session.subscriberNumber
                        session.saveSessionCredentials(s)
                        // Only an explicit true marks a duplicate session; null counts as false.
                        session.setDuplicateSession(result.data?.concurrentSession == true)
                        session.saveUserRoles(result.data?.roles)
                        session.saveSubtypeDetails(result.data?.subtype)
                        session.saveEmailAsUserId(result.data?.emailAsUserId ?: false)
                        session.saveElreRaEnabled(result.data?.elreRa ?: false)
                        session.savePhoneEditEnable(result.data?.isPhoneEnabled ?: true)
                        session.saveIdentityHealthScoreEnabled(result.data?.identityHealthScore ?: false)
                        session.saveDigitalIdentityManagerEnabled(result.data?.digitalIdentityManager ?: false)

                        // Recovered session is shown only when the caller asked for the check and
                        // the returned subscriber number equals the one stored before this login.
                        if (checkSubscriber && s == previousSubscriberNumber) {
                            (view  as LoginView?)?.onLoginSucceeded()
                        } else {
                            (view  as LoginView?)?.openMainWeb()
                        }
                    }
                    302 -> {
                        Pendo.startSession(result.data?.platformCrossReference, "YOUR_PARTNER_NUMBER", null, null)
                        AnalyticsTracker.reportAppStatus()
                        result.data?.let {
                            // onLoginResponse drives view navigation and may throw, so it runs on
                            // the main dispatcher; a null body skips it entirely.
                            withContext(Dispatchers.Main) {
                                onLoginResponse(it, authenticationType)
                            }
                        }
                    }
                    400 -> {
                        (view  as LoginView?)?.resetLoginState()
                        // A null or empty server message is replaced only in the analytics report;
                        // the view still receives the raw message.
                        val responseData = result.data?.message?.takeIf { it.isNotEmpty() } ?: "400: Missing error message"
                        AnalyticsTracker.reportSignIn(authenticationType, Outcome.FAILURE, null, responseData)
                        // A locked account shows the support error with the support phone instead
                        // of the plain error.
                        if (result.data?.accountLocked == true) {
                            (view  as LoginView?)?.showSupportError(result.data?.message, result.data?.supportPhone)
                        } else {
                            (view  as LoginView?)?.showError(result.data?.message)
                        }
                    }
                    else -> {
                        // Records the login endpoint path with the communication error before
                        // throwing, so the report is made even though the exception leaves this
                        // method.
                        AnalyticsTracker.reportCommunicationErrorDetails(null, uriHelper.appendPath("app/login/v2").toString())
                        throw RxFatalException("Unhandled response code: ${result.statusCode}")
                    }
                }
            }
              is ApiResult.FailResult ->{
                  val response = result.errorBody
                  (view  as LoginView?)?.hideLoading()
                  // For failed calls with status 400, a locked account shows the reset-password
                  // dialog when branding allows self-service unlock and the support error
                  // otherwise; other 400s show the server message.
                  if (result.statusCode == 400) {
                      if (result.errorBody?.accountLocked != null && result.errorBody?.accountLocked!!) {
                          if (branding?.selfServiceUnlockEnabled!!) {
                              (view  as LoginView?)?.showResetPasswordDialog()
                          } else {
                              (view  as LoginView?)?.showSupportError(result.message, result.errorBody?.supportPhone)
                          }
                      } else {
                          (view  as LoginView?)?.showError(result.errorBody?.message)
                      }
                  } else if (result.error?.cause is NoConnectivityException) {
                      (view  as LoginView?)?.showNoConnectivity()
                  } else {
                      // Remaining failures go to ErrorHandler with the underlying cause, which may
                      // be null.
                      val errorHandler = ErrorHandler(view  as LoginView)
                      errorHandler.handle(result.error?.cause)
                  }
            }
              is ApiResult.ExceptionResult -> {
                  // Exceptions are logged with their message and shown as a generic unknown error;
                  // the non-null view cast requires an attached view.
                  Logger.error("Exception", result.throwable.message.toString())
                  val errorHandler = ErrorHandler(view  as LoginView)
                  errorHandler.handle(Error(ImcApplication.getApp().getString(R.string.unknown_error)))
              }
          }
    }

    /**
     * Restores a session from the stored refresh token instead of credentials. A response with a
     * redirect goes through onLoginResponse with isRefresh set, one with both tokens is processed
     * like a 200 login, and anything else shows the session-expired message.
     */
    suspend fun refreshSession(checkSubscriber: Boolean, authenticationType: AuthenticationType?) {

        (view  as LoginView?)?.showLoading()

        // Clear the login error after three seconds
        mainHandler.postDelayed({
            hideLoadingAfterDelay()
        }, 3000)

        cookieManager.clearCookies()

        // With no stored refresh token the method hides the loading state and returns.
        val refreshToken = session.refreshToken ?: run {
            (view  as LoginView?)?.hideLoading()
            return
        }


        val tokenRefresher = internalEPS.tokenRefresher
        val result = tokenRefresher.refreshToken(refreshToken)

        when (result) {
            is ApiResult.SuccessResult -> {
                // A redirect takes priority, so even a body that also carries tokens goes through
                // onLoginResponse.
                if (result.data?.redirect != null) {
                    Pendo.startSession(result.data?.platformCrossReference, "YOUR_PARTNER_NUMBER", null, null)
                    AnalyticsTracker.reportAppStatus()
                    onLoginResponse(result.data!!, authenticationType, true)
                } else if (result.data?.refreshToken != null && result.data?.userToken != null) {
                    result.data?.creditServiceStatus?.let { status ->
                        status.experianLockedStatus?.let {
                            (view as LoginView?)?.setLockStatus(it)
                        }
                    }

                    val s = processLoginSession(result.data!!)
                    Pendo.startSession(result.data?.platformCrossReference, "YOUR_PARTNER_NUMBER", null, null)
                    s?.let { registerPushChannel(it) }

                    AnalyticsTracker.reportSignIn(authenticationType, Outcome.SUCCESS, null)
                    AnalyticsTracker.reportAppStatus()

                    val previousSubscriberNumber = session.subscriberNumber
                    session.saveSessionCredentials(s)
                    // The subscriber number is saved here; the comparison below uses the value
                    // stored before this save.
                    session.saveSubscriberNumber(s)
                    session.saveUserRoles(result.data?.roles)
                    session.saveSubtypeDetails(result.data?.subtype)
                    session.saveEmailAsUserId(result.data?.emailAsUserId ?: false)
                    session.saveElreRaEnabled(result.data?.elreRa ?: false)
                    session.savePhoneEditEnable(result.data?.isPhoneEnabled ?: true)
                    session.saveIdentityHealthScoreEnabled(result.data?.identityHealthScore  ?: false)
                    session.saveDigitalIdentityManagerEnabled(result.data?.digitalIdentityManager  ?: false)

                    // Navigation runs on the main dispatcher, while the session writes above run
                    // in the caller's context.
                    withContext(Dispatchers.Main) {
                        if (checkSubscriber && s == previousSubscriberNumber) {
                            (view as LoginView?)?.onLoginSucceeded()
                        } else {
                            (view as LoginView?)?.openMainWeb()
                        }
                    }
                } else {
                    (view as LoginView?)?.resetLoginState()
                    (view as LoginView?)?.showMessage(
                            ImcApplication.getApp().getString(R.string.session_expired_title),
                            ImcApplication.getApp().getString(R.string.session_expired_message))
                }
            }
            is ApiResult.FailResult -> {
                (view  as LoginView?)?.hideLoading()
                (view as LoginView?)?.resetLoginState()
            }
            is ApiResult.ExceptionResult -> {
                // Both failure kinds leave the user on the login screen with loading hidden; only
                // exceptions are logged.
                Logger.error("Exception", result.throwable.message.toString())
                (view  as LoginView?)?.hideLoading()
                (view as LoginView?)?.resetLoginState()
            }
        }
    }
}
