/*
 * Lists social media opt-in entries, one row per OptInUrl, with a provider title and icon, a
 * connection count and either an add button or a next control. Rows read the adapter's branding,
 * list and counts because the holder is an inner class. setBranding must be called before the
 * first row binds. A click checks connectivity first and then reports the clicked entry or a
 * network failure.
 */
package app.adapters

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.enrollment.ui.AppFonts
import app.enrollment.ui.NetworkConnectivityChecker

import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.ItemSocialmediaListBinding
import com.zalmeto.epsintegration.services.socialMedia.models.OptInUrl

class SocialMediaAdapter(private val listener: SocialMediaListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var mBranding: Branding
    /**
     * updateData changes this list in place rather than replacing it, and getOptInUrls returns
     * this same list.
     */
    private val optInUrls: ArrayList<OptInUrl> = arrayListOf()
    /**
     * Keyed by providerName, and each value is the count shown on that provider's row.
     */
    private var counts: Map<String, Int> = mutableMapOf()

    override fun getItemCount(): Int = optInUrls.size
    fun getCounts(): Map<String, Int> {
        return counts
    }

    fun getOptInUrls(): List<OptInUrl> {
        return optInUrls
    }

    fun bindItem(viewHolder: SocialMediaViewHolder, position: Int) {
        viewHolder.bind(optInUrls[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialMediaViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSocialmediaListBinding.inflate(inflater, parent, false)
        return SocialMediaViewHolder(binding)
    }

    fun setBranding(branding: Branding) {
        mBranding = branding
        notifyDataSetChanged()
    }

    /**
     * Replaces the entries and counts together, then redraws every row.
     */
    fun updateData(
        items: List<OptInUrl>,
        count: Map<String, Int>,
    ) {
        optInUrls.clear()
        optInUrls.addAll(items)
        this.counts = count
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as SocialMediaViewHolder, position)
    }

    inner class SocialMediaViewHolder(private val binding: ItemSocialmediaListBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private val context = binding.root.context
        fun bind(item: OptInUrl) {
            // mBranding is lateinit, so a bind before setBranding throws
            // UninitializedPropertyAccessException.
            val branding = mBranding
            val primaryColorDrawable = branding.theme.colors.primaryColor()
            binding.txtvSocialMediaAdd.typeface = AppFonts.getRobotoRegular()
            // Tints the add button's existing background drawable with the primary colour using
            // SRC_ATOP.
            binding.txtvSocialMediaAdd.background.colorFilter = BlendModeColorFilter(
                primaryColorDrawable,
                BlendMode.SRC_ATOP
            )
            binding.txtvSocialMediaCount.typeface = AppFonts.getRobotoRegular()
            binding.txtvSocialMediaListItemTitle.typeface = AppFonts.getRobotoMedium()

            // A provider name matching none of the four branches leaves the title and icon as the
            // view already had them.
            when (item.providerName) {
                "instagram" -> {
                    binding.txtvSocialMediaListItemTitle.text =
                        context.getString(R.string.instagram_account)
                    binding.imgvSocialMediaListItem.setImageResource(R.drawable.ic_instagram)
                }

                "twitter" -> {
                    binding.txtvSocialMediaListItemTitle.text =
                        context.getString(R.string.twitter_account)
                    binding.imgvSocialMediaListItem.setImageResource(R.drawable.ic_twittter)
                }

                "facebook" -> {
                    binding.txtvSocialMediaListItemTitle.text =
                        context.getString(R.string.facebook_account)
                    binding.imgvSocialMediaListItem.setImageResource(R.drawable.ic_facebook)
                    // The connect hint is shown here and hidden again below when the provider's
                    // count is non-zero.
                    binding.tvConnectYourFacebookAccount.visibility = View.VISIBLE
                }

                "linkedin" -> {
                    binding.txtvSocialMediaListItemTitle.text =
                        context.getString(R.string.linkedin_account)
                    binding.imgvSocialMediaListItem.setImageResource(R.drawable.ic_linked_in)
                }
            }

            // The body reads only item and counts, so each pass sets the same values. The work
            // runs whenever the list is non-empty, which holds for every bound row.
            optInUrls.forEach { url ->
                binding.txtvSocialMediaCount.text = counts[item.providerName].toString()
                binding.llSocialMediaNext.setOnClickListener(this)
                // Only a count of exactly 0 shows the add button. A non-zero count, or a provider
                // missing from counts, shows the next control instead.
                counts[item.providerName].let { count ->
                    if (count == 0) {
                        binding.txtvSocialMediaAdd.visibility = View.VISIBLE
                        binding.llSocialMediaNext.visibility = View.GONE

                    } else {
                        // Compares the provider name, ignoring case, with a string resource from
                        // the current context.
                        if (item.providerName.equals(context.getString(R.string.facebook_account), ignoreCase = true))
                            binding.tvConnectYourFacebookAccount.visibility = View.GONE
                        binding.txtvSocialMediaAdd.visibility = View.GONE
                        binding.llSocialMediaNext.visibility = View.VISIBLE
                    }
                }
            }
            binding.clSocialMedia.setOnClickListener(this)
        }

        /**
         * Uses the holder's position at click time, and returns early when the row no longer has
         * one. Connectivity is checked again on every click.
         */
        override fun onClick(v: View?) {
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val isInternetAvailable =
                NetworkConnectivityChecker().isConnected(ImcApplication.getAppContext())
            if (isInternetAvailable)
                // Indexes the same list the rows were bound from, so the reported entry matches
                // the clicked row.
                listener.onOptInUrlClicked(getOptInUrls()[position])
            else
                listener.onNetworkFailureToast()
        }
    }

    interface SocialMediaListener {
        fun onOptInUrlClicked(optInUrl: OptInUrl)
        fun onNetworkFailureToast()
    }
}
