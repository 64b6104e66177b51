/*
 * Shows which monitored identity, financial and social-media items a subscriber has not yet
 * supplied, and hands the full lists back to the caller as an activity result. All data arrives
 * through MonitoredInfoViewModel LiveData observers registered in onCreate, and onResume asks the
 * view model to load branding, subscriber info and the account list. Identity and financial items
 * build up in lists that every observer shares. Profile completion marks opted-out types and sets
 * readyLive, whose observer folds the subscriber's own email, SSN, address, phone and credit
 * details into those lists before sendResult filters and displays them. Social providers are
 * matched against opt-in URLs separately, and tapping an item or opt-in URL opens
 * ModifiedMonitoredInfoActivity with the current lists.
 */
package com.vellania.imc.activities.profile

import app.adapters.SocialMediaAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.branding.InputLimiter
import app.branding.showMessageToast
import com.vellania.imc.R
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.MonitoredElementItem
import com.vellania.imc.api.dto.MonitoredInfoItem
import com.vellania.imc.api.dto.SubscriberInfoItem
import com.vellania.imc.databinding.ActivityMissingItemsBinding
import com.vellania.imc.mvvm.ModifiedMonitoredInfoActivity
import com.vellania.imc.mvvm.MonitoredInfoViewModel
import com.vellania.imc.skacore.widget.ErrorBannerManager
import com.zalmeto.epsintegration.services.monitoring.models.MonitoredElementType
import com.zalmeto.epsintegration.services.socialMedia.models.OptInUrl
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaAccount
import com.zalmeto.internal.services.user.models.ProfileCompletion
import com.zalmeto.networking.core.EPSError
import dagger.hilt.android.AndroidEntryPoint
import decoration.DrawableDividerDecoration
import app.telvavex.TelvaVex
import javax.inject.Inject
import monitor.ui.MonitoredInfoAdapter
import app.enrollment.ui.ActivityViewBindingDelegate
import app.enrollment.ui.AppFonts

@AndroidEntryPoint
class MissingItemsActivity : Hilt_MissingItemsActivity(), MonitoredInfoAdapter.MonitoredInfoListener, SocialMediaAdapter.SocialMediaListener {

    @Inject
    lateinit var telvaVex: TelvaVex
    @Inject
    lateinit var api: Api
    @Inject
    lateinit var session: Session
    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes; every list
     * and flag below is filled from its LiveData.
     */
    val viewModel: MonitoredInfoViewModel by viewModels()
    private lateinit var mIdentityAdapter: MonitoredInfoAdapter
    private lateinit var mFinancialAdapter: MonitoredInfoAdapter
    private lateinit var mSocialAdapter: SocialMediaAdapter
    private var branding: Branding? = null
    private var profileCompletion: ProfileCompletion? = null
    private var subscriberInfo: SubscriberInfoItem? = null
    private var optOutElements: List<MonitoredElementType>? = null
    /**
     * Becomes true once social accounts have been delivered, and sendResult hides the loading
     * overlay only when it is true; nothing in this class sets it back to false.
     */
    private var isLoading = false
    private val missingItemsBinding by ActivityViewBindingDelegate(this, ActivityMissingItemsBinding::inflate)
    /**
     * Subscriber-derived elements created by addContactItems and addCreditItems, all with id 0. An
     * existing id-0 element of a type blocks that type from being added again until readyLive goes
     * false and clears this list.
     */
    private val elementItems = mutableListOf<MonitoredElementItem>()
    /**
     * Filled by appending from the view model and passed whole in result and launch intents, while
     * sendResult displays only the missing subset.
     */
    private val identityItems = arrayListOf<MonitoredInfoItem>()
    private val financialItems = ArrayList<MonitoredInfoItem>()
    /**
     * Rebuilt from scratch on every updateSocialItems call.
     */
    private val socialAccounts = arrayListOf<SocialMediaAccount>()
    private val optInUrls = arrayListOf<OptInUrl>()
    /**
     * Maps a provider name to its number of linked accounts; LinkedHashMap keeps opt-in URL order,
     * so missing providers are listed in that order.
     */
    private val providerCounts = LinkedHashMap<String, Int>()

    override fun initScreen() {}

    // Hides the loading overlay.
    override fun showLoading() {
        missingItemsBinding.flMissingItemsLoading.visibility = View.GONE
    }

