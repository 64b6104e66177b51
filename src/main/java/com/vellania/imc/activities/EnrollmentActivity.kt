/*
 * Runs a multi-page enrollment flow: the injected presenter pushes page lists, errors and
 * navigation requests into this activity through the view methods, and each request becomes a
 * fragment swap in one content container. Page fragments are built from the presenter's page list,
 * sorted by position, and kept in pageFragments. currentPageIndex marks the fragment shown, and
 * showNextPage, showPreviousPage and onBackPressed move through the list while keeping the toolbar
 * subtitle in step. Branding is stored when applied, then used to theme the toolbar and refresh
 * item and to start the data load. The presenter is attached in initScreen and detached in
 * onDestroy, and status screens such as processing or submit error clear the page list.
 */
package com.vellania.imc.activities

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse
import com.vellania.imc.api.errorhandling.exceptions.NoConnectivityException
import com.vellania.imc.databinding.ActivityEnrollmentBinding
import com.vellania.imc.fragments.BiometricPermFragment
import com.vellania.imc.fragments.EnrollmentBillingPageFragment
import com.vellania.imc.fragments.EnrollmentFixSubmissionErrorsPageFragment
import com.vellania.imc.fragments.EnrollmentGroupedInputs
import com.vellania.imc.fragments.EnrollmentPageFragment
import com.vellania.imc.fragments.EnrollmentProcessingPageFragment
import com.vellania.imc.fragments.EnrollmentSecurityQuestionAnswerPageFragment
import com.vellania.imc.fragments.EnrollmentSecurityQuestionPageFragment
import com.vellania.imc.fragments.EnrollmentSubmitErrorPageFragment
import com.vellania.imc.fragments.EnrollmentTermsAndConditionsPageFragment
import com.vellania.imc.fragments.EnrollmentUserIDExistsFragment
import com.vellania.imc.skacore.widget.ErrorBannerManager
import com.fentara.enrollment.page.EnrollmentPage
import com.fentara.enrollment.page.PageType
import dagger.hilt.android.AndroidEntryPoint
import app.enrollment.ui.ActivityViewBindingDelegate
import app.branding.isBiometricAvailable
import extensions.launchActivity
import app.branding.replaceFragment
import app.branding.showMessageToast
import javax.inject.Inject
import logging.Logger
import app.alerts.EnrollmentPagePresenter
import app.alerts.EnrollmentPresenter
import app.network.EnrollmentPagePresenterProvider
import enrollment.view.PageNavigationView
import enrollment.view.EnrollmentPageView

@AndroidEntryPoint
class EnrollmentActivity : Hilt_EnrollmentActivity(), PageNavigationView, EnrollmentPagePresenterProvider {

    /**
     * Index into pageFragments of the page on screen; reset to 0 whenever a new page list or a
     * status screen replaces the content.
     */
    private var currentPageIndex = 0
    /**
     * Read from the "subtype" extra in onCreate, 0 when absent, and passed to loadEnrollmentData
     * once branding arrives.
     */
    private var subtype = 0
    /**
     * Kept from applyBranding so menu tinting, the biometric prompt and the main web launch can
     * use it later; null until branding is applied.
     */
    private var branding: Branding? = null
    /**
     * Held from onCreateOptionsMenu so applyBranding can tint the refresh item if the menu already
     * exists.
     */
    private var menu: Menu? = null
    /**
     * One fragment per page, in display order; showProcessingPage and showSubmitError clear it, so
     * back navigation no longer walks the old pages.
     */
    private val pageFragments: MutableList<Fragment> = arrayListOf()

    @Inject
    lateinit var mPresenter: EnrollmentPresenter

    private val binding: ActivityEnrollmentBinding by ActivityViewBindingDelegate(this, ActivityEnrollmentBinding::inflate)

    companion object EnrollmentIntentFactory {
        fun newIntent(
            context: Context,
            bundle: ProductSelectionResponse.Bundle?,
            productSelectionResponse: ProductSelectionResponse,
            pagerAdapterPosition: Int?
        ): Intent {
            val intent =
                Intent(context, EnrollmentActivity::class.java).also {
                    it.putExtra("bundle", bundle)
                    it.putExtra("productSelection", productSelectionResponse)
                    it.putExtra("adapterPosition", pagerAdapterPosition)
                }
            return intent
        }
    }

