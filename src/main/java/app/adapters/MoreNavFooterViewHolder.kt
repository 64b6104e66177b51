/*
 * Footer row of the navigation list that shows a formatted footer string and colors it from the
 * branding.
 */
package app.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.enrollment.ui.AppFonts
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ItemMorenavFooterBinding

class MoreNavFooterViewHolder(private val binding: ItemMorenavFooterBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.getContext()

    init {
        // The text is formatted once, when the holder is created. bindBranding only restyles it.
        binding.txtvMoreNavFooterFooterText.text = context.resources.getString(
            R.string.more_nav_footer_text,
            "4.3.0",
            2012221239,
            "P"
        )
    }

    private fun Int.toOpaqueColor(): Int {
        // Keeps the low 24 color bits and sets alpha to 0x7F, so 0xFF336699 becomes 0x7F336699.
        return (0x7F shl 24) or (this and 0x00FFFFFF)
    }

    fun bindBranding(branding: Branding) {
        with(binding) {
            txtvMoreNavFooterFooterText.setTextColor(branding.theme.colors.utility().toOpaqueColor())
            branding.theme.fonts.smallFont().applyToText(txtvMoreNavFooterFooterText)
            // Runs after applyToText, so Roboto Regular replaces any typeface that call set.
            txtvMoreNavFooterFooterText.setTypeface(AppFonts.getRobotoRegular())
        }
    }

    companion object
}
