/*
 * Shows one device's details in a dialog that cannot be cancelled. For a failed or expired device,
 * it offers a reactivate button that leads to the matching privacy service. create packs the
 * device, configuration and service type into the fragment's arguments and keeps branding and
 * listener as plain fields. onCreate unpacks the arguments and turns the service type string into
 * a PrivacyServiceType. onViewCreated then fills the views from the device. Reactivating launches
 * the service app if it is installed, otherwise falls back to a stored address, then notifies a
 * listener and dismisses.
 */
package com.vellania.imc.fragments.elreRa

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.alerts.PrivacyServiceType
import app.branding.isServiceAppInstalled
import app.branding.launchServiceApp
import app.enrollment.ui.viewBinding
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.FragmentDevicePopupBinding
import com.zalmeto.epsintegration.services.elreRa.models.Device
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaConfig
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import logging.Logger

@AndroidEntryPoint
class DevicePopupFragment : Hilt_DevicePopupFragment(R.layout.fragment_device_popup) {

    companion object {

        fun create(
            device: Device,
            configuration: ElreRaConfig,
            branding: Branding,
            serviceType:String,
            listener: Listener
        ): DevicePopupFragment {
            return DevicePopupFragment().apply {
                // Values put in the arguments Bundle are restored with the fragment. Branding and
                // listener are held only on this instance.
                arguments = Bundle().apply {
                    putParcelable("device", device)
                    putParcelable("privacy_config", configuration)
                    putString("service_type", serviceType)
                }
                this.branding = branding
                this.listener = listener
            }
        }
    }

    /**
     * This is opened when the fragment object is built, using the application's context, so it
     * does not wait for the fragment to attach. Keys are encrypted with AES256-SIV and values with
     * AES256-GCM under a master key created on first use.
     */
    private val preferences = EncryptedSharedPreferences.create(
            "imc_prefs",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            ImcApplication.getInstance().baseContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    private val binding by viewBinding(FragmentDevicePopupBinding::bind)
    private var device: Device? = null
    private var privacyConfig: ElreRaConfig? = null
    private var branding: Branding? = null
    /**
     * Reading this before create assigns it would throw, hence the isInitialized check when
     * reactivating.
     */
    private lateinit var listener: Listener
    /**
     * This stays null when the service_type argument is absent.
     */
    private var serviceType: PrivacyServiceType? =null

    private fun onCloseClicked(view: View) {

        this.dialog?.dismiss()
    }


    private fun onReactivateClicked(view: View) {

        // A null service type skips launching anything, but the listener is still notified and the
        // dialog is still dismissed.
        serviceType?.let {
            val serviceAppInstalled = isServiceAppInstalled(it)
            if (!serviceAppInstalled) {
                openServiceUrl(it)
            } else {
                launchServiceApp(it)
            }
        }

        (if (::listener.isInitialized) listener else activity as? Listener)?.onReactivate()
        this.dialog?.dismiss()
    }

    // Opens the stored address of the service when its app is not installed.
   private fun openServiceUrl(serviceType: PrivacyServiceType)
    {
        // Each branch reads that service's own preference key and falls back to the given default
        // when the key is missing.
        val url:String? =when (serviceType){
                PrivacyServiceType.SECURE_VPN -> preferences.getString(PrivacyServiceType.SECURE_VPN.prefKey(),"")
                PrivacyServiceType.SAFE_BROWSER ->  preferences.getString(PrivacyServiceType.SAFE_BROWSER.prefKey(),"")
                PrivacyServiceType.PASSWORD_MANAGER ->  preferences.getString(PrivacyServiceType.PASSWORD_MANAGER.prefKey(),"")
                }

        val intent: Intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.error("No activity found to handle URL: $url")
        }
    }
    interface Listener {
        fun onReactivate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ActivationPopupStyle)
        arguments?.let {
            device = it.getParcelable("device")
            privacyConfig = it.getParcelable("privacy_config")
            serviceType = it.getString("service_type")?.let { type -> PrivacyServiceType.fromValue(type) }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog can only be closed through the close button or the reactivate button.
        isCancelable = false


        binding.imgbClose.setOnClickListener { onCloseClicked(it) }

       // Each device field is optional, and a null field leaves the layout's text as it is.
       device?.let { device ->
            device.deviceName?.let {
                binding.txtvTitle.text = it
            }

           device.deviceType?.let {
               binding.txtvDeviceType.text = it
           }
           device.operatingSystem?.let {
               binding.txtvOperatingSystem.text = it
           }
           device.ipAddress?.let {
               binding.txtvIpAddress.text = it
           }

          device.codeValidatedDate?.let {
              // The pattern uses the default locale: abbreviated month, a period, two-digit day,
              // and four-digit year.
              val sdf = SimpleDateFormat("MMM. dd, yyyy")
              binding.txtvActivatedOn.text = sdf.format(it)
          }

          device.codeExpireDate?.let {
            // The difference is truncated to whole days. For example, an expiry 60 hours away is
            // 216,000,000 ms, which gives 2, so the plural resource receives 2 as both quantity
            // and argument.
            val remainingDays=   TimeUnit.MILLISECONDS.toDays(it.time-Date().time).toInt()
              binding.txtvDetail.text = getString(R.string.code_expires) + resources.getQuantityString(R.plurals.code_expiring_plural, remainingDays, remainingDays)
          }

            // The status match is exact and case-sensitive. In this branch the detail text set
            // from the expiry date is replaced by the bold reactivation message.
            if(device.status == "Failed" || device.status == "Expired"){
                binding.btnReactivateDevice.visibility = View.VISIBLE
                binding.btnReactivateDevice.setOnClickListener { onReactivateClicked(it) }
                binding.imgvHeader.setBackgroundResource(R.drawable.ic_device_type_icon_expired)

                val warningStyledText =
                         buildSpannedString {
                            append(getString(R.string.code_expires))
                            bold { append(getString(R.string.re_activate_code_detailed)) }
                        }

                binding.txtvDetail.text = warningStyledText

            }else {
                binding.btnReactivateDevice.visibility = View.GONE
                // Lowercasing lets any casing of ios or android pick the mobile icon. Any other
                // system, or none, gets the default icon.
                when(device.operatingSystem?.lowercase()){
                    "ios"-> binding.imgvHeader.setBackgroundResource(R.drawable.ic_device_type_icon_mobile)
                    "android"-> binding.imgvHeader.setBackgroundResource(R.drawable.ic_device_type_icon_mobile)
                    else-> binding.imgvHeader.setBackgroundResource(R.drawable.ic_device_type_icon_default)
                }
            }
        }

    }


}