    /**
     * Recolours the refresh item by replacing its title with a SpannableString whose
     * ForegroundColorSpan runs from 0 to the text's length; a null menu or missing item leaves
     * everything unchanged.
     */
    private fun tintMenuItem(menu: Menu?, @ColorInt itemColor: Int) {
        menu?.findItem(R.id.refresh)?.let {
            val s = SpannableString(it.title.toString())
            s.setSpan(ForegroundColorSpan(itemColor), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.title = s;
        }
    }

    override fun getEnrollmentPagePresenter(): EnrollmentPagePresenter = mPresenter

    override fun initScreen() {
        mPresenter.attachView(this)
    }

    /**
     * Both this method and onCreateOptionsMenu tint the refresh item, each checking the other's
     * state, so the colour lands whichever runs first. The enrollment data load starts here, after
     * the toolbar has been themed.
     */
    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        this.branding = branding
        binding.toolbarEnrollmentToolbar.setBackgroundColor(branding.theme.colors.primaryColor())
        binding.toolbarEnrollmentToolbar.setTitleTextColor(branding.theme.colors.textColor())
        binding.toolbarEnrollmentToolbar.setSubtitleTextColor(branding.theme.colors.textColor())
        binding.toolbarEnrollmentToolbar.navigationIcon?.setColorFilter(
            branding.theme.colors.textColor(),
            PorterDuff.Mode.SRC_ATOP
        )
        menu?.let { tintMenuItem(it, branding.theme.colors.textColor()) }
        mPresenter.loadEnrollmentData(subtype)
    }

    private fun setupToolbar() {
        binding.toolbarEnrollmentToolbar.also {
            setSupportActionBar(it)
            val actionBar = supportActionBar
            actionBar?.title = getString(R.string.enrollment_section_toolbar_default)
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.setHomeButtonEnabled(true)
            it.setNavigationOnClickListener(this::onToolbarNavigationClick)
        }
    }

    private fun onToolbarNavigationClick(view: View) {
        // This is also called when back button on the actionbar is pressed
        onBackPressed()
    }

    /**
     * Advances and shows the next fragment with a right-to-left slide; on the last page it asks
     * the presenter to submit instead. With three pages lastIndex is 2, so from index 1 it moves
     * to 2, and from index 2 it submits. An empty list matches neither branch and nothing happens.
     */
    private fun showNextPage() {
        if (currentPageIndex < pageFragments.lastIndex) {
            currentPageIndex += 1
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(binding.framelayoutEnrollmentContentcontainer.id, pageFragments[currentPageIndex])
                .commit()
            updateStepTitle()
        } else if (currentPageIndex == pageFragments.lastIndex) {
            // Submit if the current page index is on the last page
            mPresenter.submitForm()
        }
    }

    private fun showPreviousPage() {
        if (currentPageIndex > 0) {
            currentPageIndex -= 1
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(binding.framelayoutEnrollmentContentcontainer.id, pageFragments[currentPageIndex])
                .commit()
            updateStepTitle()
        }
        updateStepTitle()
    }

    /**
     * Shows a one-based step count; index 1 of four pages gives "2 of 4".
     */
    private fun updateStepTitle() {
        supportActionBar?.subtitle = "${currentPageIndex + 1} of ${pageFragments.size}"
    }

    private fun setSubmitErrorTitle() {
        supportActionBar?.subtitle = getString(R.string.enrollment_section_toolbar_submit_error)
    }

    private fun setProcessingTitle() {
        supportActionBar?.subtitle = getString(R.string.enrollment_section_toolbar_processing)
    }

    override fun onValidationError(throwable: Throwable) {
        Logger.error(throwable, "onValidationError")
        showError(throwable)
    }

