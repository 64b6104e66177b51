/*
 * Lists credit FAQ questions as plain strings and passes the tapped string to the constructor's
 * listener lambda; setItems replaces the whole list and redraws every row.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.enrollment.ui.AppFonts
import com.vellania.imc.databinding.ItemCreditFaqListBinding

class CreditFaqAdapter(private val listener: (item: String) -> Unit) : RecyclerView.Adapter<CreditFaqAdapter.CreditFaqViewHolder>() {

    private val items = ArrayList<String>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CreditFaqViewHolder {
        val itemView = ItemCreditFaqListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return CreditFaqViewHolder(itemView)
    }

    override fun onBindViewHolder(
        vh: CreditFaqViewHolder,
        bindingAdapterPosition: Int
    ) {
        val item = items[bindingAdapterPosition]
        vh.bind(item)
        // Set again on each bind, so a recycled row reports the string it currently shows.
        vh.itemView.setOnClickListener { listener(item) }
    }

    /**
     * Copies the elements, so later changes to newList do not reach the adapter until setItems is
     * called again.
     */
    fun setItems(newList: List<String>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    class CreditFaqViewHolder(private val binding: ItemCreditFaqListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.txtvCreditFAQListItemTitle.setText(item)
            binding.txtvCreditFAQListItemTitle.typeface = AppFonts.getRobotoMedium()
        }
    }

}
