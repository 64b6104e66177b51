/*
 * Decides where the app goes after start-up. It styles the splash, watches connectivity and
 * reports how the app was opened, then waits for BrandingPresenter to call back through
 * LoadingView. applyBranding stores the branding and builds the DeepLinkHandler, then either
 * forces an upgrade or moves on to login and session loading. The presenter picks a target with
 * openLoginOrAlert, openPrepay or clearSession, which fill pendingIntent, and openNextScreen lets
 * a recognised deep link win over that stored intent. Each exit starts the next activity with a
 * slide animation and finishes this one.
 */
package com.vellania.imc.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.alerts.BrandingPresenter
import app.analytics.AnalyticsTracker
import app.analytics.LaunchSource
import app.branding.compareVersions
import app.enrollment.ui.ActivityViewBindingDelegate
import app.enrollment.ui.NetworkStatusMonitor
import app.ui.attrs.BrandingStore
import app.ui.attrs.ThemeAttrs
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.ActivityLaunchBinding
import dagger.hilt.android.AndroidEntryPoint
import di.DeepLinkHandler
import di.DeepLinkHandler.DeepLinkType
import enrollment.view.LoadingView
import java.io.File
import javax.inject.Inject

/**
 * 앱 시작 진입점 Activity.
 *
 * 브랜드 로딩 후 다음 화면(로그인/프리페이/강제 업그레이드) 결정.
 * 루트 감지, 딥링크 처리 수행.
 */
@AndroidEntryPoint
class LaunchActivity : Hilt_LaunchActivity(), LoadingView {

    @Inject
    lateinit var mPresenter: BrandingPresenter

    private val bindingDelegate = ActivityViewBindingDelegate(this, ActivityLaunchBinding::inflate)
    private val binding: ActivityLaunchBinding by bindingDelegate

    /**
     * mBranding and linkHandler are lateinit and are set only in applyBranding. handleDeepLink and
     * showForcedUpgrade must therefore run after branding arrives, or they throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBranding: Branding
    private var alertId: String? = null
    /**
     * Gates openLoginOrAlert and openPrepay: until branding arrives they only store pendingIntent
     * and do not navigate.
     */
    private var brandingReceived = false

    private lateinit var networkMonitor: NetworkStatusMonitor

    /**
     * Screen chosen by the presenter but not yet started. openNextScreen starts it when no deep
     * link takes over, and clearSession replaces it with a plain login intent.
     */
    private var pendingIntent: Intent? = null

    private lateinit var linkHandler: DeepLinkHandler

    /** 딥링크 데이터 존재 여부 체크. */
    private fun hasDeepLinkData(): Boolean = intent.data != null

    /** 푸시 알림으로부터의 실행인지 체크. */
    private fun hasPushNotificationSource(): Boolean {
        // An intent without extras is never counted as a push launch.
        val extras = intent.extras ?: return false
        val source = extras.getString("intent_source")
        return source == LaunchSource.PUSH_NOTIFICATION.value()
    }

