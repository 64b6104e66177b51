/*
 * Lets a user enter a membership code, has the presenter validate it, and on a valid answer opens
 * enrollment with the bundle whose price type number matches the one returned. applyBranding
 * stores the branding and creates the code field. onPostCreate then reads the product selection
 * from the intent extras, builds the form, and wires the button, the keyboard Done action and text
 * changes to the presenter and the button state. The presenter answers through
 * onValidationResponse, setLoading and showMessage, and every message appears as the code field's
 * error. branding and validationCodeField are lateinit, so applyBranding has to run before
 * onPostCreate or a text change reads them.
 */
package com.vellania.imc.activities

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import app.alerts.MemberValidationPresenter
import app.analytics.AnalyticsTracker
import app.enrollment.ui.ActivityViewBindingDelegate
import app.enrollment.ui.MemberValidationBrandedField
import logging.Logger
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.MemberValidationResponse
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse
import com.vellania.imc.databinding.ActivityMemberValidationBinding
import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentElement
import dagger.hilt.android.AndroidEntryPoint
import enrollment.view.MemberValidationView
import javax.inject.Inject

@AndroidEntryPoint
class MemberValidationActivity : Hilt_MemberValidationActivity(), MemberValidationView {

    private val memberValidationBinding by ActivityViewBindingDelegate(this, ActivityMemberValidationBinding::inflate)
    @Inject
    lateinit var presenter: MemberValidationPresenter
    private lateinit var returnedBundle: ProductSelectionResponse.Bundle

    /**
     * Stays null when the intent extra is absent or not a ProductSelectionResponse, and then
     * onPostCreate stops before building the form.
     */
    private var productSelection: ProductSelectionResponse? = null
    lateinit var branding: Branding
    private lateinit var validationCodeField: MemberValidationBrandedField
    /**
     * Set from productSelection in onPostCreate only when its bundle list is non-null, and read
     * when a valid response arrives.
     */
    lateinit var bundles: List<ProductSelectionResponse.Bundle>

    /**
     * Builds the form element the branded field is created from, with a single constraint
     * attached.
     */
    private fun createValidationElement(): EnrollmentElement {
        val validationConstraint = EnrollmentConstraint("Code is Required", null, null, "NotBlank", null, null)
        return EnrollmentElement("Validation", "MBR#", null, null, arrayListOf(validationConstraint), "validation")
    }

