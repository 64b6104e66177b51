/*
 * Runs the profile screen, showing the user's name, plan, a completion ring with a dismissible
 * banner, and a list of navigation items that is rebuilt whenever the presenter delivers
 * subscriber data. The presenter attaches in initScreen and then calls back through the
 * ProfileListener methods. onPartnerListsLoaded stores sorted monitored lists,
 * showProfileCompletion updates the ring and banner, and onResultReceived stores subscriber info
 * and service details before buildProfileItems rebuilds the adapter. The stored lists, subscriber
 * info and completion are passed as extras to child screens, and results from those screens come
 * back through onActivityResult and are forwarded to this activity's caller. The sign-out dialog
 * reads branding, so applyBranding must have run before it opens, or the lateinit access throws.
 */
package com.vellania.imc.activities.profile

import app.adapters.BaseProfileAdapter
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.branding.NoOpIntentCallback
import app.branding.restartApp
import app.branding.showMessageToast
import com.vellania.imc.R
import com.vellania.imc.activities.LoginActivity
import com.vellania.imc.activities.PrepayActivity
import com.vellania.imc.api.dto.BaseProfileItem
import com.vellania.imc.api.dto.BaseProfileItemType
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.CustomSubscriberInfoItem
import com.vellania.imc.api.dto.MonitoredInfoItem
import com.vellania.imc.api.dto.ResultOf
import com.vellania.imc.api.dto.SubscriberInfoItem
import com.vellania.imc.databinding.ActivityProfileBinding
import com.vellania.imc.fragments.MonitoredInfoDialogFragment
import com.vellania.imc.mvvm.ModifiedMonitoredInfoActivity
import com.zalmeto.epsintegration.services.partnerinformation.models.ServiceDetails
import com.zalmeto.internal.services.authentication.models.Subtype
import com.zalmeto.internal.services.user.models.ProfileCompletion
import app.enrollment.ui.ActivityViewBindingDelegate
import app.enrollment.ui.AppFonts
import app.enrollment.ui.NetworkConnectivityChecker
import decoration.DrawableDividerDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import partner.listeners.ProfileListener
import presenter.SubscriberMonitorPresenter
import com.vellania.imc.api.dto.BaseProfileItem as ProfileItem
import java.util.Locale
import kotlin.math.roundToInt

class ProfileActivity : Hilt_ProfileActivity(), ProfileListener, MonitoredInfoDialogFragment.DeleteListener {
    /**
     * Read at the very start of onCreate, so it must be set before onCreate runs.
     */
    lateinit var mPresenter: SubscriberMonitorPresenter
    private val profileBinding by ActivityViewBindingDelegate(this, ActivityProfileBinding::inflate)
    /**
     * The identity and financial lists are replaced by sorted copies in onPartnerListsLoaded. All
     * three lists go as extras to MissingItemsActivity, and the first two also go to the
     * monitored-information screen.
     */
    private var identityMonitoredItems = ArrayList<MonitoredInfoItem>()
    private var financialMonitoredItems = ArrayList<MonitoredInfoItem>()
    private var socialMonitoredItems = ArrayList<MonitoredInfoItem>()
    /**
     * Set from a successful onResultReceived or from a RESULT_OK activity result. Null until one
     * of those arrives, which hides the child item and skips the settings extra.
     */
    private var subscriberInfo: SubscriberInfoItem? = null
    private var serviceDetails: ServiceDetails? = null
    /**
     * Copied from the presenter once in onCreate. It decides which settings subtitle is used and
     * whether the plan label shows.
     */
    private var subtype: Subtype? = null
    /**
     * Set by showProfileCompletion. While it is null, buildProfileItems treats completion as 0.
     */
    private var profileCompletion: ProfileCompletion? = null
    private lateinit var profileAdapter: BaseProfileAdapter
    private lateinit var monitoredInfoDialog: MonitoredInfoDialogFragment
    /**
     * The sign-out dialog body. It is recomputed in both onCreate and onResume, so security
     * changes made on other screens show here.
     */
    private lateinit var bodyText: String
    private lateinit var branding: Branding

