/*
 * Builds and runs the billing step of enrollment: a plan header, the card and billing-address
 * form, and a staged reveal of that form as each group of fields becomes valid. A presenter taken
 * from the hosting activity supplies the page data and the selected bundle, and handles navigation
 * and submission. The presenter calls showPage, which builds the title, the call-to-action and
 * then the fields. Each field in fieldGroups is registered into the matching map in sectionViews.
 * When a field changes, its whole section is validated, and if it passes the next section fades
 * in; visibleSectionIndex tracks progress and is reset to 0 in onStop.
 */
package com.vellania.imc.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.AnalyticsTracker
import com.vellania.imc.R
import com.vellania.imc.activities.BundleDetailsPopupActivity
import com.vellania.imc.api.dto.Branding
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse
import com.vellania.imc.databinding.FragmentEnrollmentPageBinding
import com.vellania.imc.databinding.WidgetEnrollmentPlanHeaderBinding
import com.fentara.enrollment.fields.BaseFormField
import com.fentara.enrollment.page.EnrollmentPage
import com.fentara.enrollment.page.PageType
import com.fentara.util.EnrollmentTextUtils
import app.network.EnrollmentPagePresenterProvider
import app.alerts.EnrollmentPagePresenter
import app.enrollment.ui.AppFonts
import app.enrollment.ui.BrandedCCNumberField
import app.enrollment.ui.BrandedCVVField
import app.enrollment.ui.BrandedExpirationField
import app.enrollment.ui.BrandedGroupedEditField
import app.enrollment.ui.bindImeActionListener
import app.enrollment.ui.viewBinding
import enrollment.view.EnrollmentPageView

