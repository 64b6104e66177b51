/*
 * Feeds a RecyclerView with one section row per NavigationItem followed by a single branding
 * footer row. The position decides the view type: the last position is the footer and every other
 * one is a section. Items and branding arrive separately through their setters, each of which
 * refreshes the whole list. Rows are bound only once branding is present.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.NavigationItem
import com.vellania.imc.databinding.ItemMorenavFooterBinding
import com.vellania.imc.databinding.ItemMorenavSectionBinding

class NavigationAdapter(private val listener: NavigationSectionViewHolder.NavigationItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var mBranding: Branding

    companion object {
        /**
         * These two values only need to differ so that onCreateViewHolder and onBindViewHolder can
         * tell the row kinds apart.
         */
        internal val VIEWTYPE_SECTION = 0x100;
        internal val VIEWTYPE_BRANDING_FOOTER = 0x200
    }

    private lateinit var mNavigationItems: List<NavigationItem>

    fun setBranding(branding: Branding) {
        mBranding = branding
        notifyDataSetChanged()
    }

    /**
     * The count is the number of items plus one. Before setNavigationItems is called it is 1, so
     * only the footer row exists.
     */
    override fun getItemCount(): Int {
        // One extra row for the branding footer
        return (if (::mNavigationItems.isInitialized) mNavigationItems.size else 0) + 1;

    }

    /**
     * Example: with 3 items the count is 4, so position 3 is the footer and positions 0 to 2 are
     * sections.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == itemCount - 1) {
            return VIEWTYPE_BRANDING_FOOTER
        }
        return VIEWTYPE_SECTION
    }


    fun setNavigationItems(navigationItems: List<NavigationItem>) {
        mNavigationItems = navigationItems
        notifyDataSetChanged()
    }

    /**
     * Without branding, neither kind of holder is bound, so it keeps whatever it showed when
     * inflated or last bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEWTYPE_SECTION -> {
                val vh = holder as NavigationSectionViewHolder
                // The index is always below the item count, because the only extra position is the
                // footer.
                val section = mNavigationItems[position]
                if (::mBranding.isInitialized) {
                    vh.bind(section, mBranding)
                }
            }
            VIEWTYPE_BRANDING_FOOTER -> {
                if (::mBranding.isInitialized) {
                    val vh = holder as MoreNavFooterViewHolder
                    vh.bindBranding(mBranding)
                }
            }
        }
    }

    /**
     * Every viewType other than VIEWTYPE_SECTION gets a footer holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEWTYPE_SECTION) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemMorenavSectionBinding.inflate(layoutInflater, parent, false)
            return NavigationSectionViewHolder(binding, listener)
        } else {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemMorenavFooterBinding.inflate(layoutInflater, parent, false)
            return MoreNavFooterViewHolder(binding)
        }
    }
}