    /**
     * Builds the list in a fixed order: monitored information only for an active service, child
     * monitoring only when the subscriber has children, exactly one settings item, then support
     * last. For example, an active service with no children and showPlanType false gives three
     * items: monitored, settings with the security subtitle, and support.
     */
    private fun buildProfileItems(): ArrayList<BaseProfileItem> {
        val items = ArrayList<BaseProfileItem>()

        if (serviceDetails != null && serviceDetails?.active == true) {
            // Completion is rounded before the comparison, so 99.6 counts as 100 and leaves the
            // banner untouched. A null completion counts as 0 and shows the banner unless the user
            // has dismissed it.
            if ((profileCompletion?.completion?.roundToInt() ?: 0) != 100 && !preferences.getBoolean("profile_complete", false)) {
                profileBinding.flProfileActCompletion.visibility = View.VISIBLE
            }

            items.add(
                ProfileItem(
                    getString(R.string.txt_profile_monitored),
                    getString(R.string.txt_profile_monitored_subtitle),
                    R.drawable.ic_monitored_information,
                    BaseProfileItemType.MONITORED_INFORMATION
                )
            )
        } else {
            // Missing or inactive service details always hide the banner, even when completion is
            // low.
            profileBinding.flProfileActCompletion.visibility = View.GONE
        }

        if (subscriberInfo?.hasChildren == true) {
            items.add(
                ProfileItem(
                    getString(R.string.txt_profile_child),
                    getString(R.string.txt_profile_child_subtitle),
                    R.drawable.ic_child_monitoring,
                    BaseProfileItemType.CHILD_MONITORING
                )
            )
        }

        // The three branches together add exactly one settings item. true and null, including a
        // null subtype, use the settings subtitle, while false uses the security subtitle.
        if (subtype?.showPlanType == true) {
            items.add(
                ProfileItem(
                    getString(R.string.txt_profile_settings_title),
                    getString(R.string.txt_profile_settings_subtitle),
                    R.drawable.ic_profile_settings,
                    BaseProfileItemType.PROFILE_SETTINGS
                )
            )
        } else if (subtype?.showPlanType == false) {
            items.add(
                ProfileItem(
                    getString(R.string.txt_profile_settings_title),
                    getString(R.string.txt_profile_item_security_subtitle),
                    R.drawable.ic_profile_settings,
                    BaseProfileItemType.PROFILE_SETTINGS
                )
            )
        }
        if (subtype?.showPlanType == null) {
            items.add(
                ProfileItem(
                    getString(R.string.txt_profile_settings_title),
                    getString(R.string.txt_profile_settings_subtitle),
                    R.drawable.ic_profile_settings,
                    BaseProfileItemType.PROFILE_SETTINGS
                )
            )
        }

        items.add(
            ProfileItem(
                getString(R.string.txt_profile_support),
                getString(R.string.txt_profile_support_subtitle),
                R.drawable.ic_profile_support,
                BaseProfileItemType.SUPPORT_SERVICES
            )
        )

        return items
    }

    // Listeners
    private fun onCompletionClick(view: View) {
        // Saving the dismissal keeps the banner hidden later, because both buildProfileItems and
        // showProfileCompletion check this preference before showing it.
        preferences.edit().putBoolean("profile_complete", true).apply()
        mPresenter.refreshView()
    }

    /**
     * Opens the dialog in confirm mode with this activity as its DeleteListener, so confirming
     * reaches onDelete and then the presenter's logout.
     */
    private fun onSignOutClick(view: View) { showMonitoredInfoDialog(getString(R.string.text_are_you_sure), bodyText, true) }

