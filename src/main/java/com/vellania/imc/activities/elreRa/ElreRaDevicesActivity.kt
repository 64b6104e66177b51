/*
 * Shows the devices registered for one privacy service type and lets the user add, reactivate,
 * remove or open them. onCreate fills the list from the launching intent's "DEVICES" bundle and
 * sets the description text for the service type. onResume asks the injected DeviceService to
 * fetch devices, and results come back through the ListView callbacks such as showItems, showEmpty
 * and showRetry. While any returned device has status "InProgress", the activity binds
 * DeviceInProgressService and refetches whenever that service's progress LiveData reports 1.
 * Adding a device opens a full-screen activation fragment, and its submitted code reaches the
 * presenter after a 2-second delay.
 */
package com.vellania.imc.activities.elreRa

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.DigitalDevicesAdapter
import app.alerts.DeviceService
import app.alerts.PrivacyServiceType
import app.branding.isBiometricAvailable
import app.branding.showInfoToast
import extensions.applyBrandColors
import app.enrollment.ui.ActivityViewBindingDelegate
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ActivityElreRaDevicesBinding
import com.vellania.imc.fragments.DigitalDevicesDialogFragment
import com.vellania.imc.fragments.ElreRaActivationFragment
import com.vellania.imc.fragments.ElreRaInfoFragment
import com.vellania.imc.fragments.MonitoredInfoDialogFragment
import com.vellania.imc.fragments.elreRa.DPWarningPopup
import com.vellania.imc.fragments.elreRa.DevicePopupFragment
import com.vellania.imc.utils.DeviceInProgressService
import com.zalmeto.epsintegration.services.elreRa.models.Device
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaConfig
import dagger.hilt.android.AndroidEntryPoint
import drawables.DrawableTinter
import dialog.DialogErrorType as ErrorType
import enrollment.view.ListView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import privacy.PrivacyDeviceRegistry
import app.privacy.PrivacyItem as PrivacyItems
import decoration.DrawableDividerDecoration
import logging.Logger

/**
 * Implements the adapter, dialog and popup listener interfaces so that those fragments, which
 * receive this activity as their listener, call back into it.
 */
