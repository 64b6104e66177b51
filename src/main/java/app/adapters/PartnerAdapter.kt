/*
 * Shows a fixed list of partners, each row with a name and an icon loaded by Glide. A row click
 * passes that row's index to the callback given to the constructor. The dataset is read-only here,
 * and the adapter has no method to replace it.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.enrollment.ui.AppFonts

import com.vellania.imc.databinding.ItemServiceBinding
import com.zalmeto.internal.services.promocode.models.ValidPartners

import com.bumptech.glide.Glide

class PartnerAdapter(
    private val myDataset: List<ValidPartners>,
    private val mListener: (pos: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = myDataset.size

    fun bindItem(holder: PartnerViewHolder, position: Int) {
        // The click lambda captures the position at bind time, so mListener receives the index the
        // row had when it was last bound.
        holder.bind(myDataset[position]) { mListener(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemServiceBinding.inflate(inflater, parent, false)
        return PartnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as PartnerViewHolder, position)
    }

    class PartnerViewHolder(private val binding: ItemServiceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context
        fun bind(item: ValidPartners, onCardClick: () -> Unit) {
            // Glide loads item.icon asynchronously into the image view, tied to the holder's
            // context.
            Glide.with(context).load(item.icon).into(binding.imgvItemService)

            binding.root.setOnClickListener {
                onCardClick()
            }
            binding.txtvPartnerName.text = item.name
            binding.txtvPartnerName.typeface = AppFonts.getRobotoRegular()
        }
    }

}
