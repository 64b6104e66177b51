/*
 * Shows profile menu entries, each with a title, subtitle and icon, and hands the tapped entry to
 * the listener lambda given to the constructor. setItems copies the given list into the adapter's
 * own list and redraws every row.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.enrollment.ui.AppFonts
import com.vellania.imc.api.dto.BaseProfileItem
import com.vellania.imc.databinding.ItemProfileListBinding

class BaseProfileAdapter(private val listener: (item: BaseProfileItem) -> Unit) : RecyclerView.Adapter<BaseProfileAdapter.BaseProfileViewHolder>() {

    private val items = ArrayList<BaseProfileItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseProfileViewHolder {
        val itemView = ItemProfileListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return BaseProfileViewHolder(itemView)
    }

    override fun onBindViewHolder(
        vh: BaseProfileViewHolder,
        bindingAdapterPosition: Int
    ) {
        val item = items[bindingAdapterPosition]
        vh.bind(item)
        // Set again on each bind, so a recycled row reports the item it now shows rather than an
        // earlier one.
        vh.itemView.setOnClickListener { listener(item) }
    }

    fun setItems(newList: List<BaseProfileItem>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    class BaseProfileViewHolder(private val binding: ItemProfileListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BaseProfileItem) {
            binding.txtvProfileActListItemTitle.setText(item.title)
            binding.txtvProfileActListItemSubtitle.typeface = AppFonts.getRobotoRegular()
            binding.txtvProfileActListItemSubtitle.setText(item.subtitle)
            binding.txtvProfileActListItemTitle.typeface = AppFonts.getRobotoMedium()

            binding.imgvProfileActListItem.setImageResource(item.icon)
            // The title also serves as the row's content description for accessibility services.
            binding.relativeLayout.contentDescription = item.title
        }
    }

}
