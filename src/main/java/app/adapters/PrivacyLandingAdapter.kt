/*
 * Feeds a RecyclerView of privacy feature rows. It stores the PrivacyItem list and the branding,
 * serves as the click listener for each holder, and forwards clicks to its PrivacyLandingListener
 * as onItemSelected. setBranding must run before the first bind, because onBindViewHolder reads
 * the lateinit branding and Kotlin throws UninitializedPropertyAccessException if it is unset.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.privacy.PrivacyItem
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ItemElreRaLandingListBinding

class PrivacyLandingAdapter(
    private val listener: PrivacyLandingListener
) : RecyclerView.Adapter<PrivacyLandingViewHolder>(), PrivacyLandingViewHolder.PrivacyItemListener {

    private var items: MutableList<PrivacyItem> = mutableListOf()

    private lateinit var branding: Branding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivacyLandingViewHolder {
        val binding = ItemElreRaLandingListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PrivacyLandingViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: PrivacyLandingViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, branding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onItemClicked(item: PrivacyItem) {
        listener.onItemSelected(item)
    }

    fun setBranding(branding: Branding) {
        this.branding = branding
        notifyDataSetChanged()
    }

    /**
     * Clears and refills the same list object, then redraws every row.
     */
    fun setItems(newItems: List<PrivacyItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    interface PrivacyLandingListener {
        fun onItemSelected(item: PrivacyItem)
    }
}
