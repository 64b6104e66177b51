/*
 * Shows one product bundle as a card: two plan headings, then eight service rows, and a button
 * that opens the bundle's detail popup. newInstance packs the bundle, the full product selection,
 * the adapter position and the optional advanced price and frequency into the arguments.
 * onViewCreated reads them back, resolves the white text color and calls populateBundle, which
 * builds the headings through addPlanHeading. applyBranding must run before the view is created,
 * because the headings and available-service icons force-unwrap primaryColor and secondaryColor.
 * Heading views are gathered in bundleViews before being attached, and the finished service rows
 * are kept in servicesViews.
 */
package com.vellania.imc.fragments

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding
import com.vellania.imc.R
import com.vellania.imc.activities.BundleDetailsPopupActivity
import com.vellania.imc.api.dto.Branding
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse
import com.vellania.imc.databinding.FragmentProductSelectionBundleBinding
import com.vellania.imc.databinding.WidgetProductSelectionAdvancedPlanHeadingBinding
import com.vellania.imc.databinding.WidgetProductSelectionPlanHeadingBinding
import com.vellania.imc.databinding.WidgetProductSelectionServiceIndicatorBinding
import com.joanzapata.iconify.IconDrawable
import com.joanzapata.iconify.fonts.FontAwesomeIcons

class ProductSelectionBundleFragment : Fragment(R.layout.fragment_product_selection_bundle) {

    /**
     * Branding colors stored by applyBranding; both stay null until it is called.
     */
    private var primaryColor: Int? = null
    private var secondaryColor: Int? = null
    /**
     * Position of this page in its adapter, read from the arguments and passed on to the detail
     * popup.
     */
    private var adapterPosition: Int = 0

    /**
     * Heading views built by addPlanHeading but not yet attached; populateBundle clears and
     * refills this list before adding its contents to the layout.
     */
    private var bundleViews = ArrayList<View>()
    private var servicesViews: Array<View?> = emptyArray()
    private val binding by viewBinding(FragmentProductSelectionBundleBinding::bind)

    private var productSelection: ProductSelectionResponse? = null
    /**
     * Set from the arguments in onViewCreated, then read when headings are built and when the
     * detail popup is opened.
     */
    lateinit var advancedPrice: String
    lateinit var advancedFrequency: String
    /**
     * Color for names, heading labels and unavailable-service icons, resolved to colorWhite in
     * onViewCreated.
     */
    private var advancedColor: Int = 0

    companion object Factory {
        /**
         * The argument keys written here are the ones onViewCreated reads back, so renaming a key
         * on one side requires renaming it on the other.
         */
        fun newInstance(bundleAPI: ProductSelectionResponse.Bundle?, advPrice: String?, advFrequency: String?, productSelection: ProductSelectionResponse?, adapterPosition : Int) = ProductSelectionBundleFragment().apply {

            val bundle = Bundle()
            bundle.putParcelable("bundle", bundleAPI)
            bundle.putParcelable("productSelection", productSelection)
            bundle.putInt("adapterPosition", adapterPosition)

            // The advanced values are only stored when both are present.
            if (advPrice != null && advFrequency != null) {
                bundle.putString("ADVANCED_PRICE", advPrice)
                bundle.putString("ADVANCED_FREQUENCY", advFrequency)
            }

            arguments = bundle
        }
    }

