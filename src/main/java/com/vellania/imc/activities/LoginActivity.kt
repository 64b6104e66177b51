/*
 * Runs the sign-in screen, where a username and password form is handed to the injected
 * LoginPresenter, and a resume path offers a PIN pad or a biometric prompt while the session still
 * holds a valid refresh token. The activity implements the presenter's view interfaces, so the
 * presenter calls back into showLoading, showError, the open and navigate methods and
 * resetLoginState to move the user on or to restore the form. onCreate reads intent extras and
 * saved preferences and builds the two form fields. applyBranding themes the screen and adds those
 * fields to the layout, and initScreen attaches the presenter and wires the login button. Flags
 * such as reauthRequired, showSessionReset and interstitialShown are shared between these
 * callbacks and decide which branch later calls take. mBranding is set only in applyBranding, so
 * navigation, PIN entry and the link handlers rely on branding having been applied first.
 */
package com.vellania.imc.activities

import app.analytics.AnalyticsTracker
import app.analytics.IntentLauncher
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import biometric.auth.BiometricAuthHelper
import com.vellania.imc.R
import com.vellania.imc.api.Session
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.application.exceptions.GeneralErrorException
import com.vellania.imc.databinding.ActivityLoginBinding
import com.vellania.imc.fragments.PinEntryFragment
import com.vellania.imc.skacore.widget.ErrorBannerManager
import com.vellania.imc.widgets.LoginInterstitial
import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.TextInputFormField
import com.zalmeto.internal.services.authentication.models.UserPhone
import app.enrollment.ui.ActivityViewBindingDelegate
import app.enrollment.ui.AppFonts
import app.enrollment.ui.NetworkConnectivityChecker
import app.enrollment.ui.PasswordBrandedField
import dagger.hilt.android.AndroidEntryPoint
import errorhandling.ErrorHandler
import app.branding.isBiometricAvailable
import app.branding.replaceFragmentAndCommitNow
import app.branding.showMessageToast
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import app.alerts.LoginPresenter
import app.ui.attrs.BrandingStore
import app.util.UrlHelper
import enrollment.view.PhoneView
import enrollment.view.ReviewView

/**
 * Hilt fills mPresenter and mSession during super.onCreate, so onCreate may only use them after
 * that call, which it does.
 */
