/*
 * Lets the user confirm, enter or pick a phone number and hands it to the presenter's
 * lookupPhoneNumber. newInstance fills the branding, presenter, phone list and action type before
 * the fragment is shown, because onViewCreated and setupViews read them right away. onViewCreated
 * sets three flags from the phone count and the first phone's verified value. setupViews then
 * shows one of three layouts: an unverified-primary summary, a single entry field, or a popup list
 * of the user's numbers. submitPhone checks the same flags in the same order to choose which
 * number to submit. The "different number" link clears flags and passes control to the activity.
 */
package com.vellania.imc.fragments

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.vellania.imc.R
import com.vellania.imc.activities.PhoneVerificationActivity
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentPhoneVerificationBinding
import com.vellania.imc.widgets.PhoneVerificationRmlDialog
import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentElement
import com.zalmeto.internal.services.authentication.models.UserPhone
import dagger.hilt.android.AndroidEntryPoint
import app.branding.setOnClickAction
import kotlinx.coroutines.launch
import verification.PhoneActionType
import app.alerts.PhoneVerificationPresenter
import app.enrollment.ui.AppFonts
import app.enrollment.ui.BrandedListPopupField
import app.enrollment.ui.PhoneNumberBrandedField
import app.enrollment.ui.viewBinding

@AndroidEntryPoint
class PhoneVerificationFragment : Hilt_PhoneVerificationFragment(R.layout.fragment_phone_verification) {
    private val binding by viewBinding(FragmentPhoneVerificationBinding::bind)
    lateinit var mBranding: Branding
    lateinit var mUserPhones: List<UserPhone>
    lateinit var baseActivity: PhoneVerificationActivity

    lateinit var mPhoneVerificationPresenter: PhoneVerificationPresenter

    /**
     * True only when there is exactly one phone and its verified value is "N". The
     * different-number link clears it.
     */
    private var primaryNumberUnverified = false
    /**
     * True for exactly two phones. hasManyPhones covers more than two, so one verified phone or an
     * empty list leaves all three flags false, which selects the entry-field layout.
     */
    private var hasTwoPhones = false
    private var hasManyPhones = false
    /**
     * Comes from newInstance. The different-number link overwrites it with ADD or REMOVE.
     */
    var actionType: PhoneActionType = PhoneActionType.ADD

    /**
     * Runs from the field's onChangeFunction, so mPhoneNumberField must already exist. The button
     * is enabled only while the field's value is non-empty, and the theme is reapplied only in
     * that case.
     */
    private fun updateCtaState() {
        binding.imcpbPhoneVerificationCta.isEnabled = mPhoneNumberField.value.isNotEmpty()
        if (binding.imcpbPhoneVerificationCta.isEnabled) {
            binding.imcpbPhoneVerificationCta.applyTheme(mBranding.theme)
        }
    }

    private fun showRemindMeDialog() {
        // Shows nothing while the fragment has no context.
        context?.let {
            PhoneVerificationRmlDialog(it, mBranding).apply {
                val phoneDialogLayoutBinding = this.binding
                show()
                phoneDialogLayoutBinding.txtvPhoneVerificationRmlDetail.typeface =
                    AppFonts.robotoRegular
                phoneDialogLayoutBinding.txtvPhoneVerificationRmlDetail.typeface =
                    AppFonts.robotoRegular
                phoneDialogLayoutBinding.txtvPhoneVerificationRmlRemindMe.setOnClickListener {
                    // The qualified this is needed because inside apply the receiver is the
                    // dialog. The resend runs in the fragment's scope, and cancel() closes the
                    // dialog at once without waiting for it.
                    this@PhoneVerificationFragment.lifecycleScope.launch {
                        mPhoneVerificationPresenter.resendOtp()
                    }
                    cancel()
                }
            }
        }
    }

    /**
     * Shows the US-formatted number but keeps the raw number as the field value, which is what
     * submitPhone later sends. For example, "5551234567" is shown as "(555) 123-4567" while value
     * stays "5551234567".
     */
    private fun fillPhoneNumber(
        choiceField: BrandedListPopupField,
        number: String
    ) {
        val phoneNumberUS = PhoneNumberUtils.formatNumber(number, "US")
        choiceField.inputEditText.setText(phoneNumberUS)
        choiceField.value = number
    }

    /**
     * Set only in the single-entry layout, and submitPhone reads it only in that same branch.
     */
    lateinit var mPhoneNumberField: PhoneNumberBrandedField
    private fun createPhoneField(): PhoneNumberBrandedField {
        // Clearing the container first stops repeated setupViews calls from stacking duplicate
        // fields.
        binding.llPhoneVerificationContainer.removeAllViews()
        val phoneEnrollmentElement = buildPhoneEnrollmentElement()
        val uiTheme = mBranding.theme

        val phoneField = PhoneNumberBrandedField(
            phoneEnrollmentElement
        )

        val phoneView = context?.let { ctx ->
            phoneField.inflateFormView(
                ctx,
                mBranding
            )
        }
        uiTheme?.let {
            phoneField.inputEditText.apply {
                it.fonts.headerLargeReg().applyToText(this)
                setTextColor(it.colors.textColor())
                // The keyboard shows a Done action for this field.
                imeOptions = IME_ACTION_DONE
            }
        }
        binding.llPhoneVerificationContainer.addView(
            phoneView
        )
        return phoneField
    }


