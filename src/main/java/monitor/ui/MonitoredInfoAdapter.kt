/*
 * Shows MonitoredInfoItem rows in a RecyclerView, tinting parts of each row with the branding's
 * primary color and passing taps to a listener. setItems copies the given list into the adapter's
 * own list, and setBranding stores the branding; both then redraw every row. setBranding must run
 * before any row binds, because bind reads the lateinit mBranding, and reading it unset throws.
 * Each row shows either an add view or a count view and moves the title's end constraint onto
 * whichever one is visible.
 */
package monitor.ui

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.enrollment.ui.AppFonts
import app.enrollment.ui.NetworkConnectivityChecker
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.MonitoredInfoItem
import com.vellania.imc.api.dto.icon
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.ItemMonitoredinfoListBinding

class MonitoredInfoAdapter(private val listener: MonitoredInfoListener) :
    RecyclerView.Adapter<MonitoredInfoAdapter.MonitoredInfoViewHolder>() {

    private lateinit var mBranding: Branding
    /**
     * Adapter-owned copy, replaced wholesale by setItems, so later adds or removes on the caller's
     * list do not show here.
     */
    private val items = ArrayList<MonitoredInfoItem>()

    /**
     * onItemClick receives the tapped item only while connected; onNetworkFailureToast is called
     * instead when the connectivity check fails.
     */
    interface MonitoredInfoListener {
        fun onItemClick(item: MonitoredInfoItem)
        fun onNetworkFailureToast()
    }

    /**
     * Inner, so bind and onClick read the adapter's mBranding and items directly.
     */
    inner class MonitoredInfoViewHolder(private val binding: ItemMonitoredinfoListBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        fun bind(item: MonitoredInfoItem) {
            binding.txtvMonitoredInfoListItemTitle.setText(item.title)
            binding.txtvMonitoredInfoListItemTitle.setTypeface(AppFonts.getRobotoMedium())
            // SRC_ATOP tints only the drawn pixels of the add view's background, keeping its
            // shape.
            binding.txtvMonitoredInfoAdd.background.setColorFilter(
                BlendModeColorFilter(
                    mBranding.theme.colors.primaryColor(),
                    BlendMode.SRC_ATOP
                )
            )
            binding.txtvMonitoredInfoAdd.setTypeface(AppFonts.getRobotoRegular())
            binding.txtvMonitoredInfoCount.setTextColor(mBranding.theme.colors.primaryColor())
            binding.txtvMonitoredInfoCount.setTypeface(AppFonts.getRobotoRegular())
            // Clicks are taken on clMonitoredInfo, not on the row root, so only that area reacts.
            binding.clMonitoredInfo.setOnClickListener(this)
            // The title's end is anchored to whichever trailing view is shown
            if (item.count == 0 && !item.optedOut) {
                // Add view only when count is 0 and not opted out, e.g. count 0 with optedOut
                // false; count 0 with optedOut true takes the else branch and shows "0".
                binding.txtvMonitoredInfoAdd.visibility = View.VISIBLE
                binding.llMonitoredInfoNext.visibility = View.GONE
                // The clone copies the row's current constraints, including an anchor left by an
                // earlier bind of a recycled view, so END is cleared before being reconnected.
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.clMonitoredInfoListItem)
                constraintSet.clear(binding.txtvMonitoredInfoListItemTitle.id, ConstraintSet.END)
                constraintSet.connect(
                    binding.txtvMonitoredInfoListItemTitle.id,
                    ConstraintSet.END,
                    binding.txtvMonitoredInfoAdd.id,
                    ConstraintSet.START
                )
                constraintSet.applyTo(binding.clMonitoredInfoListItem)
            } else {
                binding.llMonitoredInfoNext.visibility = View.VISIBLE
                binding.txtvMonitoredInfoAdd.visibility = View.GONE
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.clMonitoredInfoListItem)
                constraintSet.clear(binding.txtvMonitoredInfoListItemTitle.id, ConstraintSet.END)
                constraintSet.connect(
                    binding.txtvMonitoredInfoListItemTitle.id,
                    ConstraintSet.END,
                    binding.llMonitoredInfoNext.id,
                    ConstraintSet.START
                )
                constraintSet.applyTo(binding.clMonitoredInfoListItem)
                // Opted-out rows show only positive counts, so a count of -1 prints "0" here.
                if (item.optedOut) {
                    if (item.count > 0) {
                        binding.txtvMonitoredInfoCount.text = item.count.toString()
                    } else {
                        binding.txtvMonitoredInfoCount.text = "0"
                    }
                } else {
                    // Reached only when count is non-zero and not opted out, so a count of -1
                    // prints "-1".
                    binding.txtvMonitoredInfoCount.text = item.count.toString()
                }
            }

            // Set in both branches so a recycled row never keeps the previous item's icon.
            binding.imgvMonitoredInfoListItem.setImageResource(item.type.icon())
        }


        override fun onClick(view: View?) {
            // Connectivity is checked at tap time, not at bind time, using the application
            // context.
            if (NetworkConnectivityChecker().isConnected(ImcApplication.getContext())) {
                val position = bindingAdapterPosition
                // NO_POSITION happens while the row is being removed or the data is refreshing;
                // such taps are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(items[position])
                }
            } else {
                listener.onNetworkFailureToast()
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MonitoredInfoViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonitoredInfoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the view itself.
        val binding = ItemMonitoredinfoListBinding.inflate(inflater, parent, false)
        return MonitoredInfoViewHolder(binding)
    }

    fun setBranding(branding: Branding) {
        this.mBranding = branding
        // Rebinds every row so the new primary color reaches rows already on screen.
        notifyDataSetChanged()
    }

    fun setItems(items: List<MonitoredInfoItem>) {
        // Clearing first makes this a full replacement; passing an empty list leaves no rows.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
