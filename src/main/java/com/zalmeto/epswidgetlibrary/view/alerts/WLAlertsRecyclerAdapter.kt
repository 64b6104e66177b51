/*
 * Feeds a list of alert items into a RecyclerView. Each row is inflated from the alert list item
 * binding and filled with a title and a message in the medium Roboto font. The message is then
 * colored with the global theme's secondary text color. An optional listener receives the clicked
 * row's position, and updateData swaps the whole list and redraws every row.
 */
package com.zalmeto.epswidgetlibrary.view.alerts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmeto.epswidgetlibrary.contract.WLRecyclerViewHolder
import com.zalmeto.epswidgetlibrary.databinding.WidgetAlertsListItemBinding
import com.zalmeto.epswidgetlibrary.theme.WLGlobalTheme
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface
import java.util.ArrayList

/**
 * Alerts recycler adapter for Alerts list, binding the received data source
 *  to the custom ViewHolder.
 *  */

internal class WLAlertsRecyclerAdapter (
    private val mContext: Context,
    private var dataSource: ArrayList<WLAlertsItem> = arrayListOf(),
    private val listener: WLAlertsView.WLAlertsListener? = null
) : RecyclerView.Adapter<WLAlertsRecyclerAdapter.AlertViewHolder>() {

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        val item = dataSource[position]
        holder.bind(item)
        listener?.let {
            // The click reports the position captured at this bind.
            holder.setListener(it, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemBinding = WidgetAlertsListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AlertViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    /**
     * Update the Recycler adapter's data source
     * @param dataSource list of data for the recycler items
     * */
    fun updateData(dataSource: ArrayList<WLAlertsItem>) {
        // The adapter holds the caller's list itself, so later edits to it appear only after
        // another notify call.
        this.dataSource = dataSource
        // Every row is redrawn because no finer change set is known.
        notifyDataSetChanged()
    }

    /**
     * Custom ViewHolder for individual alert item
     * */
    class AlertViewHolder(private val bind: WidgetAlertsListItemBinding) : WLRecyclerViewHolder<WLAlertsItem>(bind) {

        override fun bind(dataModel: WLAlertsItem) {
            bind.run {
                titleText.run {
                    // Both title and message take the medium-weight font from boldTypeFace.
                    typeface = FontsettingsTypeface.boldTypeFace(context)
                }
                messageText.run {
                    typeface = FontsettingsTypeface.boldTypeFace(context)
                }
                titleText.text = dataModel.title
                messageText.text = dataModel.message
                // The theme color is applied on every bind, so recycled rows pick up the current
                // global theme.
                applyGlobalTheme()
            }
        }


        override fun applyGlobalTheme() {
            // Only the message color follows the theme; the title keeps its layout color.
            bind.messageText.setTextColor(WLGlobalTheme.globalThemeData.secondaryTextColor)
        }

        fun setListener(listener: WLAlertsView.WLAlertsListener, position: Int) {
            itemView.setOnClickListener {
                listener.onAlertItemClicked(position)
            }
        }
    }

}