    private fun onAddMissingClick(view: View) {
        // Needs a connection; without one, only the toast is shown and no screen opens.
        if (NetworkConnectivityChecker().isConnected(mPresenter.mApp)) {
            val missingItemsActivityIntent = Intent(this, MissingItemsActivity::class.java)
            // The keys must match what MissingItemsActivity reads; the lists are sent as they were
            // when the click happened.
            missingItemsActivityIntent.putParcelableArrayListExtra("IDENTITY_MONITORED_ITEMS", identityMonitoredItems)
            missingItemsActivityIntent.putParcelableArrayListExtra("FINANCIAL_MONITORED_ITEMS", financialMonitoredItems)
            missingItemsActivityIntent.putParcelableArrayListExtra("SOCIAL_MONITORED_ITEMS", socialMonitoredItems)
            missingItemsActivityIntent.putExtra("SUBSCRIBER_INFO", subscriberInfo)

            startActivity(missingItemsActivityIntent)
            overridePendingTransition(R.anim.left_in, R.anim.right_out)
        } else {
            showMessageToast(true)
        }
    }

    private fun onNavigationClick(view: View) { onBackPressed() }
    private fun onFabClick(view: View) {}

    private fun onLegalClick(view: View) {
        // Follows the same connectivity check as the other navigation handlers.
        if (NetworkConnectivityChecker().isConnected(mPresenter.mApp)) {
            val intent = Intent(this, PrivacyLegalActivity::class.java)
            NoOpIntentCallback.invoke(intent)
            startActivity(intent)
            overridePendingTransition(R.anim.left_in, R.anim.right_out)
        } else {
            showMessageToast(true)
        }
    }

    private fun onPlanClick(view: View) {
        if (NetworkConnectivityChecker().isConnected(mPresenter.mApp)) {
            val intent = Intent(this, PlanTypeActivity::class.java)
            NoOpIntentCallback.invoke(intent)
            startActivity(intent)
            overridePendingTransition(R.anim.left_in, R.anim.right_out)
        } else {
            showMessageToast(true)
        }
    }

    // Methods
    private fun getSecurityLabel() : String {
        // Combines the two stored flags into one of four labels. Missing keys default to false, so
        // a fresh install gets the biometrics-off, PIN-off text.
        return if (preferences.getBoolean("USER_ENABLED_BIO", false) && preferences.getBoolean("hasPIN", false)) {
            getString(R.string.text_biometrics_on_PIN_on)
        } else if (preferences.getBoolean("USER_ENABLED_BIO", false) && !preferences.getBoolean("hasPIN", false)) {
            getString(R.string.text_biometrics_on_PIN_off)
        } else if (!preferences.getBoolean("USER_ENABLED_BIO", false) && preferences.getBoolean("hasPIN", false)) {
            getString(R.string.text_biometrics_off_PIN_on)
        } else {
            getString(R.string.text_biometrics_off_PIN_off)
        }
    }

    private fun showMonitoredInfoDialog(title: String, body: String, isConfirmMode: Boolean) {
        val icon = R.drawable.ic_modal_warning

        // branding is lateinit here, so this throws if applyBranding has not run yet. The warning
        // icon and the primary button colour are fixed for every use of this dialog.
        monitoredInfoDialog = MonitoredInfoDialogFragment.newInstance(
            this@ProfileActivity,
            title,
            body,
            isConfirmMode = isConfirmMode,
            tooltipImageRes = icon,
            accentColor = branding.buttons.primary.bgColor()
        )

        monitoredInfoDialog.show(supportFragmentManager, "monitoredInfoDialog")
    }

    override fun showMessage(title: String?, message: String?) {}
    override fun initScreen() { mPresenter.attachView(this) }

    override fun onPartnerListsLoaded(identityOnly: ArrayList<MonitoredInfoItem>, financialOnly: ArrayList<MonitoredInfoItem>) {
        // Sorts by orderId in ascending order into new ArrayLists; for example, orderIds 3, 1, 2
        // become 1, 2, 3. Later changes to the presenter's lists do not reach these copies.
        identityMonitoredItems = ArrayList(identityOnly.sortedWith { o1, o2 -> compareValues(o1.orderId, o2.orderId) })
        financialMonitoredItems = ArrayList(financialOnly.sortedWith { o1, o2 -> compareValues(o1.orderId, o2.orderId) })
    }

