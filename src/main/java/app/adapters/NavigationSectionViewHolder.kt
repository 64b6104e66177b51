/*
 * Builds one section of a navigation list inside a recycled row by inflating a text row for each
 * entry into a container. An item with children gets a visible, title-cased header and one row per
 * child. An item without children gets a single row for itself and no header. Each row's click
 * goes to the NavigationItemListener passed in at construction and carries the item that row
 * shows.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.branding.toTitleCase
import app.enrollment.ui.AppFonts
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.NavigationItem
import com.vellania.imc.databinding.ItemMorenavSectionBinding
import com.vellania.imc.databinding.ItemMorenavSingleItemBinding

class NavigationSectionViewHolder(
        private val binding: ItemMorenavSectionBinding,
        private val listener: NavigationItemListener
)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(navItem: NavigationItem, branding: Branding) {
        // The holder is reused across positions, so rows added by an earlier bind are removed
        // first. Without this, rows would pile up on each rebind.
        binding.llMoreNavSectionChildContainer.removeAllViews()

        if (navItem.hasChildren()) {
            // Visibility is set in both branches because a recycled holder may still carry the
            // state of the other branch.
            binding.txtvMoreNavSectionHeader.visibility = View.VISIBLE
            binding.txtvMoreNavSectionHeader.text = navItem.label?.toTitleCase()
            branding.theme.fonts.headerLarge().applyToText(binding.txtvMoreNavSectionHeader)
            binding.llMoreNavSectionHeader.setBackgroundColor(branding.theme.colors.listBackground())

            // A null children list adds no rows and leaves only the header.
            navItem.children?.forEach { childNavItem ->
                with(binding) {
                    // Inflated with attachToParent false and added to the container at the end of
                    // this block, so each row still gets the container's layout params.
                    val childNavItemViewBinding = ItemMorenavSingleItemBinding.inflate(
                        LayoutInflater.from(llMoreNavSectionChildContainer.context),
                        llMoreNavSectionChildContainer,
                        false)
                    childNavItemViewBinding.root.text = childNavItem.label?.toTitleCase()
                    childNavItemViewBinding.root.setTypeface(AppFonts.getRobotoRegular())
                    childNavItemViewBinding.root.setOnClickListener {
                        listener.onNavigationItemClicked(childNavItem)
                    }
                    branding.theme.fonts.headerLarge().applyToText(childNavItemViewBinding.root)
                    childNavItemViewBinding.root.setTextColor(branding.theme.colors.utility())
                    binding.llMoreNavSectionChildContainer.addView(childNavItemViewBinding.root)
                }
            }
        } else {
            binding.txtvMoreNavSectionHeader.visibility = View.GONE
            with(binding) {
                val navSectionItemViewBinding = ItemMorenavSingleItemBinding.inflate(
                    LayoutInflater.from(llMoreNavSectionChildContainer.context),
                    llMoreNavSectionChildContainer,
                    false)
                // Unlike child rows, this label is shown as given and is not title-cased.
                navSectionItemViewBinding.root.text = navItem.label
                navSectionItemViewBinding.root.setTypeface(AppFonts.getRobotoRegular())
                navSectionItemViewBinding.root.setOnClickListener {
                    listener.onNavigationItemClicked(navItem)
                }
                branding.theme.fonts.headerLarge().applyToText(navSectionItemViewBinding.root)
                navSectionItemViewBinding.root.setTextColor(branding.theme.colors.utility())
                binding.llMoreNavSectionChildContainer.addView(navSectionItemViewBinding.root)
            }
        }

    }

    interface NavigationItemListener {
        fun onNavigationItemClicked(navItem: NavigationItem)
    }
}
