/*
 * Shows one device row. It picks a device icon and a status icon from the bound Device's text
 * fields, fills in the title and a status subtitle, and reports taps to a DeviceClickListener.
 * bind stores the device in currentDevice, and every helper and the click handler read that field,
 * so bind must run before any of them.
 */
package app.adapters

import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ItemElreRaDevicesInstallListBinding
import com.zalmeto.epsintegration.services.elreRa.models.Device
import java.text.SimpleDateFormat
import java.util.Locale

class DeviceViewHolder(
    private val binding: ItemElreRaDevicesInstallListBinding,
    private val listener: DeviceClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each bind replaces this, so a recycled holder's click reports its latest device.
     */
    private lateinit var currentDevice: Device

    /**
     * The title color comes from the branding given to this holder's first bind; later binds leave
     * it alone.
     */
    private var colorApplied = false

    @DrawableRes
    private fun getDeviceIcon(): Int {
        return when {
            // Both checks ignore case and match substrings, and a null field makes its side false.
            // For example, deviceType "iPhone" lowercases to "iphone", which contains "phone", so
            // the Android icon is used; if both fields are null, the desktop icon is used.
            currentDevice.deviceType?.lowercase()?.contains("phone") == true || currentDevice.operatingSystem?.lowercase()
                ?.contains("android") == true -> R.drawable.ic_android_landing
            else -> R.drawable.ic_desktop_landing
        }
    }

    @DrawableRes
    private fun getStatusIcon(): Int {
       // Lowercasing first means "FAILED" and "failed" both pick the attention icon; a null or
       // unknown status picks the inactive icon.
       return when (currentDevice.status?.lowercase()) {
           "failed" -> R.drawable.ic_privacy_needs_attention_icon
           "authorized" -> R.drawable.ic_privacy_active_icon
           else -> R.drawable.ic_privacy_inactive_icon
       }
    }

    private fun handleClick(view: View) {
        listener.onDeviceClicked(currentDevice)
    }

    fun bind(deviceItem: Device, branding: Branding) {
        currentDevice = deviceItem
        if (!colorApplied) {
            colorApplied = true
            binding.txtvDigitalDevicesListItemTitle.setTextColor(branding.theme.colors.baseline())
        }
        binding.run {
            imgvDigitalDevicesListItem.setImageResource(getDeviceIcon())
            clDigitalDevicesLayout.setOnClickListener(::handleClick)
            txtvDigitalDevicesListItemTitle.text = currentDevice.deviceName
            txtvDevicesAppInstallActListItemSubtitle.text =
                if (currentDevice.status == "Authorized") {
                    val date = currentDevice.codeValidatedDate
                    val displayDate = date?.let {
                        SimpleDateFormat("MMM. d, yyyy", Locale.getDefault(Locale.Category.FORMAT)).format(it)
                    }
                    if (displayDate != null) "Activated on $displayDate" else "Activated"
                } else {
                    "Needs Attention"
                }
            txtvDevicesAppInstallActListItemSubtitle.setCompoundDrawablesWithIntrinsicBounds(getStatusIcon(), 0, 0, 0)
        }
    }

    interface DeviceClickListener {
        fun onDeviceClicked(device: Device)
    }
}