    /**
     * Prepay is pushed on top of this activity, while the login path clears the task so the user
     * cannot return into enrollment.
     */
    override fun navigateToPrepayOrLogin() {
        if (mPresenter.isPrepayValid()) {

            this.launchActivity<PrepayActivity>()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {

            this.launchActivity<LoginActivity>{ setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK) }
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    override fun navigateToLoginAndQuestions() {
        // Clear the stack and go to the login screen, then the questions screen.
        val loginIntent =
            Intent(this, LoginActivity::class.java)
                .also { it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK) }
        val questionIntent =
            Intent(this, EnrollmentQuestionsActivity::class.java)
        // TaskStackBuilder starts both activities as one stack, so backing out of the questions
        // screen lands on login; the login intent's flags clear the existing task first.
        TaskStackBuilder.create(this)
            .addNextIntent(loginIntent)
            .addNextIntent(questionIntent)
            .startActivities()

        finish()
    }

    override fun showLoading() {
        binding.framelayoutEnrollmentLoadingoverlay.visibility = View.GONE
    }

    /**
     * Clearing the list and resetting the index means a later back press takes the index-0 branch
     * in onBackPressed and finishes the activity rather than showing an old page.
     */
    override fun showProcessingPage() {
        currentPageIndex = 0
        pageFragments.clear()

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            .replace(binding.framelayoutEnrollmentContentcontainer.id, EnrollmentProcessingPageFragment())
            .commit()
        setProcessingTitle()
    }

    override fun showSubmitError() {
        currentPageIndex = 0
        pageFragments.clear()

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            .replace(binding.framelayoutEnrollmentContentcontainer.id, EnrollmentSubmitErrorPageFragment())
            .commit()
        setSubmitErrorTitle()
    }

    override fun hideLoading() {
        setProcessingTitle()
        binding.framelayoutEnrollmentLoadingoverlay.visibility = View.VISIBLE
    }

    override fun navigateToPassiveAuth() {
        this.launchActivity<PassiveAuthActivity>()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    /**
     * Swaps in grouped inputs for the given type without touching pageFragments or
     * currentPageIndex, so next and back still act on the previous position.
     */
    override fun showGroupedInputs(type: PageType) {

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            .replace(binding.framelayoutEnrollmentContentcontainer.id, EnrollmentGroupedInputs.newInstance(type))
            .commit()
    }

    private fun openMainWeb() {
        this.launchActivity<MainWebActivity>{
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("dashboardEnabled", branding?.dashboardEnabled)
        }
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    /**
     * Posts the launch 500 ms later through a Handler on the calling thread's looper; openMainWeb
     * then clears the task and finishes this activity.
     */
    override fun openMainWebDelayed() {
        Handler().postDelayed({
            openMainWeb()
        }, 500)
    }

    private fun showNoConnectivity() {
        showMessageToast(true)
    }


    /**
     * A connectivity failure gets only a toast. Any other error, null included, is reported to
     * analytics and shown in the shared error banner with the support number formatted into the
     * text. If the banner manager instance is null, no banner appears.
     */
    override fun showError(e: Throwable?) {
        if (e is NoConnectivityException) {
            showNoConnectivity()
        } else {
            AnalyticsTracker.reportCommunicationErrorDetails(e)
            val title = getString(R.string.error_network_call_general_title)
            val description =
                getString(R.string.error_network_call_general_text, getString(R.string.support_number))
            ErrorBannerManager.getInstance()?.showMessage(title, description)
        }
    }

    override fun showDataLoadError(throwable: Throwable) {
        Logger.error(throwable, "onEnrollmentDataLoadError")
        showError(throwable)
    }

    /**
     * Rebuilds the flow for correcting fields rejected on submit. A summary fragment listing the
     * field titles sits at index 0, followed by the affected pages in position order, so two
     * failing pages give three fragments. Only terms and conditions gets a dedicated fragment
     * here; every other type uses the generic page fragment.
     */
    override fun showSubmitFieldErrors(
        fieldTitles: MutableCollection<String>,
        pages: MutableCollection<EnrollmentPage>
    ) {
        currentPageIndex = 0
        pageFragments.clear()
        pageFragments.add(EnrollmentFixSubmissionErrorsPageFragment.newInstance(fieldTitles))
        pageFragments.addAll(pages.sortedBy { it.pageType.position }.map {
            when (it.pageType) {
                PageType.TERMS_AND_CONDITIONS -> {
                    EnrollmentTermsAndConditionsPageFragment()
                }
                else -> {
                    EnrollmentPageFragment.newInstance(it.pageType)
                }
            }
        })

        Logger.debug("onEnrollmentSubmitFieldErrors: pageFragments.size = ${pageFragments.size}")
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            .replace(binding.framelayoutEnrollmentContentcontainer.id, pageFragments[currentPageIndex])
            .commit()
        // The subtitle shows the submit-error text instead of a step count.
        setSubmitErrorTitle()
    }

    override fun onLinkClicked(target: String) {
        Logger.debug("onLinkClicked(): target = [$target]")
        startActivity(EnrollmentLegalDocActivity.createIntent(this, target))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Builds one fragment per page in position order, using dedicated fragments for the terms,
     * security question, answer and billing pages and the generic one for the rest, then shows
     * index 0. The collection must hold at least one page, since pageFragments[0] is read
     * directly.
     */
    override fun showPages(pages: MutableCollection<EnrollmentPage>) {
        currentPageIndex = 0
        pageFragments.clear()
        pageFragments.addAll(pages.sortedBy { it.pageType.position }.map {
            when (it.pageType) {
                PageType.TERMS_AND_CONDITIONS -> {
                    EnrollmentTermsAndConditionsPageFragment.createFragment(mPresenter)
                }
                PageType.SECURITY_QUESTION -> {
                    EnrollmentSecurityQuestionPageFragment()
                }
                PageType.SECURITY_QUESTION_ANSWER -> {
                    EnrollmentSecurityQuestionAnswerPageFragment()
                }
                PageType.BILLING -> {
                    EnrollmentBillingPageFragment()
                }
                else -> {
                    EnrollmentPageFragment.newInstance(it.pageType)
                }
            }
        })

        Logger.debug("onEnrollmentPagesLoaded: pageFragments.size = ${pageFragments.size}")
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            .replace(binding.framelayoutEnrollmentContentcontainer.id, pageFragments[currentPageIndex])
            .commit()
        updateStepTitle()
    }

    override fun showUserIdExists() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            .replace(binding.framelayoutEnrollmentContentcontainer.id, EnrollmentUserIDExistsFragment())
            .commit()
    }

    /**
     * Replaces the container with the same fragment instance at the current index, which recreates
     * its view without moving in the flow.
     */
    private fun refreshCurrentPage() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            .replace(binding.framelayoutEnrollmentContentcontainer.id, pageFragments[currentPageIndex])
            .commit()
    }

    /**
     * Each page reports its completion here, and the page type decides the next step.
     */
    override fun onPageAction(view: EnrollmentPageView) {
        val type = view.pageType
        when (type) {
            PageType.PASSWORD -> {
                showNextPage()
                // The next page has already been committed. When biometrics are available and not
                // yet enabled, the biometric prompt replaces that page in the container while
                // currentPageIndex still points at it. Nothing is replaced when branding is null.
                if (isBiometricAvailable(this) && !preferences.getBoolean("USER_ENABLED_BIO", false)) {
                    branding?.run {
                        replaceFragment(
                            BiometricPermFragment.newInstance(this),
                            binding.framelayoutEnrollmentContentcontainer.id
                        )
                    }
                }
            }
            // Stepping back one before showNextPage lands on the same index, so the current page
            // fragment is shown again instead of advancing.
            PageType.INTERNAL_USER_ID_EXISTS_PAGE -> {
                currentPageIndex -= 1
                showNextPage()
            }
            PageType.BILLING_ADDRESS, PageType.BILLING_NAME -> refreshCurrentPage()
            PageType.SUBMIT_ERROR_PAGE -> mPresenter.submitForm()
            else -> showNextPage()
        }
    }

    override fun onBackPressed() {
        when {
            currentPageIndex == 0 -> {
                // We are on the first page, pass the event to the base.
                // This will cause the Activity to finish.
                super.onBackPressed()
            }
            // Covers every page after the first; showPreviousPage then moves down one.
            currentPageIndex in 1..pageFragments.lastIndex -> {
                // Can go back to previous page.
                showPreviousPage()
            }
            else -> {
                // Catch all
                // There is no previous page, pass the event to the base.
                // This will cause the Activity to finish.
                super.onBackPressed()
            }
        }
    }

    /**
     * Extras are applied to the presenter before the toolbar is set up; a missing extra leaves the
     * presenter's value untouched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.getParcelableExtra("bundle") as ProductSelectionResponse.Bundle?)?.let{
            mPresenter.chosenBundle = it
        }
        (intent.getParcelableExtra("productSelection") as ProductSelectionResponse?)?.let{
            mPresenter.setProductSelectionResponse(it)
        }
        subtype = intent.getIntExtra("subtype", 0)

        setupToolbar()
    }

    /**
     * Stores the menu for applyBranding and tints it now if branding has already arrived.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_actionbar, menu)
        this.menu = menu
        branding?.let { tintMenuItem(menu, it.theme.colors.textColor()) }
        return true
    }

    // handle button presses on actionbar items
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.refresh -> {
                mPresenter.refreshView()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Detaching pairs with the attachView call in initScreen, so the presenter keeps no reference
     * to this view after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView(this)
    }
}
