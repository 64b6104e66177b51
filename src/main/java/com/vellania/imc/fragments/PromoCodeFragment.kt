/*
 * Shows the partners a promo code is valid for. When a partner is picked, or there is only one, it
 * shows that partner's plan, price, included services and logo, plus buttons to open the bundle
 * details or start enrollment. onViewCreated reads the PromoCodeResponse passed to create and
 * either fills a partner grid or goes straight to the single partner. showValidPartner rebuilds
 * the service container on every call and turns the partner's bundle into a
 * ProductSelectionResponse that the details and enrollment screens accept. reloadPending lets a
 * back press return from a partner's details to the grid.
 */
package com.vellania.imc.fragments

import app.adapters.PartnerAdapter
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vellania.imc.R
import com.vellania.imc.activities.BundleDetailsPopupActivity
import com.vellania.imc.activities.EnrollmentActivity
import com.vellania.imc.activities.ProductSelectionActivity
import com.vellania.imc.api.dto.Branding
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse
import com.vellania.imc.databinding.FragmentPromoCodeBinding
import com.vellania.imc.databinding.WidgetProductSelectionPlanHeadingBinding
import com.vellania.imc.databinding.WidgetProductSelectionServiceIndicatorBinding
import com.zalmeto.internal.services.promocode.models.PromoCodeResponse
import com.zalmeto.internal.services.promocode.models.ValidPartners
import com.joanzapata.iconify.IconDrawable
import com.joanzapata.iconify.fonts.FontAwesomeIcons
import app.enrollment.ui.AppFonts
import app.enrollment.ui.BrandedView
import app.enrollment.ui.RecyclerGridSetup
import app.enrollment.ui.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.Glide
import javax.inject.Inject
import app.alerts.EmptyPresenter
import app.util.DimensionConverter
import enrollment.view.BaseView

@AndroidEntryPoint
class PromoCodeFragment : BaseFragment(R.layout.fragment_promo_code), BaseView, BrandedView {

    /**
     * Only usable between view creation and view destruction, so every method that touches it must
     * run while the view exists.
     */
    private val binding by viewBinding(FragmentPromoCodeBinding::bind)


    @Inject
    lateinit var mPresenter: EmptyPresenter

    /**
     * Set only when a partner is chosen from the grid and cleared by handleBackPressed, so a
     * single-partner screen never consumes back presses.
     */
    private var reloadPending: Boolean = false
    /**
     * Read in showValidPartner for the CTA button colours, so applyBranding must run before a
     * partner is shown or the lateinit access throws.
     */
    lateinit var mBranding: Branding

    /**
     * Both colours stay null until applyColors runs; while null, the button stroke, price colour
     * and check icons are skipped.
     */
    private var primaryColor: Int? = null
    private var secondaryColor: Int? = null

    /**
     * Reset on each showValidPartner; addPlanHeading appends to it, and the entries are added to
     * the container after the logo.
     */
    lateinit var headers: ArrayList<View>
    lateinit var serviceViews: Array<View?>
    /**
     * Assigned only by create, so onViewCreated fails on an instance built any other way.
     */
    private lateinit var mPromoCodeResponse: PromoCodeResponse
    private lateinit var promoCodeAdapter: RecyclerView.Adapter<*>


    companion object {
        // Stores the presenter and response in fields rather than in the fragment arguments
        // Bundle.
        fun create(
            presenter: EmptyPresenter,
            promoCodeResponse: PromoCodeResponse
        ): PromoCodeFragment {
            val promoCodeFragment = PromoCodeFragment()
            promoCodeFragment.mPresenter = presenter
            promoCodeFragment.mPromoCodeResponse = promoCodeResponse
            return promoCodeFragment
        }
    }

    override fun applyBranding(branding: Branding) {
        this.mBranding = branding
        applyColors(this.mBranding)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        mPresenter.attachView(this)

        val validPartners = mPromoCodeResponse.validPartners

        // The size check counts null entries too, so a list of [null, partner] still takes the
        // grid path with one item. A null or empty list matches neither branch and leaves both
        // containers as the layout defines them.
        if (!validPartners.isNullOrEmpty() && validPartners.size > 1) {

            showPartnerList()
            val validPartnerList = ArrayList<ValidPartners>()

            // Nulls are dropped so adapter positions index directly into validPartnerList.
            for (validPartner in validPartners) {

                if (validPartner != null) {
                    validPartnerList.add(validPartner)
                }

            }
            promoCodeAdapter = PartnerAdapter(validPartnerList, { position ->
                reloadPending = true
                showValidPartner(validPartnerList[position])
            })

            // The grid is only set up when the fragment is attached to a context.
            context?.let {
                RecyclerGridSetup.setupGrid(it, binding.rvPromoCode, promoCodeAdapter)
            }

        } else if (!validPartners.isNullOrEmpty() && validPartners.size == 1) {
            // With one partner there is no list to go back to, so reloadPending stays false.
            showServiceList()
            val validPartner = validPartners[0]
            showValidPartner(validPartner)
        }
    }

