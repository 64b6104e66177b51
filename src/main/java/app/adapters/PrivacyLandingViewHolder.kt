/*
 * Fills one privacy feature row with a type icon, title, description, a status line with its icon,
 * and an install button outlined in the branding's primary color. bind saves the item in
 * currentItem first, because every helper and the click handler read that field.
 */
package app.adapters

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.branding.Dimens
import app.privacy.PrivacyItem
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ItemElreRaLandingListBinding

class PrivacyLandingViewHolder(
    private val binding: ItemElreRaLandingListBinding,
    private val listener: PrivacyItemListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the first bind's branding sets the title color, while the install button's accent is
     * reapplied on every bind.
     */
    private var colorApplied = false

    private lateinit var currentItem: PrivacyItem

    @DrawableRes
    private fun getStatusIcon(): Int {
        // Lowercasing means "Active" and "ACTIVE" both match; any other status, including an empty
        // one, gets the inactive icon.
        return when (currentItem.status.lowercase()) {
            "attention" -> R.drawable.ic_privacy_needs_attention_icon
            "active" -> R.drawable.ic_privacy_active_icon
            else -> R.drawable.ic_privacy_inactive_icon
        }
    }

    private fun getStatusText(): String {
        return when (currentItem.status.lowercase()) {
            "active" -> itemView.resources.getQuantityString(R.plurals.privacy_protections_active, currentItem.count)
            "attention" -> "Needs attention"
            else -> "Inactive"
        }
    }

    @DrawableRes
    private fun getIconRes(): Int {
        // These names match case exactly, so "secvpn" falls through to the network icon.
        return when (currentItem.type) {
            "SECVPN" -> R.drawable.ic_vpn_landing
            "PWDMGR" -> R.drawable.ic_password_landing
            else -> R.drawable.ic_network_landing
        }
    }

    private fun handleClick(view: View) {
        listener.onItemClicked(currentItem)
    }

    fun bind(privacyItem: PrivacyItem, branding: Branding) {
        currentItem = privacyItem

        val statusText = getStatusText()
        val statusIcon = getStatusIcon()
        val icon = getIconRes()
        val title = privacyItem.title
        val body = privacyItem.description
        val accent = branding.theme.colors.primaryColor()

        binding.privacyTxtvBtnInstall.setTextColor(accent)
        (binding.privacyTxtvBtnInstall.background as GradientDrawable).setStroke(Dimens.stroke(2), accent)

        if (!colorApplied) {
            colorApplied = true
            binding.privacyAnswersTitle.setTextColor(branding.theme.colors.baseline())
        }

        binding.run {
            // The click listener is set again on each bind, but it always reads currentItem, so
            // taps report the latest item.
            digitalItemContentWrapper.setOnClickListener(::handleClick)
            privacyDeviceStatus.text = statusText
            privacyAnswersTitle.text = title
            privacyAnswersBody.text = body
            privacyDeviceStatus.setCompoundDrawablesWithIntrinsicBounds(statusIcon, 0, 0, 0)
            imageViewIcon.setImageResource(icon)
        }
    }

    interface PrivacyItemListener {
        fun onItemClicked(item: PrivacyItem)
    }
}
