/*
 * Lists MonitoredLocation names in a RecyclerView and reports the tapped location to a listener.
 * setItems copies the given list into the adapter's own list and redraws all rows. Each bound row
 * shows the name in Roboto Medium and handles its own clicks. setBranding stores a branding and
 * redraws all rows.
 */
package monitor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.enrollment.ui.AppFonts
import com.vellania.imc.api.dto.Branding
import com.zalmeto.internal.services.dashboard.models.MonitoredLocation
import com.vellania.imc.databinding.ItemMonitoredlocationListBinding

class MonitoredLocationAdapter(private val listener: MonitoredLocationListener) :
    RecyclerView.Adapter<MonitoredLocationAdapter.MonitoredLocationViewHolder>() {

    private lateinit var branding: Branding
    private val items = ArrayList<MonitoredLocation>()

    interface MonitoredLocationListener {
        fun onLocationClick(location: MonitoredLocation)
    }

    inner class MonitoredLocationViewHolder(private val binding: ItemMonitoredlocationListBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        fun bind(item: MonitoredLocation) {
            // Set on every bind; the holder itself is the handler, so repeat binds just set the
            // same listener again.
            itemView.setOnClickListener(this)
            binding.txtvMonitoredLocationListItemTitle.text = item.name
            binding.txtvMonitoredLocationListItemTitle.setTypeface(AppFonts.getRobotoMedium())
        }

        override fun onClick(v: View?) {
            // The position is read at tap time rather than kept from bind, so rows moved since
            // binding report their current item.
            val position = bindingAdapterPosition
            // NO_POSITION means the row is being removed or the data is refreshing, so the tap is
            // ignored.
            if (position == RecyclerView.NO_POSITION) return
            listener.onLocationClick(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MonitoredLocationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MonitoredLocationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMonitoredlocationListBinding.inflate(inflater, parent, false)
        return MonitoredLocationViewHolder(binding)
    }

    fun setBranding(branding: Branding) {
        this.branding = branding
        notifyDataSetChanged()
    }

    fun setItems(items: List<MonitoredLocation>) {
        // Clearing first makes this a full replacement rather than an append.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