    /**
     * The adapters are lateinit, so this must not run before onCreate assigns them. Clearing
     * FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are needed for
     * statusBarColor to take effect.
     */
    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        mIdentityAdapter.setBranding(branding)
        mFinancialAdapter.setBranding(branding)
        mSocialAdapter.setBranding(branding)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = branding.theme.colors.primaryColor()

        InputLimiter.applyToolbarColors(missingItemsBinding.tbMissingItemsAct, branding.theme.colors.primaryColor(), branding.theme.colors.headerFont())
    }

    /**
     * Applies the same styling as applyBranding, but also keeps the branding in the field and
     * skips the superclass call; the brandingLive observer uses it.
     */
    private fun applyBrandingAndStore(branding: Branding) {
        this.branding = branding
        mIdentityAdapter.setBranding(branding)
        mFinancialAdapter.setBranding(branding)
        mSocialAdapter.setBranding(branding)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = branding.theme.colors.primaryColor()

        InputLimiter.applyToolbarColors(missingItemsBinding.tbMissingItemsAct, branding.theme.colors.primaryColor(), branding.theme.colors.headerFont())
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Slides out to the right, reversing the entry animation set in onCreate and in the launch
        // handlers.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        super.onCreate(savedInstanceState)
        // Observers are registered before the adapters exist. LiveData dispatches only once the
        // activity is at least started, so the adapters are assigned before any observer runs.
        observeViewModel()
        missingItemsBinding.tbMissingItemsAct.setNavigationOnClickListener {
            onBackPressed()
        }

        mIdentityAdapter = MonitoredInfoAdapter(this)
        missingItemsBinding.rvIdentityMissingItems.adapter = mIdentityAdapter
        missingItemsBinding.rvIdentityMissingItems.layoutManager = LinearLayoutManager(this)
        mFinancialAdapter = MonitoredInfoAdapter(this)
        missingItemsBinding.rvFinancialMissingItems.adapter = mFinancialAdapter
        missingItemsBinding.rvFinancialMissingItems.layoutManager = LinearLayoutManager(this)
        mSocialAdapter = SocialMediaAdapter(this)
        missingItemsBinding.rvSocialMissingItems.adapter = mSocialAdapter
        missingItemsBinding.rvSocialMissingItems.layoutManager = LinearLayoutManager(this)

        // Decoration is skipped if the divider drawable cannot be loaded; a single decoration
        // instance is shared by all three lists.
        val drawable = ContextCompat.getDrawable(this, R.drawable.divider)
        val divider = if (drawable == null) null else DrawableDividerDecoration(drawable)
        divider?.let {
            missingItemsBinding.rvIdentityMissingItems.addItemDecoration(it)
            missingItemsBinding.rvFinancialMissingItems.addItemDecoration(it)
            missingItemsBinding.rvSocialMissingItems.addItemDecoration(it)
        }

        if(subscriberInfo?.email != null){
            identityItems.forEach { item ->
                if(item.type == MonitoredElementType.email){
                    item.count++
                }
            }
        }

        missingItemsBinding.tbMissingItemsActTitle.typeface = AppFonts.getRobotoMedium()
        missingItemsBinding.txtvIdentityTitle.typeface = AppFonts.getRobotoMedium()
        missingItemsBinding.txtvMissingItemBody.typeface = AppFonts.getRobotoRegular()
        missingItemsBinding.txtvMissingItemsOne.typeface = AppFonts.getRobotoMedium()
        missingItemsBinding.txtvMissingItemsSocialMedia.typeface = AppFonts.getRobotoMedium()
        missingItemsBinding.txtvMissingFinancialTitle.typeface = AppFonts.getRobotoMedium()
    }

    private fun sendResult() {
        // A type counts as missing while its count is 0 and it is not opted out. For example,
        // email (count 1), ssn (count 0) and phone (count 0, opted out) leave only ssn on screen.
        val identityItems = identityItems.filter { it.count == 0 && !it.optedOut }.toList()
        val financialItems = financialItems.filter { it.count == 0 && !it.optedOut }.toList()

        // Each section is hidden when its filtered list is empty.
        if (identityItems.isNotEmpty()) {
            missingItemsBinding.llMissingItemsIdentity.visibility = View.VISIBLE
        } else {
            missingItemsBinding.llMissingItemsIdentity.visibility = View.GONE
        }
        if (financialItems.isNotEmpty()) {
            missingItemsBinding.llMissingItemsFinancial.visibility = View.VISIBLE
        } else {
            missingItemsBinding.llMissingItemsFinancial.visibility = View.GONE
        }
        mIdentityAdapter.setItems(identityItems)
        mFinancialAdapter.setItems(financialItems)

        if (isLoading) {
            showLoading()
        }

        // The local filtered lists shadow the fields, so this.identityItems and
        // this.financialItems send the full lists, not the missing subset. Setting the result does
        // not finish the activity; the caller receives it when the user leaves.
        val intent = Intent()
        intent.putParcelableArrayListExtra("IDENTITY_MONITORED_ITEMS", this.identityItems)
        intent.putParcelableArrayListExtra("FINANCIAL_MONITORED_ITEMS", this.financialItems)
        intent.putExtra("SUBSCRIBER_INFO", subscriberInfo)
        intent.putParcelableArrayListExtra("MONITORED_SOCIAL", socialAccounts)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Counts linked accounts per opt-in provider and lists the opt-in URL of each provider with
     * none. For example, URLs for A and B with accounts [A, A] give A=2, B=0, so only B's URL is
     * shown; if every count is above 0, the section is hidden.
     */
    private fun updateSocialItems(accounts: List<SocialMediaAccount>?, optInUrls: List<OptInUrl>?) {
        val missingUrls = ArrayList<OptInUrl>()
        missingItemsBinding.llMissingItemsSocial.visibility = View.VISIBLE

        socialAccounts.clear()

        optInUrls?.forEach {
            // Resets every known provider to 0 before counting, so repeated calls do not
            // accumulate.
            providerCounts[it.providerName] = 0
        }

        accounts?.forEach { account ->
            socialAccounts.add(account)
            // computeIfPresent counts only providers that already have an opt-in URL; accounts for
            // other providers are kept in socialAccounts but are never counted.
            providerCounts.computeIfPresent(account.providerName) { _, v -> v + 1 }
        }

        // Providers without a linked account get their opt-in URL listed.
        for ((key, value) in providerCounts) {
            if (value == 0) {
                // The URL is read from the optInUrls field, not the parameter. Both callers pass
                // that field, so first() finds a match for every key.
                val list = this.optInUrls.filter { it.providerName == key }
                missingUrls.add(OptInUrl(key, list.first().url))
            }
        }
        if (missingUrls.size == 0) missingItemsBinding.llMissingItemsSocial.visibility = View.GONE

        // notifyDataSetChanged forces a full redraw after the adapter's data is replaced.
        mSocialAdapter.updateData(missingUrls, providerCounts)
        mSocialAdapter.notifyDataSetChanged()
    }

    private fun observeViewModel() {
        viewModel.identityMonitoredInfoItemsLive.observe(this, Observer {
            // Appends rather than replaces; clearing is left to readyLive going false.
            it?.forEach { item -> identityItems.add(item) }
        })

        // Uses the same append-only handling as the identity list.
        viewModel.financialMonitoredInfoItemsLive.observe(this, Observer {
            it?.forEach { item -> financialItems.add(item) }
        })
        // This reads the opt-in URLs already stored by the optInUrlsLive observer. If accounts
        // arrive first, the optInUrlsLive observer recomputes the list once the URLs arrive.
        viewModel.socialMediaAccountsLive.observe(this, Observer { socialAccounts ->
            updateSocialItems(socialAccounts?.toList(), optInUrls)
            // Marks that accounts have been delivered, which lets a later sendResult hide the
            // loading overlay.
            isLoading = true
        })
        viewModel.optInUrlsLive.observe(this, Observer { optInUrls ->
            this.optInUrls.clear()
            this.providerCounts.clear()

            optInUrls?.forEach {
                this.providerCounts[it.providerName] = 0
                this.optInUrls.add(it)
            }
            viewModel.socialMediaAccountsLive.value?.let { updateSocialItems(it.toList(), this.optInUrls) }
        })
        viewModel.profileCompletionLive.observe(this, Observer { it ->
            updateProfileCompletion(it!!)
        })
        viewModel.monitoredElementsLive.observe(this, Observer {
            // The snapshot is taken before clearing, so when the value is the same list the items
            // survive the clear. Mutating the list in place does not notify observers.
            val items = it?.toList()
            viewModel.monitoredElementsLive.value?.clear()
            items?.forEach { item -> viewModel.monitoredElementsLive.value?.add(item) }
        })
        viewModel.brandingLive.observe(this, Observer { it ->
            applyBrandingAndStore(it!!)
        })
        viewModel.errorLive.observe(this, Observer {
            if (it != null) {
                // An error hides the loading overlay before the toast is shown.
                showLoading()
                reportError(it)
            }
        })
        viewModel.loadingVisibility.observe(this, Observer {
            if (it != null) {
                // The value is a View visibility constant applied directly to the overlay.
                missingItemsBinding.flMissingItemsLoading.visibility = it
            }
        })
        viewModel.readyLive.observe(this, Observer {
            // false drops every accumulated item so the next load starts fresh. true merges the
            // subscriber's own details into the lists, with contact items added before credit
            // items.
            if (it == false) {
                elementItems.clear()
                identityItems.clear()
                financialItems.clear()
            } else {
                addContactItems(viewModel.elementAddedLive.value)
                addCreditItems(viewModel.elementAddedLive.value)
                // The result is set only when both lists have items; an empty list on either side
                // leaves the screen without a result from this path.
                if (identityItems.isNotEmpty() && financialItems.isNotEmpty()) {
                    sendResult()
                }
            }
        })
        viewModel.subscriberInfoItemLive.observe(this, Observer {
            subscriberInfo = viewModel.subscriberInfoItemLive.value
            // Lists that were made ready before the subscriber's own details arrived take them in now.
            if (viewModel.readyLive.value == true && identityItems.isNotEmpty() && financialItems.isNotEmpty()) {
                // LiveData dispatches on every setValue, even when the value is unchanged, so
                // assigning true again re-runs the readyLive observer.
                viewModel.readyLive.value = true
            }
        })
    }

    private fun reportError(error: EPSError) {
        showMessageToast(false, error)
    }

    /**
     * Credit information is used only when present and non-empty. Its b1 argument is the
     * elementAddedLive value read by the readyLive observer.
     */
    fun addCreditItems(b1: Boolean?) {
        val credit = subscriberInfo?.credit ?: return
        if (credit.isEmpty()) return

        for (i in this.financialItems) {
            // Skip once a subscriber-provided element (id 0) of this type exists.
            if (elementItems.any { it.type == MonitoredElementType.credit && it.id == 0 }) continue

            when (i.type) {
                MonitoredElementType.credit -> {
                    val creditDetails = mapOf("credit" to credit)
                    val ei = MonitoredElementItem(
                        MonitoredElementType.credit,
                        0, creditDetails
                    )
                    elementItems.add(ei)
                    // When elementAddedLive was true it is reset to false instead of counting.
                    // Otherwise the count rises above 0, which removes the item from sendResult's
                    // missing list.
                    if (b1 == true) viewModel.elementAddedLive.value = false else i.count++
                }

                else -> continue
            }
        }
    }

    /**
     * Each present subscriber field creates at most one id-0 element of its type and marks the
     * first matching identity item, using the same b1 handling as addCreditItems.
     */
    fun addContactItems(b1: Boolean?) {
        subscriberInfo?.email?.let { email ->
            for (i in this.identityItems) {
                // Each type has its own guard, so an existing email element does not block SSN,
                // address or phone.
                if (elementItems.any { it.type == MonitoredElementType.email && it.id == 0 }) continue

                when (i.type) {
                    MonitoredElementType.email -> {
                        val details = mapOf("email" to email)
                        val ei = MonitoredElementItem(
                            MonitoredElementType.email,
                            0, details
                        )
                        elementItems.add(ei)
                        if (b1 == true) viewModel.elementAddedLive.value = false else i.count++
                    }

                    else -> continue
                }
            }
        }
        subscriberInfo?.ssn?.let { ssn ->
            for (i in this.identityItems) {
                if (elementItems.any { it.type == MonitoredElementType.ssn && it.id == 0 }) continue

                when (i.type) {
                    MonitoredElementType.ssn -> {
                        val details = mapOf("ssn" to ssn)
                        val ei = MonitoredElementItem(
                            MonitoredElementType.ssn,
                            0, details
                        )
                        elementItems.add(ei)
                        if (b1 == true) viewModel.elementAddedLive.value = false else i.count++
                    }

                    else -> continue
                }
            }
        }
        // Unlike the other fields, the address block adds its element and placeholder item before
        // looping, and it is not guarded by the elementItems check.
        subscriberInfo?.address1?.let { address1 ->
            val details = mapOf("address" to address1)
            val ei = MonitoredElementItem(
                MonitoredElementType.address,
                0, details
            )
            // Placeholder "Physical Addresses" entry built from the subscriber's address.
            val fakePaElements = arrayListOf<MonitoredElementItem>()
            fakePaElements.add(ei)
            elementItems.add(ei)
            val fakePa = MonitoredInfoItem(
                "Physical Addresses",
                1,
                false,
                MonitoredElementType.address,
                1,
                2,
                fakePaElements
            )
            // The placeholder is appended to identityItems before the loop below, so that loop
            // iterates over it too.
            identityItems.add(fakePa)
            for (i in this.identityItems) {
                if (elementItems.any { it.type == MonitoredElementType.address && it.id == 0 }) continue

                when (i.type) {
                    MonitoredElementType.address -> {
                        elementItems.add(ei)
                        if (b1 == true) viewModel.elementAddedLive.value = false else i.count++
                    }

                    else -> continue
                }
            }
        }
        subscriberInfo?.phone?.let { phone ->
            for (i in this.identityItems) {
                if (elementItems.any { it.type == MonitoredElementType.telephone && it.id == 0 }) continue

                when (i.type) {
                    MonitoredElementType.telephone -> {
                        val details = mapOf("telephone" to phone)
                        val ei = MonitoredElementItem(
                            MonitoredElementType.telephone,
                            0, details
                        )
                        elementItems.add(ei)
                        if (b1 == true) viewModel.elementAddedLive.value = false else i.count++
                    }

                    else -> continue
                }
            }
        }
    }

    /**
     * Does nothing until profile completion has loaded. Otherwise it opens the editing screen with
     * the full lists and the tapped item under SEND_TO_FRAGMENT_ITEM.
     */
    override fun onItemClick(item: MonitoredInfoItem) {
        profileCompletion?.let { pc ->
            val intent = Intent(this, ModifiedMonitoredInfoActivity::class.java)
            intent.putParcelableArrayListExtra("IDENTITY_MONITORED_ITEMS", identityItems)
            intent.putParcelableArrayListExtra("FINANCIAL_MONITORED_ITEMS", financialItems)
            intent.putExtra("PROFILE_COMPLETION", pc)
            intent.putExtra("SUBSCRIBER_INFO", subscriberInfo)
            intent.putExtra("SEND_TO_FRAGMENT", true)
            intent.putExtra("SEND_TO_FRAGMENT_ITEM", item)
            // Uses request code 1; the social opt-in handler uses the same code.
            startActivityForResult(intent, 1)
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        }
    }

    override fun showMessage(title: String?, message: String?) {
        // getInstance may return null, in which case the safe call skips the message.
        ErrorBannerManager.getInstance()?.showMessage(title, message)
    }

    /**
     * Mirrors onItemClick but passes the tapped opt-in URL under SEND_TO_FRAGMENT_SOCIAL.
     */
    override fun onOptInUrlClicked(item: OptInUrl) {
        profileCompletion?.let { pc ->
            val intent = Intent(this, ModifiedMonitoredInfoActivity::class.java)
            intent.putParcelableArrayListExtra("IDENTITY_MONITORED_ITEMS", identityItems)
            intent.putParcelableArrayListExtra("FINANCIAL_MONITORED_ITEMS", financialItems)
            intent.putExtra("PROFILE_COMPLETION", pc)
            intent.putExtra("SUBSCRIBER_INFO", subscriberInfo)
            intent.putExtra("SEND_TO_FRAGMENT", true)
            intent.putExtra("SEND_TO_FRAGMENT_SOCIAL", item)
            startActivityForResult(intent, 1)
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        }
    }

    override fun onNetworkFailureToast() {
        showMessage(
            resources.getString(R.string.dont_take_risk_no_network_title),
            resources.getString(R.string.dont_take_risk_no_network_body)
        )
    }

    /**
     * Runs on every resume, including a return from the editing screen, so branding, subscriber
     * info and accounts are requested again each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadBranding()
        viewModel.loadSubscriberInfo()
        viewModel.loadAccountList()
    }

    /**
     * Marks every current item whose type appears in optOutElements. For example, opt-outs [ssn]
     * flag the ssn identity item, and sendResult then leaves it out. Items appended after this
     * call are not marked.
     */
    fun updateProfileCompletion(profileCompletion: ProfileCompletion) {
        this.profileCompletion = profileCompletion
        this.optOutElements = profileCompletion.optOutElements

        this.optOutElements?.forEach { optOut ->
            identityItems.forEach { item ->
                if (optOut == item.type) item.optedOut = true
            }
            financialItems.forEach { item ->
                if (optOut == item.type) item.optedOut = true
            }
        }
        // Setting this true triggers the readyLive observer, which adds subscriber elements
        // and sets the result.
        if (identityItems.isNotEmpty() && financialItems.isNotEmpty()) {
            viewModel.readyLive.value = true
        }
    }
}