    override fun onResultReceived(result: ResultOf<*>) {
        when(result) {
            is ResultOf.Success<*> -> {
                // On success both fields come from the same CustomSubscriberInfoItem value. On
                // failure the previous values are kept, and the list below is rebuilt from them.
                subscriberInfo = (result.value as CustomSubscriberInfoItem).subscriberInfoItem
                serviceDetails = (result.value as CustomSubscriberInfoItem).serviceDetails
            }
            is ResultOf.Failure -> showMessage(null, result.message)
        }

        // The rebuild also updates banner visibility as a side effect of buildProfileItems.
        profileAdapter.setItems(buildProfileItems())

        // The legal row only becomes visible once the first result, success or failure, has
        // arrived.
        profileBinding.legalProfileLayout.visibility = View.VISIBLE
    }

    override fun navigateToPrepay() {
        val outgoingIntent = Intent(this, PrepayActivity::class.java)
        // Clearing the task makes the prepay screen the only activity left, and finish ends this
        // one right away.
        outgoingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(outgoingIntent)
        overridePendingTransition(R.anim.left_in, R.anim.right_out)
        finish()
    }

    override fun showLoading() { profileBinding.flProfileActLoading.visibility = View.GONE }

    override fun navigateToLogin() {
        val outgoingIntent = Intent(this, LoginActivity::class.java)
        // Works the same way as navigateToPrepay, leaving only the login screen on the back stack.
        outgoingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(outgoingIntent)
        overridePendingTransition(R.anim.left_in, R.anim.right_out)
        finish()
    }

    override fun hideLoading() { profileBinding.flProfileActLoading.visibility = View.VISIBLE }
    override fun onCompleted() { profileBinding.flProfileActCompletion.visibility = View.GONE }

    override fun showProfileCompletion(completionInfo: ProfileCompletion, details: ServiceDetails?) {
        profileCompletion = completionInfo

        // Rounds to a whole percent, so 72.4 gives 72, which shows as 72% and sets the ring to 72.
        val pct = completionInfo.completion?.roundToInt() ?: 0

        profileBinding.cpvProfileAct.progress = pct.toFloat()
        profileBinding.txtvActPct.text = "$pct%"

        // Here a null active value counts as active, unlike buildProfileItems, which needs active
        // to be true. A dismissal stored in the preference always wins.
        if (pct != 100 && details != null && details.active != false) {
            if (!preferences.getBoolean("profile_complete", false)) {
                profileBinding.flProfileActCompletion.visibility = View.VISIBLE
            } else {
                profileBinding.flProfileActCompletion.visibility = View.GONE
            }
        } else {
            profileBinding.flProfileActCompletion.visibility = View.GONE
        }
    }

