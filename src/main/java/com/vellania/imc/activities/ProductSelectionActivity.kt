/*
 * Shows product bundles in a ViewPager, with a row of plan buttons when there are several, and
 * sends the user on to member validation or enrollment. onCreate sets up the toolbar and the retry
 * button, and initScreen attaches the presenter and asks it to load. The presenter answers through
 * the view methods, above all showProductSelection, which builds either a single-bundle screen
 * with no selector or a multi-bundle screen with one weighted button per bundle. Button taps move
 * the pager, page changes report the index to the presenter, and selectPlan redraws the buttons.
 * applyBranding recolours the controls and stores the branding that later pager adapters receive.
 */
package com.vellania.imc.activities

import android.animation.LayoutTransition
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.vellania.imc.R
import com.vellania.imc.adapters.ProductSelectionFragmentPagerAdapter
import com.vellania.imc.api.dto.Branding
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse
import com.vellania.imc.databinding.ActivityProductSelectionBinding
import com.vellania.imc.databinding.FragmentProductSelectionBundleBinding
import com.vellania.imc.widgets.ProductSelectionPlanButton
import dagger.hilt.android.AndroidEntryPoint
import app.enrollment.ui.ActivityViewBindingDelegate
import javax.inject.Inject
import logging.Logger
import app.alerts.ProductSelectionPresenter
import enrollment.view.ProductSelectionView

@AndroidEntryPoint
class ProductSelectionActivity : Hilt_ProductSelectionActivity(), ProductSelectionView {

    companion object

    /**
     * Intent extra names: subtypeKey is put on the enrollment intent and productSelectionKey on
     * the member validation intent.
     */
    object ExtraKeys {
        val subtypeKey = "subtype"
        val productSelectionKey = "productSelection"
    }

    private val binding by ActivityViewBindingDelegate(this, ActivityProductSelectionBinding::inflate)

    @Inject
    lateinit var presenter: ProductSelectionPresenter

    /**
     * Pager child treated as the visible page. It is first set in initPagePadding and replaced in
     * onPageSelected, so reading it before showProductSelection has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentPage: View
    /**
     * Button drawn as selected. It starts as the first button in the multi-bundle branch, stays
     * null for a single bundle, and is swapped by selectPlan.
     */
    private var selectedButton : ProductSelectionPlanButton? = null
    /**
     * One entry per bundle, in the same order as pager positions. It stays null in the
     * single-bundle branch.
     */
    private var planButtons: Array<ProductSelectionPlanButton?>? = null
    /**
     * Last value given to applyBranding. It is handed to the pager adapter, so an adapter built
     * before branding arrives receives null.
     */
    private var branding: Branding? = null

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarProductSelectionToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        title = getString(R.string.product_confirm_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The up arrow goes to handleNavigationClick, which behaves like the back button.
        binding.toolbarProductSelectionToolbar.setNavigationOnClickListener(this::handleNavigationClick)
    }

    override fun showProductSelection(
        productSelection: ProductSelectionResponse,
        subtype: Int,
        singleBundle: Boolean
    ) {
        // This binding is inflated only so its outerBundleLayout can act as the shared element of
        // the scene transition below; it is not added to the screen here. The lambda reads
        // presenter.getSelectedIndex() when it runs, so it uses the bundle selected at that
        // moment, and its subtype extra is that bundle's first price typeNumber, or null if any
        // link in the chain is null.
        val planLayoutBinding =
            FragmentProductSelectionBundleBinding.inflate(LayoutInflater.from(this))

        // Invoked from onActivityResult when the result asks to start enrollment
        launchEnrollmentActivity = {
            val intent = EnrollmentActivity.newIntent(
                this,
                productSelection.bundles?.get(presenter.getSelectedIndex()),
                productSelection,
                subtype
            )
            intent.putExtra(
                ExtraKeys.subtypeKey,
                productSelection.bundles
                    ?.get(presenter.getSelectedIndex())
                    ?.price?.get(0)?.typeNumber
            )
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                planLayoutBinding.outerBundleLayout,
                "paddingTransition"
            )
            startActivity(intent, options.toBundle())
        }

        // This branch returns early, so no plan buttons, selectedButton or page listener are set
        // up; a later selectPlan call then only resets padding.
        if (singleBundle) {
            // 单 bundle 场景 - 无需选择, 隐藏 plan selector
            binding.planButtonGroup.visibility = View.GONE

            // CTA 按钮文案固定
            binding.cta.text = getString(R.string.non_enrolling)
            binding.cta.setOnClickListener { view ->
                launchMemberValidation(productSelection, view)
            }

            // The adapter gets true here and false in the multi-bundle branch, plus whatever
            // branding has been stored so far.
            val fmAdapter = ProductSelectionFragmentPagerAdapter(
                supportFragmentManager,
                productSelection.bundles,
                true,
                productSelection,
                branding
            )
            binding.pager.adapter = fmAdapter
            binding.pager.currentItem = 0
            binding.pager.clipToPadding = false
            binding.pager.clipChildren = false
            // A limit equal to the bundle count keeps every page alive instead of dropping distant
            // ones; child indexes are used as page positions in this class. If bundles is null,
            // the limit falls back to 5.
            binding.pager.offscreenPageLimit = productSelection.bundles?.size ?: 5
            // Because singleBundle is true, maxIndex is ignored and only child 0 has its padding
            // reset.
            initPagePadding(1, true)
            // The !! throws if the page has no outerBundleLayout. Turning on CHANGING animates
            // that layout's bounds when they shift, for example as page padding changes.
            currentPage.findViewById<ViewGroup>(R.id.outerBundleLayout)!!.layoutTransition
                .enableTransitionType(LayoutTransition.CHANGING)

            return
        }

