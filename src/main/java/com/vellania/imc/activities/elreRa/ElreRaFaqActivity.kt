/*
 * Lists the FAQ questions for one privacy section and opens a detail fragment for the question the
 * user taps. onCreate reads the "SOURCE" extra, which picks both the toolbar title and the bundled
 * JSON asset. It then collects each entry's "title" into faqTitles and hands them to
 * PrivacyFaqAdapter. A tap on a title is matched against string resources, and showFaqFragment
 * stacks an ElreRaFaqFragment over the list. applyBranding stores the Branding that every later
 * fragment receives, so it must run before any tap.
 */
package com.vellania.imc.activities.elreRa

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import presenter.SessionPresenter
import app.adapters.PrivacyFaqAdapter
import decoration.DrawableDividerDecoration
import app.enrollment.ui.ActivityViewBindingDelegate
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ActivityElreRaFaqBinding
import com.vellania.imc.fragments.elreRa.ElreRaFaqFragment
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import javax.inject.Inject

class ElreRaFaqActivity : Hilt_ElreRaFaqActivity() {
    private val binding by ActivityViewBindingDelegate(this, ActivityElreRaFaqBinding::inflate)

    /**
     * Titles in asset order. The click handler compares them with string resources, so asset text
     * must match those strings exactly or the tap does nothing.
     */
    private val faqTitles = mutableListOf<String>()
    /**
     * Set from the source in onCreate, then overwritten on each tap with the tapped entry's
     * section. The toolbar text is only set in onCreate, so it keeps the first value.
     */
    var sectionTitle = ""
        private set
    /**
     * Holds only the most recently opened fragment, since each tap builds a new one.
     */
    private lateinit var fragment: ElreRaFaqFragment

    private lateinit var adapter: PrivacyFaqAdapter

    @Inject
    lateinit var presenter: SessionPresenter
    /**
     * Assigned only in applyBranding. A tap before that throws when showFaqFragment reads it.
     */
    private lateinit var branding: Branding
    private lateinit var source: String

    private fun showFaqFragment(
        faqsSectionName: String,
        sectionTitle: String
    ) {
        binding.privacyFaqDocumentFragment.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .apply {

                // The enter and exit animations for this transaction.
                setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.slide_down
                )
                this@ElreRaFaqActivity.sectionTitle = sectionTitle
                fragment = ElreRaFaqFragment()
                fragment.setBranding(branding)
                fragment.setAssetName(faqsSectionName)
                fragment.setSubject(sectionTitle)

                add(
                    R.id.privacyFaqDocumentFragment,
                    fragment
                )
                // The fragment is added rather than replaced and put on the back stack, so Back
                // pops it and shows the list underneath. Repeated taps stack further fragments.
                addToBackStack(null)
                commit()
            }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // source is assigned only when the extra is present.
        intent.getStringExtra("SOURCE")?.let {
            source = it
        }
        // Matches against resource text, so callers must pass those same strings, apart from the
        // literal "Landing". For example, the text of R.string.source_vpn gives the VPN card title
        // here and VPNFAQItems.json below. Any other value falls back to the privacy title.
        when (source) {
            "Landing" -> sectionTitle = resources.getString(R.string.digital_privacy_card_privacy)
            resources.getString(R.string.source_vpn) -> sectionTitle = resources.getString(R.string.digital_privacy_card_vpn)
            resources.getString(R.string.source_password_manager) -> sectionTitle =
                resources.getString(R.string.digital_privacy_card_password)
            resources.getString(R.string.source_safe_browser) -> sectionTitle =
                resources.getString(R.string.digital_privacy_card_safe_browser)
            else -> sectionTitle = resources.getString(R.string.digital_privacy_card_privacy)
        }

        // each section keeps its FAQ entries in a bundled JSON asset
        val fileName = when (source) {
            "Landing" -> "PrivacyLandingPageFAQItems.json"
            resources.getString(R.string.source_vpn) -> "VPNFAQItems.json"
            resources.getString(R.string.source_password_manager) -> "PasswordManagerFAQItems.json"
            resources.getString(R.string.source_safe_browser) -> "SafeBrowserFAQItems.json"
            else -> "PrivacyLandingPageFAQItems.json"
        }
        val jsonFaqItems = if (fileName.isNotEmpty()) {
            assets.open(fileName).bufferedReader().use {
                it.readText()
            }
        } else ""

        // Gson turns each JSON object into a LinkedTreeMap, so entries that are not objects are
        // skipped. An object with no "title" adds the text "null", because toString on a null
        // value returns it.
        val faqItemsList: ArrayList<*> = Gson().fromJson(jsonFaqItems, ArrayList::class.java)!!
        faqItemsList.forEach { mapItem ->
            if (mapItem is LinkedTreeMap<*, *>) {
                faqTitles.add(mapItem["title"].toString())
            }
        }

