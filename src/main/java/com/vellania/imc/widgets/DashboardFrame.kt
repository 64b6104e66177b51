/*
 * Shows the dashboard tab from state that its setters store: flags, the dashboard response, lock
 * status, alert count and profile completion. populateViews turns that state into one model per
 * card and posts the models, with a callback, as a DashboardFrameUpdateTask; runPopulateViews
 * takes the same models in the same order and shows each card that has one, hiding the rest. Most
 * setters only store a value, so they take effect at the next populateViews; setLockStatus,
 * updateUnreadAlertCount and a few others redraw at once. Taps reach DashboardFrameListener
 * directly or through onContainerAction, which reads the stored flags at tap time.
 */
package com.vellania.imc.widgets

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.enrollment.ui.MonitoredLocationPageMapper
import app.enrollment.ui.ScreenType as AnalyticsEvent
import com.vellania.imc.activities.CreditHealthInterimActivity
import com.vellania.imc.activities.profile.MonitoredLocationActivity
import com.vellania.imc.activities.profile.SupportActivity
import com.vellania.imc.api.dto.Alert
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.CreditObject
import com.vellania.imc.api.dto.dashboard.Dashboard
import com.vellania.imc.api.dto.dashboard.MonitoringDetails
import com.vellania.imc.api.dto.profile.MonitoredLocationData.MonitoredLocationPage
import com.vellania.imc.databinding.DashboardFrameBinding
import com.zalmeto.epswidgetlibrary.contract.WLDataModel
import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.theme.WLGlobalTheme
import com.zalmeto.epswidgetlibrary.view.alerts.critical.WLCriticalAlertModel
import com.zalmeto.epswidgetlibrary.view.alerts.critical.WLCriticalAlertView
import com.zalmeto.epswidgetlibrary.view.articles.WLArticlesItem
import com.zalmeto.epswidgetlibrary.view.articles.WLArticlesModel
import com.zalmeto.epswidgetlibrary.view.articles.WLArticlesView
import com.zalmeto.epswidgetlibrary.view.container.WLContainerActionType
import com.zalmeto.epswidgetlibrary.view.container.WLContainerButtonType
import com.zalmeto.epswidgetlibrary.view.container.WLContainerModel
import com.zalmeto.epswidgetlibrary.view.container.WLContainerView
import com.zalmeto.epswidgetlibrary.view.container.WLContainerViewIhsDim
import com.zalmeto.epswidgetlibrary.view.containersection.WLContainerSectionModel
import com.zalmeto.epswidgetlibrary.view.creditscore.WLCreditScoreItem
import com.zalmeto.epswidgetlibrary.view.creditscore.WLCreditScoreModel
import com.zalmeto.epswidgetlibrary.view.creditscore.WLCreditScoreView
import com.zalmeto.epswidgetlibrary.view.dynamicheader.WLDynamicHeaderModel
import com.zalmeto.epswidgetlibrary.view.dynamicheader.WLDynamicHeaderView
import com.zalmeto.epswidgetlibrary.view.dynamicheader.WLDynamicHeaderViewType
import com.zalmeto.epswidgetlibrary.view.elreRa.WLPrivacyToolsModel
import com.zalmeto.epswidgetlibrary.view.elreRa.WLPrivacyToolsView
import com.zalmeto.epswidgetlibrary.view.header.WLHeaderModel
import com.zalmeto.epswidgetlibrary.view.identity.monitoring.WLIdentityMonitoringModel
import com.zalmeto.epswidgetlibrary.view.identity.monitoring.WLIdentityMonitoringView
import com.zalmeto.epswidgetlibrary.view.inlinemessage.WLInlineMessageModel
import com.zalmeto.epswidgetlibrary.view.lockUnlock.WLLockStatusModel
import com.zalmeto.epswidgetlibrary.view.lockUnlock.WLLockStatusView
import com.zalmeto.epswidgetlibrary.view.profile.WLProfileCompletionModel
import com.zalmeto.epswidgetlibrary.view.profile.WLProfileCompletionView
import com.zalmeto.epswidgetlibrary.view.statictext.WLTextModel
import com.zalmeto.epswidgetlibrary.view.statictext.WLTextView
import com.zalmeto.internal.services.authentication.models.Subtype
import com.zalmeto.internal.services.dashboard.models.DynamicHeader
import com.zalmeto.internal.services.user.models.ProfileCompletion
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * The Dashboard tab of MainWebActivity: the dashboard response laid out in the widget library's cards (dynamic
 * header, identity monitoring, profile completion, credit lock, privacy, IHS/DIM, external benefits, credit score,
 * articles). Card clicks go to the listener; the monitoring, credit and benefits cards open their own screens.
 */