        // ── 多 bundle 分支 ──
        val width = 12f / (productSelection.bundles?.size?.toFloat() ?: 3f)
        // Add Buttons to layout
        planButtons = Array<ProductSelectionPlanButton?>(productSelection.bundles!!.size) { index ->
            val bundle = productSelection.bundles?.get(index)
            val button = ProductSelectionPlanButton(this)
            if (bundle != null) {
                button.button.text = bundle.name
            }
            button.layoutParams = LinearLayout.LayoutParams(
                WRAP_CONTENT, MATCH_PARENT, width
            )
            // The captured index makes a tap scroll the pager to the matching position.
            button.button.setOnClickListener { view ->
                selectPage(index, view)
            }
            // Buttons are added in index order, so their on-screen order matches the pager order.
            binding.planButtonGroup.addView(button)
            button
        }
        // Only the reference is set here; the button is drawn as selected when selectPlan or
        // applyBranding calls select().
        selectedButton = planButtons?.get(0)
        binding.cta.text = productSelection.callToAction
        binding.cta.setOnClickListener { view -> launchMemberValidationWithSelection(productSelection, view) }
        binding.planButtonGroup.visibility = View.VISIBLE

        val fclAdapter = ProductSelectionFragmentPagerAdapter(
            supportFragmentManager,
            productSelection.bundles,
            false,
            productSelection,
            branding
        )
        binding.pager.adapter = fclAdapter
        binding.pager.currentItem = 0
        binding.pager.clipToPadding = false
        binding.pager.clipChildren = false
        binding.pager.offscreenPageLimit = productSelection.bundles?.size ?: 5