    /**
     * Called back from the dialog opened by onSignOutClick.
     */
    override fun onDelete() { mPresenter.logout() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code is accepted; both screens launched for a result use code 1. A missing
        // extra sets subscriberInfo to null, and the value is passed on to whoever started this
        // activity.
        if (resultCode == Activity.RESULT_OK) {
            subscriberInfo = data?.getParcelableExtra("SUBSCRIBER_INFO")

            val activityIntent = Intent()
            activityIntent.putExtra("SUBSCRIBER_INFO", subscriberInfo)
            setResult(RESULT_OK, activityIntent)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Replaces the default exit transition with the fast right-out animation.
        overridePendingTransition(R.anim.no_animation, R.anim.right_out_fast)
    }

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the entry transition applies to this activity.
        overridePendingTransition(R.anim.left_in, R.anim.right_out)
        super.onCreate(savedInstanceState)

        val nameFromSession = mPresenter.session.fullName["firstName"]

        // A session without a first name triggers restartApp, but setup below still runs in this
        // call.
        if (nameFromSession == null) {
            restartApp()
        }

        hideLoading()

        // Start monitoring
        lifecycleScope.launch {
            // Launched in lifecycleScope, so the call is cancelled when the activity is destroyed.
            mPresenter.startMonitoring()
        }

        subtype = mPresenter.subtype

        with(profileBinding) {

            // Text Formatting
            txtvActDismiss.setOnClickListener(::onCompletionClick)
            txtvActDismiss.typeface = AppFonts.robotoMedium

            // Computed here so the dialog already has a body if it opens before onResume updates
            // it.
            bodyText = getSecurityLabel()

            profileSignOutText.setOnClickListener(::onSignOutClick)
            profileSignOutText.typeface = AppFonts.robotoRegular

            tbProfileTitle.typeface = AppFonts.robotoMedium
            txtvActTitle.typeface = AppFonts.robotoMedium
            txtvPrivacyLegal.typeface = AppFonts.robotoMedium
            txtvActPct.typeface = AppFonts.robotoMedium

            txtvActAddMissing.setOnClickListener(::onAddMissingClick)

            // 33 is View.FOCUS_UP
            nsvProfileAct.fullScroll(33)

            tbProfileActivity.setNavigationOnClickListener(::onNavigationClick)
            fbProfileActivity.setOnClickListener(::onFabClick)

            // Profile RecyclerView
            profileAdapter = BaseProfileAdapter { item ->
                val con = NetworkConnectivityChecker()

                // Each item click first checks for a connection and then dispatches on the item
                // type. Offline, only the toast is shown.
                if (con.isConnected(mPresenter.mApp)) {
                    when (item.type) {
                        BaseProfileItemType.SUPPORT_SERVICES -> {
                            val intent = Intent(this@ProfileActivity, SupportActivity::class.java)
                            NoOpIntentCallback.invoke(intent)
                            startActivity(intent)
                            overridePendingTransition(R.anim.left_in, R.anim.right_out)
                        }
                        BaseProfileItemType.MONITORED_INFORMATION -> {
                            val outgoingIntent = Intent(
                                this@ProfileActivity,
                                ModifiedMonitoredInfoActivity::class.java
                            )
                            outgoingIntent.putParcelableArrayListExtra(
                                "IDENTITY_MONITORED_ITEMS",
                                identityMonitoredItems
                            )
                            outgoingIntent.putParcelableArrayListExtra("FINANCIAL_MONITORED_ITEMS", financialMonitoredItems)
                            outgoingIntent.putExtra("PROFILE_COMPLETION", profileCompletion)
                            outgoingIntent.putExtra("SUBSCRIBER_INFO", subscriberInfo)
                            // The result comes back through onActivityResult, which stores the
                            // returned subscriber info.
                            startActivityForResult(outgoingIntent, 1, null)
                            overridePendingTransition(R.anim.left_in, R.anim.right_out)
                        }
                        BaseProfileItemType.PROFILE_SETTINGS -> {
                            val settingsIntent = Intent(this@ProfileActivity, SettingsActivity::class.java)
                            // The extra is added only when subscriber info exists, and it passes
                            // through the presenter's fillSubscriberInfo first.
                            if (subscriberInfo != null) {
                                settingsIntent.putExtra("SUBSCRIBER_INFO",
                                    mPresenter.fillSubscriberInfo(requireNotNull(subscriberInfo))
                                )
                            }
                            startActivityForResult(settingsIntent, 1, null)
                            overridePendingTransition(R.anim.left_in, R.anim.right_out)
                        }
                        BaseProfileItemType.CHILD_MONITORING -> {
                            val childOrFamilyIntent = Intent(this@ProfileActivity, ChildFamilyActivity::class.java)
                            childOrFamilyIntent.putExtra("CHILD_OR_FAMILY", 1)
                            startActivity(childOrFamilyIntent)
                            overridePendingTransition(R.anim.left_in, R.anim.right_out)
                        }
                        else -> {}
                    }
                } else {
                    showMessageToast(true)
                }
            }

            rvProfileItems.adapter = profileAdapter
            rvProfileItems.layoutManager = LinearLayoutManager(this@ProfileActivity)

            // The divider is added only when the drawable resolves.
            ContextCompat.getDrawable(this@ProfileActivity, R.drawable.profile_item_divider)?.let {
                rvProfileItems.addItemDecoration(DrawableDividerDecoration(it))
            }

            // Extras
            txtvProfileActVersion.text =
                getString(R.string.txt_profile_activity_version, "4.3.0", 2012221239, "P")
            txtvProfileActVersion.typeface = AppFonts.robotoRegular

            txtvActAddMissing.typeface = AppFonts.robotoMedium

            // User
            val firstName = (mPresenter.fullName["firstName"] as String?)?.lowercase(Locale.getDefault())?.capitalize() ?: ""
            val lastName = (mPresenter.fullName["lastName"] as String?)?.lowercase(Locale.getDefault())?.capitalize() ?: ""
            txtvProfileActName.text = "$firstName $lastName"
            txtvProfileActName.typeface = AppFonts.robotoMedium

            // Plan
            txtvProfileActPlan.text = subtype?.name
            txtvProfileActPlan.typeface = AppFonts.robotoRegular
            // Only an explicit false hides the plan label; true or null keep it visible.
            txtvProfileActPlan.visibility = if (subtype?.showPlanType == false) View.GONE else View.VISIBLE

            // Legal
            legalProfileLayout.setOnClickListener(::onLegalClick)

            txtvProfileActPlan.setOnClickListener(::onPlanClick)
        }
    }