    /**
     * Runs on each view creation. With a null bundleAPI the headings still build, showing $0.00
     * where the bundle price is used, and the eight rows get empty names and no icon.
     */
    private fun populateBundle(bundleAPI: ProductSelectionResponse.Bundle?, binding : FragmentProductSelectionBundleBinding) {

        val innerBundleLayout = binding.innerBundleLayout

        val background = binding.buttonViewPlanDetail.background as GradientDrawable
        // The stroke width is 8 raw pixels, not dp. A missing secondary color gives 0, which is
        // fully transparent.
        background.setStroke(8, secondaryColor ?: 0)

        binding.buttonViewPlanDetail.setOnClickListener {

            context?.let { context ->
                val intent = BundleDetailsPopupActivity.createIntent(context, bundleAPI, this.advancedPrice, this.advancedFrequency, this.productSelection, this.adapterPosition)
                // The popup is started from the host activity with request code 1, so its result
                // reaches the activity's onActivityResult, not this fragment's.
                activity?.startActivityForResult(intent, 1)
            }

        }

        // The list lives as long as the fragment, so clearing it keeps headings from an earlier
        // view from being attached again.
        bundleViews.clear()
        // Heading 0 shows the recommended plan with the advanced price; heading 1 shows additional
        // services with the bundle's own price.
        addPlanHeading(bundleAPI, true, 0)
        addPlanHeading(bundleAPI, true, 1)

        binding.buttonViewPlanDetail.setTextColor(secondaryColor ?: 0)

        for (view in bundleViews) {
            innerBundleLayout.addView(view)
        }

        // Always builds eight service rows.
        val views = arrayOfNulls<View>(8)
        for (i in 0..7) {
            // get(i) indexes the list directly, so a non-null services list must hold at least
            // eight entries; a null list leaves the row without icon or name.
            val serviceToAdd = bundleAPI?.services?.get(i)

            val swiRow = WidgetProductSelectionServiceIndicatorBinding.inflate(layoutInflater, null, false)

            serviceToAdd?.also { service ->

                if (service.available) {

                    val m = primaryColor ?: resources.getColor(R.color.colorPrimary, null)
                    swiRow.presentImage.setImageDrawable(IconDrawable(context, FontAwesomeIcons.fa_check_circle).color(secondaryColor!!).sizeDp(15))

                    swiRow.serviceName.setText(service.name)
                } else {
                    // Unavailable services get a cross icon drawn in the same color as the row
                    // text.
                    swiRow.presentImage.setImageDrawable(IconDrawable(context, FontAwesomeIcons.fa_times).color(advancedColor).sizeDp(15))
                    swiRow.serviceName.setTypeface(null, Typeface.NORMAL);
                }
            }

            swiRow.serviceName.setTextColor(advancedColor)

            innerBundleLayout.addView(swiRow.root)

            // The name is set here for every row, so both branches above end with the service name
            // shown.
            swiRow.serviceName.setText(serviceToAdd?.name)
            views[i] = swiRow.root

        }
        servicesViews = views

    }

/**
 * Builds one heading view and appends it to bundleViews without attaching it. The bundle price
 * comes from the first price entry: an entry with price 19.99 and frequency Monthly gives "$19.99"
 * with the monthly label, while a null or empty list gives "$0.00" monthly. Any frequency other
 * than exactly "Monthly" shows the annual label.
 */
fun addPlanHeading(bundleAPI: ProductSelectionResponse.Bundle?, advanced: Boolean, headingType: Int?) {
    var freq = getString(R.string.bundles_monthly)
    val price: String

    if (bundleAPI?.price.isNullOrEmpty()) {
        price = "$0.00"
    } else {
        price = "$" + bundleAPI?.price?.get(0)?.price
        freq = if (bundleAPI?.price?.get(0)?.frequency == "Monthly") getString(R.string.bundles_monthly) else getString(R.string.bundles_annual)
    }


    val frequencyColor = ContextCompat.getColor(requireContext(), R.color.colorBlack)

    if (advanced) {
        val advancedHeading = WidgetProductSelectionAdvancedPlanHeadingBinding.inflate(layoutInflater, null, false)

        val displayMetrics = resources.displayMetrics

        val aPrice = "$" + advancedPrice
        val aFrequency = if (advancedFrequency == "Monthly") getString(R.string.bundles_monthly) else getString(R.string.bundles_annual)


        // Any headingType other than 0 or 1, including null, leaves the inflated heading blank,
        // yet it is still added to bundleViews.
        when (headingType) {
            0 -> {
                advancedHeading.advancedIcon.setImageDrawable(binding.root.context.getDrawable(app.enrollment.R.drawable.ic_account_balance_black_24dp))
                advancedHeading.advancedName.setText(getString(R.string.bundles_recommended_plan))
                // Below density 2 the name drops to 18sp; below density 1 it is also made bold,
                // though in this branch the robotoRegular call further down replaces that
                // typeface.
                if (displayMetrics.density < 2.0f) {
                    advancedHeading.advancedName.textSize = 18.0f
                    if (displayMetrics.density < 1.0f) {
                        advancedHeading.advancedName.setTypeface(Typeface.create("sans-serif-light", Typeface.BOLD))
                    }
                }
                advancedHeading.advancedName.setTextColor(advancedColor)
                advancedHeading.advancedPrice.text = aPrice
                val aPriceTv = advancedHeading.advancedPrice.setTextColor(primaryColor!!)
                advancedHeading.advancedFrequency.text = aFrequency
                advancedHeading.advancedName.setTypeface(AppFonts.robotoRegular)
                advancedHeading.advancedPrice.setTypeface(AppFonts.robotoRegular)
                advancedHeading.advancedFrequency.setTypeface(AppFonts.robotoRegular)
            }
            1 -> {
                advancedHeading.advancedIcon.setImageDrawable(ContextCompat.getDrawable(advancedHeading.root.context, R.drawable.ic_build_black_24dp))
                advancedHeading.advancedName.setText(getString(R.string.bundles_additional_services))
                if (displayMetrics.density < 2.0f) {
                    advancedHeading.advancedName.textSize = 18.0f
                    if (displayMetrics.density < 1.0f) {
                        advancedHeading.advancedName.setTypeface(Typeface.create("sans-serif-light", Typeface.BOLD))
                    }
                }
                advancedHeading.advancedName.setTextColor(advancedColor)
                // Unlike heading 0, this shows the bundle's own price next to the advanced
                // frequency label.
                advancedHeading.advancedPrice.setText(price)
                advancedHeading.advancedPrice.setTextColor(primaryColor!!)
                advancedHeading.advancedFrequency.setText(aFrequency)
                advancedHeading.advancedDivider.setVisibility(View.VISIBLE)
            }
        }

        bundleViews.add(advancedHeading.root)

    } else {
        val bundleHeading = WidgetProductSelectionPlanHeadingBinding.inflate(layoutInflater, null, false)

        bundleHeading.name.setText(bundleAPI?.name)
        bundleHeading.name.setTextColor(advancedColor)
        bundleHeading.price.text = price
        bundleHeading.price.setTextColor(primaryColor!!)
        bundleHeading.frequency.text = freq
        bundleHeading.frequency.setTextColor(frequencyColor)

        bundleHeading.name.setTypeface(AppFonts.robotoRegular)
        bundleHeading.price.setTypeface(AppFonts.robotoRegular)
        bundleHeading.frequency.setTypeface(AppFonts.robotoRegular)


        bundleViews.add(bundleHeading.root)
    }
}

    /**
     * Only stores the colors; calling it after the view exists does not recolor views that are
     * already built.
     */
    fun applyBranding(branding: Branding) {
        primaryColor = branding.theme.colors.primaryColor()
        secondaryColor = branding.theme.colors.secondaryColor()
    }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       super.onViewCreated(view, savedInstanceState)

       val bundleAPI = arguments?.getParcelable<ProductSelectionResponse.Bundle>("bundle")
       adapterPosition = arguments?.getInt("adapterPosition") as Int
       productSelection = arguments?.getParcelable<ProductSelectionResponse>("productSelection")
       // Both casts need the advanced values in the arguments, which newInstance writes only when
       // both were given.
       advancedPrice = arguments?.getString("ADVANCED_PRICE") as String
       advancedFrequency = arguments?.getString("ADVANCED_FREQUENCY") as String

       advancedColor = ContextCompat.getColor(requireContext(), R.color.colorWhite)

       populateBundle(bundleAPI, binding)
   }

}