        // With 3 children, maxIndex is 2, so children 1 and 2 get top padding and child 0 gets
        // none. With 0 or 1 children, the range is empty.
        initPagePadding(binding.pager.childCount - 1, false)
        currentPage.findViewById<ViewGroup>(R.id.outerBundleLayout)!!.layoutTransition
            .enableTransitionType(LayoutTransition.CHANGING)

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The old page gets its padding back before currentPage is reassigned; reversing
                // the order would pad the newly selected page instead.
                currentPage.applyTopPadding()
                currentPage = binding.pager.getChildAt(position)
                currentPage
                    .findViewById<ViewGroup>(R.id.outerBundleLayout)!!
                    .layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                // Update plan selection and price
                presenter.setSelectedIndex(position)
            }
        })
    }

    /**
     * Hides the CTA and spinner and shows the error container; title and message are not displayed
     * by this method.
     */
    override fun showMessage(title: String?, message: String?) {
        binding.cta.visibility = View.INVISIBLE
        binding.spinner.visibility = View.INVISIBLE
        binding.errorContainer.visibility = View.VISIBLE
    }

    /**
     * The view is attached before the load is requested, so the presenter has this view when it
     * reports back.
     */
    override fun initScreen() {
        presenter.attachView(this)

        // Show loading
        binding.spinner.visibility = View.VISIBLE

        // load data
        presenter.loadProductSelection()
    }

    override fun showLoading() {
        binding.cta.visibility = View.VISIBLE
        binding.spinner.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        binding.cta.visibility = View.INVISIBLE
        binding.spinner.visibility = View.VISIBLE
        binding.errorContainer.visibility = View.INVISIBLE
    }

    /**
     * Assigned only inside showProductSelection. If a ShouldStartEnrollment result arrives before
     * that, calling it throws UninitializedPropertyAccessException.
     */
    lateinit var launchEnrollmentActivity: () -> Unit

    /**
     * requestCode is ignored and resultCode is only logged. Only a true "ShouldStartEnrollment"
     * extra triggers enrollment, and null data does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log("got response code $resultCode")
        data?.also { dt ->
            if (dt.getBooleanExtra("ShouldStartEnrollment", false)) {
                launchEnrollmentActivity()
            }
        }
    }

    /**
     * Data loading starts in initScreen, not here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        binding.retryButton.setOnClickListener(this::onRetryClick)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView(this)
    }

    /**
     * index must lie within planButtons when it is non-null. Moving from 0 to 2 deselects button 0
     * and selects button 2; selecting the same index twice deselects that button and then selects
     * it again.
     */
    override fun selectPlan(index: Int) {
        val newSelected: ProductSelectionPlanButton? = planButtons?.get(index)
        selectedButton?.deselect()
        newSelected?.select()
        selectedButton = newSelected
        currentPage.resetPadding()
    }

    /**
     * Children 0 through maxIndex must exist. The non-current pages get a top offset the height of
     * an action bar, so only the current page sits flush with the top.
     */
    private fun initPagePadding(maxIndex: Int, singleBundle: Boolean) {
        currentPage = binding.pager.getChildAt(0)
        binding.pager.getChildAt(0).resetPadding()
        if (!singleBundle) {
            // Set padding on all but current pages
            (1..maxIndex).forEach { index ->
                binding.pager.getChildAt(index).applyTopPadding()
            }
        }
        currentPage.resetPadding()
    }

    private fun View.resetPadding() {
        // Zeroes all four sides, which also clears any side or bottom padding the page layout had.
        setPadding(0, 0, 0, 0)
    }

    private fun View.applyTopPadding() {
        setPadding(0, resources.getDimensionPixelOffset(R.dimen.abc_action_bar_default_height_material), 0, 0)
    }

    /**
     * Only reloads; the visibility of the spinner and error views is left to the presenter
     * callbacks.
     */
    private fun onRetryClick(view: View) {
        presenter.loadProductSelection()
    }

    private fun launchMemberValidationWithSelection(productSelection: ProductSelectionResponse, view: View) {
        // The whole response goes in the intent, but the selected index does not.
        // overridePendingTransition runs after startActivity, so the new screen slides in from the
        // right while this one holds.
        val goToMemberValidationView = Intent(this, MemberValidationActivity::class.java)
        goToMemberValidationView.putExtra(ExtraKeys.productSelectionKey, productSelection)
        startActivity(goToMemberValidationView)
        overridePendingTransition(R.anim.pull_in_right, R.anim.hold)
    }

    // 单 bundle 场景的 CTA 启动流程
    private fun launchMemberValidation(productSelection: ProductSelectionResponse, view: View) {
        // Same steps as launchMemberValidationWithSelection.
        val goToMemberValidationView = Intent(this, MemberValidationActivity::class.java)
        goToMemberValidationView.putExtra(ExtraKeys.productSelectionKey, productSelection)
        startActivity(goToMemberValidationView)
        overridePendingTransition(R.anim.pull_in_right, R.anim.hold)
    }

    private fun selectPage(index: Int, view: View) {
        // A smooth scroll; when the position changes, ViewPager calls onPageSelected, which
        // updates padding and the presenter.
        binding.pager.setCurrentItem(index, true)
    }

    private fun handleNavigationClick(view: View) = onBackPressed()

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        this.branding = branding
        val context = binding.toolbarProductSelectionToolbar.context

        // The toolbar background comes from a resource colour, not from branding. The navigation
        // icon is tinted with primaryColor through SRC_ATOP.
        binding.toolbarContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.toolbar_bg))
        binding.toolbarContainer.setBackgroundColor(
            ContextCompat.getColor(context, R.color.toolbar_bg)
        )
        binding.toolbarProductSelectionToolbar.navigationIcon?.setColorFilter(
            branding.theme.colors.primaryColor(),
            PorterDuff.Mode.SRC_ATOP
        )
        binding.toolbarProductSelectionToolbar.setTitleTextColor(
            ContextCompat.getColor(context, R.color.white)
        )
        binding.toolbarProductSelectionToolbar.setSubtitleTextColor(
            ContextCompat.getColor(context, R.color.white)
        )

        // The same drawable instance is set on both the CTA and the retry button; cornerRadius is
        // in pixels.
        val ctaBack = GradientDrawable().apply {
            color = ColorStateList.valueOf(branding.buttons.success.bgColor())
            cornerRadius = 8f
        }
        binding.cta.background = ctaBack
        binding.cta.setTextColor(branding.buttons.primary.textColor())
        binding.retryButton.background = ctaBack
        binding.retryButton.setTextColor(branding.buttons.primary.textColor())
        // The cast throws ClassCastException unless the group's background is a GradientDrawable.
        val outlineDrawable = binding.planButtonGroup.background as GradientDrawable
        outlineDrawable.setStroke(
            resources.getDimensionPixelSize(R.dimen.border_stroke_width),
            branding.buttons.primary.bgColor()
        )
        // Buttons are recoloured only when the presenter reports a selection. For example, with
        // index 1 of 3 selected, buttons 0 and 2 are deselected. selectedButton is not updated
        // here.
        if (presenter.isProductSelected()) {
            planButtons?.forEachIndexed { index, button ->
                button?.accent = branding.buttons.primary.bgColor()
                if (index == presenter.getSelectedIndex()) {
                    button?.select()
                } else {
                    button?.deselect()
                }
            }
        }
    }
}