    override fun showPartnerList() {
        binding.llPromoCodeValidPartners.visibility = View.VISIBLE
        binding.rlPromoCodeService.visibility = View.GONE
    }

    override fun showServiceList() {
        binding.llPromoCodeValidPartners.visibility = View.GONE
        binding.rlPromoCodeService.visibility = View.VISIBLE
    }

    override fun openEnrollment(
        bundle: ProductSelectionResponse.Bundle,
        productSelection: ProductSelectionResponse
    ) {
        // Nothing starts when the fragment has no context.
        val intent = context?.let { EnrollmentActivity.newIntent(it, bundle, productSelection, 0) }
        if (intent != null) {
            // The subtype extra comes from the bundle's first price entry, or is null when the
            // bundle has no price list.
            intent.putExtra(ProductSelectionActivity.ExtraKeys.subtypeKey, bundle.price?.get(0)?.typeNumber)
            startActivity(intent)
        }
    }

    fun applyColors(branding: Branding) {
        primaryColor = branding.theme.colors.primaryColor()
        secondaryColor = branding.theme.colors.secondaryColor()
    }

    override fun showValidPartner(validPartner: ValidPartners) {

        // This is null when any required bundle, price or service field is missing; the buttons
        // then keep no click listeners.
        val response = buildProductSelection(validPartner)

        // Clearing these prevents a previous partner's heading and rows from piling up when the
        // user picks again.
        headers = ArrayList()
        serviceViews = emptyArray()
        binding.llPromoCodeServices.removeAllViews()

        val bundle: ValidPartners.Bundle? = validPartner.bundle

        if (bundle != null) {
            addPlanHeading(bundle)
        }

        // Stroke width is 8 px in the secondary colour; the background must already be a
        // GradientDrawable for the cast.
        val sh = binding.btnPromoCodePlanDetails.background as GradientDrawable
        secondaryColor?.let { sh.setStroke(8, it) }

        // Listeners are cleared first so a previously shown partner's actions don't remain when
        // the new response is null.
        binding.btnPromoCodePlanDetails.setOnClickListener(null)
        binding.btnPromoCodeCta.setOnClickListener(null)
        // buildProductSelection always builds exactly one bundle, so the first is the partner's
        // only one.
        response?.bundles?.get(0)?.let { firstBundle ->

            binding.btnPromoCodePlanDetails.setOnClickListener {
                val intent = context?.let {
                    BundleDetailsPopupActivity.createIntent(
                        it,
                        firstBundle,
                        null,
                        null,
                        response,
                        0
                    )
                }
                // Started through the hosting activity with request code 1, so the result is
                // delivered to the activity, not this fragment.
                intent?.let { activity?.startActivityForResult(it, 1) }
            }
            binding.btnPromoCodeCta.setOnClickListener {
                openEnrollment(firstBundle, response)
            }
        }

        // The logo is 100dp tall with wrap-content width and 10dp margins on every side.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DimensionConverter.instance.dpToPx(100).toInt()
        )

        params.gravity = Gravity.CENTER
        val convrtPaddingFromDpToPx = DimensionConverter.instance.dpToPx(10).toInt()
        params.setMargins(
            convrtPaddingFromDpToPx, convrtPaddingFromDpToPx,
            convrtPaddingFromDpToPx, convrtPaddingFromDpToPx
        )
        val imageLogo = ImageView(context)
        imageLogo.layoutParams = params

        // Container order is logo, then the plan heading, then one row per service.
        binding.llPromoCodeServices.addView(imageLogo)

        val buttonDrawable = GradientDrawable()
        buttonDrawable.color = ColorStateList.valueOf(mBranding.buttons.success.bgColor())
        buttonDrawable.cornerRadius = 8f
        binding.btnPromoCodeCta.background = buttonDrawable

        binding.btnPromoCodeCta.setTextColor(mBranding.buttons.primary.textColor())

        // The partner's icon path is appended to a fixed base address.
        Glide.with(context).load(
            "https://portal.example" + validPartner.icon
        ).into(imageLogo)


        headers.forEach {
            binding.llPromoCodeServices.addView(it)
        }

        // The count comes from the same bundle as the local value, so the loop and the lookups
        // agree.
        val serviceCount = validPartner.bundle?.services?.size ?: 0
        val views = arrayOfNulls<View>(serviceCount)

