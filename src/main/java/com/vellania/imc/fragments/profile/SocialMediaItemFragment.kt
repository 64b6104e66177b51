/*
 * Shows one social media provider's monitored account inside ModifiedMonitoredInfoActivity, or
 * starts that provider's opt-in when no account for it is known yet. newInstance packs the
 * provider name, opt-in URL, flags and initial accounts into arguments, and onViewCreated reads
 * them back. onViewCreated also observes the activity-scoped MonitoredInfoViewModel, keeps only
 * accounts of this provider, and re-runs onResume with them. onResume either lists the accounts
 * through showAccounts or opens the opt-in, through the view model for Facebook or through an
 * embedded web view for other providers. An unconfirmed account is handed to a
 * ConfirmSocialMediaFragment whose accept and dismiss callbacks link or unlink it, and each exit
 * goes through closeFragment.
 */
package com.vellania.imc.fragments.profile

import app.adapters.MonitoredAccountAdapter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentSocialMediaBinding
import com.vellania.imc.fragments.ConfirmSocialMediaFragment
import com.vellania.imc.fragments.MonitoredInfoDialogFragment
import com.vellania.imc.mvvm.ModifiedMonitoredInfoActivity
import com.vellania.imc.mvvm.MonitoredInfoViewModel
import com.zalmeto.epsintegration.services.socialMedia.models.OptInUrl
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaAccount
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import logging.Logger
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding
import app.webview.UrlResultWebViewClient
import java.util.Locale