    /** 딥링크 처리. 비밀번호 찾기 등의 딥링크 감지하고 처리. */
    private fun handleDeepLink(): Boolean {
        val data = intent.data ?: return false
        val deepLinkType = linkHandler.getLinkType(data)
        // A null path means the handler maps this URI to no screen, so the normal flow continues.
        if (deepLinkType.path() == null) return false

        return when (deepLinkType) {
            DeepLinkType.FORGOT_PASSWORD,
            DeepLinkType.FORGOT_PASSWORD_A,
            DeepLinkType.FORGOT_PASSWORD_B,
            DeepLinkType.SOCIAL_MONITORING,
            -> {
                val targetIntent = when (deepLinkType) {
                    DeepLinkType.SOCIAL_MONITORING -> {
                        linkHandler.socialMonitoringIntent(this, mBranding, data)
                    }
                    DeepLinkType.FORGOT_PASSWORD,
                    DeepLinkType.FORGOT_PASSWORD_A,
                    DeepLinkType.FORGOT_PASSWORD_B,
                    -> {
                        linkHandler.forgotPasswordIntent(this, mBranding, data)
                    }
                    else -> return false
                }
                // Returning true tells openNextScreen to skip pendingIntent, because this activity
                // is already finishing.
                startActivity(targetIntent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                finish()
                return true
            }
            else -> false
        }
    }

    /**
     * 루트 감지. 일반적인 root 바이너리 파일 존재 확인.
     */
    private fun isDeviceRooted(): Boolean {
        val paths = arrayOf(
            "/sbin/", "/system/bin/", "/system/xbin/",
            "/data/local/xbin/", "/data/local/bin/",
            "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"
        )
        // Every directory ends with a slash, so the first entry checks /sbin/su; any stops at the
        // first su it finds.
        return paths.any { File(it + "su").exists() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        if (isDeviceRooted()) {
            finish()
        }

        val titleView = findViewById<TextView>(R.id.failure_view_title)!!
        val subtitleView = findViewById<TextView>(R.id.failure_view_subtitle)!!
        titleView.text = getString(R.string.title_failure_view)
        subtitleView.text = getString(R.string.title_failure_view_subtitle)
        networkMonitor = NetworkStatusMonitor(this)
        // Observed with this activity as lifecycle owner. A true state hides the failure view and
        // a false state shows it.
        networkMonitor.connectionState.observe(this) { state ->
            if (state) {
                binding.failureView.failureViewRoot.visibility = View.GONE
            } else {
                binding.failureView.failureViewRoot.visibility = View.VISIBLE
            }
        }

        // Asks the system to hide non-system overlay windows drawn over this activity.
        window.setHideOverlayWindows(true)

        // Runs after super.onCreate, where Hilt injects mPresenter, because trackAppOpen queries
        // the presenter.
        recordLaunchSource()

        // Alert id put there by newIntentWithAlert; openLoginOrAlert uses it to choose the login
        // intent.
        alertId = intent.getStringExtra("EXTRA_KEY_ALERT_ID")

        val theme = ThemeAttrs
        val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, theme.gradientColors)
        binding.flLaunchContent.background = gradient

        // The status bar takes the first gradient colour, which is the top of the TOP_BOTTOM
        // gradient, so gradientColors needs at least one entry.
        window.statusBarColor = theme.gradientColors[0]
    }

    override fun onDestroy() {
        mPresenter.detachView(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent reads, such as in handleDeepLink, see
        // the newest link.
        setIntent(intent)
    }

    override fun getRootView(): View? = findViewById(android.R.id.content)

    override fun onRestart() {
        super.onRestart()

        // Pairs with onStop: the monitoring and branding request stopped there start again here,
        // while the first start goes through initScreen.
        networkMonitor.startMonitoring()
        mPresenter.loadBranding()
    }

    override fun onStop() {
        super.onStop()

        networkMonitor.stopMonitoring()

        mPresenter.cancelBrandingRequest()
    }

    // ========== LoadingView 구현 ==========

    override fun initScreen() {
        // Presenter callbacks such as applyBranding reach this activity only after attachView;
        // onDestroy detaches it.
        mPresenter.attachView(this)
        networkMonitor.startMonitoring()
    }

    override fun showLoading() {
    }

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)

        brandingReceived = true
        this.mBranding = branding
        BrandingStore.save(branding)

        linkHandler = DeepLinkHandler(branding)

        // 최소 지원 버전보다 낮으면 강제 업그레이드 화면으로 이동
        val minVersion = branding.version?.min
        // A negative compareVersions result of the built-in version against the minimum opens
        // ForcedUpgradeActivity and skips login and session loading. A null or empty minimum never
        // forces an upgrade.
        if (!minVersion.isNullOrEmpty() && "4.3.0".compareVersions(minVersion) < 0) {
            showForcedUpgrade()
            return
        }

        // Called before the permission check, so session loading follows it on every branch below.
        mPresenter.navigateToLogin()

        // Android 13+ (API 33): 알림 권한 요청 후 세션 로딩
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33+, a permission that is not granted and has no rationale pending is
            // requested first, and loadSession waits for the launcher callback. When the
            // permission is granted or the rationale flag is true, loadSession runs at once.
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS,
                ) != PackageManager.PERMISSION_GRANTED &&
                !shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)
            ) {
                // 권한 미허용이고 rationale 표시 대상이 아니면 권한 요청
                permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // 이미 허용됨 또는 이전에 거부된 경우
                mPresenter.loadSession()
            }
        } else {
            mPresenter.loadSession()
        }
    }

    override fun openLoginOrAlert() {
        // An alert id selects the login intent that carries it; without one the plain login intent
        // is used.
        pendingIntent = alertId
            ?.let { LoginActivity.newIntentWithAlert(this, it) }
            ?: LoginActivity.newIntent(this)
        // Before branding arrives the intent is only stored, for openNextScreen to start later.
        if (brandingReceived && pendingIntent != null) {
            startActivity(pendingIntent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            finish()
        } else if (brandingReceived) {
            // brandingReceived=true but pendingIntent was null (edge case)
            finish()
        }
    }

    override fun openPrepay() {
        // Same branding gate as openLoginOrAlert, with PrepayActivity as the target.
        pendingIntent = PrepayActivity.newIntent(this)
        if (brandingReceived && pendingIntent != null) {
            startActivity(pendingIntent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            finish()
        } else if (brandingReceived) {
            // brandingReceived=true but pendingIntent was null (edge case)
            finish()
        }
    }

    override fun openNextScreen() {
        // A matching deep link wins. Otherwise the stored intent is started, and if none is stored
        // nothing happens and this activity stays open.
        if (!handleDeepLink()) {
            if (pendingIntent != null) {
                startActivity(pendingIntent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                finish()
            }
        }
    }

    override fun clearSession() {
        // Drops any alert intent and clears cookies without navigating; a later openNextScreen
        // starts the plain login.
        pendingIntent = LoginActivity.newIntent(this)
        cookieManager.clearCookies()
    }

    override fun showError(error: Throwable?) {}

    private fun showForcedUpgrade() {
        val intent = Intent(this, ForcedUpgradeActivity::class.java).apply {
            putExtra("ButtonRadius", mBranding.buttons.primary.bgColor())
            putExtra("ButtonColor", mBranding.buttons.primary.bgColor())
            putExtra("ButtonTextColor", mBranding.buttons.primary.textColor())
        }
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    // 알림 권한 요청 결과: 허용/거부 상관없이 세션 로딩 진행.
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean? ->
            onNotificationPermissionResult(isGranted)
        }

    /**
     * Called by the launcher held in a property, which registers at construction, before the
     * activity starts, as registerForActivityResult requires.
     */
    private fun onNotificationPermissionResult(isGranted: Boolean?) {
        mPresenter.loadSession()
    }

    private fun recordLaunchSource() {
        ImcApplication.onLaunch()

        // Deep link data is checked before the push extra, so a push intent that carries a URI is
        // tracked as DEEP_LINK.
        when {
            hasDeepLinkData() -> trackAppOpen(LaunchSource.DEEP_LINK)
            hasPushNotificationSource() -> trackAppOpen(LaunchSource.PUSH_NOTIFICATION)
            else -> trackAppOpen(LaunchSource.MANUAL)
        }
    }

    private fun trackAppOpen(source: LaunchSource) {
        AnalyticsTracker.reportAppOpen(mPresenter.isSessionValid(), source)
    }

    companion object {

        fun withPushSource(intent: Intent): Intent {
            // Adds the extra that hasPushNotificationSource checks, so this launch is tracked as
            // PUSH_NOTIFICATION.
            intent.putExtra("intent_source", LaunchSource.PUSH_NOTIFICATION.value())
            return intent
        }

        fun newIntent(context: Context?): Intent {
            return Intent(context, LaunchActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK removes the task's existing activities and makes this
                // one the root; NEW_TASK also lets a non-activity Context start it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }

        fun newIntentWithAlert(context: Context?, alertId: String): Intent {
            return newIntent(context).apply {
                // onCreate copies this extra into alertId, and openLoginOrAlert later passes it to
                // LoginActivity.newIntentWithAlert.
                putExtra("EXTRA_KEY_ALERT_ID", alertId)
            }
        }
    }
}