class EnrollmentBillingPageFragment :
	Hilt_EnrollmentBillingPageFragment(R.layout.fragment_enrollment_page),
	EnrollmentPageView {

	/**
	 * Set in onViewCreated from the hosting activity. Any use before that throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var mPresenter: EnrollmentPagePresenter

	private var ccNumberField: BrandedCCNumberField? = null

	private var cvvField: BrandedCVVField? = null

	private var expirationField: BrandedExpirationField? = null

	private lateinit var cardInfolayout: LinearLayout

	/**
	 * Read once in onViewCreated. The plan-header popup takes its price from the second entry.
	 */
	private var bundles: List<ProductSelectionResponse.Bundle>? = null

	/**
	 * Stays false until the first section reveal triggered by validation. While it is false,
	 * inflateFields hides every field except account_number.
	 */
	private var allGroupsValid = false

	/**
	 * Holds one field-to-view map per entry of fieldGroups, in the same order. Both must keep the
	 * same size, because the index links the two.
	 */
	private var sectionViews = mutableListOf(
		mutableMapOf<BaseFormField<*>, View>(),
		mutableMapOf(),
		mutableMapOf()
	)

	// Fields grouped into sections which will appear the same time
	// Keys should match a field's "id".
	private val fieldGroups = arrayOf(
		arrayOf("account_number"),
		arrayOf("security_code", "expiration_month"),
		arrayOf("bill_first_name", "bill_address1")
	)

	/**
	 * Index of the next section to reveal. Once it reaches sectionViews.size, a further reveal
	 * shows every section.
	 */
	private var visibleSectionIndex = 0 // Initially show section at index 0

	private val binding by viewBinding(FragmentEnrollmentPageBinding::bind)

	/**
	 * Returns null before the view is created and after it is destroyed.
	 */
	fun getRootView2(): View? = view

	override val pageType: PageType get() = PageType.BILLING

	fun openLink(link: String) {
		mPresenter.navigateTo(link)
	}

	override fun applyBranding(branding: Branding) {
	}

	override fun applyTitleStyle(view: TextView, theme: Branding.Theme) {
		super<EnrollmentPageView>.applyTitleStyle(view, theme)
	}

	override fun applySubtitleStyle(view: TextView, theme: Branding.Theme) {
		super<EnrollmentPageView>.applySubtitleStyle(view, theme)
	}

	override fun applyHandholdingStyle(view: TextView, theme: Branding.Theme) {
		super<EnrollmentPageView>.applyHandholdingStyle(view, theme)
	}

	override fun showLoading() {
		binding.progressbuttonEnrollmentpageCta.isLoading = false
	}

	override fun hideLoading() {
		binding.progressbuttonEnrollmentpageCta.isLoading = true
	}

	override fun showError(throwable: Throwable) {
	}

	/**
	 * The click listener reads mPresenter only when clicked, so assigning the presenter after it
	 * is set is fine. The host activity must implement EnrollmentPagePresenterProvider or the cast
	 * throws.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.run {
			textviewEnrollmentpageHandholding.typeface = AppFonts.robotoRegular
			textviewEnrollmentpageSubtitle.typeface = AppFonts.robotoRegular
			textviewEnrollmentpageTitle.typeface = AppFonts.robotoRegular
			txtvEnrollmentpageHelpText.typeface = AppFonts.robotoRegular

			linearlayoutEnrollmentpageFormcontainer.removeAllViews()
			progressbuttonEnrollmentpageCta.setOnClickListener {
				mPresenter.validateAndSubmitPage(this@EnrollmentBillingPageFragment)
			}
		}

		mPresenter = (activity as EnrollmentPagePresenterProvider).getEnrollmentPagePresenter()

		bundles = mPresenter.getProductSelectionResponse().bundles
	}

	/**
	 * The order matters: bindFieldsAndListeners clears the container, so the header and fields are
	 * rebuilt on every call.
	 */
	override fun showPage(page: EnrollmentPage, branding: Branding) {
		bindTitle(page, branding)
		bindHandholding(page = page, branding = branding)
		bindFieldsAndListeners(page = page, branding = branding)
	}

	private fun bindTitle(page: EnrollmentPage, branding: Branding) {
		binding.run {
			applyTitleStyle(textviewEnrollmentpageTitle, branding.theme)
			textviewEnrollmentpageTitle.text = page.title
			if (page.subtitle == null) {
				textviewEnrollmentpageSubtitle.visibility = View.GONE
			} else {
				applySubtitleStyle(textviewEnrollmentpageSubtitle, branding.theme)
				textviewEnrollmentpageSubtitle.text = page.subtitle
			}
		}
	}

	private fun bindHandholding(page: EnrollmentPage, branding: Branding) {
		binding.run {
			progressbuttonEnrollmentpageCta.applyTheme(branding.theme)
			progressbuttonEnrollmentpageCta.text = page.cta
			if (page.handholding == null) {
				textviewEnrollmentpageHandholding.visibility = View.GONE
			} else {
				applyHandholdingStyle(textviewEnrollmentpageHandholding, branding.theme)
				// Link spans in the handholding text route their target to the presenter. The
				// LinkMovementMethod below is what lets those spans receive taps.
				textviewEnrollmentpageHandholding.text = EnrollmentTextUtils.parseLinkedText(page.handholding) { txt ->
					mPresenter.navigateTo(txt)
				}
				textviewEnrollmentpageHandholding.movementMethod = LinkMovementMethod.getInstance()
			}
		}
	}

	/**
	 * Requires all five ids to be present. first throws NoSuchElementException if an id is absent,
	 * and each cast throws if the field has another type.
	 */
	private fun bindFieldsAndListeners(page: EnrollmentPage, branding: Branding) {
		binding.linearlayoutEnrollmentpageFormcontainer.removeAllViews()
		showCardFields(page, branding)

		ccNumberField = page.fields.first { it.id == "account_number" } as BrandedCCNumberField
		setScanCardListener(ccNumberField)

		cvvField = page.fields.first { it.id == "security_code" } as BrandedCVVField
		expirationField = page.fields.first { it.id == "expiration_month" } as BrandedExpirationField

		val billFirstNameView = page.fields.first { it.id == "bill_first_name" } as BrandedGroupedEditField
		val billAddress1View = page.fields.first { it.id == "bill_address1" } as BrandedGroupedEditField

		adjustCardMargins(
			cvvField = cvvField,
			expiryField = expirationField,
			firstNameBillView = billFirstNameView,
			address1View = billAddress1View
		)

		// Every field registered in section i gets a callback that validates section i and may
		// reveal section i+1.
		sectionViews.forEachIndexed { index, sectionFields ->
			sectionFields.forEach { (field, _) ->
				field.onChangeFunction =
					createOnChangeAction(field is BrandedCCNumberField, sectionFields, index)
			}
		}
	}

	/**
	 * Views not registered in sectionViews are never touched by the reveal steps, so while
	 * allGroupsValid is false they stay invisible.
	 */
	private fun inflateFields(mutableFields: MutableList<BaseFormField<*>>, context: Context, branding: Branding): MutableList<View> {
		return mutableFields.map { field ->
			field.inflateFormView(context, branding).apply {
				if (!allGroupsValid && !field.id.equals("account_number")) {
					visibility = View.INVISIBLE
				}
				registerSectionView(field, this)
			}
		}.toMutableList()
	}

	private fun isCardFieldMissing(cvv: BaseFormField<*>?, exp: BaseFormField<*>?): Boolean {
		return cvv == null || exp == null
	}

	/**
	 * The plan header is added before the context check, so a detached fragment still gets its
	 * header but no fields.
	 */
	private fun showCardFields(page: EnrollmentPage, branding: Branding) {
		addPlanHeader()
		val context = this.context ?: return

		val cvv = page.fields.firstOrNull { it.id == "security_code" }

		val exp = page.fields.firstOrNull { it.id == "expiration_month" }

		if (isCardFieldMissing(cvv, exp)) {
			addFieldsDirectly(context, page, branding)
		} else {
			addCombinedCardRow(context, page, branding, cvv, exp)
		}
	}

	/**
	 * Example: fields [account_number, security_code, expiration_month, bill_first_name,
	 * bill_address1] with views v0..v4. Taking the CVV removes v1. The expiration index is
	 * computed after that removal (1) and removes v2, leaving [v0, v3, v4]. The row (expiration,
	 * CVV) is then inserted at index 1.
	 */
	private fun addCombinedCardRow(context: Context, page: EnrollmentPage, branding: Branding, cvv: BaseFormField<*>?, exp: BaseFormField<*>?) {
		val fields = page.fields.toMutableList()
		val flatFields = inflateFields(fields, context, branding)
		val cvvIdx = fields.indexOf(cvv)

		val cvvView = takeViewAt(cvvIdx, fields, flatFields)
		val expView = takeViewAt(fields.indexOf(exp), fields, flatFields)

		bindImeActionListener(cvvView, mPresenter, this)

		cardInfolayout = createCardInfoLayout(expView, cvvView)
		// cvvIdx is still valid here only because the expiration field came after the CVV.
		// Otherwise the row lands one slot later.
		flatFields.add(cvvIdx, cardInfolayout)

		flatFields.forEach { view -> binding.linearlayoutEnrollmentpageFormcontainer.addView(view) }
		// Shows section 0 (account_number) at once and moves visibleSectionIndex to 1.
		revealNextSection(animate = false)
	}

	/**
	 * Removes the entry from both lists so their indices stay aligned for the next lookup. Weight
	 * 1 against the row's weightSum of 2 gives each card field half the width.
	 */
	private fun takeViewAt(idx: Int, fields: MutableList<BaseFormField<*>>, flatFields: MutableList<View>): View {
		return flatFields[idx].apply {
			layoutParams = LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				1f
			)
			flatFields.removeAt(idx)
			fields.removeAt(idx)
		}
	}

	/**
	 * Also stores the row in cardInfolayout itself, so the caller's assignment sets the same
	 * object twice.
	 */
	private fun createCardInfoLayout(leftView: View, rightView: View): LinearLayout {
		return LinearLayout(context).apply {
			cardInfolayout = this
			layoutParams = LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
			)
			orientation = LinearLayout.HORIZONTAL
			weightSum = 2f
			gravity = Gravity.TOP
			addView(leftView)
			addView(rightView)
		}
	}

	/**
	 * This path neither hides nor registers fields, so no staged reveal happens.
	 */
	private fun addFieldsDirectly(context: Context, page: EnrollmentPage, branding: Branding) {
		for (field in page.fields) {
			binding.linearlayoutEnrollmentpageFormcontainer.addView(
				field.inflateFormView(context, branding)
			)
		}
	}

	/**
	 * Example price text: price "9.99" with frequency "Monthly" gives "9.99/mo". Any other
	 * frequency, including null, gives "/yr".
	 */
	private fun addPlanHeader() {
		val headerViewBinding =
			WidgetEnrollmentPlanHeaderBinding.inflate(LayoutInflater.from(context), null, false)
		val headerView = headerViewBinding.root
		// Null when the fragment has no context; the header then keeps its default layout params.
		val bottomMargin = context?.resources?.getDimension(R.dimen.spacing_margin_normal)?.toInt()

		if (bottomMargin != null) {
			headerView.layoutParams = LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT
			).apply {
				this.bottomMargin = bottomMargin
			}
		}

		headerViewBinding.planName.text = mPresenter.getBundle().name
		headerViewBinding.planPrice.text =
			"${mPresenter.getBundle().price?.get(0)?.price}/${if (mPresenter.getBundle()?.price?.get(0)?.frequency == "Monthly") "mo" else "yr"}"

		binding.linearlayoutEnrollmentpageFormcontainer.addView(headerView)
		headerViewBinding.planName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
		headerView.setOnClickListener { onPlanHeaderClicked() }
	}

	/**
	 * Does nothing when the fragment is detached.
	 */
	private fun onPlanHeaderClicked() {
		this.context?.let { safeContext ->
			val bundleDetailsIntent = BundleDetailsPopupActivity.createIntent(
				safeContext,
				mPresenter.getBundle(),
				price = bundles?.get(1)?.price?.get(0)?.price,
				frequency = bundles?.get(1)?.price?.get(0)?.frequency,
				productSelectionResponse = mPresenter.getProductSelectionResponse(),
				adapterPosition = null
			).apply {
				// Tells the popup to hide its call-to-action, since the plan is already chosen.
				putExtra("shouldHideCta", true)
			}
			startActivity(bundleDetailsIntent)
		}
	}

	/**
	 * A field whose id appears in several groups is registered in each of them.
	 */
	private fun registerSectionView(field: BaseFormField<*>, view: View) {
		fieldGroups.forEachIndexed { index, ids ->
			if (ids.contains(field.id)) {
				sectionViews[index][field] = view
			}
		}
	}

	/**
	 * Without animation, views become visible at once. With animation, visibility is set to
	 * VISIBLE only when the 200 ms fade ends.
	 */
	private fun revealNextSection(animate: Boolean) {
		if (visibleSectionIndex >= sectionViews.size) {
			showAllSections()
			return
		}

		sectionViews[visibleSectionIndex].forEach { (_, view) ->
			val fade = AlphaAnimation(0f, 1f).apply {
				interpolator = DecelerateInterpolator()
				duration = 200
				setAnimationListener(object : Animation.AnimationListener {
					override fun onAnimationStart(animation: Animation) {}
					override fun onAnimationEnd(animation: Animation) {
						view.visibility = View.VISIBLE
					}
					override fun onAnimationRepeat(animation: Animation) {}
				})
			}
			if (animate) view.startAnimation(fade) else view.visibility = View.VISIBLE
		}
		visibleSectionIndex++
	}

	private fun showAllSections() {
		sectionViews.forEach { section ->
			section.forEach { (_, view) -> view.visibility = View.VISIBLE }
		}
	}

	/**
	 * The closure captures this section's map and the index of the section that follows it.
	 */
	private fun createOnChangeAction(isCC: Boolean, sectionFields: MutableMap<BaseFormField<*>, View>, index: Int): () -> Unit = { checkSectionValid(sectionFields, index + 1) }

	/**
	 * blockingGet waits synchronously for every field's validation result. reduceRight ANDs them,
	 * so one invalid field fails the group. The map is never empty here, because callbacks are
	 * attached only to registered fields.
	 */
	private fun checkSectionValid(section: MutableMap<BaseFormField<*>, View>, nextSectionIndex: Int) {
		val validationResults = section.map { it.key.validate().blockingGet().isValid }
		val groupIsValid = validationResults.reduceRight {
			a, b -> a && b
		}
		if (groupIsValid) {
			// The equality check reveals each section only once. Editing an earlier section after
			// later ones are shown reveals nothing more.
			if (visibleSectionIndex == nextSectionIndex) {
				allGroupsValid = true
				revealNextSection(animate = true)
			}
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
	}

	/**
	 * Asks the presenter to show this page on every resume.
	 */
	override fun onResume() {
		super.onResume()
		mPresenter.showPage(this)
	}

	/**
	 * Resetting here means the next showPage starts the reveal again from section 0.
	 */
	override fun onStop() {
		super.onStop()
		visibleSectionIndex = 0
	}

	/**
	 * Both casts throw if a field is null or its layout params are not LinearLayout params. The
	 * first-name bottom margin and the address1 top margin use the same value.
	 */
	private fun adjustCardMargins(
		cvvField: BrandedCVVField?,
		expiryField: BrandedExpirationField?,
		firstNameBillView: BrandedGroupedEditField?,
		address1View: BrandedGroupedEditField?
	) {
		// Set a margin between fields.
		context?.resources?.getDimension(2131166081)?.toInt()?.let { bottomMargin ->
			val firstNameBillLayoutParams = firstNameBillView?.layout?.layoutParams as LinearLayout.LayoutParams
			firstNameBillLayoutParams.bottomMargin = bottomMargin

			val address1ViewParams = address1View?.layout?.layoutParams as LinearLayout.LayoutParams
			address1ViewParams.topMargin = bottomMargin
		}

		// Set horizontal spacing between CVV and Expiry
		val expiryParams = expiryField?.inputEditText?.layoutParams as LinearLayout.LayoutParams
		val cvvParams = cvvField?.inputEditText?.layoutParams as LinearLayout.LayoutParams
		// The expiration field's right margin and the CVV's left margin each get half the spacing,
		// leaving a gap between them.
		context?.resources?.getDimension(R.dimen.spacing_margin_half)?.toInt()?.let {
			expiryParams.rightMargin = it
			cvvParams.leftMargin = it
		}
	}

	/**
	 * Only reports the start of a card scan to analytics when the scan button is tapped.
	 */
	private fun setScanCardListener(ccNumberField: BrandedCCNumberField?) {
		ccNumberField?.scanCardButtonClickListener = {
			AnalyticsTracker.reportCreditScanStarted()
		}
	}

	companion object
}
