/*
 * Shows the subscriber's settings screen: name, email, phone, plan type, and controls for personal
 * info, password, billing, PIN and biometric login. onCreate reads a SubscriberInfoItem and a list
 * of MonitoredElementItem from the launching intent and fills the views through
 * bindSubscriberInfo. applyBranding then colors the views and wires most click handlers. Results
 * go back to the caller through setResult, both after the personal-info editor returns and on back
 * press. The biometric switch is kept in sync with the "USER_ENABLED_BIO" flag in preferences.
 */
package com.vellania.imc.activities.profile

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import biometric.auth.BiometricAuthHelper
import com.vellania.imc.R
import com.vellania.imc.api.Session
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.MonitoredElementItem
import com.vellania.imc.api.dto.SubscriberInfoItem
import com.vellania.imc.databinding.ActivitySettingsBinding
import com.vellania.imc.fragments.ProfileContactSupportFragment
import com.vellania.imc.fragments.UpdatePinFragment
import com.zalmeto.epsintegration.services.monitoring.models.MonitoredElementType
import com.zalmeto.internal.services.authentication.models.Subtype
import dagger.hilt.android.AndroidEntryPoint
import app.enrollment.ui.ActivityViewBindingDelegate
import app.enrollment.ui.AppFonts
import app.enrollment.ui.PhoneFormatUtils
import app.branding.isBiometricAvailable
import app.branding.showConfirmDialog
import extensions.refreshSession
import app.branding.replaceFragmentAndCommitNow
import app.branding.restartApp
import javax.inject.Inject
import presenter.SessionPresenter

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    /**
     * The delegate inflates the layout binding; every view access in this class goes through it.
     */
    private val settingsBinding: ActivitySettingsBinding by ActivityViewBindingDelegate(this, ActivitySettingsBinding::inflate)
    /**
     * Assigned only in enableBiometricLogin, so reading it before the switch is first turned on
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var   biometricAuthenticator: BiometricAuthHelper
    /**
     * The subscriber shown on screen. It comes from the launching intent, is replaced by the
     * editor's result, and is put into every result this activity sets.
     */
    private var subscriberInfo:SubscriberInfoItem? = null
    @Inject
    lateinit var  mPresenter: SessionPresenter
    @Inject
    lateinit var  mSession: Session
    /**
     * Read in onCreate before bindSubscriberInfo runs, so the plan-type title can use it.
     */
    private var subtype: Subtype? = null

    /**
     * Items received from the caller. Index 0 is treated as the telephone slot and is rebuilt on
     * return; the rest are passed back unchanged and in order.
     */
    private var monitoredItems:ArrayList<MonitoredElementItem> = ArrayList()

    companion object {}

    override fun initScreen() {

        mPresenter.attachView(this)
    }

    override fun showLoading() {
    }

    /**
     * Handles the return from EditPersonalInfoActivity, started with request code 1. requestCode
     * itself is not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        var mItems:ArrayList<MonitoredElementItem> = ArrayList()
        if (resultCode ==  RESULT_OK) {
            refreshSession(this)

            // On success the editor returns the updated subscriber, which is rebound to the views
            // and becomes the value handed back to the caller.
            subscriberInfo = data?.getParcelableExtra<SubscriberInfoItem?>("SUBSCRIBER_INFO")

            subscriberInfo?.let {
                bindSubscriberInfo(it)
            }
            // The new telephone entry uses the updated phone, or an empty string when the
            // subscriber has none.
            mItems.add(
                MonitoredElementItem(
                    MonitoredElementType.telephone,
                    0,
                    mapOf("telephone" to (subscriberInfo?.phone ?: ""))
                )
            )
            // Starting at 1 drops the caller's first item, which the new telephone entry replaces.
            // For example, 3 incoming items give [new telephone, item1, item2]; an empty list
            // gives only the telephone entry.
            for(i in 1 until monitoredItems.size) {
                mItems.add(monitoredItems[i])
            }
            val intent = Intent()
            intent.putExtra("SUBSCRIBER_INFO", subscriberInfo)
            intent.putExtra("MONITORED_ITEMS", mItems)
            setResult(RESULT_OK, intent)
        } else {
            // A cancelled edit still reports RESULT_OK, with the unchanged subscriber and no
            // MONITORED_ITEMS. onBackPressed sets the result again later, and that result replaces
            // this one.
            val intent = Intent()
            intent.putExtra("SUBSCRIBER_INFO", subscriberInfo)
            setResult(RESULT_OK, intent)
        }
    }

    /**
     * Builds the final result before the activity finishes. The toolbar's navigation button also
     * routes here.
     */
    override fun onBackPressed() {
        val intent = Intent()
        val mItems:ArrayList<MonitoredElementItem> = ArrayList()

        // The list is only rebuilt when the caller supplied one, so an empty incoming list yields
        // no MONITORED_ITEMS extra. The rebuild follows the same index-0 replacement as in
        // onActivityResult.
        if(monitoredItems.isNotEmpty()) {
            subscriberInfo?.let {
                bindSubscriberInfo(it)
            }
            mItems.add(
                MonitoredElementItem(
                    MonitoredElementType.telephone,
                    0,
                    mapOf("telephone" to (subscriberInfo?.phone ?: ""))
                )
            )
            for (i in 1 until  monitoredItems.size) {
                mItems.add(monitoredItems[i])
            }

            intent.putExtra("MONITORED_ITEMS", mItems)
        }

        intent.putExtra("SUBSCRIBER_INFO", subscriberInfo)
        // Taken from the displayed text, so it reflects the email that bindSubscriberInfo last
        // set.
        intent.putExtra("PRIMARY_EMAIL", settingsBinding.txtvSettingsActEmail.text.toString())
        setResult(RESULT_OK, intent)

        overridePendingTransition(2130771997, 2130772001)

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter transition is set before super.onCreate.
        overridePendingTransition(2130771998, 2130772000)
        super.onCreate(savedInstanceState)
        val firstName =  mPresenter.getSession().fullName["firstName"]
        // A session with no firstName calls restartApp, but the rest of onCreate still runs
        // afterwards.
        if (firstName == null){
          restartApp()
        }

        subscriberInfo = intent.getParcelableExtra<SubscriberInfoItem?>("SUBSCRIBER_INFO")
        if(intent.getSerializableExtra("MONITORED_ITEMS") != null) {
            // Unchecked cast: the extra is expected to be an ArrayList of MonitoredElementItem.
            monitoredItems =
                intent.getSerializableExtra("MONITORED_ITEMS") as ArrayList<MonitoredElementItem>

        }

        subtype = mPresenter.getSubtype()
        subscriberInfo?.let {
            bindSubscriberInfo(it)
        }
        with(settingsBinding){

            // Devices without biometric support lose the whole biometric row and its divider.
            if (!isBiometricAvailable(this@SettingsActivity)) {
                vSettingsActBiometricDivider.visibility = View.GONE
                rlSettingsActBiometric.visibility = View.GONE
            }

            scSettingsActBiometric.apply {
                isChecked = preferences.getBoolean("USER_ENABLED_BIO", false)
            }

            tbSettingsAct.apply {
                setNavigationOnClickListener { onBackPressed() }
            }

            // Checking the switch does not enable biometrics directly. The switch is flipped back
            // off and enableBiometricLogin runs; only its onSuccess stores true and re-checks the
            // switch. That re-check fires this listener again, but the flag is already true, so
            // nothing repeats.
            scSettingsActBiometric.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (!preferences.getBoolean("USER_ENABLED_BIO", false)) {
                        scSettingsActBiometric.isChecked = false
                        enableBiometricLogin()
                    }
                } else {
                    preferences.edit().putBoolean("USER_ENABLED_BIO", false).apply()
                }
            }


            tbSettingsTextview.typeface = AppFonts.robotoMedium

            txtvPersonalInfo.typeface = AppFonts.robotoMedium
            txtvSettingsActName.typeface = AppFonts.robotoMedium
            txtvSettingsActPersonalEdit.typeface = AppFonts.robotoRegular
            txtvSettingsActEmail.typeface = AppFonts.robotoRegular
            txtvSettingsActPhone.typeface = AppFonts.robotoRegular

            loginTextviewSettings.typeface = AppFonts.robotoMedium
            passwordSettingsTextview.typeface = AppFonts.robotoRegular
            txtvSettingsActPasswordEdit.typeface = AppFonts.robotoRegular
            pinSettingsTextview.typeface = AppFonts.robotoRegular
            txtvSettingsActPinEdit.typeface = AppFonts.robotoRegular
            logWithBiometricSettingsTextview.typeface = AppFonts.robotoRegular

            plantypeSettingsTextview.typeface = AppFonts.robotoMedium
            txtvSettingsPlan.typeface = AppFonts.robotoRegular
            txtvPlanTypeTitle.typeface = AppFonts.robotoRegular

            txtvSettingsBilling.typeface = AppFonts.robotoMedium
            txtvSettingsActBillingEdit.typeface = AppFonts.robotoRegular



            // The plan section is hidden only when subtype explicitly says showPlanType is false;
            // a null subtype keeps it visible.
            plantypeSettingsContainer.visibility = if(subtype?.showPlanType == false ) View.GONE else View.VISIBLE


        }

    }

    override fun onResume() {
        super.onResume()

        // The phone row changes only when the subscriber's phone is non-empty and not the literal
        // text "null". In that case the session's "phone" entry wins when it is present and
        // non-empty. For example, a subscriber phone "5551234" with an empty session phone
        // displays the formatted "5551234".
        subscriberInfo?.let {
            val subscriberPhone = it.phone
            if (!subscriberPhone.isNullOrEmpty() && subscriberPhone != "null") {

                settingsBinding.txtvSettingsActPhone.isVisible = true
                val phone = mSession.fullName["phone"]
                if (phone == null || phone.isEmpty()) {
                    settingsBinding.txtvSettingsActPhone.text = PhoneFormatUtils.formatPhoneNumber(subscriberPhone)
                } else {
                    // The session value is cast to String, so a non-String entry would throw here.
                    settingsBinding.txtvSettingsActPhone.text =
                        PhoneFormatUtils.formatPhoneNumber(mSession.fullName["phone"] as String)
                }
            }
        }


    }

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        // The PIN row and its divider follow the branding's mobile-PIN permission.
        if ( branding.allowMobilePin()) {
            settingsBinding.vSettingsActPinDivider.visibility = View.VISIBLE
            settingsBinding.llSettingsActPin.visibility = View.VISIBLE

        } else {
            settingsBinding.vSettingsActPinDivider.visibility = View.GONE
            settingsBinding.llSettingsActPin.visibility = View.GONE

        }
        // The translucent flag is cleared and system-bar drawing is enabled, so that
        // statusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = branding.theme.colors.primaryColor()

        // Despite its name, this holds the primary color. It tints the toolbar, the edit links and
        // the switch's checked thumb.
        val secondaryColor: Int = branding.theme.colors.primaryColor()
        addSupportFragment(branding)

        settingsBinding.tbSettingsAct.apply {
            background = ColorDrawable(secondaryColor)
            navigationIcon?.setTint(branding.theme.colors.headerFont())
        }

        settingsBinding.txtvSettingsActPersonalEdit.setTextColor(secondaryColor)

        settingsBinding.txtvSettingsActPasswordEdit.setTextColor(secondaryColor)

        settingsBinding.txtvSettingsActPinEdit.setTextColor(secondaryColor)

        settingsBinding.txtvSettingsActBillingEdit.setTextColor(secondaryColor)

        // ColorStateList uses the first matching state, and the empty state set matches
        // everything. Checked thumbs therefore get the branding color, and all other states get
        // the resource color.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val colors = intArrayOf(
            secondaryColor,
            ContextCompat.getColor(this, 2131099726)
        )
        settingsBinding.scSettingsActBiometric.thumbTintList = ColorStateList(states, colors)

        // Billing and password edits only open a confirm dialog pointing to "/my-account"; neither
        // is edited on this screen.
        settingsBinding.txtvSettingsActBillingEdit.setOnClickListener {
            showConfirmDialog(secondaryColor, 2132018220, 2132018221, 2132018222, path = "/my-account")
        }

        settingsBinding.txtvSettingsActPasswordEdit.setOnClickListener {
            showConfirmDialog(secondaryColor, 2132018077, 2132018224, 2132018223, path = "/my-account")
        }

        settingsBinding.imgvPlanType.setOnClickListener {
            val planTypeIntent = Intent(this@SettingsActivity, PlanTypeActivity::class.java)
            startActivity(planTypeIntent)
            overridePendingTransition(2130771998, 2130772000)
        }

        settingsBinding.txtvSettingsActPinEdit.setOnClickListener {
            showPinFragment(branding )
        }

        // The result of this editor comes back to onActivityResult under request code 1.
        settingsBinding.txtvSettingsActPersonalEdit.setOnClickListener {
            val editPersonalInfoIntent = Intent(this, EditPersonalInfoActivity::class.java).apply {
                putExtra("SUBSCRIBER_INFO", subscriberInfo)
            }
            startActivityForResult(editPersonalInfoIntent, 1, null)
            overridePendingTransition(2130771998, 2130772000)
        }

    }

    /**
     * Registers only a success callback. The stored flag and the switch change only when onSuccess
     * runs after encrypt.
     */
    private fun enableBiometricLogin() {

        biometricAuthenticator = BiometricAuthHelper.create(
            activity = this,
            listener = object : BiometricAuthHelper.AuthListener {
                override fun onSuccess() {
                    preferences.edit().putBoolean("USER_ENABLED_BIO", true).apply()
                    settingsBinding.scSettingsActBiometric.isChecked = true
                    AnalyticsTracker.reportBiometricPermissionsActivate()
                }
            }
        )
        biometricAuthenticator.encrypt(this)

    }

    private fun addSupportFragment(branding: Branding) {
        // Uses replace rather than add, so repeated applyBranding calls leave a single support
        // fragment under "support_fragment".
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fl_support_container, ProfileContactSupportFragment.newInstance(
                    branding
                ), "support_fragment"
            )
            .commit()
    }

    private fun showPinFragment(branding: Branding) {
        // The container is made visible before the fragment is committed synchronously into it.
        settingsBinding.flSettingActPinContainer.visibility = View.VISIBLE

        val fragment = UpdatePinFragment(branding)
        replaceFragmentAndCommitNow(settingsBinding.flSettingActPinContainer.id, fragment, "pin_entry_fragment_tag")
    }

    private fun bindSubscriberInfo(subInfo: SubscriberInfoItem) {

            with(settingsBinding) {

                // A null subtype clears the plan title.
                txtvPlanTypeTitle.text = subtype?.name

                txtvSettingsActName.text =
                    "${subInfo.firstName} ${subInfo.lastName}"

                txtvSettingsActEmail.text = subInfo.email

                val phone = subInfo.phone
                // The phone row is shown only for a non-null value that is not the literal text
                // "null". Otherwise its visibility and text stay as they were.
                if (phone != null && phone != "null") {
                    txtvSettingsActPhone.isVisible = true
                    txtvSettingsActPhone.text = PhoneFormatUtils.formatPhoneNumber(phone)
                }
            }


    }
}