class DashboardFrame(
    private val activity: Activity,
    private val fullName: Map<String, Any?>,
    private val listener: DashboardFrameListener
) : FrameLayout(activity) {

    /**
     * Callbacks to the host. In both bottom-text methods, as onContainerAction calls them, the
     * first argument is "IHS" or "DIM", the second is the destination URL, the flag tells whether
     * the other of the two cards is also on, and the last two are the IHS and DIM titles.
     */
    interface DashboardFrameListener {
        fun onTitleClicked(screenName: AnalyticsEvent)
        fun onBottomTextClicked(selectedStatus: String, mSlug: String, b: Boolean, iHsButtonName: String, iDimButtonName: String)
        fun onTitleIhsDimClicked(screenName: AnalyticsEvent)
        fun onBottomIhsDimTextClicked(selectedStatus: String, mSlug: String, b: Boolean, iHsButtonName: String, iDimButtonName: String)
        fun onShowMeClicked()
        fun onInfoIconClicked()
        fun onScoreModelIconClicked()
        fun onLockUnlockClicked(lockStatus: String)
        fun onDynamicHeaderClicked()
        fun onPrivacyServiceClicked(serviceName: String)
        fun onArticlesItemClicked(position: Int, sharedImage: ImageView)
        fun onCriticalAlertViewClicked()
        fun onProfileClicked()
    }

    /**
     * Inflated with attach set to true, so the layout becomes this frame's child during
     * construction.
     */
    private val binding = DashboardFrameBinding.inflate(LayoutInflater.from(activity), this, true)

    private var branding: Branding? = null
    private var dashboard: Dashboard? = null
    private var dynamicHeader: DynamicHeader? = null
    private var profileCompletion: ProfileCompletion? = null
    private var elreRaProducts: List<String>? = null
    private var identityHealthScoreEnabled = false
    private var digitalIdentityManagerEnabled = false
    private var elreRaEnabled = false
    private var financeEnabled = false
    private var lockUnlockEnabled = false
    /**
     * Empty means no status yet. populateViews then leaves both lock models null, so the lock
     * cards are hidden.
     */
    private var lockStatus = ""
    private var userSubType: Subtype? = null
    private var lastLogin: String? = null
    /**
     * Kept so that populateViews can rebuild the critical alert model from the last count
     * updateUnreadAlertCount computed.
     */
    private var unreadAlertCount = 0

    /** The page of the last bundle service looked at by MonitoredLocationsLauncher. */
    var mMonitoredLocationId: MonitoredLocationPage? = null

    init {
        // Listeners are set once here. Each one reads the frame's fields when tapped, so later
        // setter calls change what a tap does without any rewiring.
        binding.txtvDashboardFrameToolbar.setOnClickListener { listener.onProfileClicked() }
        binding.dynamicHeaderView.listener = object : WLDynamicHeaderView.WLDynamicHeaderListener {
            override fun onDynamicHeaderClicked() = listener.onDynamicHeaderClicked()
        }
        binding.financialView.onShowMeClicked { listener.onShowMeClicked() }
        binding.identityMonitoringView.listener = object : WLIdentityMonitoringView.WLIdentityMonitoringListener {
            override fun onIdentityMonitorClicked() = openMonitoredLocations()
        }
        binding.profileCompletionView.listener = object : WLProfileCompletionView.WLProfileCompletionListener {
            override fun onProfileCompletionClicked() = listener.onProfileClicked()
        }
        binding.lockStatusView.listener = object : WLLockStatusView.WLLockStatusViewListener {
            override fun onClick() {
                // While lock/unlock is off, a tap does nothing; when it is on, the host gets the
                // current lockStatus.
                if (lockUnlockEnabled) listener.onLockUnlockClicked(lockStatus)
            }
        }
        binding.cavIdentityMonitoring.listener = object : WLCriticalAlertView.WLCriticalViewListener {
            override fun onCriticalAlertViewClicked() = listener.onCriticalAlertViewClicked()
        }
        binding.creditScoreView.listener = object : WLCreditScoreView.WLCreditScoreListener {
            override fun scoreModelIconClicked() = listener.onScoreModelIconClicked()
        }
        binding.privacyToolsCardView.listener = object : WLPrivacyToolsView.WLPrivacyToolsListener {
            override fun onPrivacyToolsClick(serviceName: String) = listener.onPrivacyServiceClicked(serviceName)
        }
        binding.articlesView.listener = object : WLArticlesView.WLArticlesListener {
            override fun onArticlesItemClicked(position: Int, sharedImage: ImageView) =
                listener.onArticlesItemClicked(position, sharedImage)
        }
        val infoListener = object : WLTextView.WLTextViewListener {
            override fun onInfoIconClicked() = listener.onInfoIconClicked()
        }
        listOf(binding.txtvIdentityMonitoring, binding.txtvCreditSummary, binding.txtvProfileCompletion,
            binding.txtvLockUnlockSummary, binding.txtvPrivacy).forEach { it.listener = infoListener }
        // Each container card reports title taps with its screen: the privacy card reports PRIVACY
        // and the rest report DASHBOARD. Views that are not WLContainerView are skipped by the
        // type check below.
        listOf(binding.cvIdentityMonitoring to AnalyticsEvent.DASHBOARD, binding.cvCreditHealth to AnalyticsEvent.DASHBOARD,
            binding.cvProfileCompletion to AnalyticsEvent.DASHBOARD, binding.cvLockUnlock to AnalyticsEvent.DASHBOARD,
            binding.cvPrivacy to AnalyticsEvent.PRIVACY, binding.cvEducationCenter to AnalyticsEvent.DASHBOARD,
            binding.cvEBView to AnalyticsEvent.DASHBOARD).forEach { (view, screen) ->
            if (view is WLContainerView) view.listener = object : WLContainerView.WLContainerViewListener {
                override fun onTitleClicked() = listener.onTitleClicked(screen)
                override fun onBottomTextClicked(actionType: WLContainerActionType) = onContainerAction(actionType)
            }
        }
        // Runs after the loop, so this listener replaces any the loop gave cvEBView; the card's
        // taps reach onContainerAction through this one.
        binding.cvEBView.listener = object : com.zalmeto.epswidgetlibrary.view.container.WLContainerViewExternalBenefits.WLContainerViewExternalBenefitsListener {
            override fun onExternalBenefitsClicked(actionType: WLContainerActionType) = onContainerAction(actionType)
        }
        listOf(binding.cvIhsView, binding.cvDimView).forEach { view ->
            view.listener = object : WLContainerViewIhsDim.WLContainerViewIhsDimListener {
                override fun onBottomIhsDimTextClicked(actionType: WLContainerActionType) = onContainerAction(actionType)
                // Both the IHS and the DIM titles report the PRIVACY screen.
                override fun onIHsDimTitleClicked() = listener.onTitleIhsDimClicked(AnalyticsEvent.PRIVACY)
            }
        }
    }

    // region Setters called by MainWebActivity

    fun setBranding(branding: Branding) {
        this.branding = branding
        val colors = branding.theme.colors
        // These write the widget library's global theme, which all its views share; populateViews
        // reads primaryColor back from it for the finance message.
        WLGlobalTheme.globalThemeData.primaryColor = colors.primaryColor()
        WLGlobalTheme.globalThemeData.secondaryColor = colors.secondaryColor()
        binding.tbDashboard.setBackgroundColor(colors.primaryColor())
        binding.txtvDashboardFrameToolbar.setTextColor(colors.headerFont())
    }

    fun setDashboardToolbarText(text: String) {
        binding.txtvDashboardFrameToolbar.text = text
    }

    fun setDashboardToolbarTypeFace(typeface: Typeface) {
        binding.txtvDashboardFrameToolbar.typeface = typeface
    }

    fun updateDashboardHeaderData(header: WLHeaderModel) {
        // The same header model goes to updateData first and then to configure.
        binding.dashboardHeaderView.updateData(header)
        binding.dashboardHeaderView.configure(header)
    }

    fun setIdentityHealthScoreEnabled(enabled: Boolean) {
        identityHealthScoreEnabled = enabled
    }

    fun setDigitalIdentityManagerEnabled(enabled: Boolean) {
        digitalIdentityManagerEnabled = enabled
    }

    fun setElreRaEnabled(enabled: Boolean) {
        elreRaEnabled = enabled
    }

    fun setUserSubType(subType: Subtype?) {
        userSubType = subType
    }

    fun setLastLogin(lastLogin: String?) {
        this.lastLogin = lastLogin
    }

    fun manageData(dashboard: Dashboard) {
        // Only stores the response; no card changes until populateViews runs.
        this.dashboard = dashboard
    }

    fun setLockUnlockEnabled(enabled: Boolean) {
        lockUnlockEnabled = enabled
    }

    fun setLockStatus(status: String) {
        lockStatus = status
        // Unlike most setters, this reconfigures the lock widget at once; the lock container card
        // only follows at the next populateViews.
        binding.lockStatusView.configure(WLLockStatusModel(status))
    }

    fun enableFinance() {
        financeEnabled = true
    }

    fun updateUnreadAlertCount(alerts: List<Alert>) {
        // Counts only unread alerts. With 5 alerts of which 3 are unread, the banner gets 3 and
        // shows; with none unread, it is hidden.
        unreadAlertCount = alerts.count { it.isUnread() }
        binding.cavIdentityMonitoring.configure(WLCriticalAlertModel(unreadAlertCount))
        binding.cavIdentityMonitoring.visibility = if (unreadAlertCount > 0) View.VISIBLE else View.GONE
    }

    fun populateProfileCompletion(completion: ProfileCompletion) {
        profileCompletion = completion
        // The category names come from the stored dashboard, so a call before manageData gives
        // empty names with correct percentages.
        binding.profileCompletionView.configure(profileCompletionModel(completion))
    }

    fun updateIdentityMonitoringViewVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.cvIdentityMonitoring.visibility = visibility
        binding.csvIdentitySummary.visibility = visibility
    }

    fun updateProfileCompletionViewVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.cvProfileCompletion.visibility = visibility
        binding.csvProfileCompletionSummary.visibility = visibility
    }

    fun updateElreRaProducts(services: List<String>?) {
        elreRaProducts = services
        // The enabled flag is read at call time, so setElreRaEnabled must come first. A null or
        // empty list hides the card and its header whatever the flag.
        if (elreRaEnabled && !services.isNullOrEmpty()) {
            binding.privacyToolsCardView.configure(WLPrivacyToolsModel(services))
            // Turns taps back on after privacyTransitionUnderway turned them off.
            binding.privacyToolsCardView.enableClicks()
            binding.csvPrivacyTools.visibility = View.VISIBLE
            binding.privacyToolsCardView.visibility = View.VISIBLE
        } else {
            binding.csvPrivacyTools.visibility = View.GONE
            binding.privacyToolsCardView.visibility = View.GONE
        }
    }

    fun updateInlinePrivacyToolsVisibility(visible: Boolean) {
        // Hidden unless both the argument and the stored privacy flag are true.
        binding.clPrivacyToolsInlineMessage.visibility = if (visible && elreRaEnabled) View.VISIBLE else View.GONE
    }

    /** A privacy tools card was tapped and its screen is opening; further taps wait until the tab is shown again. */
    fun privacyTransitionUnderway() {
        binding.privacyToolsCardView.disableClicks()
    }

    fun updateDynamicHeaderData(header: DynamicHeader?) {
        dynamicHeader = header
        // Loading is turned off before configure. A null header still yields a welcome model built
        // from fullName.
        binding.dynamicHeaderView.setIsLoading(false)
        binding.dynamicHeaderView.configure(dynamicHeaderModel(header))
    }

    fun startDynamicHeaderRefresh() {
        binding.dynamicHeaderView.setIsLoading(true)
        binding.dynamicHeaderView.startLoadingAnimation()
    }

    /** Shows every card in its loading state until populateViews fills them. */
    fun startAnimation() {
        // Covers only the seven widgets in widgets(); container cards and text views are not in
        // that list.
        widgets().forEach { it.startLoadingAnimation() }
    }

    // endregion

    /**
     * Builds the cards' models from the dashboard and hands them to the main thread, which fills the cards and then
     * calls [callback].
     */
    fun populateViews(callback: (() -> Unit)?) {
        // Read once into a local, so every model below comes from the same dashboard. With no
        // dashboard, each data-based model is null and its card is hidden.
        val data = dashboard
        val monitoring = data?.identityMonitoring?.data
        val profile = data?.yourProfile?.data
        // A disabled flag counts as no data, so the IHS or DIM cards stay hidden even when the
        // response has them.
        val ihs = if (identityHealthScoreEnabled) data?.identityHealthScore?.data else null
        val dim = if (digitalIdentityManagerEnabled) data?.digitalIdentityManager?.data else null
        // Prefers the new-VPN benefits over the old ones. The card stays only if it lists no
        // subtypes or lists the user's. With [2, 5] and a user of type 3, or with no user subtype
        // and a non-empty list, it is dropped.
        val benefits = (data?.mobileExternalBenefitsNewUltraVpn ?: data?.mobileExternalBenefitsOldUltraVpn)?.data
            ?.takeIf { it.availableSubTypes.isNullOrEmpty() || it.availableSubTypes.contains(userSubType?.typeNumber) }
        val score = data?.creditScore?.scoreData
        val colors = branding?.theme?.colors
        // Set by setBranding. The finance message also needs branding colors, so setBranding and
        // enableFinance must both come before this call for the message to show.
        val primary = WLGlobalTheme.globalThemeData.primaryColor

        // View.post runs the task on the UI thread. In runPopulateViews' parameter order, the
        // three bare nulls fall on containerSectionModel4, textModel3 and textModel4, so
        // csvLockUnlockSummary, txtvLockUnlockSummary and txtvPrivacy get no model. The lock card
        // gets an action type only while lock/unlock is enabled.
        post(DashboardFrameUpdateTask(
            this,
            dynamicHeaderModel(dynamicHeader),
            if (financeEnabled && colors != null) WLInlineMessageModel(
                activity.getString(com.vellania.imc.R.string.finance_center), "", primary, primary, colors.listBackground()
            ) else null,
            monitoring?.let { WLContainerSectionModel(it.summaryHeader) },
            monitoring?.let { WLContainerModel(it.icon, it.containerTitle, it.summaryContent, it.callToActionText, CHEVRON, WLContainerButtonType.RIGHT, WLContainerActionType.MONITORING) },
            monitoring?.let { WLContainerSectionModel(it.monitoredLocationsHeader) },
            monitoring?.let { WLIdentityMonitoringModel(it.containerTitle, it.activeServices, it.inactiveServices) },
            profile?.let { WLContainerModel(it.icon.orEmpty(), it.headerText.orEmpty(), it.summaryContentText.orEmpty(), it.callToActionText.orEmpty(), CHEVRON, WLContainerButtonType.RIGHT, WLContainerActionType.PROFILE) },
            data?.educationCenter?.takeIf { it.data.isNotEmpty() }?.let { WLContainerModel() },
            monitoring?.let { WLTextModel(it.summaryHeader, it.summaryContent, true) },
            profileCompletion?.let { profileCompletionModel(it) },
            if (lockStatus.isNotEmpty()) WLContainerModel(bottomButton = lockStatus, bottomButtonIcon = CHEVRON, bottomButtonType = WLContainerButtonType.RIGHT,
                bottomButtonActionType = if (lockUnlockEnabled) WLContainerActionType.LUL else null) else null,
            profile?.let { WLTextModel(it.summaryHeaderText.orEmpty(), it.summaryContentText.orEmpty()) },
            profile?.let { WLContainerSectionModel(it.profileCompletionHeaderText.orEmpty()) },
            null,
            null,
            if (lockStatus.isNotEmpty()) WLLockStatusModel(lockStatus) else null,
            if (ihs != null || dim != null) WLContainerModel(title = ihs?.headerText ?: dim?.headerText.orEmpty(),
                bottomButton = ihs?.callToActionText ?: dim?.callToActionText.orEmpty(),
                bottomButtonIcon = CHEVRON, bottomButtonType = WLContainerButtonType.RIGHT, bottomButtonActionType = WLContainerActionType.PRIVACY) else null,
            null,
            if (unreadAlertCount > 0) WLCriticalAlertModel(unreadAlertCount) else null,
            ihs?.let { WLContainerModel(it.icon, it.title, it.summaryContent, it.callToActionText, CHEVRON, WLContainerButtonType.RIGHT, WLContainerActionType.IHS) },
            dim?.let { WLContainerModel(it.icon, it.title, it.summaryContent, it.callToActionText, CHEVRON, WLContainerButtonType.RIGHT, WLContainerActionType.DIM) },
            ihs?.let { WLContainerSectionModel(it.summaryHeader) },
            ihs?.let { WLTextModel(it.headerText, it.summaryContent) },
            benefits?.let { WLContainerModel(it.icon.orEmpty(), it.title.orEmpty(), it.subtitleText.orEmpty(), it.callToActionText.orEmpty(), CHEVRON,
                WLContainerButtonType.RIGHT, if (data?.mobileExternalBenefitsNewUltraVpn != null) WLContainerActionType.EXT_BENEFITS_VPN else WLContainerActionType.EXT_BENEFITS_NON_VPN,
                headerText = it.headerText) },
            dim?.let { WLContainerSectionModel(it.summaryHeader) },
            dim?.let { WLTextModel(it.headerText, it.summaryContent) },
            score?.let { WLContainerModel(it.creditIcon.orEmpty(), it.header.orEmpty(), it.lastUpdated.orEmpty(), it.scoreType.orEmpty(),
                CHEVRON, WLContainerButtonType.RIGHT, WLContainerActionType.CREDIT) },
            score?.let { WLTextModel(it.header.orEmpty(), it.lastUpdated.orEmpty(), true) },
            score?.let { creditScoreModel(it) },
            Ref.ObjectRef(),
            lastLogin,
            callback
        ))
    }

    /**
     * The monitored-list name of a bundle service: its name while it is among the active services, else null.
     */
    fun isShowItemToMonitoredList(id: String): String? {
        // With no dashboard or no monitoring section, the answer is null.
        val monitoring = dashboard?.identityMonitoring?.data ?: return null
        // Picks the first service whose id matches and whose name is in activeServices. For a
        // service with id "a" named "Email" that is active, "a" gives "Email"; if "Email" is
        // inactive or the id is unknown, the result is null.
        return monitoring.bundleServices.firstOrNull { it.id == id && monitoring.activeServices.contains(it.name) }?.name
    }

    private fun onContainerAction(actionType: WLContainerActionType) {
        // IHS and DIM data are looked up again at tap time, gated by the same flags that
        // populateViews uses.
        val ihs = if (identityHealthScoreEnabled) dashboard?.identityHealthScore?.data else null
        val dim = if (digitalIdentityManagerEnabled) dashboard?.digitalIdentityManager?.data else null
        when (actionType) {
            WLContainerActionType.MONITORING -> openMonitoredLocations()
            WLContainerActionType.CREDIT ->
                activity.startActivity(Intent(activity, CreditHealthInterimActivity::class.java).apply(EmptyIntentLauncher))
            WLContainerActionType.PROFILE -> listener.onProfileClicked()
            WLContainerActionType.LUL -> listener.onLockUnlockClicked(lockStatus)
            // IHS wins when both exist. With only DIM on, the host gets "DIM", the DIM URL, false
            // and an empty IHS title.
            WLContainerActionType.PRIVACY -> listener.onBottomTextClicked(
                if (ihs != null) "IHS" else "DIM", ihs?.destinationUrl ?: dim?.destinationUrl.orEmpty(),
                ihs != null && dim != null, ihs?.title.orEmpty(), dim?.title.orEmpty()
            )
            // The flag tells whether DIM is also on; the DIM case below passes whether IHS is.
            WLContainerActionType.IHS -> listener.onBottomIhsDimTextClicked(
                "IHS", ihs?.destinationUrl.orEmpty(), dim != null, ihs?.title.orEmpty(), dim?.title.orEmpty()
            )
            WLContainerActionType.DIM -> listener.onBottomIhsDimTextClicked(
                "DIM", dim?.destinationUrl.orEmpty(), ihs != null, ihs?.title.orEmpty(), dim?.title.orEmpty()
            )
            // Both benefit variants open the same support screen.
            WLContainerActionType.EXT_BENEFITS_VPN, WLContainerActionType.EXT_BENEFITS_NON_VPN ->
                activity.startActivity(Intent(activity, SupportActivity::class.java).apply(NoExtrasLauncher))
        }
    }

    /** Opens the list of the bundle services that are monitored, with their pages. */
    private fun openMonitoredLocations() {
        // With no monitoring data, nothing opens.
        val details: MonitoringDetails = dashboard?.identityMonitoring?.data ?: return
        activity.startActivity(Intent(activity, MonitoredLocationActivity::class.java).apply(MonitoredLocationsLauncher(details, this)))
    }

    private fun dynamicHeaderModel(header: DynamicHeader?): WLDynamicHeaderModel {
        val holder = header?.data
        val subheader = holder?.subheader
        // Compares the subheader's mobileAction with the enum names, ignoring case; a null or
        // unknown action gives WELCOME.
        val type = WLDynamicHeaderViewType.values().firstOrNull { it.name.equals(subheader?.mobileAction, true) }
            ?: WLDynamicHeaderViewType.WELCOME
        // Without a header from the service, the firstName entry of fullName is used, and it must
        // be a String or null for the cast; with neither, the text is empty.
        val primary = holder?.header ?: (fullName["firstName"] as String?).orEmpty()
        // The second text is mobileActionText, else the message, else empty.
        return WLDynamicHeaderModel(primary, subheader?.mobileActionText ?: subheader?.message.orEmpty(), type)
    }

    private fun profileCompletionModel(completion: ProfileCompletion): WLProfileCompletionModel {
        val profile = dashboard?.yourProfile?.data
        val categories = completion.categories
        // Missing values count as 0, and percentages round half up, so a completion of 66.5
        // becomes 67.
        return WLProfileCompletionModel(
            profileCompletionPct = (completion.completion ?: 0f).roundToInt(),
            itemsMonitored = completion.completeCount ?: 0,
            firstCategory = profile?.profileCompletionCategoryNamesIdentity.orEmpty(),
            firstCategoryPct = (categories?.identity?.completion ?: 0f).roundToInt(),
            secondCategory = profile?.profileCompletionCategoryNamesFinancial.orEmpty(),
            secondCategoryPct = (categories?.financial?.completion ?: 0f).roundToInt(),
            thirdCategory = profile?.profileCompletionCategoryNamesSocial.orEmpty(),
            thirdCategoryPct = (categories?.social?.completion ?: 0f).roundToInt()
        )
    }

    private fun creditScoreModel(score: com.vellania.imc.api.dto.ScoreDataModel): WLCreditScoreModel {
        // The bureaus are taken in the order Experian, Equifax, TransUnion, and the first one
        // present fills the headline fields. With only Equifax and TransUnion present, Equifax is
        // the headline, and both also fill their own named fields.
        val bureaus = listOfNotNull(score.experian, score.equifax, score.transUnion)
        val first: CreditObject? = bureaus.firstOrNull()
        // The title falls back to the literal "Credit Score" when the header is null.
        return WLCreditScoreModel(
            title = score.header ?: "Credit Score",
            items = arrayListOf(
                WLCreditScoreItem(
                    title = first?.bureau, value = first?.score, rating = first?.rating.orEmpty(), delta = first?.delta,
                    lastUpdated = score.lastUpdated, date = first?.scoreDate, frequency = first?.frequency, scoreModel = first?.scoreModel,
                    transUnionTitle = score.transUnion?.bureau, transUnionValue = score.transUnion?.score,
                    transUnionRating = score.transUnion?.rating, transUnionDelta = score.transUnion?.delta,
                    transUnionDate = score.transUnion?.scoreDate, transUnionFrequency = score.transUnion?.frequency,
                    transUnionScoreModel = score.transUnion?.scoreModel,
                    equifaxTitle = score.equifax?.bureau, equifaxValue = score.equifax?.score,
                    equifaxRating = score.equifax?.rating, equifaxDelta = score.equifax?.delta,
                    equifaxDate = score.equifax?.scoreDate, equifaxFrequency = score.equifax?.frequency,
                    equifaxScoreModel = score.equifax?.scoreModel
                )
            )
        )
    }

    /**
     * The widgets that startAnimation puts into their loading state.
     */
    private fun widgets(): List<WLWidget<*>> = listOf(
        binding.dynamicHeaderView, binding.identityMonitoringView, binding.profileCompletionView, binding.lockStatusView,
        binding.creditScoreView, binding.cavIdentityMonitoring, binding.articlesView
    )

    companion object {
        /** The arrow drawn beside a card's bottom button. */
        private const val CHEVRON = "ic_chevron"

        /**
         * Fills each card from its model (a card without a model is hidden), sets the last sign-in line and then
         * calls [callback]. Runs on the main thread through DashboardFrameUpdateTask.
         */
        @JvmStatic
        fun runPopulateViews(
            frame: DashboardFrame,
            dynamicHeaderModel: WLDynamicHeaderModel?,
            inlineMessageModel: WLInlineMessageModel?,
            containerSectionModel1: WLContainerSectionModel?,
            containerModel1: WLContainerModel?,
            containerSectionModel2: WLContainerSectionModel?,
            identityMonitoringModel: WLIdentityMonitoringModel?,
            containerModel2: WLContainerModel?,
            containerModel3: WLContainerModel?,
            textModel1: WLTextModel?,
            profileCompletionModel: WLProfileCompletionModel?,
            containerModel4: WLContainerModel?,
            textModel2: WLTextModel?,
            containerSectionModel3: WLContainerSectionModel?,
            containerSectionModel4: WLContainerSectionModel?,
            textModel3: WLTextModel?,
            lockStatusModel: WLLockStatusModel?,
            containerModel5: WLContainerModel?,
            textModel4: WLTextModel?,
            criticalAlertModel: WLCriticalAlertModel?,
            containerModel6: WLContainerModel?,
            containerModel7: WLContainerModel?,
            containerSectionModel5: WLContainerSectionModel?,
            textModel5: WLTextModel?,
            containerModel8: WLContainerModel?,
            containerSectionModel6: WLContainerSectionModel?,
            textModel6: WLTextModel?,
            containerModel9: WLContainerModel?,
            textModel7: WLTextModel?,
            creditScoreModel: WLCreditScoreModel?,
            sharedRef: Ref.ObjectRef<Any?>,
            title: String?,
            callback: (() -> Unit)?
        ) {
            with(frame.binding) {
                // Each show call hides its view when the model is null and otherwise shows and
                // configures it, so the visible cards follow exactly which models populateViews
                // built.
                show(dynamicHeaderView, dynamicHeaderModel)
                show(financialView, inlineMessageModel)
                show(csvIdentitySummary, containerSectionModel1)
                show(cvIdentityMonitoring, containerModel1)
                show(csvIdentityAlerts, containerSectionModel2)
                show(identityMonitoringView, identityMonitoringModel)
                show(cvProfileCompletion, containerModel2)
                show(cvEducationCenter, containerModel3)
                show(txtvIdentityMonitoring, textModel1)
                show(profileCompletionView, profileCompletionModel)
                show(cvLockUnlock, containerModel4)
                show(txtvProfileCompletion, textModel2)
                show(csvProfileCompletionSummary, containerSectionModel3)
                show(csvLockUnlockSummary, containerSectionModel4)
                show(txtvLockUnlockSummary, textModel3)
                show(lockStatusView, lockStatusModel)
                show(cvPrivacy, containerModel5)
                show(txtvPrivacy, textModel4)
                show(cavIdentityMonitoring, criticalAlertModel)
                show(cvIhsView, containerModel6)
                show(cvDimView, containerModel7)
                show(cvIhsViewSummary, containerSectionModel5)
                show(txtvIhsViewSummary, textModel5)
                show(cvEBView, containerModel8)
                show(cvDimViewSummary, containerSectionModel6)
                show(txtvDimViewSummary, textModel6)
                show(cvCreditHealth, containerModel9)
                show(txtvCreditSummary, textModel7)
                show(creditScoreView, creditScoreModel)
                // Articles come from frame.dashboard as it is when this runs, not from a model
                // built by populateViews. Each article's image is the drawable its name resolves
                // to, or the default article image when getIdentifier returns 0. An empty or
                // absent list hides the articles view.
                frame.dashboard?.educationCenter?.data?.takeIf { it.isNotEmpty() }?.let { articles ->
                    show(articlesView, WLArticlesModel(articles.map { article ->
                        WLArticlesItem(article.articleCenterTitle, article.articleCenterContent, articleImage(frame, article.articleImage))
                    }))
                } ?: run { articlesView.visibility = View.GONE }
                // The last sign-in text arrives here as title; null clears the header.
                txtvDashboardScoresUpdatedHeader.text = title.orEmpty()
                // The frame is stored in the shared reference before the callback runs.
                sharedRef.element = frame
            }
            // Runs after every card is set, and only when a callback was given.
            callback?.invoke()
        }

        /** The drawable resource an article names, or the default article image. */
        private fun articleImage(frame: DashboardFrame, name: String) =
            frame.resources.getIdentifier(name, "drawable", frame.context.packageName).takeIf { it != 0 }
                ?.let { ContextCompat.getDrawable(frame.context, it) }
                ?: ContextCompat.getDrawable(frame.context, com.vellania.imc.R.drawable.kancoinbc_cip_top)!!

        // Visibility is set before configure. A null model skips configure, so the view keeps its
        // old data but is hidden.
        private fun <T : WLDataModel> show(view: WLWidget<T>, model: T?) {
            if (model == null) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                view.configure(model)
            }
        }
    }
}
