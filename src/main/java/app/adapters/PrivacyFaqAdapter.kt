/*
 * Lists FAQ titles as plain strings in a RecyclerView and passes the tapped title to the listener
 * lambda. setItems replaces the whole list and redraws all rows. Each bind sets a new click
 * listener that captures that row's string, so a recycled row reports its new title.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.enrollment.ui.AppFonts
import com.vellania.imc.databinding.ItemPrivacyFaqListBinding

class PrivacyFaqAdapter(
    private val listener: (item: String) -> Unit
) : RecyclerView.Adapter<PrivacyFaqAdapter.FaqViewHolder>() {

    private val items = arrayListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = ItemPrivacyFaqListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        holder.itemView.setOnClickListener {
            handleItemClick(item, it)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the entries into the adapter's own list, so an empty input leaves zero rows.
     */
    fun setItems(newItems: List<String>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    inner class FaqViewHolder(
        private val binding: ItemPrivacyFaqListBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.txtvPrivacyFAQListItemTitle.text = item
            // The typeface is reset on every bind, so a recycled row always shows the medium
            // Roboto face.
            binding.txtvPrivacyFAQListItemTitle.typeface = AppFonts.getRobotoMedium()
        }
    }

    private fun handleItemClick(item: String, view: View) {
        listener.invoke(item)
    }
}
