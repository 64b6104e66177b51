/*
 * Shows a popup screen with one bundle's plan details and hands the screen's logic to an injected
 * BundleDetailPresenter. onCreate reads the bundle, product selection, price and frequency from
 * intent extras built by createIntent, attaches itself as the presenter's view, passes it the
 * bundle and asks it to show the details. The SettingsView overrides below build the screen's
 * pieces when invoked: plan headings, pinned heading copies, service rows, the call-to-action and
 * the close button. Headings are kept in two lists, one for the scrolling content and one for
 * copies in the pinned container. Scroll changes go back to the presenter, which can read heading
 * positions through getViewLocation and toggle the pinned copies; the screen leaves by starting
 * enrollment or member validation, or by finishing.
 */
package com.vellania.imc.activities

import app.alerts.BundleDetailPresenter
import app.alerts.ContentViewType
import app.enrollment.ui.ActivityViewBindingDelegate
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.vellania.imc.api.dto.Branding
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse.Bundle
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse.Bundle.Price
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse.Bundle.Service
import com.vellania.imc.databinding.ActivityBundleDetailsPopupBinding
import com.vellania.imc.databinding.WidgetPlanServicesDetailsBinding
import com.vellania.imc.databinding.WidgetProductSelectionAdvancedPlanHeadingBinding
import com.joanzapata.iconify.IconDrawable
import com.joanzapata.iconify.fonts.FontAwesomeIcons

import enrollment.view.SettingsView

import javax.inject.Inject

class BundleDetailsPopupActivity : Hilt_BundleDetailsPopupActivity(), SettingsView {
    @Inject lateinit var presenter: BundleDetailPresenter

    /**
     * Index of this bundle in productSelection.bundles; navigateToEnrollment uses it to pick the
     * bundle and its subtype.
     */
    private var adapterPosition = 0
    /**
     * Frequency and price come from the intent; createPlanHeader writes defaults into them when
     * they are null.
     */
    private var frequency: String? = null
    private var price: String? = null
    private var productSelection: ProductSelectionResponse? = null
    private var branding: Branding? = null
    private var bundle: Bundle? = null
    /**
     * Headings for the scroll content; getViewLocation reads the first entry.
     */
    private var planHeaderViews = ArrayList<ConstraintLayout?>()
    private var pinnedHeaderViews = ArrayList<ConstraintLayout?>()

    // planType 0 builds the basic plan heading, 1 the advanced plan heading
    private fun createPlanHeader(name: String, services: ArrayList<Price>?, planType: Int?): ConstraintLayout {
        val frequency = if (services?.get(0)?.frequency == "Monthly") getString(com.vellania.imc.R.string.year) else getString(com.vellania.imc.R.string.frequency_year_sm)
        // The advanced heading price comes from the first Price entry, so services must hold at
        // least one entry when not null, since get(0) on an empty list throws.
        val price = services?.get(0)?.price
        val bundlePrice = "${"$$price"}"
        val displayMetrics = resources.displayMetrics
        val selectionAdvancedPlanHeadingBinding = WidgetProductSelectionAdvancedPlanHeadingBinding.inflate(layoutInflater, null, false)
        // Defaults are written back into the fields, so later headings see "0.00" and the default
        // frequency string instead of null.
        if (this.price == null) {
            this.price = "0.00"
        }
        if (this.frequency == null) this.frequency = getString(com.vellania.imc.R.string.frequency)

        val prc = "$${this.price}"
        // Both headings use this label, taken from the intent frequency: "Monthly" maps to
        // R.string.frequency and anything else to R.string.yearly.
        val frq = if (this.frequency == "Monthly") getString(com.vellania.imc.R.string.frequency) else getString(com.vellania.imc.R.string.yearly)
        when (planType) {
            0 -> {
                selectionAdvancedPlanHeadingBinding.advancedIcon.setImageDrawable(ContextCompat.getDrawable(selectionAdvancedPlanHeadingBinding.root.context, com.vellania.imc.R.drawable.ic_basic_plan))
                selectionAdvancedPlanHeadingBinding.advancedName.text = getString(com.vellania.imc.R.string.basic)
                // Screens below density 2.0 (for example 1.0 or 1.5) get a 20sp name; higher
                // densities keep the size from the layout.
                if (displayMetrics.density < 2.0f) {
                    selectionAdvancedPlanHeadingBinding.advancedName.textSize = 20F
                }
                selectionAdvancedPlanHeadingBinding.advancedName.setTextColor(resources.getColor(com.vellania.imc.R.color.textDark, null))
                // The basic heading shows the intent price, for example "$9.99" when the price
                // extra was "9.99".
                selectionAdvancedPlanHeadingBinding.advancedPrice.text = prc
                selectionAdvancedPlanHeadingBinding.advancedFrequency.text = frq
            }

            1 -> {
                selectionAdvancedPlanHeadingBinding.advancedIcon.setImageDrawable(ContextCompat.getDrawable(selectionAdvancedPlanHeadingBinding.root.context, com.vellania.imc.R.drawable.advanced_plan_new))
                selectionAdvancedPlanHeadingBinding.advancedName.text = getString(com.vellania.imc.R.string.advanced)
                if (displayMetrics.density < 2.0f) {
                    selectionAdvancedPlanHeadingBinding.advancedName.textSize = 20F
                }
                selectionAdvancedPlanHeadingBinding.advancedName.setTextColor(resources.getColor(com.vellania.imc.R.color.textDark, null))
                selectionAdvancedPlanHeadingBinding.advancedPrice.text = bundlePrice
                selectionAdvancedPlanHeadingBinding.advancedFrequency.text = frq
                // Only the advanced heading shows its divider.
                selectionAdvancedPlanHeadingBinding.advancedDivider.visibility = View.VISIBLE
            }

            else -> {}
        }
        return selectionAdvancedPlanHeadingBinding.root
    }
    companion object BundleIntentFactory {

        fun createIntent(
            context: Context,
            productBundle: Bundle?,
            price: String?,
            frequency : String?,
            productSelectionResponse: ProductSelectionResponse?,
            adapterPosition: Int?
        ): Intent {
            val intent = Intent(context, BundleDetailsPopupActivity::class.java).apply {
                // Price and frequency travel only as a pair. Without both, onCreate leaves price and
                // frequency null.
                if (price != null && frequency != null) {
                    putExtra("bundle", productBundle)
                    putExtra("price", price)
                    putExtra("frequency", frequency)
                    putExtra("productSelection", productSelectionResponse)
                    putExtra("adapterPosition", adapterPosition)
                } else {
                    putExtra("bundle", productBundle)
                    putExtra("productSelection", productSelectionResponse)
                    putExtra("adapterPosition", adapterPosition)
                }
            }
            return intent
        }
    }

