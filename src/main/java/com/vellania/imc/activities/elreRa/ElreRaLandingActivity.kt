/*
 * Shows a landing screen with one row for each of three privacy products, each row carrying a
 * status and a count of authorized devices, and opens a device screen for the row the user taps.
 * initScreen attaches the activity to the Hilt-injected presenter and asks it to load the config
 * and then the devices. The PrivacyConfigView callbacks showPrivacyConfig and showPrivacyItems
 * receive the results. showPrivacyItems turns each product's devices into a status, keeps the
 * device lists in fields and rebuilds the adapter. onItemSelected hands the chosen product's
 * devices and the stored config to ElreRaDevicesActivity, and an OK result from that screen resets
 * the counters and reloads everything.
 */
package com.vellania.imc.activities.elreRa

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.PrivacyLandingAdapter
import app.alerts.ElreRaPresenter
import app.enrollment.ui.ActivityViewBindingDelegate
import app.enrollment.ui.PrivacyProductType
import privacy.PrivacyDeviceRegistry
import app.privacy.PrivacyItem
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ActivityElreRaLandingBinding
import com.vellania.imc.fragments.ElreRaInfoFragment
import com.zalmeto.epsintegration.services.elreRa.models.Device
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaConfig
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaDevice
import com.zalmeto.epswidgetlibrary.view.containersection.WLContainerSectionModel
import com.zalmeto.epswidgetlibrary.view.statictext.WLTextModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import enrollment.view.PrivacyConfigView
import kotlinx.coroutines.launch

/**
 * Also acts as the adapter's listener, so taps on rows arrive in onItemSelected.
 */
@AndroidEntryPoint
class ElreRaLandingActivity : Hilt_ElreRaLandingActivity(), PrivacyConfigView, PrivacyLandingAdapter.PrivacyLandingListener {