    private fun setupToolbar() {
        memberValidationBinding.apply {
            setSupportActionBar(toolbarValidationToolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            title = "Northwind Membership"
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
            // Tints the navigation icon with the branding's primary color, while the bar
            // background below uses a fixed color resource.
            toolbarValidationToolbar.navigationIcon?.setColorFilter(
                branding.theme.colors.primaryColor(),
                PorterDuff.Mode.SRC_ATOP
            )
            toolbarValidationToolbar.setBackgroundColor(
                ContextCompat.getColor(
                    this@MemberValidationActivity,
                    R.color.brand_gold
                )
            )
            toolbarValidationToolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Runs on every change to the code field, so the button tracks whether any text is present.
     */
    private fun updateCtaEnabled() {
        memberValidationBinding.apply {
            buttonValidationCta.isEnabled = !validationCodeField.value.isNullOrEmpty()
            // Applies the theme only on the enabled button, so a disabled button keeps its default
            // look.
            if (buttonValidationCta.isEnabled) buttonValidationCta.applyTheme(branding.theme)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        memberValidationBinding.buttonValidationCta.isLoading = isLoading
    }

    /**
     * Intentionally empty, because loading is shown only on the button through setLoading.
     */
    override fun showLoading() = Unit

    override fun initScreen() {
        presenter.attachView(this)
    }

    // Picks the bundle whose price matches the validated membership type and opens enrollment with it
    private fun navigateToEnrollment(response: MemberValidationResponse) {
        // Each matching price reassigns the field, so when two bundles both list the returned type
        // number, the later one in the list is used.
        for(bundle in bundles) {
            for(price in bundle.price!!) {
                if (price.typeNumber == response.typeNumber) {
                    returnedBundle = bundle
                }
            }
        }
        // With no bundle for this type number the error shows under the code field.
        if (!::returnedBundle.isInitialized) return showMessage("", getString(R.string.msg_generic_error))
        // Navigation happens only when a product selection was read in onPostCreate.
        productSelection?.let { productSelection ->
            val enrollmentIntent = EnrollmentActivity.newIntent(this, returnedBundle, productSelection, null)
            // The type number travels as a separate extra next to the chosen bundle.
            enrollmentIntent.putExtra("subtype", response.typeNumber)
            startActivity(enrollmentIntent)
            overridePendingTransition(R.anim.left_in, R.anim.right_out)
        }
    }



    /**
     * The title is ignored, and the message becomes the code field's inline error, where null
     * leaves no text.
     */
    override fun showMessage(title: String?, message: String?) {

        validationCodeField.errorMessage = message
    }

    override fun onValidationResponse(validationResponseObject: MemberValidationResponse?){

        // A null response gives a null valid value and falls into the else branch.
        when( validationResponseObject?.valid ){
            1 ->{
                AnalyticsTracker.reportMembershipValidation(AnalyticsTracker.AuthResult.SUCCESS)
                memberValidationBinding.apply {
                    buttonValidationCta.isLoading = false
                }
                validationResponseObject?.let{ resObject -> navigateToEnrollment(resObject) }
            }
            // The button is disabled after a rejection and is re-enabled only when the field text
            // changes through updateCtaEnabled.
            0 ->{
                AnalyticsTracker.reportMembershipValidation(AnalyticsTracker.AuthResult.FAILURE)
                memberValidationBinding.apply {
                    buttonValidationCta.isLoading = false
                }
                showMessage("", validationResponseObject?.errorText)
                memberValidationBinding.buttonValidationCta.isEnabled = false
            }
            else ->{
                // Covers a null response and any valid value other than 1 or 0: loading stops and
                // only a log line records the error.
                memberValidationBinding.buttonValidationCta.isLoading = false
                memberValidationBinding.buttonValidationCta.isEnabled = false
                Logger.log("getValidationResponseObhect Error${validationResponseObject?.errorText}")
            }

        }
    }



    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupToolbar()
        // The as? cast turns an extra of another type into null instead of throwing.
        productSelection = intent?.extras!!.get("productSelection") as? ProductSelectionResponse?
        if(productSelection == null) return
        productSelection?.bundles?.let {
            bundles = it
        }
        memberValidationBinding.apply {
            framelayoutVerificationContentcontainer.addView(
                validationCodeField.inflateFormView(baseContext, branding)
            )
            validationPageTitle.text = "Enter your Northwind Membership number."
            validationFieldSuggestiveText.text = "*If your number starts with any 0's, skip them."
            validationPageDescription.text = "Your code will allow you to sign up for our special plan."

            buttonValidationCta.text = "NEXT"
            // The button starts disabled until the first text change enables it.
            buttonValidationCta.isEnabled = false

            imageviewValidationpageAnimation.setImageAssetsFolder("LottieImageAssets/images")
            imageviewValidationpageAnimation.postDelayed({ this.imageviewValidationpageAnimation?.playAnimation() }, 250)

            buttonValidationCta.setOnClickListener {
                // Submits the field's current value, which the enabled state guarantees is
                // non-empty for taps.
                presenter.submitMemberId(validationCodeField.value)
            }

            validationCodeField.inputEditText.imeOptions = EditorInfo.IME_ACTION_DONE

            // The Done key submits whatever the field holds, even when empty, and returning true
            // marks the action as handled.
            validationCodeField.inputEditText.setOnEditorActionListener { _, _, _ ->
                presenter.submitMemberId(validationCodeField.value)
                true
            }

            // A tap on the input schedules a scroll so the content below the field comes into
            // view.
            validationCodeField.inputEditText.setOnClickListener {
                scheduleScrollToBottom()
            }

            validationCodeField.onChangeFunction = { updateCtaEnabled() }

        }
    }

    /**
     * Waits 500 ms before scrolling and posts the work on the scroll view's message queue.
     */
    private fun ActivityMemberValidationBinding.scheduleScrollToBottom() =
        memberValidationScrollView.postDelayed({ performScrollToBottom() }, 500L)

    // Scrolls the content container to its very bottom
    private fun ActivityMemberValidationBinding.performScrollToBottom() {
        val bottom = memberValidationScrollView
            .getChildAt(memberValidationScrollView.childCount - 1)
            .bottom + memberValidationScrollView.paddingBottom

        // For example, a last child ending at 1800 with 40 padding gives 1840; with scrollY 300
        // and height 1200 the visible bottom is 1500, so it scrolls down by 340, and 0 when
        // already at the end.
        val difference = bottom - (memberValidationScrollView.scrollY + memberValidationScrollView.height)
        memberValidationScrollView.smoothScrollBy(0, difference)
    }

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        this.branding = branding
        // The field is rebuilt on every branding call and uses the presenter's api2.
        validationCodeField = MemberValidationBrandedField(createValidationElement(), presenter.api2)
    }


}
