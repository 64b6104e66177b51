/*
 * Feeds a RecyclerView of device rows. It owns the device list and the branding, creates holders
 * that report clicks back to it, and forwards each click to its DeviceListener. setBranding must
 * run before the first row binds, because onBindViewHolder reads the lateinit branding and Kotlin
 * throws UninitializedPropertyAccessException if it is unset.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ItemElreRaDevicesInstallListBinding
import com.zalmeto.epsintegration.services.elreRa.models.Device

class DigitalDevicesAdapter(
    private val listener: DeviceListener
) : RecyclerView.Adapter<DeviceViewHolder>(), DeviceViewHolder.DeviceClickListener {

    private val devices = mutableListOf<Device>()

    private lateinit var branding: Branding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding = ItemElreRaDevicesInstallListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = devices[position]
        holder.bind(device, branding)
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onDeviceClicked(device: Device) {
        listener.onDeviceClicked(device)
    }

    fun setBranding(branding: Branding) {
        this.branding = branding
        notifyDataSetChanged()
    }

    /**
     * Copies the entries into the adapter's own list and then redraws every row, so later changes
     * to the caller's list appear only after another call.
     */
    fun setDevices(newDevices: List<Device>) {
        devices.clear()
        devices.addAll(newDevices)
        notifyDataSetChanged()
    }

    interface DeviceListener {
        fun onDeviceClicked(device: Device)
    }
}