    @Inject
    lateinit var mElreRaLandingPresenter: ElreRaPresenter
    private lateinit var mBranding: Branding
    /**
     * Authorized-device totals for each product. showPrivacyItems only adds to them, and they go
     * back to zero only in onActivityResult, just before a reload.
     */
    private var secureVpnAuthorizedCount: Int = 0
    private var webBrowserAuthorizedCount: Int = 0
    private var passwordManagerAuthorizedCount: Int = 0
    private lateinit var mElreRaAdapter: PrivacyLandingAdapter
    /**
     * Rows handed to the adapter; they are cleared and refilled on each showPrivacyItems call.
     */
    private var items: MutableList<PrivacyItem> = ArrayList()
    private lateinit var defaultElreRaItems: ArrayList<PrivacyItem>
    /**
     * Devices of the last matching entry for each product, kept so onItemSelected can pass them to
     * the device screen.
     */
    private var secureVpnDevices: ArrayList<Device> = ArrayList()
    private var webBrowserDevices: ArrayList<Device> = ArrayList()
    private var passwordManagerDevices: ArrayList<Device> = ArrayList()
    /**
     * Set only by showPrivacyConfig and read by onItemSelected, so a tap before the config arrives
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var privacyConfiguration: ElreRaConfig

    private val binding by ActivityViewBindingDelegate(this, ActivityElreRaLandingBinding::inflate)
    override fun onCreate (savedInstanceState: Bundle?) {
        overridePendingTransition (R.anim.off_enter, R.anim.slide_out_right)
        super.onCreate (savedInstanceState)
        setContentView (R.layout.activity_digital_privacy_landing)

        // Entries 0, 1 and 2 supply the title, description and image for the VPN, web browser and
        // password manager rows. The registry list must therefore hold at least three entries in
        // that order.
        defaultElreRaItems = PrivacyDeviceRegistry.getPrivacyItems() as ArrayList<PrivacyItem>
        // An empty adapter is attached at once so the list has one before data arrives;
        // showPrivacyItems later replaces it.
        mElreRaAdapter = PrivacyLandingAdapter(this)
        binding.rvPrivacyItems.adapter = mElreRaAdapter
        binding.rvPrivacyItems.layoutManager = LinearLayoutManager(this)
    }

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)

        // Kept because showPrivacyItems gives it to each new adapter, which means applyBranding
        // must run before the first device load is shown.
        this.mBranding = branding
        val primaryColor = branding.theme.colors.primaryColor()

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = primaryColor

        // Each call adds an info fragment built with the "Landing" label and this branding into
        // the answers container.
        addFaqFragment (this.mBranding)

        binding.tbPrivacyAnswers.background = ColorDrawable(primaryColor)
        binding.tbPrivacyAnswers.navigationIcon?.setTint(branding.theme.colors.headerFont())

        mElreRaAdapter.setBranding(branding)
    }

    override fun initScreen() {
        mElreRaLandingPresenter.attachView (this)
        binding.tbPrivacyAnswers.setNavigationOnClickListener { onBackPressed() }
        // Both loads run in this order inside one coroutine tied to the activity lifecycle, and
        // that coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            mElreRaLandingPresenter.loadConfig()
            mElreRaLandingPresenter.loadDevices()
        }

        val btpsPrivacyTextModel = WLTextModel(getString(R.string.btps_privacy_title),getString(R.string.btps_privacy_desc))
        val privacyToolsModel = WLContainerSectionModel("\n\nPrivacy Tools")
        val summaryModel = WLContainerSectionModel("Summary")
        binding.csvPrivacyTools.configure(privacyToolsModel)
        binding.csvPrivacySummary.configure(summaryModel)
        binding.txtvPrivacy.configure(btpsPrivacyTextModel)
    }

    override fun showPrivacyItems(privacyDeviceItems: List<ElreRaDevice>) {
        // The list is rebuilt from scratch on every load
        items.clear()
        // Attention flags are shared by all entries of the same product type
        var secureVpnNeedsAttention = false
        var webBrowserNeedsAttention = false
        var passwordManagerNeedsAttention = false
        // Rows are added in the order the entries arrive. An entry whose productType matches none
        // of the three values adds no row, and a null devices list leaves the count unchanged.
        for (item in privacyDeviceItems) {
            when (item.productType) {
                PrivacyProductType.SECURE_VPN.value -> {
                    val privacyItem = defaultElreRaItems[0]
                    secureVpnDevices.clear()
                    item.devices?.let { devices ->
                        for (device in devices) {
                            // Statuses are compared as exact strings. "Authorized" adds to the
                            // count, "Expired" or "Failed" sets the attention flag, and any other
                            // status only adds the device to the list.
                            if (device.status == "Authorized") {
                                secureVpnAuthorizedCount++
                            } else if (device.status == "Expired" || device.status == "Failed") {
                                secureVpnNeedsAttention = true
                            }
                            secureVpnDevices.add(device)
                        }
                    }

                    // Attention outranks Active. Devices [Authorized, Expired] give "Attention"
                    // with count 1, devices [Authorized, Pending] give "Active" with count 1, and
                    // no devices with a zero count give "Inactive".
                    val status = when {
                        secureVpnNeedsAttention -> "Attention"
                        secureVpnAuthorizedCount != 0 -> "Active"
                        else -> "Inactive"
                    }
                    items.add(PrivacyItem(privacyItem.type, privacyItem.title, privacyItem.description, privacyItem.imageName, status, secureVpnAuthorizedCount))
                }

                PrivacyProductType.PRIVACY_WEB_BROWSER.value -> {
                    val privacyItem = defaultElreRaItems[1]
                    webBrowserDevices.clear()
                    item.devices?.let { devices ->
                        for (device in devices) {
                            if (device.status == "Authorized") {
                                webBrowserAuthorizedCount++
                            } else if (device.status == "Expired" || device.status == "Failed") {
                                webBrowserNeedsAttention = true
                            }
                            webBrowserDevices.add(device)
                        }
                    }

                    val status = when {
                        webBrowserNeedsAttention -> "Attention"
                        webBrowserAuthorizedCount != 0 -> "Active"
                        else -> "Inactive"
                    }
                    items.add(PrivacyItem(privacyItem.type, privacyItem.title, privacyItem.description, privacyItem.imageName, status, webBrowserAuthorizedCount))
                }

                PrivacyProductType.PASSWORD_MANAGER.value -> {
                    val privacyItem = defaultElreRaItems[2]
                    passwordManagerDevices.clear()
                    item.devices?.let { devices ->
                        for (device in devices) {
                            if (device.status == "Authorized") {
                                passwordManagerAuthorizedCount++
                            } else if (device.status == "Expired" || device.status == "Failed") {
                                passwordManagerNeedsAttention = true
                            }
                            passwordManagerDevices.add(device)
                        }
                    }
                    val status = when {
                        passwordManagerNeedsAttention -> "Attention"
                        passwordManagerAuthorizedCount != 0 -> "Active"
                        else -> "Inactive"
                    }
                    items.add(PrivacyItem(privacyItem.type, privacyItem.title, privacyItem.description, privacyItem.imageName, status, passwordManagerAuthorizedCount))
                }
            }
        }
        // A fresh adapter is built and attached on each load, and it is given the rebuilt rows and
        // the stored branding before the refresh.
        mElreRaAdapter = PrivacyLandingAdapter(this)
        binding.rvPrivacyItems.adapter = mElreRaAdapter
        binding.rvPrivacyItems.layoutManager = LinearLayoutManager(this)
        mElreRaAdapter.setItems (items)
        mElreRaAdapter.setBranding(mBranding)
        mElreRaAdapter.notifyDataSetChanged()
    }

    override fun showPrivacyConfig(elreRaConfig: ElreRaConfig) {
        privacyConfiguration = elreRaConfig
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The counters are set back to zero first because showPrivacyItems adds to them. Without
        // this reset, the devices counted in the earlier load would be counted again.
        if (requestCode == PRIVACY_DEVICES_REQUEST && resultCode == Activity.RESULT_OK) {
            secureVpnAuthorizedCount = 0
            webBrowserAuthorizedCount = 0
            passwordManagerAuthorizedCount = 0
            lifecycleScope.launch {
                mElreRaLandingPresenter.loadConfig()
                mElreRaLandingPresenter.loadDevices()
            }
        }
    }

    override fun showLoading() {
        binding.flPrivacyLandingViewLoading.visibility = View.GONE
    }

    override fun showMessage(title: String?, message: String?) {}

    override fun hideLoading() {
        binding.flPrivacyLandingViewLoading.visibility = View.VISIBLE
    }

    private fun addFaqFragment (branding: Branding) {
        val transaction = supportFragmentManager.beginTransaction()
        val tag = "digital_privacy_faq_fragment"
        transaction.add (
            R.id.flPrivacyAnswersContainer,
            ElreRaInfoFragment.createInstance("Landing", branding),
            tag
        ).commit()
    }

    override fun onItemSelected(item: PrivacyItem) {
        val intent = Intent(this, ElreRaDevicesActivity::class.java)
        val bundle = Bundle()
        var serviceType = ""
        // The type codes select the matching device list. Any other type leaves serviceType empty
        // and puts no "DEVICES" entry in the bundle.
        when {
            (item.type == "SECVPN") -> {
                serviceType = "Secure VPN"
                bundle.putParcelableArrayList("DEVICES", secureVpnDevices)
            }
            (item.type == "PVCYWEBBR") -> {
                serviceType = getString(R.string.web_browser)
                bundle.putParcelableArrayList("DEVICES", webBrowserDevices)
            }
            (item.type == "PWDMGR") -> {
                serviceType = getString(R.string.password_manager)
                bundle.putParcelableArrayList("DEVICES", passwordManagerDevices)
            }
        }
        intent.putExtra ("BUNDLE", bundle)
        intent.putExtra ("SERVICE_TYPE", serviceType)
        intent.putExtra ("PRIVACY_CONFIG", privacyConfiguration)
        // The request code lets onActivityResult recognise the return from the device screen and
        // reload only on RESULT_OK.
        startActivityForResult (intent, PRIVACY_DEVICES_REQUEST)
    }

    private companion object {
        const val PRIVACY_DEVICES_REQUEST = 1
    }
}