        // The tapped value picks an asset name and a section title for that entry, regardless of
        // the source. Values not listed fall through with no effect.
        adapter = PrivacyFaqAdapter {
            when (it) {
                resources.getString(R.string.faq_os_title) -> showFaqFragment("OperatingSystemVersions", resources.getString(R.string.digital_privacy_card_privacy))
                resources.getString(R.string.faq_device_count_title) -> showFaqFragment("HowManyDevices", resources.getString(R.string.digital_privacy_card_privacy))
                // Password entries such as this one use the password card title as their section,
                // even when opened from another source's list.
                resources.getString(R.string.faq_pm_name_title) -> showFaqFragment("WhyUseThisPasswordManager", resources.getString(R.string.digital_privacy_card_password))
                resources.getString(R.string.faq_data_protection_title) -> showFaqFragment("HowDoWeProtectData", resources.getString(R.string.digital_privacy_card_password))
                resources.getString(R.string.faq_vpn_option_title) -> showFaqFragment("InstallationOptions", resources.getString(R.string.digital_privacy_card_vpn))
                resources.getString(R.string.faq_tracking_title) -> showFaqFragment("CanIBeTracked", resources.getString(R.string.digital_privacy_card_vpn))
                resources.getString(R.string.faq_record_title) -> showFaqFragment("VpnServiceRecord", resources.getString(R.string.digital_privacy_card_vpn))
                resources.getString(R.string.faq_device_setting_title) -> showFaqFragment("VpnDeviceSettings", resources.getString(R.string.digital_privacy_card_vpn))
                resources.getString(R.string.faq_isp_detail_title) -> showFaqFragment("WhatDoesMyISPSee", resources.getString(R.string.digital_privacy_card_vpn))
                resources.getString(R.string.faq_security_protection_title) -> showFaqFragment("HowCanIBeTrulySecure", resources.getString(R.string.digital_privacy_card_vpn))
                resources.getString(R.string.faq_details_pm_title) -> showFaqFragment("WhatAreMyInstallationOptions", resources.getString(R.string.digital_privacy_card_password))
                resources.getString(R.string.faq_details_store_title) -> showFaqFragment("WhatCanBeStored", resources.getString(R.string.digital_privacy_card_password))
                resources.getString(R.string.faq_details_entries_title) -> showFaqFragment("HowManyEntries", resources.getString(R.string.digital_privacy_card_password))
                resources.getString(R.string.faq_details_form_title) -> showFaqFragment("WhatIsLoginFormCapture", resources.getString(R.string.digital_privacy_card_password))
                resources.getString(R.string.faq_details_browser_title) -> showFaqFragment("WhenOnBrowser", resources.getString(R.string.digital_privacy_card_password))
                resources.getString(R.string.faq_details_device_title) -> showFaqFragment("WhenOnMobileDevice", resources.getString(R.string.digital_privacy_card_password))
                resources.getString(R.string.faq_details_options_browser_title) -> showFaqFragment("InstallationOptionsSafeBrowser", resources.getString(R.string.digital_privacy_card_safe_browser))
                resources.getString(R.string.faq_details_alert_browser_title) -> showFaqFragment("HowDoIGetAlerted", resources.getString(R.string.digital_privacy_card_safe_browser))
                resources.getString(R.string.faq_details_unsafe_browser_title) -> showFaqFragment("WhatHappensWhenIVisitUnsafe", resources.getString(R.string.digital_privacy_card_safe_browser))
            }
        }


        binding.tbElreRaFaqTitle.text = sectionTitle
        // setItems must run after faqTitles is filled, which the loop above has already done.
        adapter.setItems(faqTitles)
        binding.also { faqBinding ->
            faqBinding.elreRaFaqContainer.let {
                it.adapter = adapter
                it.layoutManager = LinearLayoutManager(this)
            }
            // The divider is added only when the drawable resolves, so a missing drawable leaves
            // the list without separators.
            ContextCompat.getDrawable(this, R.drawable.line_divider)?.let { divider ->
                faqBinding.elreRaFaqContainer.addItemDecoration(DrawableDividerDecoration(divider))
            }
        }
    }

    /**
     * Attaches this activity as the presenter's view. The toolbar's navigation button goes through
     * onBackPressed, so an open FAQ fragment is popped before the activity closes.
     */
    override fun initScreen() {
        presenter.attachView(this)
        binding.tbElreRaFaq.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Intentionally does nothing, because the FAQ content is read from local assets.
     */
    override fun showLoading() {}

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        this.branding = branding
        // The same primary colour fills both the status bar and the toolbar.
        val primaryColor = branding.theme.colors.primaryColor()
        // let the window draw the status bar in the brand colour
        with(window) {
            // statusBarColor only takes effect when the translucent-status flag is cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = primaryColor
        }

        with(binding.tbElreRaFaq) {
            background = ColorDrawable(primaryColor)
            // The navigation icon is tinted with the header font colour only if the toolbar has an
            // icon.
            navigationIcon?.setTint(branding.theme.colors.headerFont())
        }
    }
}
