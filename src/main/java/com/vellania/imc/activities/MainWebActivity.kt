/*
 * Hosts the signed-in area: a bottom navigation bar drives a ViewPager whose pages are long-lived
 * frame objects for alerts, account, privacy, finance, more and the dashboard. The presenter sends
 * data back through the view callbacks, and this class forwards it to the frames, while frame
 * clicks come back through the listener interfaces. onCreate must populate ScreenTypeRegistry and
 * build the frames before initScreen creates the pager and menu, because menu item ids double as
 * pager positions taken from that registry. Navigation state lives in the companion object as
 * currentScreen and screenStack, which the nav listener, the back-key handling and initScreen all
 * read and change. Branding arrives through applyBranding and then colours the status bar, the tab
 * tint, the notification accent and the delete icon.
 */
package com.vellania.imc.activities

import app.analytics.AnalyticsTracker
import android.app.ActivityOptions
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.vellania.imc.R
import com.vellania.imc.activities.elreRa.ElreRaDevicesActivity
import com.vellania.imc.activities.lockUnlock.LockUnlockActivity
import com.vellania.imc.activities.profile.ProfileActivity
import com.vellania.imc.api.SessionInterceptor
import com.vellania.imc.api.dto.Alert
import com.vellania.imc.api.dto.Article
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.CustomMessage
import com.vellania.imc.api.dto.Navigation
import com.vellania.imc.api.dto.NavigationItem
import com.vellania.imc.api.dto.StatusMessage
import com.vellania.imc.api.dto.SubscriberInfoItem
import com.vellania.imc.api.dto.dashboard.Dashboard
import com.vellania.imc.api.dto.dashboard.DimData
import com.vellania.imc.api.dto.dashboard.DimDetails
import com.vellania.imc.api.dto.dashboard.EducationCenter
import com.vellania.imc.api.dto.dashboard.IhsData
import com.vellania.imc.api.dto.dashboard.IhsDetails
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.ActivityMainwebBinding
import com.vellania.imc.databinding.AlertCountBottomNavItemBinding
import com.vellania.imc.fragments.BiometricPermFragment
import com.vellania.imc.fragments.CustomMessageFragment
import com.vellania.imc.fragments.MonitoredInfoDialogFragment
import com.vellania.imc.fragments.PinEntryFragment
import com.vellania.imc.fragments.ScoreModelDialogFragment
import com.vellania.imc.skacore.widget.ErrorBannerManager
import com.vellania.imc.widgets.AccountFrame
import com.vellania.imc.widgets.AlertsFrame
import com.vellania.imc.widgets.DashboardFrame
import com.vellania.imc.widgets.FinanceFrame
import com.vellania.imc.widgets.FinancialFrame
import com.vellania.imc.widgets.IhsDimFrame
import com.vellania.imc.widgets.MoreNavFrame
import com.zalmeto.epsintegration.services.elreRa.models.Device
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaConfig
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaDevice
import com.zalmeto.epswidgetlibrary.view.header.WLHeaderModel
import com.zalmeto.internal.services.dashboard.models.DynamicHeader
import com.zalmeto.internal.services.user.models.ProfileCompletion
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import app.enrollment.ui.ActivityViewBindingDelegate
import app.enrollment.ui.ScreenType as AnalyticsEvent
import app.enrollment.ui.AppFonts
import app.enrollment.ui.BrandedView
import app.enrollment.ui.FinanceUrlType
import app.enrollment.ui.NetworkConnectivityChecker
import app.enrollment.ui.PrivacyProductType
import app.enrollment.ui.ScreenTypeRegistry
import privacy.PrivacyDeviceRegistry
import app.branding.addFragmentAndCommitNow
import extensions.addScreen
import extensions.handleSessionExpired
import app.branding.isAppInstalled
import app.branding.isBiometricAvailable
import extensions.itemAt
import app.branding.replaceFragmentAndCommitNow
import app.branding.restartApp
import extensions.showPhoneVerifiedDialog
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.util.UrlHelper
import logging.Logger
import app.alerts.AlertsPresenter
import app.alerts.PrivacyServiceType
import app.network.UrlProcessor
import enrollment.view.DashboardView
import app.webview.TimeoutWebViewClient
import app.webview.TimeoutWebViewClientNew

/**
 * Implements the presenter's view and the listener interface of every frame, so both the presenter
 * and the frames report back to this one object, which routes each call on to the right frame or
 * screen.
 */
class MainWebActivity : Hilt_MainWebActivity(), DashboardView, TimeoutWebViewClient.TimeoutListener, TimeoutWebViewClientNew.TimeoutListener, MoreNavFrame.MoreNavFrameListener, DashboardFrame.DashboardFrameListener, AlertsFrame.AlertsFrameListener, AccountFrame.AccountFrameListener, PinEntryFragment.SignOutListener, FinanceFrame.FinanceFrameListener, IhsDimFrame.IhsDimFrameListener {
    /**
     * Supplies session data, fetches and the view callbacks below. It is attached in initScreen
     * after its observe calls and detached in onDestroy.
     */
    @Inject
    lateinit var mPresenter: AlertsPresenter

    /**
     * Its userToken becomes the bearer token in the Authorization header for the account and
     * privacy web views.
     */
    @Inject
    lateinit var mInterceptor: SessionInterceptor


    /**
     * Each frame is a single view instance created in onCreate, and the pager adapter adds these
     * same objects as pages, so they must exist before setupViewPager runs.
     */
    private lateinit var mAlertsFrame: AlertsFrame
    private lateinit var mAccountFrame: AccountFrame
    private lateinit var mIhsDimFrame: IhsDimFrame
    private lateinit var mMoreNavFrame: MoreNavFrame
    private lateinit var mFinanceFrame: FinanceFrame

    /**
     * Read from the launching intent in onCreate and again in applyBranding. It decides whether
     * the dashboard and financial frames exist and whether the nav listener treats the dashboard
     * or the alerts as home.
     */
    private var dashboardEnabled: Boolean = true
    private lateinit var mDialog: ScoreModelDialogFragment


    /**
     * Null when the launching intent disables the dashboard. Every access here uses a safe call,
     * except the pager adapter's DASHBOARD and FINANCIAL pages.
     */
    private var dashboardFrame: DashboardFrame? = null
    private var financialFrame: FinancialFrame? = null

    /**
     * Read when the menu is rebuilt to show or hide the privacy tab. onDashboardReceived clears it
     * when no product has data, or when none is both enabled in the session and present.
     */
    private var ihsDimEnabled = true
    private var bothProductsEnabled = false

    /**
     * Education-centre articles from the latest dashboard. onArticlesItemClicked casts them to
     * ArrayList for the article screen.
     */
    private var articles: List<Article>? = null

    /**
     * Captured once in onCreate. onActivityResult compares the names a child screen returns
     * against these to decide whether the header must be refetched.
     */
    private var firstName: String? = null
    private var lastName: String? = null


    private lateinit var mIhs: IhsData
    private lateinit var mDIm: DimData


    /**
     * Last known lock state, taken from the launching intent or from onLockStatusReceived, and
     * sent to the lock screen as an extra.
     */
    private var lockUnlockStatus: String? = null
    /**
     * Badge views found inside the alert and finance tabs. The old alert badge is kept so a
     * refresh can hide it before a new one is looked up.
     */
    private var alertBadgeView: View? = null
    private var financeBadgeView: View? = null
    /**
     * Guards showFinanceBadge, so the finance badge is bound at most once per activity instance.
     */
    private var financeBadgeShown = false
    private var primaryColor = -1
    internal var branding: Branding? = null
    private var allowMobilePin = false
    /**
     * Notification id from the launching intent. When set, the next alert list is searched for it
     * and that alert's detail is opened, then the id is cleared.
     */
    private var pendingAlertId: String? = null
    /**
     * Set when finance is reported available and branding has dfmEnabled equal to 1. It is read
     * when the menu is rebuilt.
     */
    private var financeEnabled = false
    /**
     * Last unread count reported. It starts at 0, so the first nonzero count posts a notification.
     */
    private var unreadAlertCount: Int = 0
    /**
     * While true, the bottom bar is hidden, the options menu shows only the delete action, and a
     * back release leaves the mode. markedForDeleteCount feeds the title and the confirmation
     * text.
     */
    private var batchDeleteMode: Boolean = false
    private var markedForDeleteCount: Int = 0


    /**
     * Service name of the privacy tile clicked last, passed to the device list screen.
     */
    private var selectedPrivacyService: String? = null
    /**
     * Set by onAlertsReceived. Readers check isInitialized because header and critical-alert
     * clicks can arrive before any list has come in.
     */
    private lateinit var alertsList: List<Alert>
    /**
     * Set by onPrivacyConfigReceived. The device list screen opens only once it exists.
     */
    private lateinit var mPrivacyConfig: ElreRaConfig


    internal val binding by ActivityViewBindingDelegate(this, ActivityMainwebBinding::inflate)


    /**
     * Destination paths and header labels for the two privacy products. They are filled from the
     * dashboard and passed through to the IHS/DIM frame on every load.
     */
    private var ihsUrl = ""
    private var dimUrl = ""
    private var ihsHeaderText = "IHS"
    private var dimHeaderText = "DIM"


    /**
     * Devices per privacy product. They are refilled in onPrivacyDevicesReceived and handed to the
     * device list screen by service.
     */
    private var secureVpnDevices: ArrayList<Device> = ArrayList()

    private var passwordManagerDevices: ArrayList<Device> = ArrayList()

    private var privateBrowserDevices: ArrayList<Device> = ArrayList()


    /**
     * Alert filter last used. It is set from preferences when a header arrives or from the list an
     * alert was clicked in, and it is reused for refreshes.
     */
    private var alertFilter: String = "all"