        for (i in 0 until serviceCount) {

            // A null service entry gets the cross icon and no name styling.
            val service = bundle?.services?.get(i)
            val view = WidgetProductSelectionServiceIndicatorBinding.inflate(
                layoutInflater,
                null,
                false
            )
            if (service != null) {
                secondaryColor?.let {
                    view.presentImage.setImageDrawable(
                        IconDrawable(
                            context,
                            FontAwesomeIcons.fa_check_circle
                        ).color(it).sizeDp(15)
                    )
                }
                view.serviceName.text = service.name
                view.serviceName.typeface = AppFonts.getRobotoRegular()

            } else {
                view.presentImage.setImageDrawable(
                    IconDrawable(context, FontAwesomeIcons.fa_times)
                        .color(resources.getColor(R.color.sortarrow, null)).sizeDp(15)
                )
                view.serviceName.setTypeface(null, Typeface.NORMAL)
            }
            // Every row's name uses the same colour, whether or not the service exists.
            view.serviceName.setTextColor(resources.getColor(R.color.sortarrow, null))

            binding.llPromoCodeServices.addView(view.root)
            view.serviceName.text = service?.name
            secondaryColor?.let {
                view.presentImage.setImageDrawable(
                    IconDrawable(context, FontAwesomeIcons.fa_check_circle)
                        .color(it).sizeDp(15)
                )
            }
            // Rows are kept by index, so serviceViews has one slot per service.
            views[i] = view.root
        }
        serviceViews = views

        // Called last so the service panel is visible even when reached by tapping a grid item.
        showServiceList()
    }

    private fun addPlanHeading(bundle: ValidPartners.Bundle) {
        val planBinding = WidgetProductSelectionPlanHeadingBinding.inflate(
            layoutInflater,
            null,
            false
        )
        planBinding.name.text = bundle.name
        planBinding.planContainer.setPadding(0, 0, 0, 0)
        planBinding.name.setTextColor(resources.getColor(R.color.sortarrow, null))
        planBinding.name.typeface = AppFonts.getRobotoRegular()
        planBinding.price.typeface = AppFonts.getRobotoRegular()
        planBinding.frequency.typeface = AppFonts.getRobotoRegular()

        // These defaults apply when the bundle has no price: "$0.00", billed monthly.
        var price = "$0.00"
        var pricingFrequency =
            getString(com.zalmeto.internal.enrollment.R.string.BILLED_MONTHLY)

        if (bundle.price != null) {
            price = "$" + bundle.price!!.Price
            // Only the exact value "Monthly" gives the monthly text; any other value, such as
            // "Annual" or null, gives the yearly text.
            pricingFrequency =
                if (bundle.price!!.Frequency == "Monthly") getString(com.zalmeto.internal.enrollment.R.string.BILLED_MONTHLY) else getString(
                    R.string.IMC_BILLED_YEARLY
                )

        }
        planBinding.price.text = price
        primaryColor?.let {
            planBinding.price.setTextColor(it)
        }

        planBinding.frequency.text = pricingFrequency
        context?.let { planBinding.frequency.setTextColor(ContextCompat.getColor(it, R.color.text_dark_gray)) }
        // The heading is only collected here; showValidPartner adds it to the container after the
        // logo, so headers must be reset before this runs.
        headers.add(planBinding.root)
    }

    /**
     * Returns null when the price frequency, amount or type number, any service's sortNumber, name
     * or microDescription, or the bundle name or order is missing. One incomplete service discards
     * the whole result, while a null services list gives an empty one. Every converted service is
     * built with the final flag set to true.
     */
    private fun buildProductSelection(validPartner: ValidPartners): ProductSelectionResponse? {

        val frequency: String? = validPartner.bundle?.price?.Frequency
        val price: String? = validPartner.bundle?.price?.Price
        val typeNumber: Int? = validPartner.bundle?.price?.TypeNumber

        if (frequency == null || price == null || typeNumber == null) {
            return null
        }

        val validPrice = ProductSelectionResponse.Bundle.Price(frequency, price, typeNumber)
        val services = validPartner.bundle?.services
        val displayedServices = ArrayList<ProductSelectionResponse.Bundle.Service>()

        if (services != null) {

            for (service in services) {
                val sortNumber = service.sortNumber
                val name = service.name
                val microDescription = service.microDescription

                if (sortNumber != null && name != null && microDescription != null) {
                    displayedServices.add(
                        ProductSelectionResponse.Bundle.Service(
                            sortNumber,
                            name,
                            microDescription,
                            service.shortDescription,
                            service.longDescription,
                            true
                        )
                    )
                } else {
                    return null
                }
            }
        }

        val bundleName: String? = validPartner.bundle?.name
        val bundleOrder: Int? = validPartner.bundle?.order

        if (bundleName == null || bundleOrder == null) {
            return null
        }

        // The result always holds one price in one bundle.
        val productSelectionPrices = arrayListOf(validPrice)
        val productSelectionBundles = arrayListOf(
            ProductSelectionResponse.Bundle(
                bundleName,
                bundleOrder,
                productSelectionPrices,
                null,
                null,
                displayedServices
            )
        )

        return ProductSelectionResponse(bundles = productSelectionBundles)
    }

    override fun showLoading() {

    }

    fun getRootView(): View? {
        return this.view
    }

    override fun showError(throwable: Throwable?) {
    }

    // Returns to the partner list when a partner's details are shown
    override fun handleBackPressed(): Boolean {

        // A back press is consumed once after a grid selection and shows the grid again; the next
        // press falls through because the flag is then false.
        return when (reloadPending) {
            true -> {
                reloadPending = false
                showPartnerList()
                true
            }
            false -> false
        }

    }

}