    override fun getViewLocation(viewType: ContentViewType): IntArray {
        // Placeholder values: getLocationOnScreen overwrites them with the view's x and y, and
        // view types without a branch get them back unchanged.
        val locationArray = intArrayOf(1, 2)

        when(viewType){
            // This is the first heading ever added. It sits in the scroll content only if
            // addHeaderViews ran before showPinnedHeaders, and an empty list throws here.
            ContentViewType.SCROLLABLE_HEADER -> planHeaderViews[0]?.getLocationOnScreen(locationArray)
            ContentViewType.PINNED_HEADER -> binding.pinnedHeaderContainer.getLocationOnScreen(locationArray)
            else -> {}
        }
        return locationArray;
    }

    private val binding: ActivityBundleDetailsPopupBinding by ActivityViewBindingDelegate(this, ActivityBundleDetailsPopupBinding::inflate)



    override fun initCloseButton() {
        // Tapping close goes through the presenter's onRetryClicked; closeScreen is the override
        // that finishes the activity.
        binding.closeButton.setOnClickListener { presenter.onRetryClicked() }
        // Font Awesome times icon, tinted textDark and sized 25dp.
        val close = IconDrawable(this, FontAwesomeIcons.fa_times)
        close.color(resources.getColor(com.vellania.imc.R.color.textDark, null))
        close.sizeDp(25)
        binding.closeButton.setImageDrawable(close)
    }

    override fun initScreen() {
    }