    /**
     * Set only in the multi-phone layout.
     */
    lateinit var mPhoneNumbersField: BrandedListPopupField
    private fun createPhoneNumbersField(): BrandedListPopupField {

        binding.llPhoneVerificationListContainer.removeAllViews()
        // Same Length constraint as buildPhoneEnrollmentElement, but with the phone_number_length
        // message and no info text.
        val length = getString(R.string.phone_number_length)
        val phoneEnrollmentElement = EnrollmentElement(
            "imclpPhoneVerification",
            null,
            null,
            null,
            listOf(
                EnrollmentConstraint(
                    length,
                    null,
                    null,
                    "Length",
                    10,
                    10
                )
            ),
            "phones"
        )
        // The choices getter rebuilds the list from mUserPhones on every access, so each popup
        // position matches the same index in mUserPhones. When formatNumber returns null, the raw
        // number is shown instead.
        val phoneField = object : BrandedListPopupField(
            phoneEnrollmentElement
        ) {
            // Each choice pairs the formatted number shown to the user with the raw number
            override val choices: ArrayList<Pair<String, String>> get() =
                ArrayList<Pair<String, String>>(mUserPhones.size).also { choices ->
                    mUserPhones.forEach { choices.add((PhoneNumberUtils.formatNumber(it.number, "US") ?: it.number) to it.number) }
                }.let { ArrayList(it) }
        }
        val phoneView = context?.let { phoneField.inflateFormView(it, mBranding) }
        phoneField.listPopup.setOnItemClickListener { _, _, position, _ ->
            phoneField.inputEditText.setText("")
            // The click position is used directly as an index into mUserPhones. This relies on the
            // choices order built above.
            val phone = mUserPhones[position]
            fillPhoneNumber(phoneField, phone.number)
            phoneField.listPopup.dismiss()
        }
        phoneField.tooltipView.visibility = View.GONE
        // Preselects the first phone, which is the primary one because newInstance sorts the list.
        mUserPhones[0].let { fillPhoneNumber(phoneField, it.number) }
        binding.llPhoneVerificationListContainer.addView(
            phoneView
        )
        return phoneField
    }

    /**
     * The three branches match the layouts in setupViews. An unverified primary is submitted
     * without validation. A typed number is validated first. A number picked from the list is
     * submitted as the field's raw value.
     */
    private fun submitPhone() {
        if (primaryNumberUnverified) {
            lifecycleScope.launch {
                mPhoneVerificationPresenter.lookupPhoneNumber(mUserPhones[0].number)
            }
        } else if (!(hasTwoPhones) && !(hasManyPhones)) {

            mPhoneNumberField.validate().subscribe {
                if (it.isValid) {
                    // Clearing the message on success removes a stale error from an earlier failed
                    // attempt.
                    mPhoneNumberField.errorMessage = null
                    lifecycleScope.launch {
                        mPhoneVerificationPresenter.lookupPhoneNumber(mPhoneNumberField.value)
                    }
                } else {
                    mPhoneNumberField.errorMessage = it.errorMessage
                }
            }
        } else {
            lifecycleScope.launch {
                val phoneNumber = mPhoneNumbersField.value
                mPhoneVerificationPresenter.lookupPhoneNumber(phoneNumber)
            }
        }
    }

    /**
     * Builds the element for the free-entry field, with the invalid-number text as the constraint
     * message and the subtitle as info text.
     */
    private fun buildPhoneEnrollmentElement(): EnrollmentElement {
        val invalidPhoneText = getString(R.string.invalid_phone_number)
        val constraints = arrayListOf(
            EnrollmentConstraint(
                invalidPhoneText,
                null,
                null,
                "Length",
                10,
                10
            )
        )
        val infoMessage = getString(R.string.phone_number_sub_title)

        return EnrollmentElement(
            "imcpnfPhoneVerification",
            infoMessage,
            null,
            null,
            constraints,
            "phone"
        )
    }

