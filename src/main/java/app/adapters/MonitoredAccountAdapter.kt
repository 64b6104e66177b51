/*
 * Shows a list of social media accounts in a RecyclerView, one row per account with its name and
 * an unlink control. The caller fills the rows through setAccounts and the branding through
 * setBranding, and each call redraws every row. Each row's unlink control sends its account to the
 * AccountListener passed in at construction.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.enrollment.ui.AppFonts
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ItemMonitoredSocialMediaListBinding
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaAccount

class MonitoredAccountAdapter(
    private val listener: AccountListener
) : RecyclerView.Adapter<MonitoredAccountAdapter.AccountViewHolder>() {

    interface AccountListener {
        /**
         * Account item clicked.
         *
         * @param account
         */
        fun onAccountClicked(account: SocialMediaAccount)

        fun onUnlinkAccount(account: SocialMediaAccount)
    }

    /**
     * Must be set through setBranding before any row is bound, because bind reads its primary
     * color and reading a lateinit before it is assigned throws.
     */
    private lateinit var mBranding: Branding
    /**
     * The adapter owns this list. setAccounts empties and refills it rather than keeping a
     * reference to the caller's list.
     */
    private val accounts: MutableList<SocialMediaAccount> = mutableListOf()

    /** Recycler View Adapter implementation. */
    override fun getItemCount(): Int {
        return accounts.size
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(accounts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val binding = ItemMonitoredSocialMediaListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AccountViewHolder(binding)
    }

    /** Public methods. */
    fun setBranding(branding: Branding) {
        this.mBranding = branding
        notifyDataSetChanged()
    }

    /**
     * Duplicate accounts in items become separate rows, and an empty list clears the view.
     */
    fun setAccounts(items: List<SocialMediaAccount>) {
        accounts.clear()
        accounts.addAll(items)
        notifyDataSetChanged()
    }

    inner class AccountViewHolder(
        private val binding: ItemMonitoredSocialMediaListBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        fun bind(item: SocialMediaAccount) {
            with(binding) {
                accountName.text = item.name
                accountName.setTypeface(AppFonts.getRobotoRegular())
                socialMediaMonitoringStatus.setTypeface(AppFonts.getRobotoRegular())
                unlinkAccount.setTextColor(mBranding.theme.colors.primaryColor())
                unlinkAccount.setTypeface(AppFonts.getRobotoRegular())
                // The lambda captures the item bound at this moment, so rebinding a recycled
                // holder replaces it with the new row's account.
                unlinkAccount.setOnClickListener { listener.onUnlinkAccount(item) }
            }
        }

        override fun onClick(v: View?) {
            listener.onAccountClicked(accounts[bindingAdapterPosition])
        }
    }

}