@AndroidEntryPoint
class LoginActivity :
    Hilt_LoginActivity(),
    PhoneView,
    PinEntryFragment.Callback,
    PinEntryFragment.SignOutListener,
    ReviewView {

    /**
     * Every view reference in this class goes through this binding, including the loading overlay,
     * the interstitial container and the PIN container.
     */
    private val loginBinding by ActivityViewBindingDelegate(this, ActivityLoginBinding::inflate)
    /**
     * Built in onCreate from locally defined elements, but its view only joins the layout in
     * setupFormFields, so the field exists before it is visible.
     */
    private lateinit var etUsername: TextInputFormField
    private lateinit var etPassword: PasswordBrandedField

    /** Whether the login screen is currently loading  */
    private var loading = false

    /** Whether this screen was opened for reauthentication  */
    private var reauthRequired = false

    /** Whether to show an error that the session has been reset  */
    private var showSessionReset = false

    /** Whether the user has set up a mobile PIN  */
    private var hasPin = false

    /** Whether the user enabled biometric login  */
    private var biometricEnabled = false

    /** The theme colors for the password error  */
    private var errorTint = ColorStateList(arrayOf(intArrayOf()), intArrayOf(Color.RED))

    /** The theme colors for the default / focused view  */
    private var focusTint: ColorStateList? = null

    /** A map from a cause the logout happened to a string describing it */
    private var logoutCauseMap: Map<String, String>? = null

    /** The cause the logout happened  */
    private var logoutCause: String? = null

    /** The alert ID that triggered this activity to be opened  */
    private var alertId: String? = null

    /**
     * Set only by applyBranding; initScreen checks isInitialized, while openMainWeb, showPinEntry
     * and the link handlers read it without a check.
     */
    private lateinit var mBranding: Branding

    /** The interstitial shown while logging in  */
    private lateinit var mLoginInterstitial: LoginInterstitial

    /**
     * Cancelled in onPause when one is held, so a pending cancellable operation does not outlive
     * the visible screen.
     */
    private var cancellationSignal: androidx.core.os.CancellationSignal? = null

    /** Whether the login interstitial has been presented  */
    private var interstitialShown = false
    /**
     * Set together with lockUnlockStatus by setLockStatus; both web navigations forward the status
     * extra only when this is true.
     */
    private var hasLockStatus = false
    private var lockUnlockStatus: String? = null

    /**
     * Replaced with a fresh fragment each time showPinEntry runs, so it refers to the most
     * recently shown PIN pad.
     */
    private var pinEntryFragment: PinEntryFragment? = null

    /**
     * Assigned at the end of onCreate to the focused view, or to the extra-info text view when
     * nothing has focus; showLoginInterstitial uses its window token to hide the keyboard.
     */
    lateinit var view: View

    @Inject
    lateinit var mPresenter: LoginPresenter

    @Inject
    lateinit var mSession: Session

    /** The biometric authenticator   */
    private lateinit var biometricAuthenticator: BiometricAuthHelper

    /**
     * Stays false until applyBranding reads it from branding, so an auth resume before branding
     * never offers the PIN pad.
     */
    private var mobilePinAllowed = false

    public override fun getRootView(): View? = findViewById(android.R.id.content)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the credential form out of screenshots and screen recordings and
        // blanks it in the recent-apps view.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // Set by newReauthIntent; it later selects loginWithSubscriberCheck on submit and changes
        // what the back button reports.
        reauthRequired = intent.getBooleanExtra("EXTRA_KEY_REAUTH", false)
        // A forced logout clears the presenter's session first; the session is then invalidated
        // whether or not that extra was present.
        if (intent.getBooleanExtra("FORCE_LOG_OUT", false)) mPresenter.clearSession()
        mSession.invalidateSession()
        // Read here and matched against branding's cause map later in applyLogoutCause, because
        // the map only exists once branding arrives.
        logoutCause = intent.getStringExtra("EXTRA_CAUSE")
        alertId = intent.getStringExtra("EXTRA_KEY_ALERTID")
        // Both fields are built from the element definitions below; each definition carries a
        // NotBlank constraint with its own message.
        etUsername = TextInputFormField(createUsernameElement())
        etPassword = PasswordBrandedField(createPasswordElement())
        // Every edit to either field re-evaluates whether the login button may be enabled.
        etUsername.onChangeFunction = {
            updateLoginButton()
        }
        etPassword.onChangeFunction = {
            updateLoginButton()
        }
        // Both preference flags are read once per creation, so a change made while this activity
        // lives is only seen after it is recreated.
        hasPin = preferences.getBoolean("hasPIN", false)
        biometricEnabled = preferences.getBoolean("USER_ENABLED_BIO", false)
        with(loginBinding) {

            // Keep the password field in view whenever the scroll view is laid out again (e.g. keyboard shown)
            svLogin.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                scrollToPassword(this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
            }

            // Runs once up front so the button starts disabled while both fields are empty.
            updateLoginButton()
        }

        loginBinding.txtvLoginExtrainfo.typeface = AppFonts.getRobotoRegular()
        loginBinding.txtvLoginForgotpassword.typeface = AppFonts.getRobotoRegular()
        loginBinding.txtvLoginVersiontext.typeface = AppFonts.getRobotoRegular()

        view = currentFocus ?: loginBinding.txtvLoginExtrainfo

    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView(this)
    }

    override fun onPause() {
        super.onPause()
        cancellationSignal?.cancel()
    }

    override fun onResume() {
        super.onResume()
        resumeAuthFlow()
    }

    override fun onStop() {
        super.onStop()
        // Clearing on stop means a user returning to this screen finds both fields empty.
        etUsername.inputEditText.text.clear()
        etPassword.inputEditText.text.clear()
    }

    public override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)

        this.mBranding = branding
        // Stored for resumeAuthFlow and startBiometricAuth, which only offer the PIN pad when this
        // is true and a PIN exists.
        this.mobilePinAllowed = branding.allowMobilePin()

        val theme = branding.theme
        applyButtonTheme(theme)
        // Must run before any result from the extras web page arrives, because it stores the cause
        // map that onActivityResult looks up.
        applyLogoutCause(branding)
        setVersionText()
        setupForgotPassword(branding)
        // Adds the field views into their containers and applies branding fonts and colors to
        // them.
        setupFormFields(branding)
    }

    public override fun showError(message: String?) {
        // A null or empty message falls back to the generic incorrect-credential string, so the
        // dialog never shows blank text.
        val messageText = if (message.isNullOrEmpty()) getString(R.string.incorrect_credential_msg) else message
        val dialogBuilder = AlertDialog.Builder(this)
        // OK only reports analytics; the negative button reports get-help and opens the branding's
        // reset-password link.
        dialogBuilder.setPositiveButton(getString(R.string.dialog_default_ok)) { dialog, which -> onDismissClicked(dialog, which) }
        dialogBuilder.setNegativeButton(getString(R.string.message_get_help_password)) { dialog, which -> onGetHelpClicked(dialog, which) }
        val errorDialog = dialogBuilder.create()
        errorDialog.setMessage(messageText)
        errorDialog.show()
        // showSessionReset is set by onFingerprintAuthenticated and cleared when a password login
        // is submitted. So an error after a fingerprint login also shows the session-reset dialog
        // and passes null to saveSessionCredentials.
        if (showSessionReset) {
            val alertDialog = AlertDialog.Builder(this)
                .setMessage(getString(R.string.session_reset))
                .setPositiveButton(getString(R.string.dialog_default_ok), null)
                .create()
            alertDialog.show()
            mSession.saveSessionCredentials(null)
            AnalyticsTracker.reportBiometricFailure(messageText)
        }
    }

    public override fun showNoConnectivity() {
        // Shown when the presenter reports that the network is unavailable.
        showMessageToast(true)
    }

    public override fun showMessage(title: String?, message: String?) {
        Logger.error("Error! %s", message)
        // If no banner manager instance is available, the message is only logged.
        ErrorBannerManager.getInstance()?.showMessage(title, message)
    }

    public override fun setLockStatus(lockUnlockStatus: String) {
        hasLockStatus = true
        this@LoginActivity.lockUnlockStatus = lockUnlockStatus
    }

    public override fun openMainWeb() {
        loginBinding.frameViewLoading.flLoading.visibility = View.GONE
        // alertId comes from the EXTRA_KEY_ALERTID extra set by newIntentWithAlert; when present,
        // the main screen is opened for that alert.
        val mainWebIntent: Intent = if (alertId != null) {
            MainWebActivity.createIntent(this, alertId!!)
        } else {
            MainWebActivity.createIntent(this)
        }

        // CLEAR_TOP removes any activities above an existing instance of the target, and finish
        // below drops this login screen from the stack.
        mainWebIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The main screen receives dashboardEnabled from branding, and the lock status only when
        // setLockStatus has been called.
        mainWebIntent.putExtra("dashboardEnabled", mBranding.dashboardEnabled)

        if (hasLockStatus) {
            mainWebIntent.putExtra("lockUnlockStatus", lockUnlockStatus)
        }
        startActivity(mainWebIntent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    public override fun openEnrollment() {
        loginBinding.frameViewLoading.flLoading.visibility = View.GONE
        val intent = Intent(this, EnrollmentQuestionsActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    /**
     * Unlike the other navigations this one does not finish, so back from phone verification
     * returns to this screen; a null phone array is passed as is.
     */
    public override fun openPhoneVerification(phones: Array<UserPhone>?) {
        loginBinding.frameViewLoading.flLoading.visibility = View.GONE
        val phoneVerificationIntent = Intent(this, PhoneVerificationActivity::class.java)
        phoneVerificationIntent.putExtra("USER_PHONES", phones)
        startActivity(phoneVerificationIntent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    public override fun openPassiveAuth() {
        loginBinding.frameViewLoading.flLoading.visibility = View.GONE
        val passiveAuthIntent = Intent(this, PassiveAuthActivity::class.java)
        startActivity(passiveAuthIntent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    public override fun openLoginExtrasWebActivity(redirPath: String) {
        // The redirect path is also kept on the application object, so it stays available outside
        // this intent.
        ImcApplication.app.pendingValue = redirPath
        loginBinding.frameViewLoading.flLoading.visibility = View.GONE
        val intent = LoginExtrasWebActivity.newIntent(this, redirPath)
        intent.putExtra("dashboardEnabled", mBranding.dashboardEnabled)
        if (hasLockStatus) {
            intent.putExtra("lockUnlockStatus", lockUnlockStatus)
        }
        // Request code 12288 is the only one onActivityResult handles, and this screen stays open
        // under the started page to receive its result.
        startActivityForResult(intent, 12288, null)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * The phone is carried into the call-support handler, which dials it only when it is not null.
     */
    override fun showSupportError(message: String?, phone: String?) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setPositiveButton(getString(R.string.dialog_default_ok)) { dialog, which ->
            onOkClicked(dialog, which)
        }
        alertDialogBuilder.setNegativeButton(getString(R.string.call_support)) { dialog, which ->
            onCallSupportClicked(
                phone,
                dialog,
                which
            )
        }

        val supportDialog = alertDialogBuilder.create().apply {
            setMessage(message)
        }
        supportDialog.show()
    }

    /**
     * OK does nothing beyond dismissing; the negative button opens the reset-password link from
     * branding.
     */
    public override fun showResetPasswordDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
            .setPositiveButton(getString(R.string.dialog_default_ok)) { dialog, which -> onDialogIgnored(dialog, which) }
            .setNegativeButton(getString(R.string.reset_password)) { dialog, which ->
                onResetPasswordClicked(dialog, which)
            }
        val dialog = dialogBuilder.create()
        dialog.setMessage(getString(R.string.failed_auth_message))
        dialog.show()
    }

    /**
     * noPin chooses between the message for a user without a PIN and the general
     * authentication-failed message.
     */
    override fun onPinFailed(noPin: Boolean) {
        val alertDialog = AlertDialog.Builder(this).apply {
            setPositiveButton(getString(R.string.dialog_default_ok)) { dialog, which ->
                dismissDialog(dialog, which)
            }
            setTitle(getString(R.string.dialog_enable_bio_failed_title))
            setMessage(getString(if (noPin) R.string.dialog_authentication_failed_no_pin_message else R.string.dialog_authentication_failed_message))
        }.create()
        alertDialog.show()
    }

    override fun authenticationPinSucceeded(
        authType: AnalyticsTracker.AuthenticationType,
        result: FingerprintManagerCompat.CryptoObject?,
        pin: String
    ) {
        // verify Mobile PIN here because if invalid the form should not be submitted
        val pinValid = BrandingStore.validatePin(pin)
        // Only the PIN type depends on the validity check; for example, a FINGERPRINT result with
        // an empty pin still refreshes, while a PIN that fails validation does nothing here.
        if (authType != AnalyticsTracker.AuthenticationType.PIN || pinValid) {
            lifecycleScope.launch {
                mPresenter.refreshSession(false, authType)
            }
            // launch does not wait for refreshSession to finish, so this reset can run while the
            // refresh is still pending.
            interstitialShown = false
        }
    }

    /**
     * Only stores the flag; the visual loading state is handled by showLoading and hideLoading.
     */
    override fun setLoading(loading: Boolean) {
        this@LoginActivity.loading = loading
    }

    public override fun hideLoading() {
        Logger.info("Hide loading")

        // Undoes showLoading: full opacity again, overlay hidden, and normal text and password
        // input types restored on both fields.
        loginBinding.svLogin.alpha = 1.0f
        loginBinding.loginBottomView.alpha = 1.0f
        loginBinding.frameViewLoading.flLoading.visibility = View.GONE
        etUsername.inputEditText.inputType = InputType.TYPE_CLASS_TEXT
        etPassword.inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    public override fun showLoading() {
        Logger.info("Loading")

        // The form is dimmed to a quarter opacity while a request is running.
        loginBinding.svLogin.alpha = 0.25f
        loginBinding.loginBottomView.alpha = 0.25f
        // TYPE_NULL stops keyboard input into the username while loading; the password input type
        // is left as it was until hideLoading.
        etUsername.inputEditText.inputType = InputType.TYPE_NULL
    }

    public fun onFinish() {
    }

    override fun onBackPressed() {
        // In reauth mode, backing out marks the session logged out and reports result code 4098 to
        // the caller before super finishes the activity.
        if (reauthRequired) {
            mSession.loggedOut()
            setResult(4098)
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        Logger.info(
            "onActivityResult: requestCode = [%8x], resultCode = [%8x], has data = [%b]",
            requestCode,
            resultCode,
            intent != null
        )
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 12288 from openLoginExtrasWebActivity is handled: result 12289 opens
        // the main screen, result 12292 shows a logout cause, and any other code is ignored.
        when (requestCode) {
            12288 -> when (resultCode) {
                12289 -> openMainWeb()
                12292 -> {
                    // A missing result intent gives a null cause; looking up null in the map gives
                    // null, which TextUtils.isEmpty treats as empty, so nothing is shown.
                    logoutCause = intent?.getStringExtra("EXTRA_CAUSE")
                    // The map exists only after applyLogoutCause has run with branding that
                    // provides causes; without it the generic parse error is reported instead.
                    val map = logoutCauseMap
                    if (map != null) {
                        val loginFailedMessage = map[logoutCause]
                        if (!TextUtils.isEmpty(loginFailedMessage)) {
                            loginBinding.txtvLoginExtrainfo.text = loginFailedMessage
                            loginBinding.txtvLoginExtrainfo.visibility = View.VISIBLE
                        }
                    } else {
                        // There is no failed login cause map.
                        ErrorHandler(this)
                            .handle(GeneralErrorException(getString(R.string.error_scraping_parse)))
                    }
                }
                else -> {
                }
            }
            else -> {
            }
        }
    }

    /**
     * Submits the login form
     * @param authType The authentication type used for analytics
     */
    private fun submitLogin(authType: AnalyticsTracker.AuthenticationType) {
        showSessionReset = false
        loginBinding.txtvLoginExtrainfo.visibility = View.GONE
        // Restores the username field's normal tint, dropping any error tint from an earlier
        // attempt.
        ViewCompat.setBackgroundTintList(etUsername.inputEditText, focusTint)

        val focusView = currentFocus

        // The keyboard is hidden only when some view has focus, since its window token is needed.
        focusView?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }

        // Values are read before launching, so edits made after the tap do not change this
        // submission.
        val username = etUsername.value
        val password = etPassword.value

        lifecycleScope.launch {
            // A reauth screen uses the subscriber-checking login; a normal login uses the plain
            // call.
            if (!reauthRequired) {
                mPresenter.login(username, password, authType)
            } else {
                mPresenter.loginWithSubscriberCheck(username, password, authType)
            }

            // These steps run only after the presenter call returns normally, restoring the form
            // whether or not the login succeeded.
            interstitialShown = false
            loginBinding.flLoginInterstitial.visibility = View.GONE
            hideLoginInterstitial()
        }
    }

    fun showLoginInterstitial() {
        // Acts only while interstitialShown is false; resetting that flag elsewhere is what allows
        // the interstitial to be shown again.
        if (!interstitialShown) {
            loginBinding.flLoginInterstitial.visibility = View.VISIBLE

            mLoginInterstitial = LoginInterstitial()

            window?.setDimAmount(35.0f)
            loginBinding.loginLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this@LoginActivity,
                    R.color.limegreen
                )
            )

            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                2130771996, 2130771999,
                R.anim.slide_in_left, R.anim.slide_out_right
            )
            // The tag is what hideLoginInterstitial searches for, so both methods must use the
            // same string.
            transaction.replace(loginBinding.flLoginInterstitial.id, mLoginInterstitial, "login_interstitial_tag")

            // Without a back-stack entry, pressing back does not pop the interstitial; it leaves
            // only through hideLoginInterstitial.
            transaction.disallowAddToBackStack()

            if (view != null) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }

            // commit is asynchronous, so the fragment appears on a later frame, after the keyboard
            // has already been asked to hide.
            transaction.commit()
        }
    }

    fun hideLoginInterstitial() {
        // Loading is cleared first, so the form is usable even when no interstitial fragment is
        // found to remove.
        hideLoading()
        val fragment = supportFragmentManager.findFragmentByTag("login_interstitial_tag")
        if (fragment != null) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * Hides the extra-info message and restores the username tint, which also clears the text of
     * any shown logout cause.
     */
    override fun clearLoginError() {
        loginBinding.txtvLoginExtrainfo.visibility = View.GONE
        ViewCompat.setBackgroundTintList(etUsername.inputEditText, focusTint)
    }

    /**
     * After a refused or failed login the form is usable again, as after a finished submit.
     */
    override fun resetLoginState() {
        // Repeats the cleanup that submitLogin performs after its presenter call, for paths that
        // end without that call returning.
        interstitialShown = false
        loginBinding.flLoginInterstitial.visibility = View.GONE
        hideLoginInterstitial()
    }

    /**
     * The session was cleared and branding offers no prepay: this screen is the login screen, so
     * the form stays.
     */
    override fun navigateToLogin() {
        loginBinding.frameViewLoading.flLoading.visibility = View.GONE
    }

    override fun navigateToPrepay() {
        // The prepay screen replaces this one, so back does not return to login.
        startActivity(PrepayActivity.newIntent(this))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    override fun onLoginSucceeded() {
        // Result code 4097 tells the starting screen that login succeeded before this activity
        // closes.
        setResult(4097)
        finish()
    }

    private fun onFingerprintAuthenticated() {
        showSessionReset = true
        interstitialShown = false

        lifecycleScope.launch {
            mPresenter.refreshSession(false, AnalyticsTracker.AuthenticationType.FINGERPRINT)
        }

        // Reported as soon as the refresh is launched, not after it succeeds.
        AnalyticsTracker.reportAuthenticationType(AnalyticsTracker.AuthenticationType.FINGERPRINT)
    }

    /** Launches the biometric authentication prompt, or launches the pin instead  */
    private fun startBiometricAuth() {
        // All four conditions must hold; if any fails, nothing is shown at all, not even the PIN
        // fallback.
        if (mSession.hasUserToken() && mSession.hasRefreshToken() && mSession.hasValidRefreshToken() && biometricEnabled) {
            // A new helper is created on every call, and its success callback routes into
            // onFingerprintAuthenticated.
            biometricAuthenticator = BiometricAuthHelper.create(this, listener = object : BiometricAuthHelper.AuthListener {
                override fun onSuccess() {
                    this@LoginActivity.onFingerprintAuthenticated()
                }
            })

            // A result of 0 starts the decrypt prompt; any other result falls back to the PIN pad,
            // but only when PIN login is allowed and a PIN exists, and otherwise nothing is shown.
            if (biometricAuthenticator.canAuthenticate(this) == 0) {
                biometricAuthenticator.decrypt(this)
            } else if (mobilePinAllowed && hasPin) {
                showPinEntry()
            }
        }
    }

    /** Shows the pin entry view  */
    private fun showPinEntry() {
        // The container is revealed first, then a new fragment built from the current branding
        // replaces any earlier one under the same tag.
        loginBinding.flLoginPinContainer.visibility = View.VISIBLE
        pinEntryFragment = PinEntryFragment(mBranding).also {
            it.setSignOutCallback(this)
        }
        pinEntryFragment?.let {
            replaceFragmentAndCommitNow(loginBinding.flLoginPinContainer.id, it, "pin_entry_fragment_tag")
        }
        // The auth callback is attached after the fragment is placed, while the sign-out callback
        // is set when it is built.
        pinEntryFragment?.setAuthCallback(this)
    }

    override fun onSignOut() {
        // Signing out from the PIN pad clears the session and leaves for the prepay screen,
        // finishing this one.
        mPresenter.clearSession()
        val intent = PrepayActivity.newIntent(this)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    fun onDismiss() {
    }

    public override fun initScreen() {
        // Attached here and detached in onDestroy, so presenter callbacks reach this view only
        // between those two points.
        mPresenter.attachView(this)

        loginBinding.imcpbLogin.setOnClickListener { onLoginClicked(it) }
        // The saved demo configurations, whose screens offer their way back to login.
        loginBinding.txtBtnBrandingConfiguration.setOnClickListener {
            startActivity(Intent(this, AppetizeConfigActivity::class.java).putExtra("is_from_login", true))
        }

        // Only the presence of the timeout extra matters; its value is never read.
        if (intent.hasExtra("timeout")) {
            loginBinding.txtvLoginExtrainfo.text = getString(R.string.reauth_required)
            loginBinding.txtvLoginExtrainfo.visibility = View.VISIBLE
        }

        // Show a notification that opens the launch screen
        if (this::mBranding.isInitialized) {
            val iLaunch = Intent(this, LaunchActivity::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls, and
            // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions.
            val viewPIntent = PendingIntent.getActivity(
                this, 0, iLaunch,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val contentTitle = resources.getString(R.string.notificaiton_content_title)
            val notification = NotificationCompat.Builder(this, "com.completeid.portal")
                .setContentTitle(contentTitle)
                .setSmallIcon(R.drawable.ic_einstein_notify)
                .setPriority(-2)
                .setContentIntent(viewPIntent)
                .setColor(mBranding.theme.colors.secondaryColor())
                .setVisibility(-100)
                .build()

            val notificationManager = NotificationManagerCompat.from(this)
            // Notification id 0 means each call replaces the earlier notification instead of
            // adding another one.
            notificationManager.notify(0, notification)
        }
    }

    private fun parseUri(url: String): Uri {
        var uri = Uri.parse(url)
        // A URL without a scheme is treated as a path and joined to the app's base URL, while a
        // full URL is used unchanged.
        if (uri.isRelative) {
            uri = Uri.parse(UrlHelper.appendPathAndQueryToBaseUrl(url).toString())
        }
        return uri
    }

    /** Opens the specified page in the web browser
     * @param url The part of the URL after the base domain to launch in a browser
     */
    private fun openExternalLink(url: String) {
        val uri = parseUri(url)
        Logger.info("launchExternalBrowserForLoginLink: Viewing URL %s", uri.toString())
        // If no app can view the URL, the failure is only logged and the user sees nothing.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            Logger.error("No activity found to handle URL: $uri")
        }
    }

    /** Updates the login button to be enabled when there is text in both fields  */
    private fun updateLoginButton() {
        // For example, username "a" with an empty password leaves the button disabled; the button
        // turns on once both fields hold at least one character.
        loginBinding.imcpbLogin.isEnabled = etUsername.value.isNotEmpty() && etPassword.value.isNotEmpty()
    }

    /** Handles scrolling the scroll view when a view changes position (e.g. keyboard shown) */
    @Suppress("UNUSED_PARAMETER")
    private fun scrollToPassword(
            thisWith: ActivityLoginBinding,
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
    ) {
        // The layout bounds are ignored, and every layout pass scrolls to the bottom of the
        // password container.
        thisWith.svLogin.smoothScrollTo(0, thisWith.llLoginPassword.bottom)
    }

    private fun createUsernameElement(): EnrollmentElement {
        // Defines the username field with a single NotBlank rule and the message shown when that
        // rule fails.
        val usernameConstraints = arrayListOf(
            EnrollmentConstraint(
                "Username is Required",
                null,
                null,
                "NotBlank",
                null, null
            )
        )
        return EnrollmentElement(
            "Username",
            "Username",
            null,
            null,
            usernameConstraints,
            "username"
        )
    }

    private fun createPasswordElement(): EnrollmentElement {
        // Same shape as the username element, with its own NotBlank rule and message.
        val passwordConstraints = arrayListOf(
            EnrollmentConstraint(
                "Password is Required",
                null,
                null,
                "NotBlank",
                null, null
            )
        )
        return EnrollmentElement(
            "Password",
            "Password",
            null,
            null,
            passwordConstraints,
            "password"
        )
    }

    private fun onDialogIgnored(dialog: DialogInterface, which: Int) {}

    private fun onResetPasswordClicked(dialog: DialogInterface, which: Int) {
        // Opens the same branding reset-password link that the forgot-password label uses.
        openExternalLink(mBranding.linkUrls.resetPassword)
    }

    private fun onGetHelpClicked(dialog: DialogInterface, which: Int) {
        val intent = Intent(Intent.ACTION_DIAL)
        AnalyticsTracker.reportPasswordDialog(IntentLauncher.GET_HELP)
        // Reports the get-help choice, opens the reset-password link, then reports a
        // forgot-password event.
        openExternalLink(mBranding.linkUrls.resetPassword)
        AnalyticsTracker.reportForgotPassword()
    }

    private fun onDismissClicked(dialog: DialogInterface, which: Int) {
        AnalyticsTracker.reportPasswordDialog(IntentLauncher.OK)
    }

    private fun onCallSupportClicked(phone: String?, dialog: DialogInterface, which: Int) {
        AnalyticsTracker.reportPasswordDialog(IntentLauncher.CALL_SUPPORT)
        // With no phone the tap opens nothing.
        if (phone == null) return
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }

    private fun onOkClicked(dialog: DialogInterface, which: Int) {
        AnalyticsTracker.reportPasswordDialog(IntentLauncher.OK)
    }

    /**
     * Done on the keyboard submits directly, skipping the connectivity check and the
     * authentication-type report made by onLoginClicked; returning false leaves the action
     * unconsumed.
     */
    private fun onPasswordEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitLogin(AnalyticsTracker.AuthenticationType.PASSWORD)
        }
        return false
    }

    private fun onLoginClicked(v: View) {

        // Offline taps only show the toast and never reach submitLogin.
        val isConnected = NetworkConnectivityChecker().isConnected(ImcApplication.app)
        if (isConnected) {
            AnalyticsTracker.reportAuthenticationType(AnalyticsTracker.AuthenticationType.PASSWORD)
            submitLogin(AnalyticsTracker.AuthenticationType.PASSWORD)
        } else {
            showMessageToast(true)
        }
    }

    /** Renders the version text in a watermark-like manner  */
    private fun setVersionText() {
        // Alpha 50 out of 255 gives black at about one-fifth opacity, so the text reads as a faint
        // watermark.
        loginBinding.txtvLoginVersiontext.setTextColor(Color.argb(50, 0, 0, 0))
        // The format places the version name first, then the build number and a suffix together
        // inside parentheses.
        loginBinding.txtvLoginVersiontext.text = String.format(
            "%s (%d%s)",
            "4.3.0",
            2012221239,
            "P"
        )
    }

    /** Applies a theme to a button  */
    private fun applyButtonTheme(theme: Branding.Theme) = loginBinding.imcpbLogin.applyTheme(theme)

    /** Applies the logout cause to the screen  */
    private fun applyLogoutCause(branding: Branding) {
        logoutCauseMap = branding.logoutCauses
        // A cause passed in the intent shows only when branding maps it to non-empty text;
        // otherwise the extra-info view keeps its current state.
        if (logoutCause != null && logoutCauseMap != null) {
            val extraInfo = logoutCauseMap!![logoutCause!!]
            if (!TextUtils.isEmpty(extraInfo)) {
                loginBinding.txtvLoginExtrainfo.text = extraInfo
                loginBinding.txtvLoginExtrainfo.visibility = View.VISIBLE
            }
        }

        // Color and font are applied even when no cause is shown, so later messages in this view
        // use the branding style.
        loginBinding.txtvLoginExtrainfo.setTextColor(branding.theme.colors.negativeFeedbackColor())
        branding.theme.fonts.headerLargeReg().applyToText(loginBinding.txtvLoginExtrainfo)
    }

    /** Initializes the forgot password button  */
    private fun setupForgotPassword(branding: Branding) {
        // The link is hidden when either its label or its URL is missing, so a visible label
        // always has somewhere to go.
        if (branding.labels.resetPassword == null || branding.linkUrls.resetPassword == null) {
            loginBinding.txtvLoginForgotpassword.visibility = View.GONE
        } else {
            with(loginBinding.txtvLoginForgotpassword) {
                visibility = View.VISIBLE
                text = branding.labels.resetPassword
                setTextColor(branding.theme.colors.secondaryColor())
                branding.theme.fonts
                    .headerSmall()
                    .applyToText(this)
                // A click checks connectivity before opening the link.
                setOnClickListener { onForgotPasswordClicked(branding, it) }
            }
        }
    }

    private fun onForgotPasswordClicked(branding: Branding, v: View) {
        val isConnected = NetworkConnectivityChecker().isConnected(ImcApplication.app)
        if (isConnected) {
            openExternalLink(branding.linkUrls.resetPassword)
            AnalyticsTracker.reportForgotPassword()
        } else {
            showMessageToast(true)
        }
    }

    /** Initializes the form fields  */
    private fun setupFormFields(branding: Branding) {
        // set up the password
        with(
                loginBinding.llLoginPassword
        ) {
            // Each field's view goes into its own container, so their order on screen follows the
            // layout, not the order of these calls.
            addView(etPassword.inflateFormView(baseContext, branding))
        }
        // set up the username
        with(
                loginBinding.llLoginUsername
        ) {
            addView(etUsername.inflateFormView(baseContext, branding))
        }
        // A single empty state set makes the branding's negative color apply in every view state.
        errorTint = ColorStateList(
                arrayOf(intArrayOf()),
                intArrayOf(branding.theme.colors.negativeFeedbackColor())
        )

            branding.theme.fonts
                .headerLargeReg()
                .applyToText(etUsername.inputEditText)
            etUsername.inputEditText.setTextColor(branding.theme.colors.textColor())
            // SRC_ATOP draws the tint over the existing background of the field.
            ViewCompat.setBackgroundTintMode(etUsername.inputEditText, PorterDuff.Mode.SRC_ATOP)
            etUsername.tooltipView.visibility = View.GONE

        etPassword.inputEditText.apply {
            branding.theme.fonts
                .headerLargeReg()
                .applyToText(this)
            setTextColor(branding.theme.colors.textColor())
            setHintTextColor(branding.theme.colors.secondaryColor())
            ViewCompat.setBackgroundTintMode(this, PorterDuff.Mode.SRC_ATOP)
            // Done becomes the keyboard action here, which onPasswordEditorAction turns into a
            // submit.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { v, actionId, event -> onPasswordEditorAction(v, actionId, event) }
        }

        // Title text and Roboto fonts are applied only when branding supplies a label; otherwise
        // the field keeps what inflateFormView set.
        if (!TextUtils.isEmpty(branding.labels.usernameField)) {
            etUsername.titleView.text = branding.labels.usernameField
            with(etUsername.titleView) { typeface = AppFonts.getRobotoRegular() }
            etUsername.errorTextView.typeface = AppFonts.getRobotoRegular()
            etUsername.inputEditText.typeface = AppFonts.getRobotoRegular()
            etUsername.tooltipView.typeface = AppFonts.getRobotoRegular()
        }
        if (!TextUtils.isEmpty(branding.labels.passwordField)) {
            etPassword.titleView.text = branding.labels.passwordField
            etPassword.titleView.text = branding.labels.passwordField
            with(etPassword.titleView) { typeface = AppFonts.getRobotoRegular() }
            with(etPassword.errorTextView) { typeface = AppFonts.getRobotoRegular() }
            with(etPassword.inputEditText) { typeface = AppFonts.getRobotoRegular() }
            with(etPassword.tooltipView) { typeface = AppFonts.getRobotoRegular() }
        }
        // The password tooltip is hidden whether or not a label was supplied, matching the
        // unconditional hide on the username tooltip.
        etPassword.tooltipView.visibility = View.GONE
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /** Resumes the authentication flow, either showing the PIN entry or attempting biometric auth if
     * the session is still valid  */
    private fun resumeAuthFlow() {
        // Nothing is offered without a valid refresh token; PIN entry takes priority over
        // biometrics, and biometrics also need a stored, non-empty initialization vector.
        if (mSession.hasValidRefreshToken()) {
            if (hasPin && mobilePinAllowed) {
                showPinEntry()
            } else if (isBiometricAvailable(this)) {
                val initializationVector = preferences.getString(
                        "initializationVector", ""
                )
                if (!initializationVector.isNullOrEmpty()) {
                    // startBiometricAuth checks the tokens again, together with the user's
                    // biometric preference, before prompting.
                    startBiometricAuth()
                }
            }
        }
    }

    companion object {

        /**
         * Plain login intent with no extras, so the screen behaves as a normal first login.
         */
        fun newIntent(context: Context?): Intent {
            return Intent(context, LoginActivity::class.java)
        }

        fun newIntentWithAlert(context: Context?, alertId: String?): Intent {
            // The alert id set here is read in onCreate and makes openMainWeb target that alert.
            val i = Intent(context, LoginActivity::class.java)
            i.putExtra("EXTRA_KEY_ALERTID", alertId)
            return i
        }

        /**
         * Factory method for creating Reauthentication intents.
         *
         * @param context the context to start the new activity from.
         * @return reauth intent for the specified context.
         */
        fun newReauthIntent(context: Context?, cause: String?): Intent {
            // Sets the reauth flag and the logout cause, which onCreate reads and applyLogoutCause
            // turns into on-screen text.
            val reauthIntent = Intent(context, LoginActivity::class.java)
            reauthIntent.putExtra("EXTRA_KEY_REAUTH", true)
            reauthIntent.putExtra("EXTRA_CAUSE", cause)
            return reauthIntent
        }
    }
}