    // Highlights the number, which the message places at a fixed offset of 50
    private fun buildSecurityPurposeText(number: String): SpannableString {
        // The span covers characters 50 through 50 + number.length. For "(555) 123-4567" (14
        // characters) that is 50 to 64. The colour is applied only when a context is available.
        SpannableString(getString(R.string.text_phone_verification_security_purpose, number))
            .apply {
                context?.let {
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(it, R.color.custHLYellow)),
                        50,
                        50 + number.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            .let {
                return it
            }
    }


    /**
     * Ready means the fragment is added to an activity. setupViews checks this before touching the
     * binding.
     */
    fun isFragmentReady(): Boolean {
        return isAdded
    }

    fun setupViews() {
        if (!isFragmentReady()) {
            return
        } else {
            // Only primaryNumberUnverified and hasTwoPhones are cleared, so with more than two
            // phones the link always opens the removal screen.
            binding.llPhoneVerificationDifferentNumber.setOnClickListener {
                primaryNumberUnverified = false
                hasTwoPhones = false
                if (hasManyPhones) {
                    (activity as PhoneVerificationActivity).showRemovalFragment()
                    actionType = PhoneActionType.REMOVE
                } else {
                    actionType = PhoneActionType.ADD
                    (activity as PhoneVerificationActivity).onPhoneActionSelected(actionType)
                }
            }

            when {
                // The order of these cases matters: the unverified-primary case is tested first,
                // and the list layout is the fallback for two or more phones.
                primaryNumberUnverified -> {
                    binding.llPhoneVerificationPrimaryPhoneNumber.visibility = View.VISIBLE
                    binding.llPhoneVerificationPhoneNumberField.visibility = View.GONE
                    val primaryNumber =
                        PhoneNumberUtils.formatNumber(mUserPhones[0].number, "US") ?: mUserPhones[0].number
                    binding.txtvPhoneVerificationSecurityPurpose.text =
                        buildSecurityPurposeText(primaryNumber)
                }
                !hasTwoPhones && !hasManyPhones -> {

                    // Only ADD replaces the subtitle and detail texts. Other action types keep
                    // whatever the layout already shows.
                    when (actionType) {
                        PhoneActionType.ADD -> {
                            binding.txtvPhoneVerificationSubTitle.text =
                                resources.getString(R.string.phone_verification_subtitle)
                            binding.txtvPhoneVerificationDetail.text =
                                resources.getString(R.string.phone_verification_details)

                        }

                        else -> {}
                    }

                    binding.llPhoneVerificationPrimaryPhoneNumber.visibility = View.GONE
                    binding.llPhoneVerificationPhoneNumberField.visibility = View.VISIBLE
                    // The button starts disabled, and updateCtaState enables it once the typed
                    // value is non-empty.
                    binding.imcpbPhoneVerificationCta.isEnabled = false

                    mPhoneNumberField = createPhoneField()
                    mPhoneNumberField.onChangeFunction = {
                        updateCtaState()
                    }

                }
                else -> {
                    binding.llPhoneVerificationPrimaryPhoneNumber.visibility = View.VISIBLE
                    binding.llPhoneVerificationPhoneNumberField.visibility = View.GONE
                    binding.llPhoneVerificationListContainer.visibility = View.VISIBLE
                    mPhoneNumbersField = createPhoneNumbersField()
                }
            }

            // The theme is applied in every layout. In the entry layout the button is still
            // disabled at this point, and updateCtaState reapplies the theme when the button
            // becomes enabled.
            binding.imcpbPhoneVerificationCta.applyTheme(mBranding.theme)
            binding.imcpbPhoneVerificationCta.setOnClickAction { submitPhone() }

            binding.txtvPhoneVerificationRemindMe.setTextColor(mBranding.theme.colors.primaryColor())
            binding.txtvPhoneVerificationRemindMe.setOnClickListener { showRemindMeDialog() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity = activity as PhoneVerificationActivity

        // Any verified value other than "N", or a list that does not hold exactly one phone,
        // counts as not unverified.
        primaryNumberUnverified = if (mUserPhones.size == 1 && mUserPhones[0].verified == "N") {
            true
        } else {
            false
        }
        hasTwoPhones = mUserPhones.size == 2
        hasManyPhones = mUserPhones.size > 2

        // Hides the up arrow and home icon in the activity's action bar while this screen is
        // shown.
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        baseActivity.supportActionBar?.setDisplayShowHomeEnabled(false)

        binding.txtvPhoneVerificationDetail.typeface = AppFonts.robotoRegular
        binding.txtvPhoneVerificationRemindMe.typeface = AppFonts.robotoRegular
        binding.txtvPhoneValidationDifferentNumber.typeface = AppFonts.robotoRegular
        binding.txtvPhoneVerificationSecurityPurpose.typeface = AppFonts.robotoRegular
        binding.txtvPhoneVerificationSubTitle.typeface = AppFonts.robotoRegular

        // Must run after the flags above are set, because it uses them to choose the layout.
        setupViews()

    }

    companion object {
        fun newInstance(
            branding: Branding,
            phoneVerificationPresenter: PhoneVerificationPresenter,
            userPhones: List<UserPhone>,
            phoneVerificationActionType: PhoneActionType
        ) =
            PhoneVerificationFragment().apply {
                // All four assignments happen at construction because the lateinit fields are read
                // as soon as the view is created. sortedByDescending returns a new list and is
                // stable, so phones with equal primary values keep their original order.
                this.mBranding = branding
                this.mPhoneVerificationPresenter = phoneVerificationPresenter
                // Primary numbers come first
                this.mUserPhones = userPhones.sortedByDescending { it.primary }
                this.actionType = phoneVerificationActionType
            }
    }
}