@AndroidEntryPoint
class SocialMediaItemFragment : Hilt_SocialMediaItemFragment(R.layout.fragment_social_media),
    MonitoredAccountAdapter.AccountListener, ConfirmSocialMediaFragment.Listener,
    MonitoredInfoDialogFragment.DeleteListener {

    /**
     * Seeded from arguments, then rebuilt on each LiveData emission with only the accounts whose
     * providerName matches mProviderName ignoring case; onResume and showAccounts branch on
     * whether it is empty.
     */
    lateinit var accounts: ArrayList<SocialMediaAccount>
    private var branding: Branding? = null
    lateinit var mProviderName: String
    /**
     * Assigned only in showConfirmation; onAccountAccepted dereferences it, so that callback
     * depends on showConfirmation having run first.
     */
    lateinit var fragment: ConfirmSocialMediaFragment

    private lateinit var mAdapter: MonitoredAccountAdapter
    private lateinit var item: OptInUrl
    /**
     * List handed to the adapter; showAccounts narrows it to the single confirmed account it
     * picks.
     */
    private var monitoredAccounts: ArrayList<SocialMediaAccount> = ArrayList()
    private lateinit var viewModel: MonitoredInfoViewModel
    private lateinit var monitoredInfoActivity: ModifiedMonitoredInfoActivity
    /**
     * Makes the reload-and-leave branch of showAccounts run at most once per instance.
     */
    private var accountsRequested = false
    /**
     * Set on acceptance; showConfirmation checks it so later emissions cannot reopen the
     * confirmation screen.
     */
    private var accountRemoving = false
    /**
     * True once the opt-in has started, so later onResume calls go to showAccounts instead of
     * starting the opt-in again.
     */
    private var webViewLoading = false
    private var fromMissingItems: Boolean = false
    private var isFirstScreen: Boolean = false
    /**
     * Remembered by onUnlinkAccount and read by onDelete once the unlink dialog is confirmed; only
     * this class can set it.
     */
    var selectedAccount: SocialMediaAccount? = null
        private set
    private val binding: FragmentSocialMediaBinding by viewBinding(FragmentSocialMediaBinding::bind)
    /**
     * Holds the dialog shown last; onDelete dismisses it, so it must be assigned before that
     * callback can arrive.
     */
    private lateinit var dialog: MonitoredInfoDialogFragment

    /**
     * onViewCreated reads branding only once, and the adapter and confirmation fragment copy it
     * when they are built, so this must be called before the view is created for the colours to
     * show.
     */
    fun setBranding(branding: Branding) {
        this.branding = branding
    }

    /**
     * Example: an empty list with no opt-in started shows the web loading overlay and starts the
     * opt-in. After that webViewLoading is true, so the next resume with an empty list reaches
     * showAccounts, which requests a reload and leaves.
     */
    override fun onResume() {
        super.onResume()
        if (accounts.isNotEmpty() || webViewLoading) {
            showAccounts()
        } else {
            binding.flSocialMediaWebLoading.visibility = View.VISIBLE
            webViewLoading = true
            startOptIn()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        monitoredInfoActivity = activity as ModifiedMonitoredInfoActivity

        // Missing arguments fall back to empty values; a missing opt-in item becomes an OptInUrl
        // built from two empty strings.
        accounts = arguments?.getParcelableArrayList(SOCIAL_MEDIA_ACCOUNTS) ?: ArrayList()
        item = arguments?.getParcelable(OPT_IN_ITEM) ?: OptInUrl("", "")
        mProviderName = arguments?.getString(PROVIDER_NAME, "") ?: ""
        fromMissingItems = arguments?.getBoolean(FROM_MISSING_ITEMS, false) ?: false
        isFirstScreen = arguments?.getBoolean(IS_FIRST_SCREEN, false) ?: false

        val supportFragmentManager = parentFragmentManager
        val monitoredInfoActivity =
            activity as ModifiedMonitoredInfoActivity
        val viewModel =
            ViewModelProvider(monitoredInfoActivity).get(MonitoredInfoViewModel::class.java)
        this.viewModel = viewModel
        // Runs for each emission while the view exists; both lists are cleared first so that
        // accounts from an earlier emission do not pile up.
        viewModel.getSocialMediaAccountsLive().observe(getViewLifecycleOwner(), { accountData ->
            accounts.clear()
            monitoredAccounts.clear()
            accountData?.forEach { account ->
                if (account.providerName.lowercase(Locale.ROOT) == mProviderName.lowercase(Locale.ROOT)) {
                    accounts.add(account)
                    monitoredAccounts.add(account)
                }
            }
            // An emission with no matching accounts changes nothing else and leaves the opt-in or
            // loading state as it is.
            if (accounts.isNotEmpty()) {
                // An unconfirmed account is handled by the confirmation screen
                if (accounts.any { it.status == "unconfirmed" }) return@observe
                refreshAccounts()
                // Calls onResume directly so that its branching runs again on the refreshed list,
                // which now routes to showAccounts.
                onResume()
            }

        })

        binding.tbSocialMedia.setNavigationOnClickListener {
            // Opened from missing items: remove all fragments and go back
            if (fromMissingItems) {
                for (fragment in supportFragmentManager.fragments) {
                    supportFragmentManager.beginTransaction().remove(fragment).commit()
                }
                // The removals are already committed when the activity handles the back press.
                this.monitoredInfoActivity.onBackPressed()
            } else
                closeFragment()
        }
        binding.tbSocialMediaTitle.typeface = AppFonts.getRobotoMedium()
        binding.txtvSocialMediaDescription.typeface = AppFonts.getRobotoRegular()
        binding.txtvSocialMediaInfoLink.typeface = AppFonts.getRobotoRegular()
        binding.txtvSocialMediaMax.typeface = AppFonts.getRobotoRegular()
        binding.txtvSocialMediaInfoLink.text =
            getString(R.string.social_media_info_about_monitoring, mProviderName)
        binding.tbSocialMediaTitle.text = mProviderName
        // Toolbar and link colours change only when branding has a primary colour; the navigation
        // icon tint is nested inside and also needs that colour.
        branding?.theme?.colors?.primaryColor()?.also { color ->
            binding.tbSocialMedia.background = ColorDrawable(color)
            branding?.theme?.colors?.headerFont()
                ?.also { binding.tbSocialMedia.navigationIcon?.setTint(it) }
            binding.txtvSocialMediaInfoLink.setTextColor(color)
            binding.txtvSocialMediaMax.setTextColor(color)
        }
        binding.txtvSocialMediaInfoLink.setOnClickListener {
            showInfoDialog()
        }
        // Opens the max-accounts dialog with the provider name put into both texts; the icon is
        // picked by an exact, case-sensitive match on the provider name.
        binding.txtvSocialMediaMax.setOnClickListener {
            val title = String.format(
                resources.getString(R.string.social_media_max_title),
                mProviderName
            )
            val description = String.format(
                resources.getString(R.string.social_media_max_description),
                mProviderName
            )
            when (mProviderName) {
                "Facebook" -> {
                    dialog = MonitoredInfoDialogFragment.newInstance(
                        this@SocialMediaItemFragment,
                        title,
                        description,
                        false,
                        R.drawable.icon_facebook_dark
                    )
                }
                "Twitter" -> {
                    dialog = MonitoredInfoDialogFragment.newInstance(
                        this@SocialMediaItemFragment,
                        title,
                        description,
                        false,
                        R.drawable.icon_twitter_dark
                    )
                }
                "LinkedIn" -> {
                    dialog = MonitoredInfoDialogFragment.newInstance(
                        this@SocialMediaItemFragment,
                        title,
                        description,
                        false,
                        R.drawable.icon_linkedin_dark
                    )
                }
                "Instagram" -> {
                    dialog = MonitoredInfoDialogFragment.newInstance(
                        this@SocialMediaItemFragment,
                        title,
                        description,
                        false,
                        R.drawable.icon_instagram_dark
                    )
                }

            }
            dialog.show(supportFragmentManager, "monitoredInfoDialog")
        }
    }

    /**
     * Uses the same icon choice as the max-accounts click handler, but passes isConfirmMode
     * through instead of always passing false.
     */
    private fun showMonitoredInfoDialog(
        title: String,
        description: String,
        isConfirmMode: Boolean
    ) {
        val supportFragmentManager = parentFragmentManager
        when (mProviderName) {
            "Facebook" -> {
                dialog = MonitoredInfoDialogFragment.newInstance(
                    this@SocialMediaItemFragment,
                    title,
                    description,
                    isConfirmMode,
                    R.drawable.icon_facebook_dark
                )
            }
            "Twitter" -> {
                dialog = MonitoredInfoDialogFragment.newInstance(
                    this@SocialMediaItemFragment,
                    title,
                    description,
                    isConfirmMode,
                    R.drawable.icon_twitter_dark
                )
            }
            "LinkedIn" -> {
                dialog = MonitoredInfoDialogFragment.newInstance(
                    this@SocialMediaItemFragment,
                    title,
                    description,
                    isConfirmMode,
                    R.drawable.icon_linkedin_dark
                )
            }
            "Instagram" -> {
                dialog = MonitoredInfoDialogFragment.newInstance(
                    this@SocialMediaItemFragment,
                    title,
                    description,
                    isConfirmMode,
                    R.drawable.icon_instagram_dark
                )
            }

        }

        dialog.show(supportFragmentManager, "monitoredInfoDialog")
    }

    /**
     * Three outcomes: an empty list not yet requested shows the loading overlay, requests a reload
     * and leaves the screen. A non-empty list renders or confirms one account. An empty list that
     * was already requested does nothing.
     */
    private fun showAccounts() {
        binding.run {
            if (accounts.isEmpty() && !accountsRequested) {
                flSocialMediaLoading.visibility = View.VISIBLE
                monitoredInfoActivity.viewModel.loadAccountList()
                accountsRequested = true
                if (fromMissingItems) {
                    // From missing items the activity handles the exit; otherwise the fragment
                    // removes itself through the activity's own fragment manager.
                    monitoredInfoActivity.onBackPressed()
                } else
                    monitoredInfoActivity.supportFragmentManager.beginTransaction().remove(this@SocialMediaItemFragment)
                        .commit()

            } else if (accounts.isNotEmpty()) {
                // Example: given accounts with statuses [other, confirmed], this picks the
                // confirmed one; if no account is confirmed or unconfirmed the method returns and
                // the view is left unchanged.
                val account = accounts.firstOrNull { it.status == "unconfirmed" || it.status == "confirmed" }
                    ?: return
                if (account.status == "unconfirmed") {
                    showConfirmation(account)
                    return
                } else {
                    // Only the chosen account is listed, even when several confirmed accounts
                    // matched.
                    monitoredAccounts.clear()
                    monitoredAccounts.add(account)
                    confirmationFrame.visibility = View.GONE
                    tbSocialMediaTitle.text = mProviderName
                    // Restores the back icon and the provider title, which showConfirmation
                    // replaced while the confirmation screen was open.
                    tbSocialMedia.navigationIcon =
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_back, null)
                    txtvSocialMediaDescription.visibility = View.VISIBLE
                    txtvSocialMediaInfoLink.visibility = View.VISIBLE
                    monitoredAccountsScrollview.visibility = View.VISIBLE
                    txtvSocialMediaMax.visibility = View.VISIBLE
                    mAdapter = MonitoredAccountAdapter(this@SocialMediaItemFragment)
                    branding?.also { mAdapter.setBranding(it) }
                    rvSocialMediaAccounts.adapter = mAdapter
                    rvSocialMediaAccounts.layoutManager = LinearLayoutManager(context)
                    mAdapter.setAccounts(monitoredAccounts)
                    flSocialMediaLoading.visibility = View.GONE
                }
            }
        }
    }

    private fun startOptIn() {
        // Checks the opt-in item's own provider name ignoring case. The Facebook path calls
        // openOptIn only when branding has a primary colour, so with no colour nothing opens and
        // the loading overlay stays up.
        if (item.providerName.equals("Facebook", true)) {
            branding?.theme?.colors?.primaryColor()?.also {
                viewModel.openOptIn(requireActivity(), item.url, mProviderName)
            }
        } else {
            binding.webView.setup()
            val urlResultWebViewClient = UrlResultWebViewClient(binding.webView)
            urlResultWebViewClient.setResultListener(object : UrlResultWebViewClient.UrlResultListener {
                // A true result reloads the accounts and closes the screen; a false result leaves
                // the web view open.
                override fun onResult(result: Boolean) {
                    if (result) {
                        viewModel.loadAccountList()
                        closeFragment()
                    }
                }

                override fun onFailure() {
                    closeFragment()
                }
            })
            binding.webView.setResourceClient(urlResultWebViewClient)
            binding.webView.openUrl(item.url)
            webViewLoading = true
        }
    }

    /**
     * Builds a fresh adapter on each call, so it works even before showAccounts has created one;
     * the observer calls it before onResume.
     */
    fun refreshAccounts() {
        mAdapter = MonitoredAccountAdapter(this@SocialMediaItemFragment)
        branding?.also { mAdapter.setBranding(it) }
        binding.run {
            rvSocialMediaAccounts.adapter = mAdapter
            rvSocialMediaAccounts.layoutManager = LinearLayoutManager(context)
            mAdapter.setAccounts(monitoredAccounts)
        }
    }

    override fun onAccountClicked(item: SocialMediaAccount) {
    }

    /**
     * The confirm-mode dialog with icon 0 asks before unlinking; confirming it leads to onDelete.
     */
    override fun onUnlinkAccount(item: SocialMediaAccount) {
        val supportFragmentManager = parentFragmentManager
        selectedAccount = item
        val title = "Unlink $mProviderName?"
        val description = getString(R.string.social_media_unlink_description)
        dialog = MonitoredInfoDialogFragment.newInstance(
            this@SocialMediaItemFragment,
            title,
            description,
            true,
            0
        )
        dialog.show(supportFragmentManager, "monitoredInfoDialog")
    }

    /**
     * Dismissing and closing follow the unlink call in the same coroutine, and both still run when
     * selectedAccount is null.
     */
    override fun onDelete() {
        lifecycleScope.launch {
            selectedAccount?.let {
                monitoredInfoActivity.viewModel.unlinkSocialMediaAccount(it, true)
            }
            dialog.dismissAllowingStateLoss()
            closeFragment()
        }
    }

    /**
     * Shows the loading overlay and removes the child confirmation screen before linking, so the
     * account list emitted afterwards is shown in place of the confirmation screen.
     */
    override fun onAccountAccepted(account: SocialMediaAccount) {
        // Keeps the confirmation screen from being shown again
        accountRemoving = true
        binding.flSocialMediaLoading.visibility = View.VISIBLE
        fragment.closeFragment()
        viewModel.linkSocialMediaAccount(account)
    }

    override fun onAccountDismissed(account: SocialMediaAccount) {
        val modifiedActivity = activity as ModifiedMonitoredInfoActivity
        lifecycleScope.launch {
            // Passes false where onDelete passes true; the screen closes after the call.
            viewModel.unlinkSocialMediaAccount(account, false)
            closeFragment()
        }
    }

    /**
     * The reload runs first, even when the fragment is no longer added. The fragment then pops the
     * back stack if it has entries, or removes itself with slide animations allowing state loss;
     * any exception is logged rather than thrown.
     */
    fun closeFragment() {
        monitoredInfoActivity.viewModel.loadAccountList()
        if (!isAdded) return
        val supportFragmentManager = parentFragmentManager
        try {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    .remove(this)
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            Logger.error(e, "Error closing fragment")
        }
    }

    fun showConfirmation(account: SocialMediaAccount) {
        val supportFragmentManager = parentFragmentManager
        binding.run {
            // Adds the confirmation fragment only once: the guard skips it after an acceptance or
            // while the frame is already visible, so repeated emissions do not stack confirmation
            // fragments.
            if (!accountRemoving && confirmationFrame.visibility == View.GONE) {
                confirmationFrame.visibility = View.VISIBLE
                tbSocialMediaTitle.text = "Account Confirmation"
                // Clearing the navigation icon takes away the toolbar exit while confirming;
                // showAccounts puts it back.
                tbSocialMedia.navigationIcon = null
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_bottom_up,
                    R.anim.slide_out_bottom_up_reverse
                )
                fragment = ConfirmSocialMediaFragment(account, this@SocialMediaItemFragment)
                branding?.also {
                    fragment.setBranding(it)
                }
                fragment.setProviderName(mProviderName)
                // The child goes into R.id.confirmation_frame through the parent fragment manager,
                // the same manager closeFragment uses.
                fragmentTransaction.add(
                    R.id.confirmation_frame,
                    fragment as Fragment
                )
                fragmentTransaction.commit()
                flSocialMediaLoading.visibility = View.GONE
            }
        }
    }

    /**
     * Only the header takes the provider name; the description text is the same for every
     * provider.
     */
    fun showInfoDialog() {
        val title = String.format(
            resources.getString(R.string.social_media_info_about_monitoring_header),
            mProviderName
        )
        val description = resources.getString(
            R.string.social_media_info_about_monitoring_description
        )
        showMonitoredInfoDialog(title, description, false)
    }

    /**
     * Bundle keys shared by newInstance and the reads in onViewCreated; changing one side alone
     * makes the reads fall back to their defaults.
     */
    companion object {
        private const val PROVIDER_NAME = "provider-name"
        private const val OPT_IN_ITEM = "opt-in-item"
        private const val IS_FIRST_SCREEN = "is-first-screen"
        private const val FROM_MISSING_ITEMS = "from-missing-items"
        private const val SOCIAL_MEDIA_ACCOUNTS = "social-media-accounts"

        fun newInstance(
            providerName: String,
            item: OptInUrl,
            isFirstScreen: Boolean,
            fromMissingItems: Boolean,
            accounts: List<SocialMediaAccount>
        ): SocialMediaItemFragment {
            val fragment = SocialMediaItemFragment()
            val bundle = Bundle()
            bundle.putString(PROVIDER_NAME, providerName)
            bundle.putParcelable(OPT_IN_ITEM, item)
            bundle.putBoolean(IS_FIRST_SCREEN, isFirstScreen)
            bundle.putBoolean(FROM_MISSING_ITEMS, fromMissingItems)
            // Copied into an ArrayList because putParcelableArrayList takes only that type, and
            // onViewCreated reads it back as one.
            bundle.putParcelableArrayList(SOCIAL_MEDIA_ACCOUNTS, ArrayList(accounts))
            fragment.arguments = bundle
            return fragment
        }
    }
}
