/*
 * Turns a list of message strings into RecyclerView rows, inflating one list-item layout per row
 * and passing row taps to an optional listener by position. The list reference is replaced as a
 * whole through updateData, which refreshes every row. Each bind reapplies the typeface from the
 * context the adapter holds.
 */
package com.zalmeto.epswidgetlibrary.view.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface
import com.zalmeto.epswidgetlibrary.utils.bind
import com.zalmeto.epswidgetlibrary.view.messages.WLMessagesView.WLMessagesListener

class WLMessagesRecyclerAdapter(
    private val mContext: Context,
    private var dataSource: ArrayList<String> = ArrayList(),
    private var listener: WLMessagesListener? = null
) : RecyclerView.Adapter<WLMessagesRecyclerAdapter.MessagesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessagesViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.widget_messages_list_item, parent, false)
        return MessagesViewHolder(view)
    }

    override fun onBindViewHolder(holder: MessagesViewHolder, position: Int) {
        holder.bind(dataSource[position])
        holder.messageText.typeface = FontsettingsTypeface.clearTypeFace(mContext)
        // The lambda captures the position at bind time, so the index given to the listener is the
        // one from this holder's latest bind.
        holder.itemView.setOnClickListener { listener?.onMessageItemClicked(position) }
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    fun updateData(dataSource: ArrayList<String>) {
        // The list is stored by reference, so later changes to it appear only after another
        // notify.
        this.dataSource = dataSource
        notifyDataSetChanged()
    }

    class MessagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val root: ConstraintLayout by itemView.bind(R.id.root)
        val messageText: TextView by itemView.bind(R.id.message_text)

        fun bind(message: String) {
            messageText.text = message
        }
    }
}