    /**
     * Posts or replaces a single status-bar notification for unread alerts. A count of zero or
     * less posts nothing and leaves any earlier notification in place.
     */
    private fun showUnreadAlertNotification(unreadCount: Int) {
        if (unreadCount > 0) {
            val intent = Intent(this, LaunchActivity::class.java)
            // Tapping the notification relaunches through LaunchActivity. FLAG_IMMUTABLE is
            // required for pending intents on recent Android versions, and FLAG_UPDATE_CURRENT
            // refreshes an existing one.
            val activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            // The channel is created on every call, which Android allows for an id that already
            // exists. The builder below must use the same channel id.
            val notificationChannel = NotificationChannel("com.completeid.portal", resources.getString(R.string.label_notification_title), NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.setShowBadge(true)
            NotificationManagerCompat.from(this).createNotificationChannel(notificationChannel)
            // The accent colour falls back to black until branding has arrived. setNumber passes
            // the unread total to launchers that show counts.
            val notificationBuilder = NotificationCompat.Builder(this, "com.completeid.portal")
                    .setContentTitle(resources.getString(R.string.app_name))
                    .setContentText(resources.getString(R.string.label_notification_content, unreadCount))
                    .setColor(branding?.theme?.colors?.secondaryColor() ?: Color.BLACK)
                    .setSmallIcon(R.drawable.ic_notification_icon)
                    .setContentIntent(activity)
                    .setNumber(unreadCount)
            val notification = notificationBuilder.build()
            val notificationManager = NotificationManagerCompat.from(this)
            // A fixed id of 0 makes each new count replace the previous notification instead of
            // stacking another one.
            notificationManager.notify(0, notification)
        }
    }

    /**
     * Confirms deletion of the selected alerts. The message uses a plural resource chosen by
     * markedForDeleteCount, so a count of 1 picks the singular wording.
     */
    private fun openBatchDeleteDialog() {
        AlertDialog.Builder(this).apply {
            // Deletion is handed to the alerts frame first; leaving batch mode then restores the
            // title and rebuilds the menu.
            setPositiveButton(getString(R.string.label_batch_delete)) { _: DialogInterface, _: Int ->
                mAlertsFrame.initiateBatchDelete()
                exitBatchDeleteMode()
            }
            setNegativeButton(getString(R.string.label_back)) { _: DialogInterface, _: Int ->
                //nothing - the dialog is automatically closed
            }
            setMessage(getString(R.string.label_confirmation_deleting_messages, resources.getQuantityString(R.plurals.label_message, markedForDeleteCount)))
        }.create().show()
    }

    // An alert with a map opens the map screen, whose button leads on to the detail page.
    private fun createAlertDetailIntent(alert: Alert) = if (alert.mapContentUrl.isEmpty()) WebActivity.createAlertIntent(this, alert)
    else Intent(this, AlertGoogleMapActivity::class.java).putExtra("com.vellania.imc.activities.AlertGoogleMapActivity.EXTRA_KEY_ALERT", alert)

    /**
     * Opens the detail of the alert that matched pendingAlertId. The alert is stored on the
     * presenter before the screen starts, as onAlertClicked also does.
     */
    private fun onAlertParsed(alert: Alert) {
        mPresenter.pendingAlert = alert
        val intent = createAlertDetailIntent(alert)
        // Request code 8192 reaches the presenter together with the result code through
        // onActivityResult.
        startActivityForResult(intent, 8192, null)
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out)
    }

    /**
     * Runs when the one-shot search in onAlertsReceived completes, whether or not an alert
     * matched, so the deep-linked id is looked for only once.
     */
    private fun onVerificationCompleted() {
        pendingAlertId = null
    }

    /**
     * The delete action is ignored when nothing is selected or the alerts frame is still loading.
     * Otherwise the confirmation dialog decides.
     */
    private fun onMenuItemClicked(): Boolean {
        if (markedForDeleteCount > 0) {
            if (!mAlertsFrame.isLoading) {
                openBatchDeleteDialog()
            }
        }
        return true
    }

    private fun onSelectClicked(): Boolean {
        AnalyticsTracker.reportMessageEdit()
        enterBatchDeleteMode()
        return true
    }

    private fun showCallVerifiedAlert() {
        showPhoneVerifiedDialog(this)
    }

    private fun showMonitoredInfoDialog() {
        val fragmentManager = supportFragmentManager
        val infoFragment = MonitoredInfoDialogFragment.newInstance(null,
                resources.getString(R.string.label_monitored_items), resources.getString(R.string.monitored_items_info),
                false)
        infoFragment.show(fragmentManager, "monitoredInfoDialog")
    }

    /**
     * Hides the bottom bar and shows an up arrow. invalidateOptionsMenu makes onCreateOptionsMenu
     * rebuild the menu with only the delete action.
     */
    private fun enterBatchDeleteMode() {
        batchDeleteMode = true
        mAlertsFrame.setInBatchDeleteMode(true)
        binding.llMainWebBottomNavContainer.setVisibility(View.GONE)
        title = getString(R.string.label_selected, markedForDeleteCount)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        invalidateOptionsMenu()
    }

    /**
     * Restores the messages title and removes the up arrow. The rebuilt menu returns to the normal
     * items.
     */
    private fun exitBatchDeleteMode() {
        batchDeleteMode = false
        mAlertsFrame.setInBatchDeleteMode(false)
        title = getString(R.string.title_messages)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        invalidateOptionsMenu()
    }


    /**
     * A pop needs at least two stack entries, because dispatchKeyEvent reads the last two as
     * source and previous.
     */
    private fun canPopScreen(event: KeyEvent): Boolean {
        return isBackKeyUp(event) && screenStack.size > 1
    }

