/*
 * Lists credit health FAQ entries by their faq text and reports a tapped entry through
 * CreditHealthListener. The holder is an inner class, so its click handler can read the adapter's
 * items at the moment of the click.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.enrollment.ui.AppFonts
import com.vellania.imc.api.dto.dashboard.CreditHealth
import com.vellania.imc.databinding.ItemCreditHealthFaqBinding

class CreditHealthAdapter(private val listener: CreditHealthListener) : RecyclerView.Adapter<CreditHealthAdapter.CreditHealthViewHolder>() {

    private val items: MutableList<CreditHealth> = ArrayList<CreditHealth>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CreditHealthViewHolder {
        val itemView = ItemCreditHealthFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CreditHealthViewHolder(itemView)
    }

    override fun onBindViewHolder(
        vh: CreditHealthViewHolder,
        bindingAdapterPosition: Int
    ) {
        vh.bind(items[bindingAdapterPosition])
    }

    fun setItems(list: List<CreditHealth>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class CreditHealthViewHolder(private val binding: ItemCreditHealthFaqBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        fun bind(creditHealth: CreditHealth) {
            // The holder itself is the click listener, so setting it on each bind just reattaches
            // the same object.
            itemView.setOnClickListener(this)
            binding.txtvCreditHealthFAQTitle.text = creditHealth.faq
            binding.txtvCreditHealthFAQTitle.typeface = AppFonts.getRobotoRegular()
        }

        override fun onClick(view: View) {
            // The position is read at click time, not captured at bind. NO_POSITION, returned for
            // example while the row is being removed, is ignored so items is never indexed with
            // -1.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            listener.onCreditHealthClicked(items[position])
        }
    }

    interface CreditHealthListener {
        fun onCreditHealthClicked(creditHealth: CreditHealth)
    }
}
