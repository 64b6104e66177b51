/*
 * Shows a subscriber's monitored identity, financial and social-media items in three lists built
 * from the LiveData streams of MonitoredInfoViewModel, and opens a detail fragment for a tapped
 * row. onCreate reads the launch extras and registers every observer in observeViewModel.
 * brandingLive leads to applyBranding4, which creates the adapters and may open a fragment named
 * in the intent. profileCompletionLive marks opted-out rows and then sets readyLive to true. The
 * readyLive observer merges subscriber values as local id 0 elements into selectedElements and the
 * rows, then refreshes the adapters. The mutable lists are shared by all observers, so the order
 * in which streams emit decides what the lists hold.
 */
package com.vellania.imc.mvvm

import app.adapters.SocialMediaAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.telvavex.TelvaVex
import com.vellania.imc.R
import com.vellania.imc.activities.profile.MissingItemsActivity
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.MonitoredElementItem
import com.vellania.imc.api.dto.MonitoredInfoItem
import com.vellania.imc.api.dto.SubscriberInfoItem
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.ActivityModifiedMonitoredInfoBinding
import com.vellania.imc.fragments.ProfileContactSupportFragment
import com.vellania.imc.fragments.profile.MonitoredInfoItemFragment
import com.vellania.imc.fragments.profile.SocialMediaItemFragment
import com.vellania.imc.skacore.widget.ErrorBannerManager
import com.zalmeto.epsintegration.services.monitoring.models.MonitoredElementType
import com.zalmeto.epsintegration.services.socialMedia.models.OptInUrl
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaAccount
import com.zalmeto.internal.services.user.models.ProfileCompletion
import com.zalmeto.networking.core.EPSError
import dagger.hilt.android.AndroidEntryPoint
import decoration.DrawableDividerDecoration
import app.branding.showMessageToast
import extensions.showSuccessMessage
import javax.inject.Inject
import kotlin.math.roundToInt
import monitor.ui.MonitoredInfoAdapter
import app.enrollment.ui.ActivityViewBindingDelegate
import app.enrollment.ui.AppFonts
import app.enrollment.ui.NetworkConnectivityChecker

/**
 * Hilt-injected screen that implements both adapter listener interfaces, so row taps come back to
 * onItemClick and onOptInUrlClicked.
 */