    // Returns true when no tab could be selected for the screen.
    private fun navigateBackTo(screen: AnalyticsEvent?): Boolean {
        // Setting selectedItemId fires the nav listener, which moves the pager and updates the
        // stack. LOGIN returns false with no change. Null, and screens with no case here such as
        // MORE, return true so the caller can fall back to system back.
        if (screen != AnalyticsEvent.LOGIN) {
            when (screen) {
                // From privacy, go to the identity tab unless the pager already shows it, and add
                // PRIVACY to the stack. If identity is already showing, the web views are blanked
                // and IDENTITY is added instead.
                AnalyticsEvent.PRIVACY -> {
                    if (binding.uvpMainWeb.getCurrentItem() != ScreenTypeRegistry.keyOf(AnalyticsEvent.IDENTITY)) {
                        binding.bnvMainWeb.selectedItemId = ScreenTypeRegistry.keyOf(AnalyticsEvent.IDENTITY)
                        currentScreen = AnalyticsEvent.IDENTITY
                        screenStack.addScreen(AnalyticsEvent.PRIVACY)
                    } else {
                        resetWebViews()
                        screenStack.addScreen(AnalyticsEvent.IDENTITY)
                    }
                }
                AnalyticsEvent.FINANCE -> {
                    binding.bnvMainWeb.selectedItemId = ScreenTypeRegistry.keyOf(AnalyticsEvent.FINANCE)
                    currentScreen = AnalyticsEvent.FINANCE
                }
                AnalyticsEvent.FINANCIAL -> {
                    binding.bnvMainWeb.selectedItemId = ScreenTypeRegistry.keyOf(AnalyticsEvent.FINANCIAL)
                    currentScreen = AnalyticsEvent.FINANCIAL
                }
                AnalyticsEvent.SETTINGS -> {
                    binding.bnvMainWeb.selectedItemId = ScreenTypeRegistry.keyOf(AnalyticsEvent.SETTINGS)
                    currentScreen = AnalyticsEvent.SETTINGS
                }
                AnalyticsEvent.IDENTITY -> {
                    binding.bnvMainWeb.selectedItemId = ScreenTypeRegistry.keyOf(AnalyticsEvent.IDENTITY)
                    currentScreen = AnalyticsEvent.IDENTITY
                }
                AnalyticsEvent.DASHBOARD -> {
                    binding.bnvMainWeb.selectedItemId = ScreenTypeRegistry.keyOf(AnalyticsEvent.DASHBOARD)
                    currentScreen = AnalyticsEvent.DASHBOARD
                }
                AnalyticsEvent.ALERTS -> {
                    binding.bnvMainWeb.selectedItemId = ScreenTypeRegistry.keyOf(AnalyticsEvent.ALERTS)
                    currentScreen = AnalyticsEvent.ALERTS
                }
                else -> {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Builds the pager before the menu, so every item id, which equals a pager position, has a
     * page. This also runs again from onDashboardReceived when the privacy tab must be hidden.
     */
    private fun setupBottomNavigation() {
        setupViewPager()
        populateBottomNavMenu()
        // Child 0 of the navigation view is its menu view, whose children are the tab views that
        // badges attach to.
        refreshAlertBadge(binding.bnvMainWeb.getChildAt(0) as BottomNavigationMenuView)
        // Every tab change passes through here, including programmatic selectedItemId changes.
        // Returning false while offline keeps the old tab selected and shows the network banner.
        binding.bnvMainWeb.setOnNavigationItemSelectedListener { item: MenuItem ->
            if (NetworkConnectivityChecker().isConnected(ImcApplication.app)) {
                // The finance tab gets a white status bar with dark icons, and every other tab
                // uses the branding primary colour. This is skipped until branding is set.
                branding?.let { branding ->
                    val window = window
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    if (item.itemId == ScreenTypeRegistry.keyOf(AnalyticsEvent.FINANCE)) {
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        window.statusBarColor = Color.WHITE
                    } else {
                        window.statusBarColor = branding.theme.colors.primaryColor()
                    }
                }
                // The item id doubles as the pager position, because populateBottomNavMenu uses
                // keyOf for both.
                binding.uvpMainWeb.setCurrentItem(item.itemId, false)
                if (branding != null && ScreenTypeRegistry.isScreenAt(item.itemId, AnalyticsEvent.DASHBOARD) || ScreenTypeRegistry.isScreenAt(item.itemId, AnalyticsEvent.ALERTS)) {
                    onPrivacyScreenSelected(AnalyticsEvent.ALERTS)
                }
                val view: View?
                val screen: AnalyticsEvent

                // Before any tab-specific work, switchScreen drops the current screen and the home
                // screen (the dashboard, or the alerts when there is no dashboard) from the stack,
                // unless the current screen is LOGIN.
                if (dashboardEnabled) {
                    screen = AnalyticsEvent.DASHBOARD
                    view = dashboardFrame
                    switchScreen(currentScreen, screen)
                } else {
                    screen = AnalyticsEvent.ALERTS
                    view = mAlertsFrame
                    switchScreen(currentScreen, screen)

                }

                // The home branch only adds the home screen and reports it. The finance, identity,
                // privacy and financial branches add their screen, report the change and then call
                // switchScreen with it.
                when (item.itemId) {
                    ScreenTypeRegistry.keyOf(screen) -> {
                        view?.requestLayout()
                        screenStack.addScreen(screen)
                        onScreenChanged(screen)
                    }
                    ScreenTypeRegistry.keyOf(AnalyticsEvent.FINANCE) -> {

                        mFinanceFrame.requestLayout()
                        screenStack.addScreen(AnalyticsEvent.FINANCE)
                        onScreenChanged(AnalyticsEvent.FINANCE)
                        switchScreen(currentScreen, AnalyticsEvent.FINANCE)


                        // Recording the visit in preferences stops onFinanceAvailabilityReceived
                        // from showing the finance badge again.
                        preferences.edit().putBoolean("hasViewedFinanceTab", true).apply()
                        financeBadgeView?.setVisibility(View.GONE)

                    }
                    ScreenTypeRegistry.keyOf(AnalyticsEvent.IDENTITY) -> {
                        mAccountFrame.requestLayout()
                        // The account web view reloads on every visit to the identity tab.
                        mAccountFrame.mWebView.reload()
                        screenStack.addScreen(AnalyticsEvent.IDENTITY)
                        onScreenChanged(AnalyticsEvent.IDENTITY)
                        switchScreen(currentScreen, AnalyticsEvent.IDENTITY)

                    }


                    else -> {
                        // MORE is handled only when there is no dashboard, and it returns early
                        // after setting currentScreen.
                        if (!dashboardEnabled) {
                            if (item.itemId == ScreenTypeRegistry.keyOf(AnalyticsEvent.MORE)) {
                                mMoreNavFrame.requestLayout()
                                screenStack.addScreen(AnalyticsEvent.MORE)
                                onScreenChanged(AnalyticsEvent.MORE)
                                switchScreen(currentScreen, AnalyticsEvent.MORE)

                                currentScreen = screenForMenuItem(item.itemId)
                                return@setOnNavigationItemSelectedListener true
                            }
                        }

                        when (item.itemId) {
                            ScreenTypeRegistry.keyOf(AnalyticsEvent.PRIVACY) -> {
                                mIhsDimFrame.requestLayout()
                                screenStack.addScreen(AnalyticsEvent.PRIVACY)
                                onScreenChanged(AnalyticsEvent.PRIVACY)
                                switchScreen(currentScreen, AnalyticsEvent.PRIVACY)

                            }

                            ScreenTypeRegistry.keyOf(AnalyticsEvent.FINANCIAL) -> {
                                financialFrame?.let {
                                    it.requestLayout()
                                    screenStack.addScreen(AnalyticsEvent.FINANCIAL)
                                    onScreenChanged(AnalyticsEvent.FINANCIAL)
                                    switchScreen(currentScreen, AnalyticsEvent.FINANCIAL)

                                }
                            }
                        }
                    }
                }
                // currentScreen becomes the screen for this item, or LOGIN when the id maps to
                // none of the tab screens.
                currentScreen = screenForMenuItem(item.itemId)
                return@setOnNavigationItemSelectedListener true
            } else {
                onNetworkFailureToast()
            }
            false
        }
    }


    private fun populateBottomNavMenu() {
        with(binding.bnvMainWeb.menu) {
            // setupBottomNavigation can run more than once (initScreen and
            // onDashboardReceived). Clearing first rebuilds the menu instead of appending
            // duplicate items.
            clear()
            // Each item uses the registry key as both its id and its order, so ids match pager
            // positions. The getItem calls below index by position within the menu, so finance
            // follows financeEnabled at index 1 and privacy follows ihsDimEnabled at index 2.
            with(ScreenTypeRegistry) {

                if (containsScreen(AnalyticsEvent.DASHBOARD)) add(Menu.NONE, keyOf(AnalyticsEvent.DASHBOARD), keyOf(AnalyticsEvent.DASHBOARD), R.string.mobile_tab_text_dashboard).setIcon(R.drawable.bottom_nav_dashboard_selector)
                if (containsScreen(AnalyticsEvent.FINANCE)) {
                    add(Menu.NONE, keyOf(AnalyticsEvent.FINANCE), keyOf(AnalyticsEvent.FINANCE), R.string.finance_center).setIcon(R.drawable.bottom_nav_finance_center_selector)
                    binding.bnvMainWeb.menu.getItem(1).isVisible = financeEnabled
                }

                if (containsScreen(AnalyticsEvent.PRIVACY)) {
                    add(Menu.NONE, keyOf(AnalyticsEvent.PRIVACY), keyOf(AnalyticsEvent.PRIVACY), R.string.mobile_tab_text_privacy).setIcon(R.drawable.bottom_nav_privacy_center_selector)
                    binding.bnvMainWeb.menu.getItem(2).isVisible = ihsDimEnabled
                }

                if (containsScreen(AnalyticsEvent.IDENTITY)) {
                    add(Menu.NONE, keyOf(AnalyticsEvent.IDENTITY), keyOf(AnalyticsEvent.IDENTITY), R.string.mobile_tab_text_my_account).setIcon(R.drawable.bottom_nav_identity_selector)
                    // Identity is added but hidden, so it is reached only programmatically, as
                    // from deep links or back navigation.
                    binding.bnvMainWeb.menu.getItem(3).isVisible = false
                }
                if (containsScreen(AnalyticsEvent.ALERTS)) {
                    add(Menu.NONE, keyOf(AnalyticsEvent.ALERTS), keyOf(AnalyticsEvent.ALERTS), R.string.mobile_tab_text_messages).setIcon(R.drawable.bottom_nav_messages_selector)
                    // This getItem call uses the alerts key as the menu index. The item is hidden
                    // while mPresenter.cyberagentInactive is true.
                    binding.bnvMainWeb.menu.getItem(keyOf(AnalyticsEvent.ALERTS)).isVisible = !mPresenter.cyberagentInactive
                }

                if (containsScreen(AnalyticsEvent.SETTINGS)) add(Menu.NONE, keyOf(AnalyticsEvent.SETTINGS), keyOf(AnalyticsEvent.SETTINGS), R.string.mobile_tab_text_settings).setIcon(R.drawable.bottom_nav_more_selector)
            }
        }
    }


    /**
     * Each page change rebuilds the options menu, so the Select item follows the current tab. An
     * offscreen limit of 5 keeps up to five pages on each side attached instead of destroying
     * them.
     */
    private fun setupViewPager() {
        val pagerAdapter = createPagerAdapter()
        binding.uvpMainWeb.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                invalidateOptionsMenu()
            }
        })
        binding.uvpMainWeb.adapter = pagerAdapter
        binding.uvpMainWeb.offscreenPageLimit = 5
    }

    /**
     * Pages are the long-lived frame objects rather than new views, and the page count and order
     * come from ScreenTypeRegistry.
     */
    private fun createPagerAdapter(): PagerAdapter {
        return object : PagerAdapter() {
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // Removal only detaches the frame, and the same instance is added again if the
                // page is re-created.
                container.removeView(`object` as View)
            }

            override fun getCount(): Int {
                return ScreenTypeRegistry.size()
            }

            override fun getPageTitle(position: Int): CharSequence {
                val screen = ScreenTypeRegistry.screenAt(position) ?: return ""
                return when (screen) {
                    AnalyticsEvent.FINANCE -> getString(R.string.finance_center)
                    AnalyticsEvent.IDENTITY -> getString(R.string.mobile_tab_text_my_account)
                    AnalyticsEvent.PRIVACY -> getString(R.string.mobile_tab_text_privacy)
                    AnalyticsEvent.FINANCIAL -> getString(R.string.mobile_tab_text_financial)
                    AnalyticsEvent.SETTINGS -> getString(R.string.mobile_tab_text_settings)
                    AnalyticsEvent.DASHBOARD -> getString(R.string.mobile_tab_text_dashboard)
                    else -> ""
                }
            }

            /**
             * An unknown position throws, so the registry size and its screen lookup must agree
             * for every index.
             */
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val screen = ScreenTypeRegistry.screenAt(position)
                        ?: throw UnsupportedOperationException("Tried to instantiate a view for unexpected position $position")
                val urlProcessor = UrlProcessor()
                return when (screen) {
                    AnalyticsEvent.FINANCE -> {
                        container.addView(mFinanceFrame)
                        mFinanceFrame
                    }
                    AnalyticsEvent.ALERTS -> {
                        container.addView(mAlertsFrame)
                        mAlertsFrame
                    }
                    AnalyticsEvent.IDENTITY -> {
                        container.addView(mAccountFrame)
                        // Cookies are flushed, then the my-account page is requested with the
                        // theme query and the user's bearer token. This happens each time the page
                        // is instantiated.
                        CookieManager.getInstance().flush()
                        val accountUrl = urlProcessor.appendPath("my-account")
                        val theme = resources.getString(R.string.my_account_theme)
                        val urlToLoad = "$accountUrl?$theme"
                        val authorizationHeader: MutableMap<String, String> = HashMap()
                        authorizationHeader["Authorization"] = "Bearer " + mInterceptor.userToken
                        mAccountFrame.mWebView.loadContent(urlToLoad, authorizationHeader)
                        mAccountFrame.mWebView.setRefreshAction()
                        mAccountFrame
                    }
                    AnalyticsEvent.PRIVACY -> {
                        container.addView(mIhsDimFrame)
                        mIhsDimFrame
                    }
                    AnalyticsEvent.FINANCIAL -> {
                        container.addView(financialFrame)
                        financialFrame!!
                    }
                    AnalyticsEvent.SETTINGS -> {
                        // Settings reuses the alerts frame. Removing it first avoids the exception
                        // Android raises when a view that already has a parent is added again.
                        container.removeView(mAlertsFrame)
                        container.addView(mAlertsFrame)
                        mAlertsFrame
                    }
                    AnalyticsEvent.MORE -> {
                        container.addView(mMoreNavFrame)
                        mMoreNavFrame
                    }
                    AnalyticsEvent.DASHBOARD -> {
                        container.addView(dashboardFrame)
                        dashboardFrame!!
                    }
                    else -> throw IllegalStateException("Undefined position " + position + " Max count is " + getCount())
                }
            }

            /**
             * Pages are matched by identity, because each frame is its own page key.
             */
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view === `object`
            }
        }
    }

    /**
     * Stores the primary colour and paints the status bar with it. The translucent flag must be
     * cleared and system bar backgrounds enabled for statusBarColor to take effect.
     */
    private fun applyBrandingStatusBar(branding: Branding) {
        primaryColor = branding.theme.colors.primaryColor()
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = branding.theme.colors.primaryColor()
    }

    private fun applyNavigationTint(branding: Branding) {
        // ColorStateList uses the first matching state set. A checked or a pressed item gets the
        // primary colour, while an item that is neither matches the third entry and uses
        // heather_dim.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_checked))
        val colors = intArrayOf(branding.theme.colors.primaryColor(), branding.theme.colors.primaryColor(), getColor(R.color.heather_dim), getColor(R.color.heather_dim))
        val navigationItemColors = ColorStateList(states, colors)
        binding.bnvMainWeb.itemIconTintList = navigationItemColors
        binding.bnvMainWeb.itemTextColor = navigationItemColors
    }

    /**
     * Rebinds the badge on the alerts tab, using its registry key as the child index. The old
     * badge is hidden first, so only the current one can show.
     */
    private fun refreshAlertBadge(bottomNavigationMenuView: BottomNavigationMenuView) {
        val alertTab = bottomNavigationMenuView.getChildAt(ScreenTypeRegistry.keyOf(AnalyticsEvent.ALERTS)) as BottomNavigationItemView
        val bindingProvider = ViewBindingDelegateForCustomView(AlertCountBottomNavItemBinding::class.java, this, alertTab)
        alertBadgeView?.visibility = View.GONE
        val alertBinding: AlertCountBottomNavItemBinding? = bindingProvider.binding
        alertBadgeView = alertBinding?.notificationBadge
    }

    private fun showFinanceBadge(bottomNavigationMenuView: BottomNavigationMenuView) {
        // Binding happens once per instance. The badge starts hidden, and the caller decides when
        // to show it.
        if (financeBadgeShown) return
        financeBadgeShown = true
        val tab = bottomNavigationMenuView.getChildAt(ScreenTypeRegistry.keyOf(AnalyticsEvent.FINANCE)) as BottomNavigationItemView
        val badgeBinding: AlertCountBottomNavItemBinding? = ViewBindingDelegateForCustomView(AlertCountBottomNavItemBinding::class.java, this, tab).binding
        financeBadgeView = badgeBinding?.notificationBadge
        financeBadgeView?.visibility = View.GONE
    }

    /**
     * The badge shows only for a positive unread count.
     */
    private fun updateAlertBadgeVisibility() {
        refreshAlertBadge(binding.bnvMainWeb.getChildAt(0) as BottomNavigationMenuView)
        alertBadgeView?.visibility = if (unreadAlertCount > 0) View.VISIBLE else View.GONE
    }

    private fun loadIhsDimUrls(buttonName: String, userToIdentifier: String, b: Boolean, IhsButtonNameHeader: String, DimButtonNameHeader: String) {
        // userToIdentifier becomes the web path through buildWebUrl, and the request carries the
        // bearer token. The stored ihsUrl and dimUrl are passed along to the frame as well.
        CookieManager.getInstance().flush()
        val tokenUrl = buildWebUrl(userToIdentifier)
        val map: HashMap<String, String> = HashMap<String, String>()
        map["Authorization"] = "Bearer " + mInterceptor.userToken

        mIhsDimFrame.loadUrls(tokenUrl, map, buttonName, b, IhsButtonNameHeader, DimButtonNameHeader, ihsUrl, dimUrl)
    }

    /**
     * Leaving privacy blanks all the web views and adds IDENTITY to the stack. Any other screen
     * changes nothing.
     */
    private fun onPrivacyScreenSelected(currentScreen: AnalyticsEvent?) {
        if (currentScreen == AnalyticsEvent.PRIVACY) {
            resetWebViews()
            screenStack.addScreen(AnalyticsEvent.IDENTITY)
        }
    }

    private fun isBackKeyUp(event: KeyEvent): Boolean {
        return event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
    }

    private fun onScreenChanged(screenName: AnalyticsEvent) {
        AnalyticsTracker.reportScreenChange(currentScreen, screenName)
    }

    // Drops both screens from the back stack unless the previous one is the login screen.
    private fun switchScreen(previousScreen: AnalyticsEvent?, newScreen: AnalyticsEvent?) {
        // For example, previous DASHBOARD and new FINANCE removes both entries. With previous
        // LOGIN the stack is left untouched, so the first login entry survives.
        if (previousScreen != AnalyticsEvent.LOGIN) {
            screenStack.remove(newScreen)
            screenStack.remove(previousScreen)
        }
    }

    /**
     * Both helpers need the session flag on and the product data present.
     */
    private fun hasDimDetails(enabled: Boolean, details: DimDetails?): Boolean {
        return enabled && details != null
    }

    private fun hasIhsDetails(enabled: Boolean, details: IhsDetails?): Boolean {
        return enabled && details != null
    }

    /**
     * Maps a menu id to its tab screen. Ids outside the registry, or for screens that are not
     * tabs, give LOGIN.
     */
    private fun screenForMenuItem(itemId: Int): AnalyticsEvent {
        val screen = ScreenTypeRegistry.screenAt(itemId) ?: return AnalyticsEvent.LOGIN
        return when (screen) {
            AnalyticsEvent.PRIVACY, AnalyticsEvent.FINANCE, AnalyticsEvent.FINANCIAL, AnalyticsEvent.SETTINGS,
            AnalyticsEvent.IDENTITY, AnalyticsEvent.DASHBOARD, AnalyticsEvent.ALERTS, AnalyticsEvent.MORE -> screen
            else -> AnalyticsEvent.LOGIN
        }
    }


    override fun onDfmUrlReceived(url: String?, urlType: FinanceUrlType) {
        // A null url is ignored. Otherwise the finance page loads only when branding has
        // dfmEnabled equal to 1, with headers that mark a mobile web view, and its refresh type is
        // recorded.
        if (url != null) {
            val branding = branding
            if (branding != null && branding.dfmEnabled == 1) {
                CookieManager.getInstance().flush()
                val extraHeaders: MutableMap<String, String> = HashMap()
                extraHeaders["is_mobile_webview"] = "true"
                extraHeaders["oauth_referral_source"] = "APP"
                mFinanceFrame.mWebView.loadContent(url, extraHeaders)
                mFinanceFrame.mWebView.setUrlTypeRefresh(urlType)
            }
        }
    }


    override fun onShowMeClicked() {
        // Finance sits at menu index 1, and the switch happens only when that item exists and is
        // visible.
        if (binding.bnvMainWeb.menu.size() > 1 && binding.bnvMainWeb.menu.getItem(1).isVisible()) {
            binding.bnvMainWeb.selectedItemId = ScreenTypeRegistry.keyOf(AnalyticsEvent.FINANCE)
            mFinanceFrame.requestLayout()
            screenStack.addScreen(AnalyticsEvent.FINANCE)
            onScreenChanged(AnalyticsEvent.FINANCE)
            switchScreen(currentScreen, AnalyticsEvent.FINANCE)
        }
    }


    override fun loadDFMContent() {
        // Reloads the last finance page first, then requests a fresh master finance URL.
        mFinanceFrame.mWebView.reloadLastUrl()

        mPresenter.fetchDfmUrl(FinanceUrlType.MASTER)

    }

    override fun onDestroy() {
        // The presenter is detached and the alerts frame frees its resources after the framework
        // teardown.
        super.onDestroy()
        mPresenter.detachView(this)
        mAlertsFrame.clearOutResources()

    }


    override fun onTitleClicked(screenName: AnalyticsEvent) {

    }

    override fun onBottomTextClicked(selectedStatus: String, mSlug: String, b: Boolean, iHsButtonName: String, iDimButtonName: String) {

        // Switches to privacy only if the item at menu index 2 is visible, but loads the chosen
        // product's page either way.
        if (binding.bnvMainWeb.menu.size() > 2 && binding.bnvMainWeb.menu.getItem(2).isVisible()) {
            binding.bnvMainWeb.selectedItemId = ScreenTypeRegistry.keyOf(AnalyticsEvent.PRIVACY)
        }
        loadIhsDimUrls(selectedStatus, mSlug, b, iHsButtonName, iDimButtonName)
    }


    override fun onHisDimClicked(selectedButton: String, mSlug: String, b: Boolean, iHsButtonName: String, iDimButtonName: String) {
        loadIhsDimUrls(selectedButton, mSlug, b, iHsButtonName, iDimButtonName)

    }

    override fun onTitleIhsDimClicked(screenName: AnalyticsEvent) {

        // Offline clicks only show the network banner.
        if (NetworkConnectivityChecker().isConnected(ImcApplication.app)) {

            if (binding.bnvMainWeb.menu.size() > 2 && binding.bnvMainWeb.menu.getItem(2).isVisible()) {
                binding.bnvMainWeb.selectedItemId = ScreenTypeRegistry.keyOf(AnalyticsEvent.PRIVACY)
            }

        } else {
            onNetworkFailureToast()
        }


    }

    override fun onBottomIhsDimTextClicked(selectedStatus: String, mSlug: String, b: Boolean, iHsButtonName: String, iDimButtonName: String) {
        // Online only: shows the product buttons, moves to the privacy tab when it is visible,
        // then loads the selected page.
        if (NetworkConnectivityChecker().isConnected(ImcApplication.app)) {

            mIhsDimFrame.showIhsDimButtonsClicks()

            if (binding.bnvMainWeb.menu.size() > 2 && binding.bnvMainWeb.menu.getItem(2).isVisible()) {
                binding.bnvMainWeb.selectedItemId = ScreenTypeRegistry.keyOf(AnalyticsEvent.PRIVACY)
            }
            loadIhsDimUrls(selectedStatus, mSlug, b, iHsButtonName, iDimButtonName)

        } else {
            onNetworkFailureToast()
        }
    }

    override fun onSignOutClicked() {
        mPresenter.logout()
    }

    fun showPinEntry(branding: Branding) {
        // The PIN fragment replaces whatever its container holds, under the fixed tag that
        // onBackPressed looks up.
        val fragment = PinEntryFragment(branding)

        fragment.setSignOutCallback(this)
        replaceFragmentAndCommitNow(binding.flMainWebPinEntryContainer.id, fragment, "pin_entry_fragment_tag")
    }

    override fun onInfoIconClicked() {
        showMonitoredInfoDialog()

    }

    override fun onScoreModelIconClicked() {
        // Styling is applied by index. Character 19 is the registered mark, made superscript at
        // half size, and bold runs from 0 to length - 1, so the final question mark stays regular.
        val unicodeCharcters = SpannableStringBuilder("What's VantageScore® 3.0?").apply {
            setSpan(SuperscriptSpan(), 19, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(.5f), 19, 20, 0)
            setSpan(StyleSpan(Typeface.BOLD), 0, length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val scoreModelTitle = SpannableString.valueOf(unicodeCharcters)

        val supportFragmentManagerModel = supportFragmentManager
        // mDialog is reassigned on each click, and the dialog body comes from the format_as_html
        // string.
        mDialog = ScoreModelDialogFragment.newInstance(scoreModelTitle, resources.getString(R.string.format_as_html))
        mDialog.show(supportFragmentManagerModel, "scoreModelDialog")
    }


    override fun onLockUnlockClicked(lockStatus: String) {

        val intent = Intent(this, LockUnlockActivity::class.java)
        // The extra carries the lockUnlockStatus field, not the lockStatus argument. Request code
        // 1 is passed on to the presenter with the result.
        intent.putExtra("lockUnlockStatus", lockUnlockStatus)
        startActivityForResult(intent, 1, null)

        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out)
    }

    override fun onDynamicHeaderClicked() {
        // With alerts loaded, the frame switches to the unread filter before the alerts tab is
        // selected. Without them the tab still opens.
        if (::alertsList.isInitialized && alertsList.isNotEmpty()) {
            mAlertsFrame.onDynamicHeaderClicked()
            mAlertsFrame.setAlerts(alertsList, "unread")
        }
        navigateBackTo(AnalyticsEvent.ALERTS)
    }


    override fun onPrivacyServiceClicked(serviceName: String) {

        selectedPrivacyService = serviceName

        // Unknown service names give a null device list. Nothing starts until the privacy config
        // has arrived, and only then is the dashboard told that a transition is underway.
        val deviceList = when (PrivacyServiceType.fromValue(serviceName)) {
            PrivacyServiceType.SECURE_VPN -> secureVpnDevices
            PrivacyServiceType.SAFE_BROWSER -> privateBrowserDevices
            PrivacyServiceType.PASSWORD_MANAGER -> passwordManagerDevices
            else -> null
        }

        val intent = Intent(this, ElreRaDevicesActivity::class.java)
        val bundle = Bundle()
        intent.putExtra("BUNDLE", bundle)
        bundle.putParcelableArrayList("DEVICES", deviceList)
        intent.putExtra("SERVICE_TYPE", selectedPrivacyService)
        if (::mPrivacyConfig.isInitialized) {
            intent.putExtra("PRIVACY_CONFIG", mPrivacyConfig)
            startActivityForResult(intent, 1)
            dashboardFrame?.privacyTransitionUnderway()
        }
    }

    private fun openArticle(articles: ArrayList<Article>, initialIndex: Int, sharedImage: ImageView) {
        // Runs a shared-element transition from the tapped image to the article screen, using the
        // image's transition name.
        val options = ActivityOptions.makeSceneTransitionAnimation(this, sharedImage, sharedImage.getTransitionName()).toBundle()
        val intent = Intent(this, ArticleActivity::class.java).apply(ArticleIntentConfigurer(articles, initialIndex, this))
        startActivity(intent, options)
    }

    override fun onArticlesItemClicked(position: Int, sharedImage: ImageView) {
        openArticle(articles as ArrayList<Article>, position, sharedImage)
    }

    override fun onArrowLeftClicked() {
        navigateBackTo(AnalyticsEvent.DASHBOARD)
    }


    override fun showMoreNavLoading() {
        mMoreNavFrame.setLoading(true)
    }

    override fun hideMoreNavLoading() {
        mMoreNavFrame.setLoading(false)
    }

    override fun onAlertsLoadError(throwable: Throwable) {
        mAlertsFrame.onLoadError()
        mAlertsFrame.setLoading(false)

    }

    override fun onNavigationReceived(navigation: Navigation) {
        mMoreNavFrame.setMoreNav(navigation.menu)
    }

    override fun onNavigationItemClicked(item: NavigationItem) {
        Logger.debug("Clicked more nav item %s", item.label)
        // The item's uri is appended to the base URL, and the theme query is added before the page
        // opens in WebActivity.
        val urlToLoad = item.uri?.let { UrlHelper.appendPathAndQueryToBaseUrl(it).toString() }
        startActivity(WebActivity.createIntent(this, item.label, urlToLoad + "?" + resources.getString(R.string.my_account_theme)))
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out)

    }

    override fun onRefreshMoreNavRequested() {
        mPresenter.observeNavigation()
    }

    override fun moreNavFrameVisibilityChanged() {

    }

    override fun resetWebViews() {
        // Blanks the account, both privacy and the finance web views.
        mAccountFrame.mWebView.showBlankPage()
        mIhsDimFrame.mIhsWebView.resetWebView()
        mIhsDimFrame.mDimWebView.resetWebView()
        mFinanceFrame.mWebView.showBlankPage()
    }

    override fun onAlertsReceived(alerts: List<Alert>, filter: String) {
        // The frame and the cached list are updated first, then any pending notification id is
        // looked up in this list.
        mAlertsFrame.setAlerts(alerts, filter)
        alertsList = alerts

        val alertId = pendingAlertId
        if (alertId != null) {
            Logger.debug("onAlertsReceived: Need to view alert %s detail", alertId)
            // fromIterable without a scheduler runs inline. The first matching alert opens its
            // detail, and completion clears pendingAlertId whether or not anything matched.
            val disposable = Observable.fromIterable(alerts)
                    .filter { alert -> alert.notificationId == pendingAlertId }
                    .take(1)
                    .subscribe({ alert -> onAlertParsed(alert) }, { error -> error.printStackTrace() }, { onVerificationCompleted() })
            mPresenter.addDisposable(disposable)
        }
        // The dashboard receives the full list, read or not.
        dashboardFrame?.updateUnreadAlertCount(alertsList)
    }

    override fun onLockStatusReceived(lockStatus: String) {

        // Stores the status for the lock screen and enables the dashboard's lock control.
        lockUnlockStatus = lockStatus
        dashboardFrame?.setLockUnlockEnabled(true)
        dashboardFrame?.setLockStatus(lockStatus)
    }

    override fun onFinanceAvailabilityReceived(enabled: Boolean) {

        // Finance is unlocked only when branding has dfmEnabled equal to 1, and the badge shows
        // until the tab has been visited. The master URL is requested whenever enabled is true,
        // even before branding is known.
        if (enabled) {
            branding?.let {
                if (it.dfmEnabled == 1) {
                    financeEnabled = true
                    binding.bnvMainWeb.menu.getItem(1).isVisible = true
                    if (!preferences.getBoolean("hasViewedFinanceTab", false)) {
                        showFinanceBadge(binding.bnvMainWeb.getChildAt(0) as BottomNavigationMenuView)
                        financeBadgeView?.setVisibility(View.VISIBLE)
                    }
                    dashboardFrame?.enableFinance()
                }
            }
            mPresenter.fetchDfmUrl(FinanceUrlType.MASTER)
        }


    }


    override fun onProfileClicked() {
        val intent = Intent(this, ProfileActivity::class.java)
        startActivityForResult(intent, 1, null)
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out)
    }

    override fun showMessage(title: String?, message: String?) {
        Logger.debug("showError() called with: message = [" + message + "]")
        // Shows the message through the shared banner if one exists; otherwise it is only logged.
        val messageBanner = ErrorBannerManager.getInstance()
        if (messageBanner != null) {
            messageBanner.showMessage(title, message)
        }
    }

    override fun onNetworkFailureToast() {
        showMessage(resources.getString(R.string.network_failure_title), resources.getString(R.string.network_failure_content))
    }

    /**
     * Finishing this activity means back from the login screen does not return here.
     * navigateToPrepay does the same.
     */
    override fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out)

        finish()
    }

    override fun navigateToPrepay() {
        val intent = Intent(this, PrepayActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out)

        finish()
    }

    override fun hideAlertsLoading() {
        mAlertsFrame.setLoading(false)
        mAlertsFrame.updateLoadingIndicatorVisibility(false)
    }


    override fun onAlertDeleteResponse(deletedAlert: Alert, success: Boolean) {
        mAlertsFrame.onReceivedAlertDeleteResponse(deletedAlert, success)
    }

    override fun startAlertDelete(alert: Alert?) {
        mAlertsFrame.initiateDeleteForAlert(alert)
    }

    override fun onRequestDeleteAlert(deletedAlert: Alert) {
        mPresenter.deleteAlert2(deletedAlert)
    }

    override fun onMoreNavLoadError(throwable: Throwable) {
        mMoreNavFrame.onLoadError()
        mMoreNavFrame.setLoading(false)
    }

    override fun showAlertsLoading() {
        mAlertsFrame.setLoading(true)
        mAlertsFrame.updateLoadingIndicatorVisibility(true)

    }

    override fun onAlertsMarkedForDeleteCountUpdated(count: Int) {
        // The count is kept in every mode for the delete dialog, but the title changes only in
        // batch mode.
        markedForDeleteCount = count
        if (batchDeleteMode) {
            title = getString(R.string.label_selected, count)
        }
    }

    override fun onRefreshAlertsRequested() {
        mPresenter.loadAlerts(alertFilter)
    }

    override fun onAlertReadResponse(alert: Alert, success: Boolean) {
        // A failed read refreshes the dashboard header, and the frame is told the outcome either
        // way.
        if (!success) refreshDashboardHeader()
        mAlertsFrame.alertWasRead(alert, success)
    }

    override fun onStatusMessagesReceived(messages: List<StatusMessage>) {

    }


    /**
     * The presenter's privacy screen is the privacy tab, when the navigation has one.
     */
    override fun showReview() {
        if (ScreenTypeRegistry.containsScreen(AnalyticsEvent.PRIVACY)) {
            binding.bnvMainWeb.selectedItemId = ScreenTypeRegistry.keyOf(AnalyticsEvent.PRIVACY)
        }
    }

    override fun onCustomMessagesReceived(messages: List<CustomMessage>) {
        // Collects only the message texts into one fragment added to the main layout. An empty
        // list adds nothing.
        if (messages.isNotEmpty()) {
            val items = ArrayList<String>()

            for (message in messages) {
                items.add(message.text)
            }

            addFragmentAndCommitNow(CustomMessageFragment(items), binding.layoutMainView.id)
        }
    }

    override fun onAlertClicked(alert: Alert, filter: String) {
        // Remembers the filter for later refreshes, then opens the detail the same way
        // onAlertParsed does and reports it for analytics.
        alertFilter = filter

        mPresenter.pendingAlert = alert
        startActivityForResult(createAlertDetailIntent(alert), 8192, null)
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out)
        alert.notifyAnalyticsService()

    }


    override fun onRestart() {
        super.onRestart()
        // Rebuilds the greeting from initials: capitalize followed by take(1) keeps the uppercased
        // first letter, so "anne" gives "A", and a missing name gives null.
        dashboardFrame?.let {
            val welcomeTitle = getString(R.string.label_home_header_format_v2,
                    (mPresenter.fullName["firstName"] as String?)?.capitalize()?.take(1),
                    (mPresenter.fullName["lastName"] as String?)?.capitalize()?.take(1))

            it.setDashboardToolbarText(welcomeTitle)
        }

        dashboardFrame?.setDashboardToolbarTypeFace(AppFonts.getRobotoRegular())
        dashboardFrame?.updateDashboardHeaderData(WLHeaderModel(mPresenter.firstName,
                getString(R.string.label_home_title_text, mPresenter.fullName["firstName"])))
    }

    override fun onUnreadAlertCountUpdated(unreadCount: Int) {
        // A notification is posted only when the count differs from the last one, while the badge
        // is updated every time.
        if (unreadCount != unreadAlertCount) {
            showUnreadAlertNotification(unreadCount)
        }
        unreadAlertCount = unreadCount

        updateAlertBadgeVisibility()
    }


    override fun onDashboardReceived(dashboard: Dashboard) {
        // Passes the session flags and data to the dashboard, then sets up the privacy products.
        // Missing sections are replaced by IhsData(0) and DimData(0).
        dashboardFrame?.setIdentityHealthScoreEnabled(mPresenter.session.getIdentityHealthScoreEnabled())
        dashboardFrame?.setDigitalIdentityManagerEnabled(mPresenter.session.getDigitalIdentityManagerEnabled())
        dashboardFrame?.setUserSubType(mPresenter.session.subtype)
        dashboardFrame?.manageData(dashboard)

        mIhs = dashboard.identityHealthScore ?: IhsData(0)
        mDIm = dashboard.digitalIdentityManager ?: DimData(0)

        CookieManager.getInstance().flush()
        val authorizationHeader: HashMap<String, String> = HashMap()
        authorizationHeader["Authorization"] = "Bearer " + mInterceptor.userToken

        // Both present: the start page follows the session flags. DIM on and IHS off loads dimUrl
        // with button DIM, both on loads ihsUrl with IHS, and both off gives an empty url with
        // IHS.
        if (mIhs.data != null && mDIm.data != null) {

            ihsDimEnabled = true

            // Once set, bothProductsEnabled stays true for the rest of this instance.
            if (mPresenter.session.getIdentityHealthScoreEnabled() && mPresenter.session.getDigitalIdentityManagerEnabled()) {
                bothProductsEnabled = true
            }
            ihsUrl = mIhs.data?.destinationUrl ?: ""
            dimUrl = mDIm.data?.destinationUrl ?: ""
            var tokenUrl: String
            var buttonName = "IHS"
            if (mPresenter.session.getDigitalIdentityManagerEnabled() && mPresenter.session.getIdentityHealthScoreEnabled()) {
                tokenUrl = (buildWebUrl(ihsUrl))
            } else if (mPresenter.session.getDigitalIdentityManagerEnabled()) {

                tokenUrl = (buildWebUrl(dimUrl))
                buttonName = "DIM"
            } else if (mPresenter.session.getIdentityHealthScoreEnabled()) {
                tokenUrl = (buildWebUrl(ihsUrl))
            } else {
                buttonName = "IHS"
                tokenUrl = ""
            }

            // Header texts fall back to string resources when the data has none.
            ihsHeaderText = mIhs.data?.headerText ?: resources.getString(R.string.label_identity_health_title)
            dimHeaderText = mDIm.data?.headerText ?: resources.getString(R.string.label_dim_heading)
            mIhsDimFrame.showIhsDimButtons(bothProductsEnabled, tokenUrl, authorizationHeader, ihsUrl, dimUrl, buttonName, ihsHeaderText, dimHeaderText)


        }

        // Neither present: the privacy tab is hidden by rebuilding the pager and menu.
        if (mIhs.data == null && mDIm.data == null) {
            ihsDimEnabled = false
            setupBottomNavigation()
        }


        // Only one product present: that product's page loads, and the header texts keep their
        // earlier values.
        if (mIhs.data != null && mDIm.data == null) {
            ihsUrl = mIhs.data?.destinationUrl ?: ""
            ihsDimEnabled = true
            val tokenUrl = buildWebUrl(ihsUrl)
            mIhsDimFrame.showIhsDimButtons(bothProductsEnabled, tokenUrl, authorizationHeader, ihsUrl, dimUrl, "IHS", ihsHeaderText, dimHeaderText)
        }

        if (mIhs.data == null && mDIm.data != null) {
            dimUrl = mDIm.data?.destinationUrl ?: ""
            ihsDimEnabled = true
            val tokenUrl = buildWebUrl(dimUrl)

            mIhsDimFrame.showIhsDimButtons(bothProductsEnabled, tokenUrl, authorizationHeader, ihsUrl, dimUrl, "DIM", ihsHeaderText, dimHeaderText)
        }

        // Even with data, a product counts only if its session flag is on. If neither qualifies,
        // the privacy tab is hidden by a rebuild.
        val ihsEnabled = hasIhsDetails(mPresenter.session.getIdentityHealthScoreEnabled(), mIhs.data)
        val dimEnabled = hasDimDetails(mPresenter.session.getDigitalIdentityManagerEnabled(), mDIm.data)
        if (!ihsEnabled && !dimEnabled) {
            ihsDimEnabled = false
            setupBottomNavigation()
        }

        dashboardFrame?.setLastLogin(mPresenter.session.mLastSignIn)
        dashboardFrame?.setElreRaEnabled(mPresenter.session.getElreRaEnabled())
        if (mPresenter.session.getElreRaEnabled()) {
            // The four fetches run concurrently on the main thread (the repositories do their I/O
            // off it), so the views get their results there. All must finish before
            // populateViews, which reveals the bottom bar. If an awaited fetch throws, the error
            // is only logged and populateViews is skipped.
            lifecycleScope.launch {
                try {
                    val lockStatus = async { mPresenter.fetchLockStatus() }
                    val dynamicHeader = async { mPresenter.fetchDynamicHeaderWithTimeout() }
                    val privacyConfig = async { mPresenter.checkElreRaConfig() }
                    val deviceInformation = async { mPresenter.fetchDeviceInformation() }

                    deviceInformation.await()
                    privacyConfig.await()
                    lockStatus.await()
                    dynamicHeader.await()

                    dashboardFrame?.populateViews { binding.llMainWebBottomNavContainer.visibility = View.VISIBLE }

                } catch (e: Exception) {
                    Logger.debug(e.toString())
                    // The bar is shown here as well, so navigation stays reachable after a failed
                    // fetch.
                    binding.llMainWebBottomNavContainer.visibility = View.VISIBLE
                }
            }

        } else {
            // Without that feature, only the header and the lock status are awaited before
            // populateViews reveals the bar.
            lifecycleScope.launch {
                try {
                    val dynamicHeader = async { mPresenter.fetchDynamicHeaderWithTimeout() }
                    val lockStatus = async { mPresenter.fetchLockStatus() }
                    lockStatus.await()
                    dynamicHeader.await()

                    dashboardFrame?.populateViews { binding.llMainWebBottomNavContainer.visibility = View.VISIBLE }

                } catch (e: Exception) {
                    Logger.debug(e.toString())
                    binding.llMainWebBottomNavContainer.visibility = View.VISIBLE
                }

            }
        }


        val educationCenter: EducationCenter? = dashboard.educationCenter
        // Articles are replaced on every dashboard, with null when it has no education centre.
        articles = educationCenter?.data
    }


    private fun buildWebUrl(urlToLoad: String): String {
        // Appends a fixed query and the theme string to the given path, then passes the result to
        // UrlProcessor.appendPath.
        val uriBuilder = UrlProcessor().appendPath(urlToLoad + "?rtn=90000101&goNative=true&" + resources.getString(R.string.my_account_theme))
        return uriBuilder.toString()
    }


    override fun onTimeout(view: WebView, url: String?) {
        // Stops the timed-out page and leaves the follow-up to the presenter.
        view.stopLoading()
        mPresenter.handleWebViewTimeout()
    }

    fun onLoadEnded() {
        Logger.debug("loadEnded: ")
    }

    fun getContentView(): View {
        return findViewById(android.R.id.content)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hides overlay windows drawn by other apps while this activity is shown.
        window.setHideOverlayWindows(true)

        // A session with no first name restarts the app.
        if (mPresenter.session.fullName["firstName"] == null) {
            restartApp()
        }
        ImcApplication.app.pendingValue = ""

        dashboardEnabled = intent.getBooleanExtra("dashboardEnabled", true)
        lockUnlockStatus = intent.getStringExtra("lockUnlockStatus")


        // The registry must be populated before the pager and menu read it in initScreen.
        ScreenTypeRegistry.populate(dashboardEnabled)
        // The frames are created here so they exist before the pager and menu are built. The
        // dashboard and financial frames are created only when the dashboard is enabled.
        mAlertsFrame = AlertsFrame(this, listener = this)

        mAccountFrame = AccountFrame(this, listener = this)
        mIhsDimFrame = IhsDimFrame(this, listener = this)

        mMoreNavFrame = MoreNavFrame(this, this)


        mFinanceFrame = FinanceFrame(this, null, this)


        if (dashboardEnabled) {
            dashboardFrame = DashboardFrame(this, mPresenter.fullName, this)
            financialFrame = FinancialFrame(this)
        }

        // A lock status passed in the intent is applied to the dashboard right away.
        lockUnlockStatus?.let { status ->
            dashboardFrame?.setLockUnlockEnabled(true)
            dashboardFrame?.setLockStatus(status)
        }


        // Session polling starts only when the presenter reports a valid session.
        if (mPresenter.hasValidSession()) {
            ImcApplication.app.startSessionCheck()
        }
        firstName = mPresenter.fullName["firstName"] as String?
        lastName = mPresenter.fullName["lastName"] as String?
    }

    override fun onResume() {
        super.onResume()
        // Profile completion is fetched on every resume, and the privacy apps are checked again,
        // so an app installed in the meantime hides the inline tools.
        lifecycleScope.launch {
            mPresenter.fetchProfileCompletion()
        }
        privacyDevicesCheck()
    }

    override fun onProfileCompletionReceived(completion: ProfileCompletion) {

        dashboardFrame?.populateProfileCompletion(completion)


    }

    override fun hideProfileSections() {
        dashboardFrame?.updateIdentityMonitoringViewVisibility(false)
        dashboardFrame?.updateProfileCompletionViewVisibility(false)
    }


    override fun showLoginWithCause(cause: String) {

        // Starts re-login with the cause and finishes this activity. Request code 4096 is handled
        // like the others.
        startActivityForResult(LoginActivity.newReauthIntent(this, cause), 4096,
                null)

        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out)

        finish()
    }

    override fun showNoticeDialog() {
        // Analytics record the view and the close. Styling is applied in the show listener because
        // the dialog's views exist only after it is shown, and touches outside do not close it.
        AnalyticsTracker.reportStatusMessage(AnalyticsTracker.SessionAction.VIEW)
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton(getString(R.string.label_ok), null).setOnDismissListener {
            AnalyticsTracker.reportStatusMessage(AnalyticsTracker.SessionAction.CLOSE)
        }
        builder.setTitle(getString(R.string.label_notice_title))
        builder.setMessage(getString(R.string.label_notice_message))
        val noticeDialog = builder.create()
        noticeDialog.setCanceledOnTouchOutside(false)
        noticeDialog.setOnShowListener {
            val messageView = noticeDialog.findViewById<TextView>(R.id.dialog_message)
            if (messageView != null) {
                messageView.textSize = 14f
                messageView.typeface = AppFonts.getRobotoRegular()
            }
            val titleView = noticeDialog.findViewById<TextView>(R.id.alertTitle)
            if (titleView != null) {
                titleView.textSize = 16f
                titleView.typeface = AppFonts.getRobotoMedium()
            }
            noticeDialog.getButton(DialogInterface.BUTTON_POSITIVE).textSize = 14f
            noticeDialog.getButton(DialogInterface.BUTTON_POSITIVE).typeface = AppFonts.getRobotoMedium()
        }
        noticeDialog.show()
    }

    override fun onCriticalAlertViewClicked() {
        if (::alertsList.isInitialized && alertsList.isNotEmpty()) {
            mAlertsFrame.onCriticalAlertViewClicked()
            mAlertsFrame.setAlerts(alertsList, "unread")
        }
        navigateBackTo(AnalyticsEvent.ALERTS)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is rebuilt on every invalidateOptionsMenu. Batch mode shows only the delete
        // action, tinted with the branding header font colour when both that colour and the
        // drawable exist.
        if (batchDeleteMode) {
            val item = menu.add(getString(R.string.label_batch_delete))
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_delete)
            val branding = branding
            if (branding != null) {
                val headerFontColor = branding.theme?.colors?.headerFont()
                if (headerFontColor != null && drawable != null) {
                    drawable.setColorFilter(headerFontColor, PorterDuff.Mode.SRC_ATOP)
                }
            }
            item.setIcon(drawable)
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            item.setOnMenuItemClickListener { onMenuItemClicked() }
            return true
        }
        // Select appears only when the dashboard tab is selected, and sign-out is always added
        // after it.
        if (ScreenTypeRegistry.isScreenAt(
                        binding.bnvMainWeb.getSelectedItemId(),
                        AnalyticsEvent.DASHBOARD
                )
        ) {
            menu.add(getString(R.string.label_select)).setOnMenuItemClickListener { onSelectClicked() }
        }
        menuInflater.inflate(R.menu.menu_sign_out, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Sign-out logs out and clears cookies, and super still handles the item afterwards.
        if (itemId == R.id.action_sign_out) {
            mPresenter.logout()
            cookieManager.clearCookies()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrivacyDevicesReceived(productList: List<ElreRaDevice>?) {
        // Each product type refills only its own list, and any type other than VPN or web browser
        // fills the password-manager list. Lists whose type is absent from the response keep their
        // old devices, and a null list changes nothing.
        if (productList != null) {
            for (eachProduct in productList) {
                val productType = eachProduct.productType
                if (productType == PrivacyProductType.SECURE_VPN.value) {
                    secureVpnDevices.clear()
                    val devices = eachProduct.devices
                    if (devices != null) {
                        for (device in devices) {
                            secureVpnDevices.add(device)
                        }
                    }
                } else if (productType == PrivacyProductType.PRIVACY_WEB_BROWSER.value) {
                    privateBrowserDevices.clear()
                    val devices = eachProduct.devices
                    if (devices != null) {
                        for (device in devices) {
                            privateBrowserDevices.add(device)
                        }
                    }
                } else {
                    passwordManagerDevices.clear()
                    val devices = eachProduct.devices
                    if (devices != null) {
                        for (device in devices) {
                            passwordManagerDevices.add(device)
                        }
                    }
                }
            }
        }
    }


    override fun onPrivacyConfigReceived(elreRaConfig: ElreRaConfig) {

        // For each service flagged "Y", its store URL is saved in preferences under the service
        // type value. Installation is then checked again.
        mPrivacyConfig = elreRaConfig
        val elreRaVPN = elreRaConfig.services.elreRaVPN
        if (elreRaVPN != null && elreRaVPN == "Y") {
            preferences.edit().putString(PrivacyServiceType.SECURE_VPN.value, elreRaConfig.storeURLs.secureVPNAndroid).apply()
        }
        val elreRaPrivateBrowser = elreRaConfig.services.elreRaPrivateBrowser
        if (elreRaPrivateBrowser != null && elreRaPrivateBrowser == "Y") {
            preferences.edit().putString(PrivacyServiceType.SAFE_BROWSER.value, elreRaConfig.storeURLs.privateBrowserAndroid).apply()
        }
        val elreRaPasswordManager = elreRaConfig.services.elreRaPasswordManager
        if (elreRaPasswordManager != null && elreRaPasswordManager == "Y") {
            preferences.edit().putString(PrivacyServiceType.PASSWORD_MANAGER.value, elreRaConfig.storeURLs.passwordManagerAndroid).apply()
        }


        privacyDevicesCheck()

    }

    override fun onEnabledPrivacyProductsReceived(productList: List<ElreRaDevice>?) {
        // Maps product types to service names and skips unknown ones. A null list passes null to
        // the dashboard.
        var enabledServiceList: ArrayList<String>? = null
        if (productList != null) {
            enabledServiceList = ArrayList()
            for (eachProduct in productList) {
                val productType = eachProduct.productType
                var serviceName: String? = null
                if (productType == PrivacyProductType.SECURE_VPN.value) {
                    serviceName = PrivacyServiceType.SECURE_VPN.value
                } else if (productType == PrivacyProductType.PRIVACY_WEB_BROWSER.value) {
                    serviceName = PrivacyServiceType.SAFE_BROWSER.value
                } else if (productType == PrivacyProductType.PASSWORD_MANAGER.value) {
                    serviceName = PrivacyServiceType.PASSWORD_MANAGER.value
                }
                if (serviceName != null) {
                    enabledServiceList.add(serviceName)
                }
            }
        }

        dashboardFrame?.updateElreRaProducts(enabledServiceList)

        privacyDevicesCheck()

    }

    // Shows the inline privacy tools until one of the privacy apps is found installed.
    private fun privacyDevicesCheck() {
        // Order matters: an installed service hides the tools, and later missing ones cannot show
        // them again. For example, [missing, installed] first shows and then hides them, ending
        // hidden. A null or empty service list changes nothing.
        val presentOnDeviceList: MutableList<Boolean> = ArrayList()
        val privacyServices = PrivacyDeviceRegistry.services
        if (privacyServices != null) {
            for (eachService in privacyServices) {
                val presentOnDevice = isAppInstalled(PrivacyServiceType.fromValue(eachService.serviceName))
                if (presentOnDevice) {
                    dashboardFrame?.updateInlinePrivacyToolsVisibility(false)
                    presentOnDeviceList.add(true)
                    continue
                }
                if (presentOnDeviceList.isEmpty()) {
                    dashboardFrame?.updateInlinePrivacyToolsVisibility(true)
                }
            }
        }
    }

    fun onSessionExpired() {
        // Delegates to the shared session-expiry handler with true.
        handleSessionExpired(this, true)
    }


    private fun showBiometricPermission() {
        // The biometric prompt is added only when its container is empty and branding exists.
        val fragmentBio = supportFragmentManager.findFragmentById(R.id.flMainWebBiometricContainer) as BiometricPermFragment?
        if (fragmentBio == null) {
            val branding = branding
            if (branding != null) {
                addFragmentAndCommitNow(BiometricPermFragment.newInstance(branding), R.id.flMainWebBiometricContainer)
            }
        }
    }

    override fun onBackPressed() {
        val pinEntryFragment = supportFragmentManager.findFragmentByTag("pin_entry_fragment_tag")
        // The PIN entry fragment gets the first chance at back. super runs unless that fragment is
        // a BrandedView that reports it handled the press.
        if (pinEntryFragment !is BrandedView || !pinEntryFragment.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // In batch mode a back release cancels the edit and leaves the mode before any navigation
        // runs.
        if (batchDeleteMode && isBackKeyUp(event)) {
            mAlertsFrame.editCancelled()
            exitBatchDeleteMode()
            return true
        }

        // The selected tab is identified by comparing its title text with the screen names,
        // ignoring case.
        val currentTab = binding.bnvMainWeb.menu.findItem(binding.bnvMainWeb.selectedItemId).title.toString()

        if (!currentTab.equals(AnalyticsEvent.ALERTS.screenName, ignoreCase = true)
                && !currentTab.equals(AnalyticsEvent.FINANCE.screenName, ignoreCase = true)
                && !currentTab.equals(AnalyticsEvent.PRIVACY.screenName, ignoreCase = true)) {
            if (!canPopScreen(event)) {
                return super.dispatchKeyEvent(event)
            }
            // For a stack [LOGIN, DASHBOARD, IDENTITY], previous is DASHBOARD and source is
            // IDENTITY. Both are dropped and the dashboard tab is selected. When previous has no
            // tab, such as MORE, system back runs.
            val previousScreenIndex = screenStack.size - 2
            val sourceScreenIndex = screenStack.size - 1
            val previousScreen = screenStack.itemAt(previousScreenIndex)
            val sourceScreen = screenStack.itemAt(sourceScreenIndex)
            switchScreen(previousScreen, sourceScreen)
            onPrivacyScreenSelected(sourceScreen)
            if (navigateBackTo(previousScreen)) {
                onBackPressed()
            }
            return true
        }
        // On the alerts, finance and privacy tabs a back-key release reaching this point is
        // consumed and routes to the dashboard tab. Other key events are dispatched normally.
        if (!isBackKeyUp(event)) {
            return super.dispatchKeyEvent(event)
        }
        navigateBackTo(AnalyticsEvent.DASHBOARD)
        return true

    }

    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_OK from any child screen triggers refreshes: the header when the returned names
        // differ from those read in onCreate, the lock status when it is flagged, and privacy data
        // when that feature is enabled.
        if (resultCode == RESULT_OK) {

            val updatedSubscriberInfo = data?.getParcelableExtra<SubscriberInfoItem>("SUBSCRIBER_INFO")
            if (updatedSubscriberInfo != null && ((firstName != updatedSubscriberInfo.firstName) || lastName != updatedSubscriberInfo.lastName)) {
                refreshDashboardHeader()
            }

            val lockStatusUpdated = data?.getBooleanExtra("LOCK_STATUS_UPDATED", false)
            if (lockStatusUpdated != null && lockStatusUpdated) {
                lifecycleScope.launch {
                    mPresenter.fetchLockStatus()
                }
            }

            if (mPresenter.session.getElreRaEnabled()) {
                lifecycleScope.launch {
                    mPresenter.checkElreRaConfig()
                }
                lifecycleScope.launch {
                    mPresenter.fetchDeviceInformation()
                }
            }
        }
        // %8x prints each code in hex, padded to width 8. The presenter then sees every result,
        // whatever its code.
        Logger.debug("onActivityResult: requestCode = [%8x], resultCode = [%8x], has data = [%b]", reqCode, resultCode, data != null)
        mPresenter.onActivityResult(reqCode, resultCode)
    }


    override fun onDynamicHeaderReceived(header: DynamicHeader?) {
        // Every header that arrives also reloads the alerts, using the filter saved in
        // preferences, which defaults to all.
        dashboardFrame?.updateDynamicHeaderData(header)
        alertFilter = preferences.getString("filterAlerts", "all").toString()
        mPresenter.loadAlerts(alertFilter)
    }

    override fun onSignOut() {
        mPresenter.logout()
    }

    override fun applyBranding(branding: Branding) {
        // Stores the branding and passes it to every frame and web view; the dashboard frame gets
        // it only when the dashboard is enabled. The frames from onCreate must already exist.
        this.branding = branding
        dashboardEnabled = intent.getBooleanExtra("dashboardEnabled", true)
        allowMobilePin = branding.allowMobilePin()
        super.applyBranding(branding)
        applyBrandingStatusBar(branding)
        applyNavigationTint(branding)
        mMoreNavFrame.setBranding(branding)
        mAccountFrame.mWebView.setBranding(branding)
        mIhsDimFrame.mIhsWebView.setBranding(branding)
        mIhsDimFrame.mDimWebView.setBranding(branding)
        mFinanceFrame.mWebView.setBranding(branding)
        mAlertsFrame.setBranding(branding)
        mAccountFrame.setBranding(branding)
        mIhsDimFrame.setBranding(branding)
        if (dashboardEnabled) {
            dashboardFrame?.setBranding(branding)
        }
    }

    override fun initScreen() {
        // Timeout clients are attached first, then the navigation is built, then presenter
        // observation starts. attachView comes after the observe calls.
        mAccountFrame.mWebView.setResourceClient(TimeoutWebViewClient(mAccountFrame.mWebView, preferences, mInterceptor).apply {
            setOnTimeoutListener(this@MainWebActivity)
        })
        mIhsDimFrame.mIhsWebView.setResourceClient(TimeoutWebViewClientNew(mIhsDimFrame.mIhsWebView, preferences).apply {
            setTimeoutListener(this@MainWebActivity)
        })

        mIhsDimFrame.mDimWebView.setResourceClient(TimeoutWebViewClientNew(mIhsDimFrame.mDimWebView, preferences).apply {
            setTimeoutListener(this@MainWebActivity)
        })

        mFinanceFrame.mWebView.setResourceClient(TimeoutWebViewClient(mFinanceFrame.mWebView, preferences, mInterceptor).apply {
            setOnTimeoutListener(this@MainWebActivity) })

        setupBottomNavigation()

        // The alert id is read once and removed from the intent, so it is not acted on again.
        pendingAlertId = intent.getStringExtra("EXTRA_KEY_ALERTID")
        intent.removeExtra("EXTRA_KEY_ALERTID")



        if (dashboardEnabled) {
            dashboardFrame?.startAnimation()
            mPresenter.observeDashboard()
        } else {
            binding.llMainWebBottomNavContainer.visibility = View.VISIBLE
        }


        mPresenter.observeNavigation()
        mPresenter.observeBranding()
        mPresenter.observeCustomMessages()
        mPresenter.observeStatusMessages()

        mPresenter.attachView(this)


        mPresenter.checkDuplicateSession()
        lifecycleScope.launch(block = ThirdFetchCoroutine(this))
        lifecycleScope.launch(block = FourthFetchCoroutine(this))

        // The PIN container is made visible before a PIN fragment may be added to it.
        binding.flMainWebPinEntryContainer.visibility = View.VISIBLE

        branding?.let { branding: Branding ->
            when {
                // The biometric offer takes precedence over PIN setup. PIN setup is offered only
                // when no PIN exists, branding allows it, and currentScreen is still LOGIN in the
                // companion state.
                isBiometricAvailable(this) && !preferences.getBoolean("USER_ENABLED_BIO", false) -> {
                    showBiometricPermission()
                }
                !preferences.getBoolean("hasPIN", false) && allowMobilePin -> {
                    if (currentScreen == AnalyticsEvent.LOGIN) {
                        AnalyticsTracker.reportScreenChange(AnalyticsEvent.LOGIN, AnalyticsEvent.MOBILE_PIN_1)
                        showPinEntry(branding)
                    }
                }
            }
        }

        if (intent.getBooleanExtra("hasDeepLink", false)) {
            // Deep links may preselect only the identity or settings tab. They then open the given
            // URL with the theme query in WebActivity.
            val selectedBottomNavLink = intent.getIntExtra("linkTab", -1)
            if (ScreenTypeRegistry.isScreenAt(selectedBottomNavLink, AnalyticsEvent.IDENTITY) || ScreenTypeRegistry.isScreenAt(selectedBottomNavLink, AnalyticsEvent.SETTINGS)) {
                binding.bnvMainWeb.selectedItemId = selectedBottomNavLink
            }
            val intentLabel = intent.getStringExtra("intentLabel")
            val urlNewWeb = intent.getStringExtra("intentUrl") + "?" + this.resources.getString(R.string.my_account_theme)
            val intent = WebActivity.createIntent(this@MainWebActivity, intentLabel, urlNewWeb)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out)
        } else {
            // LOGIN is added unless a PIN screen is already on the stack. The first registry
            // screen becomes current unless it is the custom-message screen.
            if (!screenStack.contains(AnalyticsEvent.MOBILE_PIN_1)) screenStack.add(AnalyticsEvent.LOGIN)
            val defaultScreen = ScreenTypeRegistry.screenAt(0)!!
            onScreenChanged(defaultScreen)
            if (defaultScreen != AnalyticsEvent.CUSTOM_MESSAGE) {
                currentScreen = defaultScreen
                screenStack.add(defaultScreen)
            }
        }

        // The phone-verified dialog shows 2 seconds later, and only when the extra is present and
        // true.
        if (intent.hasExtra("phoneVerificationSuccess") && intent.getBooleanExtra("phoneVerificationSuccess", true)) {
            Handler().postDelayed({ showCallVerifiedAlert() }, 2000)
        }
    }

    private fun refreshDashboardHeader() {
        // Marks the dashboard header as refreshing, then fetches it again.
        dashboardFrame?.startDynamicHeaderRefresh()
        lifecycleScope.launch {
            mPresenter.fetchDynamicHeaderWithTimeout()
        }
    }

    /**
     * currentScreen and screenStack live in the companion object, so they outlive any one instance
     * of this activity. A new instance starts with whatever the previous one left, and the PIN
     * prompt in initScreen depends on that.
     */
    companion object {
        /**
         * Starts as LOGIN in a new process and keeps its value across instances of this activity.
         */
        private var currentScreen: AnalyticsEvent = AnalyticsEvent.LOGIN

        /**
         * Insertion-ordered with no duplicates, so adding a screen that is already present keeps
         * its old position. dispatchKeyEvent treats the last two entries as the source and
         * previous screens.
         */
        @JvmField
        var screenStack: LinkedHashSet<AnalyticsEvent?> = LinkedHashSet()

        fun createIntent(context: Context?): Intent {
            return Intent(context, MainWebActivity::class.java)
        }

        /**
         * initScreen reads this id and opens the matching alert when the alert list arrives.
         */
        fun createIntent(context: Context?, alertId: String): Intent {
            val intent = Intent(context, MainWebActivity::class.java)
            intent.putExtra("EXTRA_KEY_ALERTID", alertId)
            return intent
        }
    }
}