@AndroidEntryPoint
internal class ElreRaDevicesActivity : Hilt_ElreRaDevicesActivity(), ListView<Device>,
    DigitalDevicesAdapter.DeviceListener,
    MonitoredInfoDialogFragment.DeleteListener,
    DigitalDevicesDialogFragment.InstallReactivateListener, DigitalDevicesDialogFragment.EditListener,
    ElreRaActivationFragment.ActivationListener, DevicePopupFragment.Listener,
    DPWarningPopup.Listener {

    /**
     * Injected by Hilt; initScreen attaches this activity as its view, and its fetch, activate and
     * remove calls report back through the ListView methods below.
     */
    @Inject
    lateinit var mElreRaDevicesPresenter: DeviceService
    /**
     * Assigned only in applyBranding; showDeviceDialog, showRetry, onDeviceClicked and showItems
     * read it, so they rely on branding having been applied first.
     */
    private lateinit var mBranding: Branding
    private lateinit var mElreRaDevicesAdapter: DigitalDevicesAdapter
    /**
     * Filled in onCreate from PrivacyDeviceRegistry.
     */
    private var privacyItems: ArrayList<PrivacyItems>? = null
    private lateinit var mDeviceDialog: DigitalDevicesDialogFragment
    /**
     * Assigned when the activation overlay is shown, or re-read from the fragment manager on back
     * navigation; showEmpty, onCodeSubmitted and onTryAgain assume it has been assigned.
     */
    private lateinit var mActivationFragment: ElreRaActivationFragment
    /**
     * Set only when the intent carries "PRIVACY_CONFIG"; onDeviceClicked passes it to the device
     * popup.
     */
    private lateinit var mConfiguration: ElreRaConfig
    /**
     * Null when the intent has no "SERVICE_TYPE" extra; then device fetches are skipped, titles
     * are empty and fragments receive an empty service name.
     */
    private var serviceType: PrivacyServiceType? = null
    private lateinit var mDevicesList: List<Device>
    private var deviceService: DeviceInProgressService? = null
    /**
     * Null until the first bind or unbind, true after a connection and false after a disconnect or
     * unbind; only true leads unbindDeviceService to call unbindService.
     */
    private var serviceBound: Boolean? = null
    private val elreRaBinding: ActivityElreRaDevicesBinding by ActivityViewBindingDelegate(
        this,
        ActivityElreRaDevicesBinding::inflate
    )
    /**
     * On connection the service is stored, the flag set and its progress observed; on
     * disconnection only the flag is cleared and deviceService is kept.
     */
    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            // The cast holds only when the service hands back its LocalBinder, as in a local
            // binding within this process.
            val binder = iBinder as DeviceInProgressService.LocalBinder
            setDeviceService(binder.service)
            setServiceBound(true)
            observeServiceStatus()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            setServiceBound(false)
        }
    }

    /**
     * Called from showItems each time the list holds an "InProgress" device; BIND_AUTO_CREATE
     * starts the service if it is not already running, and the extras give it the presenter's
     * telvaVex and the service type.
     */
    private fun bindDeviceService() {
        val deviceInProgressServiceIntent =
            Intent(this, DeviceInProgressService::class.java).also {
                it.putExtra("EPS", mElreRaDevicesPresenter.telvaVex)
                it.putExtra("serviceName", serviceType)
            }
        bindService(deviceInProgressServiceIntent, mConnection, BIND_AUTO_CREATE)
    }

    /**
     * Runs in lifecycleScope, so the activation call is cancelled if the activity is destroyed
     * before it completes.
     */
    private fun submitCodeDelayed(code: String) {
        lifecycleScope.launch {
            mElreRaDevicesPresenter.activateDevice(code)
        }
    }

    // Reloads the device list when the in-progress service reports status 1
    private fun observeServiceStatus() {
        // The observer is bound to this activity's lifecycle; any status other than 1 is ignored,
        // and a null service means nothing is observed.
        deviceService?.getProgressLiveData()?.observe(this) { serviceStatus ->
            if (serviceStatus == 1) {
                serviceType?.also {
                    lifecycleScope.launch(Dispatchers.Main) {
                        mElreRaDevicesPresenter.fetchDevices(it)
                    }
                }
            }
        }
    }

    /**
     * Devices can be activated only with biometrics available; otherwise an explanatory dialog is
     * shown with empty text, icon URL, URL and type.
     */
    private fun onAddDeviceClicked(view: View) {
        if (isBiometricAvailable(this))
            showActivationFragment(mBranding)
        else {
            val title = getString(R.string.no_biometric_title)
            val message = getString(R.string.no_biometric_body)
            showDeviceDialog(title, message, true, R.drawable.no_biometric, "","","","")
        }
    }

    /**
     * While the activation overlay is visible, back closes the overlay instead of leaving the
     * activity.
     */
    private fun onBackNavigation(view: View) {
        if (elreRaBinding.flPasswordManagerActivationContainer.visibility == View.VISIBLE
        ) {
            // The fragment is looked up by its tag, and the field is updated to match before it is
            // removed.
            supportFragmentManager.findFragmentByTag("pwr_activation_fragment")
                ?.also {
                    mActivationFragment = it as ElreRaActivationFragment
                    supportFragmentManager.beginTransaction()
                        .remove(mActivationFragment).commit()
                }
            elreRaBinding.flPasswordManagerActivationContainer.visibility = View.GONE
        } else
            onBackPressed()
    }

    /**
     * Makes the container visible, creates a new activation fragment and adds it under the tag
     * that onBackNavigation searches for.
     */
    private fun showActivationFragment(branding: Branding) {
        elreRaBinding.flPasswordManagerActivationContainer.visibility = View.VISIBLE
        val container = findViewById<FrameLayout>(R.id.fl_password_manager_activation_container)!!
        val containerParams = container.layoutParams
        val displayMetrics = DisplayMetrics()
        mActivationFragment =
            ElreRaActivationFragment.createInstance(
                branding,
                serviceType?.string ?: "",
                this
            )
        // The container is sized to the full display, e.g. a 1080×2340 px display gives a
        // container 1080 wide and 2340 high, so the overlay covers the screen.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        containerParams.width = displayMetrics.widthPixels
        containerParams.height = displayMetrics.heightPixels
        container.layoutParams = containerParams
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fl_password_manager_activation_container,
                mActivationFragment,
                "pwr_activation_fragment"
            )
            .commit()
    }

    /**
     * The dialog is kept in mDeviceDialog so onErrorAction can dismiss it; it is always built with
     * ErrorType.NONE and the current mBranding.
     */
    private fun showDeviceDialog(
        title: String,
        body: String,
        showIcon: Boolean,
        iconId: Int,
        text: String,
        iconUrl: String,
        url: String,
        type: String
    ) {
        mDeviceDialog = DigitalDevicesDialogFragment.newInstance(
            this,
            title,
            body,
            showIcon,
            iconId,
            false,
            ErrorType.NONE,
            url, iconUrl, type, text, this, mBranding
        )
        mDeviceDialog.show(supportFragmentManager, "deviceInstalledDialog")
    }

    /**
     * replace, not add, so repeated calls from applyBranding leave one info fragment in the
     * container.
     */
    private fun showInfoFragment(branding: Branding) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fl_digital_privacy_devices_fragment_container,
                ElreRaInfoFragment.createInstance(serviceType?.string ?: "", branding),
                "digital_privacy_devices_fragment"
            )
            .commit()
    }

    /**
     * Loading only hides the activation overlay; hideLoading below does nothing.
     */
    override fun showLoading() {
        elreRaBinding.flPasswordManagerActivationContainer.visibility =
            View.GONE
    }

    /**
     * The warning popup calls back onTryAgain, which closes the activation overlay if it is
     * visible.
     */
    override fun showRetry() {
            DPWarningPopup.create(
                mBranding,
                this,
                serviceType?.string ?: ""
            ).show(supportFragmentManager, "dp_warning_popup")
    }

    /**
     * Formats the service name into the toast, stops the activation fragment's spinner and marks
     * the result as OK for the caller.
     */
    override fun showEmpty() {
        showInfoToast(
            getString(R.string.no_devices_message, serviceType?.string)
        )
        mActivationFragment.hideLoadingState()
        setResult(Activity.RESULT_OK)
    }

    override fun showMessage(
        title: String?,
        message: String?
    ) {
    }

    /**
     * Attaches the view before any presenter callback can arrive and wires the toolbar's
     * navigation icon to onBackNavigation.
     */
    override fun initScreen() {
        mElreRaDevicesPresenter.attachView(this)
        elreRaBinding.tbPrivacyDevicesInstall.setNavigationOnClickListener { view ->
            onBackNavigation(
                view
            )
        }
        elreRaBinding.tbPrivacyDevicesInstallTitle.text =
            serviceType?.string
    }

    override fun onDelete() {
        lifecycleScope.launch(Dispatchers.Main) {
            mElreRaDevicesPresenter.removeDevice(
                "my_device",
                "product_type"
            )
        }
    }

    override fun onReactivate() {
        showActivationFragment(mBranding)
    }

    /**
     * Shows the spinner at once and posts the submission 2000 ms later on the current thread's
     * looper.
     */
    override fun onCodeSubmitted(code: String) {
        mActivationFragment.showLoadingState()
        Handler().postDelayed({
            submitCodeDelayed(code)
        }, 2000L)
    }

    /**
     * Removes the overlay only when the fragment is visible, so the call does nothing once the
     * overlay is already closed.
     */
    override fun onTryAgain() {
        if (mActivationFragment.isVisible) {
            supportFragmentManager.beginTransaction()
                .remove(mActivationFragment).commit()
            elreRaBinding.flPasswordManagerActivationContainer.visibility = View.GONE
        }
    }

    override fun hideLoading() {
    }

    /**
     * A null list leaves the service binding as it is; otherwise the binding follows whether any
     * device is still "InProgress". The adapter is rebuilt on each call.
     */
    override fun showItems(items: List<Device>?) {
        items?.also { list ->
            if (list.any { it.status == "InProgress" }) {
                bindDeviceService()
            } else {
                unbindDeviceService()
            }
        }
        mElreRaDevicesAdapter = DigitalDevicesAdapter(this)
        elreRaBinding.devicesListview.adapter = mElreRaDevicesAdapter
        elreRaBinding.devicesListview.layoutManager = LinearLayoutManager(this)
        val divider =
            ContextCompat.getDrawable(this, R.drawable.divider)?.let {
                DrawableDividerDecoration(
                    it
                )
            }
        // A divider is added only when the list has no decoration yet, so repeated calls do not
        // stack dividers on top of the one added in onCreate.
        divider?.takeIf { elreRaBinding.devicesListview.itemDecorationCount == 0 }?.also {
            elreRaBinding.devicesListview.addItemDecoration(it)
        }
        mElreRaDevicesAdapter.setDevices(items as MutableList<Device>)
        mElreRaDevicesAdapter.setBranding(mBranding)
        mElreRaDevicesAdapter.notifyDataSetChanged()
    }

    fun setServiceBound(isBound: Boolean?) {
        serviceBound = isBound
    }

    override fun onDeviceClicked(item: Device) {
        DevicePopupFragment.create(
            item,
            mConfiguration,
            mBranding,
            serviceType?.string ?: ""
            ,this).show(supportFragmentManager,"dp_device_popup")

    }

    fun setDeviceService(myService: DeviceInProgressService) {
        deviceService = myService
    }

    /**
     * Closes the dialog and opens the activation overlay.
     */
    override fun onErrorAction(errorType: ErrorType) {
        mDeviceDialog.dismiss()
        showActivationFragment(mBranding)
    }

    /**
     * Picks the install link stored under the service type's key, or an empty string for other
     * types; when no app can handle the VIEW intent, the error is logged and nothing else happens.
     */
    override fun onInstallReactivate() {
        val installLink = when(serviceType) {
            PrivacyServiceType.SECURE_VPN -> {
                getInfo().getString(PrivacyServiceType.SECURE_VPN.string, "")
            }
            PrivacyServiceType.SAFE_BROWSER -> {
                getInfo().getString(PrivacyServiceType.SAFE_BROWSER.string, "")
            }
            PrivacyServiceType.PASSWORD_MANAGER -> {
                getInfo().getString(PrivacyServiceType.PASSWORD_MANAGER.string, "")
            }
            else -> ""
        }
        val intent: Intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(installLink))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.error("No activity found to handle URL: $installLink")
        }

    }

    /**
     * The transition is set before super.onCreate so the activity enters with the slide
     * animations.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_up,
            R.anim.slide_down)
        super.onCreate(savedInstanceState)
        privacyItems = PrivacyDeviceRegistry.getPrivacyItems() as ArrayList<PrivacyItems>
        mDevicesList =
            intent.getBundleExtra("BUNDLE")?.getParcelableArrayList<Device>("DEVICES") as ArrayList<Device>
        // Without "PRIVACY_CONFIG", mConfiguration stays unassigned.
        intent.getParcelableExtra<ElreRaConfig>("PRIVACY_CONFIG")?.also {
            mConfiguration = it
        }

        mElreRaDevicesAdapter = DigitalDevicesAdapter(this)
        elreRaBinding.devicesListview.adapter = mElreRaDevicesAdapter
        // Parsed before the title switch below, which depends on it.
        serviceType = intent.getStringExtra("SERVICE_TYPE")
            ?.let { PrivacyServiceType.fromValue(it) }
        elreRaBinding.devicesListview.layoutManager = LinearLayoutManager(this)
        val divider =
            ContextCompat.getDrawable(this, R.drawable.divider)?.let {
                DrawableDividerDecoration(
                    it
                )
            }
        divider?.also {
            elreRaBinding.devicesListview.addItemDecoration(it)
        }
        mElreRaDevicesAdapter.setDevices(mDevicesList)
        val title: String
        val body: String
        // Each known service type has its own title and body strings; any other type, or null,
        // gets empty texts.
        when (serviceType) {
            PrivacyServiceType.SECURE_VPN -> {
                title = getString(R.string.dp_desc_title_vpn)
                body = getString(R.string.dp_desc_body_vpn)
            }
            PrivacyServiceType.SAFE_BROWSER -> {
                title = getString(R.string.dp_desc_title_safe_browser)
                body = getString(R.string.dp_desc_body_safe_browser)
            }
            PrivacyServiceType.PASSWORD_MANAGER -> {
                title = getString(R.string.dp_desc_title_password_manager)
                body = getString(R.string.dp_desc_body_password_manager)
            }
            else -> {
                title = ""
                body = ""
            }
        }

        elreRaBinding.txtvDigitalDevicesTitle.text = title
        elreRaBinding.txtvDigitalDevicesBody.text = body
        elreRaBinding.btnAddDevice.setOnClickListener { view -> onAddDeviceClicked(view) }
    }

    /**
     * Refetches on every resume, including the first after onCreate and any return from an install
     * link.
     */
    override fun onResume() {
        super.onResume()
        serviceType?.also {
            lifecycleScope.launch(Dispatchers.Main) {
                mElreRaDevicesPresenter.fetchDevices(it)
            }
        }
    }

    /**
     * Unbinds before super.onDestroy so the connection is released while the activity still
     * exists.
     */
    override fun onDestroy() {
        unbindDeviceService()
        super.onDestroy()
    }

    /**
     * Unbinds only when the flag is true; null means no connection result yet, and nothing is done
     * beyond setting it false.
     */
    private fun unbindDeviceService() {
        Intent(this, DeviceInProgressService::class.java).also {
        }
        serviceBound?.also {
            if (it) {
                unbindService(mConnection)
            }
            setServiceBound(false)

        }

    }


    /**
     * Stores the branding for later dialogs and colours the status bar;
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS without the translucent flag is needed for statusBarColor
     * to take effect.
     */
    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        mBranding = branding
        val primaryColor = branding.theme.colors.primaryColor()
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = primaryColor

        // Tints only the "base_color" layer of the add button's background drawable with the
        // primary colour.
        DrawableTinter(
            this,
            R.drawable.base_round_button,
            elreRaBinding.btnAddDevice
        ).layer("base_color").tint(primaryColor)
        // Each call replaces the info fragment in its container under the same tag.
        showInfoFragment(mBranding)

        // The toolbar takes the primary colour as its background and the header font colour for
        // its text.
        elreRaBinding.tbPrivacyDevicesInstall.applyBrandColors(
            primaryColor, branding.theme.colors.headerFont())
        mElreRaDevicesAdapter.setBranding(branding)
    }
}