@AndroidEntryPoint
class ModifiedMonitoredInfoActivity : Hilt_ModifiedMonitoredInfoActivity(), MonitoredInfoAdapter.MonitoredInfoListener,
    SocialMediaAdapter.SocialMediaListener {

    @Inject
    lateinit var viewModelFactory: TelvaVex

    @Inject
    lateinit var api: Api

    @Inject
    lateinit var session: Session

    /**
     * Obtained through viewModels(), so the same view model instance outlives configuration
     * changes of this activity.
     */
    val viewModel: MonitoredInfoViewModel by viewModels()
    /**
     * True when the activity was launched to open one item directly. It is passed as optOutOnly to
     * the fragments, makes readyLive finish the activity after a successful opt-out, and stops
     * onCreate from loading the account list.
     */
    private var sendToFragment = false
    private lateinit var mBranding: Branding
    private lateinit var mIdentityAdapter: MonitoredInfoAdapter
    private lateinit var mFinancialAdapter: MonitoredInfoAdapter
    private lateinit var mSocialAdapter: SocialMediaAdapter
    private lateinit var mFragment: MonitoredInfoItemFragment
    private lateinit var mSocialFragment: SocialMediaItemFragment
    /**
     * Last opt-out list taken from a ProfileCompletion; it is null until profileCompletionLive
     * first emits.
     */
    private var optOutElements: List<MonitoredElementType>? = null

    /**
     * Observers only append to this list, so it can hold several rows of one type; updateItemLists
     * shows one row per type.
     */
    var identityItems = arrayListOf<MonitoredInfoItem>()
        private set
    var financialItems = arrayListOf<MonitoredInfoItem>()
        private set
    /**
     * Rebuilt from scratch on every accounts emission and used to filter accounts per provider
     * when a social fragment opens.
     */
    private var socialAccounts = arrayListOf<SocialMediaAccount>()
    private var socialUrls = arrayListOf<OptInUrl>()
    /**
     * Set to false while the social observers process an emission and back to true afterwards; the
     * loading overlay is hidden only while it is true.
     */
    private var isLoading = true

    var subscriberInfo: SubscriberInfoItem? = null
        private set
    /**
     * Maps a provider name to its number of linked accounts. optInUrlsLive seeds each provider
     * with 0, and socialMediaAccountsLive counts the accounts.
     */
    private var providerCounts = mutableMapOf<String, Int>()
    /**
     * Monitored elements. Server entries are replaced wholesale by monitoredElementsLive, and
     * entries built locally from subscriberInfo carry id 0.
     */
    var selectedElements = mutableListOf<MonitoredElementItem>()
        private set
    /**
     * These three values come from the launch intent in onCreate and drive the direct-open path in
     * applyBranding4.
     */
    private var sendToFragmentFlag: Boolean? = null
    private var sendToFragmentItem: MonitoredInfoItem? = null
    private var sendToFragmentSocial: OptInUrl? = null

    private val bindingDelegate = ActivityViewBindingDelegate(
        this,
        ActivityModifiedMonitoredInfoBinding::inflate
    )
    private val binding by bindingDelegate


    /**
     * Adds one id 0 credit element from subscriberInfo.credit unless the selection already has
     * one. The existence check ignores the row being looped over, so with two credit rows and no
     * id 0 credit element, only the first row gets the element and a count of +1.
     */
    private fun addCreditItems() {
        if (subscriberInfo?.credit != null) {
            // The credit value's string form must also be non-empty before anything is added.
            if (subscriberInfo?.credit.toString().isNotEmpty()) {
                for (item in financialItems) {
                    var isExistingItem = false
                    selectedElements.forEach {
                        if (item.type == MonitoredElementType.credit && it.type == MonitoredElementType.credit && it.id == 0) {
                            isExistingItem = true
                        }
                    }
                    if (item.type == MonitoredElementType.credit && !isExistingItem) {
                        selectedElements.add(
                            MonitoredElementItem(
                                MonitoredElementType.credit, 0, mapOf(
                                    "credit" to subscriberInfo!!.credit
                                )
                            )
                        )
                        item.count = item.count + 1
                    }
                }

            }
        }
    }

    /**
     * Adds an id 0 element for each of email, ssn, address and telephone present in
     * subscriberInfo, bumping the matching row's count. Each type is added at most once, because
     * any id 0 element of that type already in the selection blocks it. This runs on every
     * readyLive true after monitoredElementsLive has replaced the selection.
     */
    private fun addContactItems() {
        subscriberInfo?.email?.let { email ->
            for (item in identityItems) {
                var isExistingItem = false
                selectedElements.forEach {
                    if (item.type == MonitoredElementType.email && it.type == MonitoredElementType.email && it.id == 0) {
                        isExistingItem = true
                    }
                }

                if (item.type == MonitoredElementType.email && !isExistingItem) {
                    selectedElements.add(
                        MonitoredElementItem(
                            MonitoredElementType.email, 0, mapOf(
                                "email" to email
                            )
                        )
                    )
                    item.count = item.count + 1
                }
            }

        }
        if (subscriberInfo?.ssn != null) {
            for (item in identityItems) {
                var isExistingItem = false
                selectedElements.forEach {
                    if (item.type == MonitoredElementType.ssn && it.type == MonitoredElementType.ssn && it.id == 0) {
                        isExistingItem = true
                    }
                }

                if (item.type == MonitoredElementType.ssn && !isExistingItem) {
                    selectedElements.add(
                        MonitoredElementItem(
                            MonitoredElementType.ssn, 0, mapOf(
                                "ssn" to subscriberInfo!!.ssn
                            )
                        )
                    )
                    item.count = item.count + 1
                }
            }
        }
        // Unlike the other types, the address branch also appends a new identity row holding the
        // element. The none check keeps it from running again while an id 0 address is still
        // selected.
        if (subscriberInfo?.address1 != null && selectedElements.none { it.type == MonitoredElementType.address && it.id == 0 }) {
            val items: ArrayList<MonitoredElementItem> = ArrayList()
            val tmpAddressItem = MonitoredElementItem(MonitoredElementType.address, 0, mapOf("address" to subscriberInfo!!.address1))
            items.add(tmpAddressItem)
            selectedElements.add(tmpAddressItem)
            identityItems.add(MonitoredInfoItem("Physical Addresses", 1, false, MonitoredElementType.address, 1, 2, items))

            for (item in identityItems) {

                var isExistingItem = false
                selectedElements.forEach {
                    if (item.type == MonitoredElementType.address && it.type == MonitoredElementType.address && it.id == 0) {
                        isExistingItem = true
                    }
                }
                if (item.type == MonitoredElementType.address && !isExistingItem) {
                    selectedElements.add(tmpAddressItem)
                    item.count = item.count + 1
                }
            }
        }
        subscriberInfo?.phone?.let { phone ->
            for (item in identityItems) {

                var isExistingItem = false
                selectedElements.forEach {
                    if (item.type == MonitoredElementType.telephone && it.type == MonitoredElementType.telephone && it.id == 0) {
                        isExistingItem = true
                    }
                }
                if (item.type == MonitoredElementType.telephone && !isExistingItem) {
                    selectedElements.add(
                        MonitoredElementItem(
                            MonitoredElementType.telephone, 0, mapOf(
                                "telephone" to phone
                            )
                        )
                    )
                    item.count = item.count + 1
                }
            }
        }
    }

    /**
     * Runs on each brandingLive emission. On the first call it creates the three adapters, layout
     * managers and dividers; later calls only re-theme. It then colours the window, toolbar,
     * progress ring and add-missing link, swaps in the support fragment, and for a direct launch
     * opens the requested item or social fragment.
     */
    private fun applyBranding4(branding: Branding) {
        if (!::mIdentityAdapter.isInitialized || !::mFinancialAdapter.isInitialized || !::mSocialAdapter.isInitialized) {
            mIdentityAdapter = MonitoredInfoAdapter(this)
            binding.rvModifiedIdentityItems.adapter = mIdentityAdapter
            binding.rvModifiedIdentityItems.layoutManager = LinearLayoutManager(this)

            mFinancialAdapter = MonitoredInfoAdapter(this)
            binding.rvModifiedFinancialItems.adapter = mFinancialAdapter
            binding.rvModifiedFinancialItems.layoutManager = LinearLayoutManager(this)

            mSocialAdapter = SocialMediaAdapter(this)
            binding.rvModifiedSocialItems.adapter = mSocialAdapter
            binding.rvModifiedSocialItems.layoutManager = LinearLayoutManager(this)

            // One divider instance is shared by all three lists, and it is added only when the
            // drawable resolves.
            ContextCompat.getDrawable(this, R.drawable.recycler_divider)?.let {
                DrawableDividerDecoration(it)
            }?.let { binding.rvModifiedIdentityItems.addItemDecoration(it)
                binding.rvModifiedFinancialItems.addItemDecoration(it)
                binding.rvModifiedSocialItems.addItemDecoration(it)
            }
        }
        mBranding = branding
        mIdentityAdapter.setBranding(branding)
        mFinancialAdapter.setBranding(branding)
        mSocialAdapter.setBranding(branding)

        // change status bar color
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The status bar colour only takes effect with the translucent flag cleared and this flag
        // set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = branding.theme.colors.primaryColor()
        this.showSupportFragment(mBranding)
        with(binding.tbModifiedMonitoredInfoAct) {
            background = ColorDrawable(branding.theme.colors.primaryColor())
            navigationIcon?.setTint(branding.theme.colors.headerFont())
        }
        // progress bar and add-missing text color
        val primaryColor = branding.theme.colors.primaryColor()
        // The alpha is on the 0 to 255 scale, so an opaque 0xFF1565C0 becomes 0x3C1565C0, a faint
        // track behind the progress arc.
        val alpha60 = ColorUtils.setAlphaComponent(primaryColor, 60)
        binding.cpvModifiedMonitoredInfoAct.apply {
            progressColor = primaryColor
            progressBackgroundColor = alpha60
            progressWidth = 10f
            isRounded = true
        }
        binding.txtvActAddMissing.apply {
            setTextColor(primaryColor)
            // Index 2 of compoundDrawables is the right-hand drawable, so the arrow is tinted
            // along with the text.
            compoundDrawables[2].setTint(primaryColor)
        }

        sendToFragmentFlag?.let {
            if (it && sendToFragmentItem != null) {
                // The direct item path restores the lists passed by the caller before opening the
                // fragment, so the fragment sees the caller's rows rather than the ones loaded
                // here.
                intent.getParcelableArrayListExtra<MonitoredInfoItem>("IDENTITY_MONITORED_ITEMS")
                    ?.let {
                        identityItems = it
                    }
                intent.getParcelableArrayListExtra<MonitoredInfoItem>("FINANCIAL_MONITORED_ITEMS")
                    ?.let {
                        financialItems = it
                    }
                sendToFragmentItem?.apply {
                    showMonitoredInfoFragment(this, sendToFragment)
                }
            }
            // The social path opens whenever the flag is set and a social extra exists, and it
            // sets sendToFragment here because onCreate only sets it for an item extra.
            if (it) {
                sendToFragmentSocial?.apply {
                    sendToFragment = true
                    showSocialFragment(this, true)
                }
            }
        }
    }

    /**
     * Sorts identity rows by orderId and keeps the first row of each type, so the lowest orderId
     * wins. For email rows with orderId 3 and 1, the row with 1 is shown. Financial rows are
     * de-duplicated without sorting, and their section is shown only when at least one row is
     * left.
     */
    private fun updateItemLists() {
        val sorted = ArrayList(identityItems.sortedBy { it.orderId })
        val mAdapter = mIdentityAdapter

        val distinctIdentityItems = sorted.distinctBy { it.type } as MutableList<MonitoredInfoItem>
        mAdapter.setItems(distinctIdentityItems)

        val distinctFinanancialItems = financialItems.distinctBy { it.type } as MutableList<MonitoredInfoItem>
        if(distinctFinanancialItems.size > 0) {
            binding.llFinancialMonitoring.visibility = View.VISIBLE
            mFinancialAdapter.setItems(distinctFinanancialItems )
        }

        // The success flag is reset to false before the message is shown, so the next list refresh
        // does not show it again.
        if(viewModel.showSuccessLive.value != null && viewModel.showSuccessLive.value!!){
            viewModel.showSuccessLive.value = false
            showSuccessMessage()
        }
        // The overlay stays up while a social observer is mid-update, that is, while isLoading is
        // false.
        if (isLoading) binding.flModifiedMonitoredInfoLoading.visibility = View.GONE
    }

    override fun initScreen() {

    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun onItemClick(item: MonitoredInfoItem) {
        showMonitoredInfoFragment(item, sendToFragment)
    }

    /**
     * Shows the container and adds the fragment on top of the back stack, so Back pops it. The
     * slide animation is applied only when an entry already exists, so the first fragment appears
     * without it. optInOnly is true only for a row that is not opted out and has a count of 0.
     */
    private fun showMonitoredInfoFragment(item: MonitoredInfoItem, optOutOnly: Boolean) {
        binding.flMonitoredElement.visibility = View.VISIBLE
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        if (supportFragmentManager.backStackEntryCount != 0) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        val optInOnly = !item.optedOut && item.count == 0
        mFragment = MonitoredInfoItemFragment(item, optInOnly, optOutOnly, item.optedOut)

        fragmentTransaction.add(R.id.flMonitoredElement, mFragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
        mFragment.branding = mBranding
    }

    /**
     * Rounds the completion percentage, with null treated as 0; for example 66.5 becomes 67 and
     * shows "67%". The banner is hidden at 100 or once dismissed. Rows whose type is in
     * optOutElements are marked opted out. If branding has not created the adapters yet, they are
     * created here and filled. Finally readyLive is set.
     */
    private fun updateProfileCompletion(profileCompletion: ProfileCompletion) {
        val pctCompletion = profileCompletion.completion
        val completion = pctCompletion?.roundToInt() ?: 0
        binding.cpvModifiedMonitoredInfoAct.progress = completion.toFloat()
        binding.txtvActPct.text = "$completion%"
        if (completion == 100) {
            binding.flModifiedMonitoredInfoActCompletion.visibility = View.GONE
        } else if (!preferences.getBoolean("profile_complete", false)) {
            binding.flModifiedMonitoredInfoActCompletion.visibility = View.VISIBLE
        } else {
            binding.flModifiedMonitoredInfoActCompletion.visibility = View.GONE
        }
        val profileOptOutElements = profileCompletion.optOutElements
        optOutElements = profileOptOutElements
        // A type is matched against both row lists, so one opt-out entry can flag rows in both
        // sections.
        profileOptOutElements?.let { optOutElements ->
            for (optOutMonitor in optOutElements) {
                for (identityItem in identityItems) {
                    if (optOutMonitor == identityItem.type) {
                        identityItem.optedOut = true
                    }
                }
                for (financialItem in financialItems) {
                    if (optOutMonitor == financialItem.type) {
                        financialItem.optedOut = true
                    }
                }
            }
        }

        if (!::mIdentityAdapter.isInitialized) {
            mIdentityAdapter = MonitoredInfoAdapter(this)
            binding.rvModifiedIdentityItems.adapter = mIdentityAdapter
            binding.rvModifiedIdentityItems.layoutManager = LinearLayoutManager(this)

            mFinancialAdapter = MonitoredInfoAdapter(this)
            binding.rvModifiedFinancialItems.adapter = mFinancialAdapter
            binding.rvModifiedFinancialItems.layoutManager = LinearLayoutManager(this)

            mSocialAdapter = SocialMediaAdapter(this)
            binding.rvModifiedSocialItems.adapter = mSocialAdapter
            binding.rvModifiedSocialItems.layoutManager = LinearLayoutManager(this)

            ContextCompat.getDrawable(this, R.drawable.recycler_divider)?.let {
                DrawableDividerDecoration(it)
            }?.let {
                binding.rvModifiedIdentityItems.addItemDecoration(it)
                binding.rvModifiedFinancialItems.addItemDecoration(it)
                binding.rvModifiedSocialItems.addItemDecoration(it)
            }
            updateItemLists()
        }
        // Setting true triggers the readyLive observer, which merges subscriber values and
        // refreshes the lists.
        viewModel.readyLive.value = true
    }

    override fun onOptInUrlClicked(item: OptInUrl) {
        showSocialFragment(item, sendToFragment)
    }

    /**
     * Maps the provider key to a display name, with any unknown key becoming "other". Any previous
     * social fragment is removed synchronously with commitNow, then the new one replaces the
     * container content. The fragment receives only this provider's accounts, and whether that
     * list is empty is passed as a separate argument.
     */
    private fun showSocialFragment(item: OptInUrl, optOutOnly: Boolean) {
        val providerName = when (item.providerName) {
            "twitter" -> "Twitter"
            "instagram" -> "Instagram"
            "facebook" -> "Facebook"
            "linkedin" -> "LinkedIn"
            else -> "other"
        }
        binding.flMonitoredElement.visibility = View.VISIBLE
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        if (supportFragmentManager.backStackEntryCount != 0) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        if (::mSocialFragment.isInitialized) {
            supportFragmentManager.beginTransaction().remove(mSocialFragment).commitNow()
        }

        val providerAccounts = arrayListOf<SocialMediaAccount>()
        for (account in socialAccounts) {
            if (account.providerName == item.providerName) {
                providerAccounts.add(account)
            }
        }
        val accountList = providerAccounts.toList()

        mSocialFragment = SocialMediaItemFragment.newInstance(providerName, item, accountList.isEmpty(), optOutOnly, accountList)
        // replace is used here, where showMonitoredInfoFragment uses add, so any fragment in the
        // container is swapped out rather than stacked under it.
        fragmentTransaction.replace(R.id.flMonitoredElement, mSocialFragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
        mSocialFragment.setBranding(mBranding)
    }

    /**
     * The fixed tag and replace mean repeated branding emissions swap the support fragment instead
     * of stacking copies.
     */
    private fun showSupportFragment(branding: Branding) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.supportFragment,
                ProfileContactSupportFragment.newInstance(branding),
                "support_fragment"
            )
            .commit()
    }

    private fun showError(e: EPSError) {
        showMessageToast(false, e)
    }

    private fun observeViewModel() {
        with(viewModel) {
            // These two observers only append, so rows keep piling up across emissions until
            // readyLive false clears the lists.
            identityMonitoredInfoItemsLive.observe(this@ModifiedMonitoredInfoActivity) {
                it?.forEach { item ->
                    identityItems.add(item)
                }
            }

            financialMonitoredInfoItemsLive.observe(this@ModifiedMonitoredInfoActivity) {
                it?.forEach { item ->
                    financialItems.add(item)
                }
            }

            socialMediaLoadingLive.observe(this@ModifiedMonitoredInfoActivity) {
                if (it == false) {
                    binding.llSocialMediaMonitoring.visibility = View.VISIBLE
                }
            }
            // Resets every count to 0 while keeping the keys, then counts accounts per provider;
            // twitter and facebook urls with two twitter accounts give twitter 2 and facebook 0.
            // After each account the adapter and any open social fragment are refreshed. This
            // relies on mSocialAdapter already existing, which applyBranding4 or
            // updateProfileCompletion provide.
            socialMediaAccountsLive.observe(this@ModifiedMonitoredInfoActivity) { result ->
                socialAccounts.clear()
                providerCounts.replaceAll { _, _ -> 0 }
                result?.forEach { account ->
                    isLoading = false
                    socialAccounts.add(account)
                    providerCounts.putIfAbsent(account.providerName, 0)

                    providerCounts.computeIfPresent(account.providerName) { _, oldValue -> oldValue + 1 }
                    mSocialAdapter.updateData(socialUrls, providerCounts)
                    mSocialAdapter.notifyDataSetChanged()
                    if (this@ModifiedMonitoredInfoActivity::mSocialFragment.isInitialized) {
                        val providerAccounts = arrayListOf<SocialMediaAccount>()
                        for (providerAccount in socialAccounts) {
                            if (providerAccount.providerName == mSocialFragment.mProviderName) {
                                providerAccounts.add(providerAccount)
                            }
                        }
                        mSocialFragment.accounts = ArrayList(providerAccounts.toList())
                    }
                }
                // After an opt-in, the first url whose provider count is non-zero or missing gets
                // its fragment reopened with the new accounts. The awaiting flag is then cleared
                // so this happens once.
                if (this@ModifiedMonitoredInfoActivity::mSocialFragment.isInitialized && viewModel.isAwaitingOptIn()) {
                    val url = mSocialAdapter.getOptInUrls().firstOrNull { url ->
                        val count = mSocialAdapter.getCounts()[url.providerName]
                        (count == null || count != 0)
                    }
                    if (url != null) {
                        mSocialFragment.accounts = arrayListOf()
                        showSocialFragment(url, false)
                        viewModel.setAwaitingOptIn(false)
                    }
                }
                isLoading = true
            }
            // Clears the counts entirely and seeds each url's provider with 0. Providers therefore
            // only exist as keys after this emission, and a later accounts emission fills in their
            // counts.
            optInUrlsLive.observe(this@ModifiedMonitoredInfoActivity) { result ->
                isLoading = false
                socialUrls.clear()
                providerCounts.clear()
                result?.forEach { url ->
                    providerCounts[url.providerName] = 0
                    socialUrls.add(url)
                }
                mSocialAdapter.updateData(socialUrls, providerCounts)
                mSocialAdapter.notifyDataSetChanged()
                isLoading = true
            }
            profileCompletionLive.observe(this@ModifiedMonitoredInfoActivity) {
                updateProfileCompletion(it!!)
            }
            // The server list replaces the selection. Local id 0 entries are added back when
            // readyLive fires.
            monitoredElementsLive.observe(this@ModifiedMonitoredInfoActivity) {
                selectedElements.clear()
                it?.forEach { item ->
                    selectedElements.add(item)
                }
            }
            brandingLive.observe(this@ModifiedMonitoredInfoActivity) {
                applyBranding4(it!!)
            }
            errorLive.observe(this@ModifiedMonitoredInfoActivity) {
                if (it != null) {
                    binding.flModifiedMonitoredInfoLoading.visibility = View.GONE
                    showError(it)
                }

            }
            errorMessageLive.observe(this@ModifiedMonitoredInfoActivity) {
                if (it != null) {
                    binding.flModifiedMonitoredInfoLoading.visibility = View.GONE
                    showMessageToast(false, message = it)
                }
            }
            // An open item fragment takes precedence and has its items cleared. Otherwise a social
            // fragment is closed only when an account is selected, hiding the overlay first if no
            // social update is in progress.
            showSuccessLive.observe(this@ModifiedMonitoredInfoActivity) {
                if (it != null) {
                    if (it && this@ModifiedMonitoredInfoActivity::mFragment.isInitialized) {
                        mFragment.items.clear()
                    } else if (it && this@ModifiedMonitoredInfoActivity::mSocialFragment.isInitialized) {
                        if (mSocialFragment.selectedAccount != null) {
                            if (isLoading) loadingVisibility.value = View.GONE
                            mSocialFragment.closeFragment()
                        }
                    }
                }
            }
            loadingVisibility.observe(this@ModifiedMonitoredInfoActivity) { visibility ->
                visibility?.let {
                    binding.flModifiedMonitoredInfoLoading.visibility = it
                }
            }
            // A false value resets the selection and both row lists for a fresh load. A true value
            // first closes an open item fragment for normal use; on a direct launch it finishes
            // instead once the opt-out has succeeded. It then re-merges the local subscriber
            // elements and refreshes the lists.
            readyLive.observe(this@ModifiedMonitoredInfoActivity) { visibility ->
                if (visibility == false) {
                    selectedElements.clear()
                    identityItems.clear()
                    financialItems.clear()
                } else {
                    when {
                        visibility!! && this@ModifiedMonitoredInfoActivity::mFragment.isInitialized && !sendToFragment -> {
                            mFragment.closeFragment()
                        }

                        sendToFragment -> {
                            if (optOutSuccessLive.value!!) finish()
                        }
                    }
                    addContactItems()
                    addCreditItems()
                    updateItemLists()
                }
            }
        }
    }

    override fun showMessage(title: String?, desc: String?) {
        // If getInstance returns null, no banner is shown.
        ErrorBannerManager.getInstance()?.showMessage(title, desc)
    }

    override fun onNetworkFailureToast() {
        showMessage(
            resources.getString(R.string.network_error_title),
            resources.getString(R.string.network_error_message)
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preference keys and values are encrypted with a master key kept in the Android keystore;
        // the same "profile_complete" flag is written by the dismiss button.
        val preferences = EncryptedSharedPreferences.create(
            "imc_prefs",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            this@ModifiedMonitoredInfoActivity,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )


        val profileComplete = preferences.getBoolean("profile_complete", false)
        if (!profileComplete) {
            binding.flModifiedMonitoredInfoActCompletion.visibility = View.VISIBLE
        } else {
            binding.flModifiedMonitoredInfoActCompletion.visibility = View.GONE
        }

        // Observers are registered before the extras below are read. This is fine because LiveData
        // delivers nothing until the activity is started, which happens after onCreate returns.
        observeViewModel()

        binding.txtvTbModifiedMonitoredInfo.typeface = AppFonts.robotoMedium
        subscriberInfo = intent.getParcelableExtra("SUBSCRIBER_INFO")
        sendToFragmentFlag = intent.getBooleanExtra("SEND_TO_FRAGMENT", false)
        sendToFragmentItem = intent.getParcelableExtra("SEND_TO_FRAGMENT_ITEM")
        sendToFragmentSocial = intent.getParcelableExtra("SEND_TO_FRAGMENT_SOCIAL")

        // Only an item extra sets sendToFragment here; the social direct path sets it later in
        // applyBranding4.
        sendToFragmentFlag?.let {
            if (it && sendToFragmentItem != null) {
                sendToFragment = true
            }
        }

        binding.tbModifiedMonitoredInfoAct.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.txtvActDismiss.setOnClickListener {
            binding.flModifiedMonitoredInfoActCompletion.visibility = View.GONE
            // The dismissal is persisted, so later launches and updateProfileCompletion keep the
            // banner hidden below 100%.
            preferences.edit().putBoolean("profile_complete", true).apply()
        }
        // The current rows and subscriber info are handed to the missing-items screen. Request
        // code 1 is what onActivityResult matches on its return.
        binding.txtvActAddMissing.setOnClickListener {
            val context = ImcApplication.Companion.getApp()
            if (NetworkConnectivityChecker().isConnected(context)) {
                val intent = Intent(this, MissingItemsActivity::class.java)
                intent.putParcelableArrayListExtra("IDENTITY_MONITORED_ITEMS", identityItems)
                intent.putParcelableArrayListExtra("FINANCIAL_MONITORED_ITEMS", financialItems)
                intent.putExtra("SUBSCRIBER_INFO", subscriberInfo)
                startActivityForResult(intent, 1, null)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                onNetworkFailureToast()
            }
        }
        viewModel.loadBranding()
        viewModel.setAwaitingOptIn(false)
        // A direct launch skips loading the account list, so only the requested fragment's data is
        // fetched.
        if (!sendToFragment) viewModel.loadAccountList()
    }

    /**
     * Any OK result that carries data reloads the account list. An outcome of "CANCELLED" also
     * closes the social fragment and, on a direct launch, finishes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    viewModel.loadAccountList()
                    val outcome = data.getStringExtra("OUTCOME")
                    if (outcome != null) {
                        if (outcome == "CANCELLED") {
                            if (this::mSocialFragment.isInitialized) mSocialFragment.closeFragment()
                            if (sendToFragment) {
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed, because setResult must run before the
        // activity finishes for the caller to receive subscriberInfo.
        val returnIntent = Intent()
        returnIntent.putExtra("SUBSCRIBER_INFO", subscriberInfo)
        setResult(Activity.RESULT_OK, returnIntent)
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