    /**
     * Refreshes the name when the user returns from another screen, where it may have changed. The
     * rest of the header is not rebuilt.
     */
    override fun onRestart() {
        super.onRestart()

        // User
        val firstName = (mPresenter.fullName["firstName"] as String?)?.lowercase(Locale.getDefault())?.capitalize() ?: ""
        val lastName = (mPresenter.fullName["lastName"] as String?)?.lowercase(Locale.getDefault())?.capitalize() ?: ""
        profileBinding.txtvProfileActName.text = "$firstName $lastName"
    }

    override fun onResume() {
        super.onResume()
        hideLoading()
        // Picks up any biometric or PIN changes made while the user was away before the sign-out
        // dialog can use the label.
        bodyText = getSecurityLabel()

        // Completion reloads on every resume, so showProfileCompletion runs again after child
        // screens close.
        lifecycleScope.launch(Dispatchers.Main) {
            mPresenter.loadProfileCompletion()
        }
    }

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        // Stored for showMonitoredInfoDialog, which reads the button colour from it.
        this.branding = branding

        // The translucent flag has to be cleared, and the system-bar flag added, for
        // statusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = branding.theme.colors.primaryColor()

        val primary = branding.theme.colors.primaryColor()

        with(profileBinding) {
            cpvProfileAct.progressColor = primary
            // Alpha 0x3C is 60 of 255, about 24% opacity, so the ring's track is a faint tint of
            // the progress colour.
            cpvProfileAct.progressBackgroundColor = ColorUtils.setAlphaComponent(primary, 0x3C)
            cpvProfileAct.progressWidth = 10f
            cpvProfileAct.isRounded = true

            tbProfileActivity.background = ColorDrawable(primary)
            tbProfileActivity.navigationIcon?.setTint(branding.theme.colors.headerFont())

            llProfileActivityTop.background = ColorDrawable(primary)

            // An alpha of 25 out of 255 is about 10% opacity, giving the completion banner a light
            // tint.
            rlProfileActCompletion.background.setTint(ColorUtils.setAlphaComponent(primary, 25))

            txtvActAddMissing.setTextColor(primary)
            // Index 2 of compoundDrawables is the right-hand drawable, which is tinted to match
            // the text.
            txtvActAddMissing.compoundDrawables[2].setTint(primary)

            fbProfileActivity.backgroundTintList = ColorStateList.valueOf(primary)
        }
    }
}