    override fun setPinnedHeaderVisible(isVisible: Boolean) {
        // INVISIBLE keeps the pinned container's space in the layout, unlike GONE.
        binding.pinnedHeaderContainer.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun showLoading() {
    }

    override fun navigateToEnrollment() {
        // Does nothing without a product selection. adapterPosition must be a valid index into
        // bundles, or get throws.
        productSelection?.let {
            startActivity(EnrollmentActivity.newIntent(this, it.bundles?.get(adapterPosition), it, adapterPosition).apply {
                // The subtype extra carries the typeNumber of the bundle's first price.
                putExtra(ProductSelectionActivity.ExtraKeys.subtypeKey, it.bundles?.get(adapterPosition)?.price?.get(0)?.typeNumber)
            })
            overridePendingTransition(com.vellania.imc.R.anim.slide_in_up, com.vellania.imc.R.anim.do_nothing)
            // Finishing removes the popup, so going back from enrollment does not return here.
            finish()
        }
    }

    override fun addHeaderViews(name: String, services: ArrayList<Price>?) {
        // Basic heading first, then advanced, both built from the same data.
        planHeaderViews.add(createPlanHeader(name, services, 0))
        planHeaderViews.add(createPlanHeader(name, services, 1))

        // Adds every stored heading, including any that showPinnedHeaders put in the list. Calling
        // this twice would add already attached views again, which ViewGroup.addView rejects.
        planHeaderViews.forEach {
            binding.scrollableContent.addView(it)
        }
    }

    override fun closeScreen() {
        finish()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // super.onCreate must run first because the generated Hilt superclass injects presenter
        // there, and presenter is used below.
        super.onCreate(savedInstanceState)
        if (intent?.extras != null) {
            val extras = intent?.extras!!
            // Reads 0 when the extra is absent or null.
            adapterPosition = extras.getInt("adapterPosition")
            // Both parcelables are required. Without either, the presenter is never attached and
            // nothing is built.
            productSelection = extras.getParcelable("productSelection")
            bundle = extras.getParcelable("bundle")

            if (productSelection != null && bundle != null) {
                price = extras.getString("price")
                frequency = extras.getString("frequency")
                presenter.attachView(this)
                bundle?.let(presenter::setBundle)
                presenter.showBundleDetails()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs even when onCreate never attached the view.
        presenter.detachView(this)
    }


    override fun setupScrollListener() {
        // Every scroll change, whatever its offsets, asks the presenter to update heading
        // visibility.
        binding.scrollPlanDetails.setOnScrollChangeListener { _,_,_,_,_ ->
            presenter.updateHeaderVisibility()
        }
    }

    override fun showServices(activeServices: java.util.ArrayList<Service>?) {
        with(binding) {
            activeServices?.forEach {
                // Services that are not available get no row.
                if (it.available) {
                    val itemBinding = WidgetPlanServicesDetailsBinding.inflate(layoutInflater)
                    itemBinding.serviceName.text = it.name
                    itemBinding.serviceName.setTypeface(null, Typeface.BOLD)
                    itemBinding.serviceName.setTextColor(Color.BLACK)
                    // The description falls back from long to short to micro. For example, a blank
                    // long description and a non-empty short one shows the short one, and micro is
                    // used even when it is blank or null.
                    itemBinding.serviceDescription.text = when {
                        !it.longDescription.isNullOrBlank() -> {
                            it.longDescription
                        }
                        !it.shortDescription.isNullOrBlank() -> {
                            it.shortDescription
                        }
                        else -> {
                            it.microDescription
                        }
                    }
                    this.scrollableContent.addView(itemBinding.root)
                }
            }
        }
    }

    override fun showPinnedHeaders(name: String, services: ArrayList<Price>?) {
        planHeaderViews.add(createPlanHeader(name, services, 0))
        planHeaderViews.add(createPlanHeader(name, services, 1))

        // The pinned headings are separate views because a view can have only one parent. The two
        // added to planHeaderViews above are not attached here.
        pinnedHeaderViews.add(createPlanHeader(name, services, 0))
        pinnedHeaderViews.add(createPlanHeader(name, services, 1))

        pinnedHeaderViews.forEach {
            // Gives each pinned copy a white background.
            it?.setBackgroundColor(Color.WHITE)
            binding.pinnedHeaderContainer.addView(it)
        }
        // Starts hidden until setPinnedHeaderVisible(true).
        binding.pinnedHeaderContainer.visibility = View.INVISIBLE
    }

    override fun setupCallToAction(callToActionText: String) {
        // The label is always R.string.select.
        binding.callToActionButton.text = getString(com.vellania.imc.R.string.select)
        // When the extra "shouldHideCta" is true, the button is hidden and gets no click listener.
        // createIntent never sets this extra, so intents built there read false.
        if (intent.getBooleanExtra("shouldHideCta", false)) {
            binding.callToActionButton.visibility = View.INVISIBLE
        } else {
            binding.callToActionButton.setOnClickListener {
                presenter.onActionClicked()
            }
        }
    }

    override fun openMemberValidation() {
        val intent = Intent(this, MemberValidationActivity::class.java).apply {
            // Only the product selection is passed on to member validation.
            putExtra("productSelection", productSelection)
        }
        startActivity(intent)
        overridePendingTransition(com.vellania.imc.R.anim.slide_in_up, com.vellania.imc.R.anim.do_nothing)
        finish()
    }

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        this.branding = branding
        // Rounded button filled with the brand's primary background colour. cornerRadius is in
        // pixels, so 8f is 8px on every density.
        binding.callToActionButton.background = GradientDrawable().also { drawable ->
            drawable.color = ColorStateList.valueOf(branding.buttons.primary.bgColor())
            drawable.cornerRadius = 8f
        }
        binding.callToActionButton.setTextColor(branding.buttons.primary.textColor())
    }
}
