/*
 * Shows the screen where the user types a phone number other than the registered one and asks for
 * it to be verified. newInstance must set the branding, the presenter and the phone list before
 * the view is built, since onViewCreated and populateViews read them. populateViews builds a
 * PhoneNumberBrandedField whose changes toggle the submit button; a click validates the entry and,
 * if it passes, asks the presenter to look the number up. The remind-me link opens a dialog whose
 * action asks the presenter to resend the OTP.
 */
package com.vellania.imc.fragments

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import app.alerts.PhoneVerificationPresenter
import app.branding.setOnClickAction
import app.enrollment.ui.AppFonts
import app.enrollment.ui.PhoneNumberBrandedField
import app.enrollment.ui.viewBinding
import com.vellania.imc.R
import com.vellania.imc.activities.PhoneVerificationActivity
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.DialogPhoneverificationrmlBinding
import com.vellania.imc.databinding.FragmentPhoneVerificationDifferentNumberBinding
import com.vellania.imc.widgets.PhoneVerificationRmlDialog
import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentElement
import com.zalmeto.internal.services.authentication.models.UserPhone
import kotlinx.coroutines.launch

class PhoneVerificationDifferentNumberFragment :
    Hilt_PhoneVerificationDifferentNumberFragment(R.layout.fragment_phone_verification_different_number) {
    private val binding by viewBinding(FragmentPhoneVerificationDifferentNumberBinding::bind)
    private val dialogBinding by viewBinding(DialogPhoneverificationrmlBinding::bind)

    /**
     * These four are assigned only in newInstance (mPhoneNumberField in populateViews), so the
     * fragment must come from that factory; reading an unassigned lateinit throws.
     */
    lateinit var baseActivity: PhoneVerificationActivity
    lateinit var mPhoneVerificationPresenter: PhoneVerificationPresenter
    lateinit var mBranding: Branding
    lateinit var mUserPhones: List<UserPhone>
    lateinit var mPhoneNumberField: PhoneNumberBrandedField

    private var singleUnverifiedPhone: Boolean = false
    private var hasTwoPhones: Boolean = false
    private var hasMorePhones: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException if any other activity hosts this fragment.
        baseActivity = activity as PhoneVerificationActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, one phone with verified "N" sets singleUnverifiedPhone, two phones set
        // hasTwoPhones, and three or more set hasMorePhones.
        singleUnverifiedPhone = (mUserPhones.size == 1 &&
                mUserPhones[0].verified == "N")
        hasTwoPhones = mUserPhones.size == 2
        hasMorePhones = mUserPhones.size > 2

        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.txtvPhoneVerificationDifferentNumberDetail.typeface =
            AppFonts.robotoRegular
        binding.txtvPhoneVerificationDifferentNumberRemindMe.typeface =
            AppFonts.robotoRegular
        binding.txtvPhoneVerificationDifferentNumberSubTitle.typeface =
            AppFonts.robotoRegular
        binding.txtvPhoneVerificationDifferentNumberTitle.typeface =
            AppFonts.robotoRegular

        // Runs after the fonts are set, so it sees the styled views.
        populateViews()
    }

    private fun showRemindMeDialog() {
        context?.let { context ->
            val dialog = PhoneVerificationRmlDialog(context, mBranding)
            dialog.show()

            // The resend is launched without waiting for it, and the dialog is cancelled at once.
            dialog.binding.txtvPhoneVerificationRmlRemindMe.setOnClickListener {
                lifecycleScope.launch {
                    mPhoneVerificationPresenter.resendOtp()
                }
                dialog.cancel()
            }
        }
    }

    private fun inflatePhoneNumberField(): PhoneNumberBrandedField {
        // Clearing the container first means a repeated call replaces the field instead of adding
        // a second one.
        binding.llPhoneVerificationDifferentNumberContainer.removeAllViews()

        val phoneField = PhoneNumberBrandedField(buildEnrollmentElement());
        val theme = mBranding.theme

        val phoneFieldView = context?.let { phoneField.inflateFormView(it, mBranding) }

        // Font, colour and the Done IME action are applied only when the branding has a theme.
        theme?.let {
            val editText = phoneField.inputEditText;

            theme.fonts.headerLargeReg().applyToText(editText)
            editText.setTextColor(theme.colors.textColor())
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE)
        }

        binding.llPhoneVerificationDifferentNumberContainer.addView(phoneFieldView)

        return phoneField
    }

    private fun validatePhoneNumber() {
        // A valid result clears any shown error and launches the lookup with the field's value; an
        // invalid one shows the result's message under the field.
        mPhoneNumberField.validate().subscribe { validationResult ->
            if (validationResult.isValid) {
                mPhoneNumberField.errorMessage = null
                lifecycleScope.launch {
                    mPhoneVerificationPresenter.lookupPhoneNumber(mPhoneNumberField.value)
                }
            } else {
                mPhoneNumberField.errorMessage = validationResult.errorMessage
            }
        }
    }

    private fun buildEnrollmentElement(): EnrollmentElement {
        // A single "Length" constraint whose two numeric arguments are both 10, carrying the
        // invalid-digits error text.
        val lengthConstraint = EnrollmentConstraint(
            getString(R.string.imc_invalid_phone_number_digits_error), null, null, "Length", 10, 10
        )

        val validationConstraints = mutableListOf<EnrollmentConstraint>()
        validationConstraints.add(lengthConstraint)

        return EnrollmentElement(
            "imcpnfPhoneVerification", getString(
                R.string.imc_enter_phone_number
            ), null, null, validationConstraints, "phone"
        )
    }

    private fun updateSubmitButton() {
        // The button is enabled for any non-empty value: "" disables it, while "5" enables it even
        // though validation on click will still reject it.
        binding.imcpbPhoneVerificationDifferentNumberCta.isEnabled =
            (!(mPhoneNumberField.value == null || mPhoneNumberField.value.length == 0))

        // The theme is re-applied only when the button becomes enabled, not when it is disabled.
        if (binding.imcpbPhoneVerificationDifferentNumberCta.isEnabled) {
            val theme = mBranding.theme
            binding.imcpbPhoneVerificationDifferentNumberCta.applyTheme(theme)
        }
    }

    fun isFragmentAttached() : Boolean {return isAdded}

    fun populateViews() {
        // The isAdded guard covers only the text and button setup; the field is inflated and
        // hooked up even when the fragment is not added.
        if (isFragmentAttached()) {

            binding.llPhoneVerificationDifferentNumberContainer.visibility = View.VISIBLE

            binding.txtvPhoneVerificationDifferentNumberSubTitle.text =
                resources.getString(R.string.imc_manually_enter_phone)

            binding.txtvPhoneVerificationDifferentNumberDetail.text =
                resources.getString(R.string.imc_requested_otp_registered_number)

            binding.llPhoneVerificationDifferentPhoneNumberField.visibility = View.VISIBLE

            // The button starts disabled and is enabled only through the field's change callback.
            binding.imcpbPhoneVerificationDifferentNumberCta.isEnabled = false
            val theme = mBranding.theme
            binding.imcpbPhoneVerificationDifferentNumberCta.applyTheme(theme)

            binding.imcpbPhoneVerificationDifferentNumberCta.setOnClickAction {
                validatePhoneNumber()
            }

            binding.txtvPhoneVerificationDifferentNumberRemindMe.setOnClickListener {
                showRemindMeDialog()
            }
        }

        mPhoneNumberField = inflatePhoneNumberField();

        // Every edit in the field re-evaluates whether the submit button is enabled.
        mPhoneNumberField.onChangeFunction = {
            updateSubmitButton()
        }
    }

    companion object {
        fun newInstance(
            branding: Branding,
            phoneVerificationPresenter: PhoneVerificationPresenter,
            userPhones: List<UserPhone>
        ): PhoneVerificationDifferentNumberFragment {
            val fragment = PhoneVerificationDifferentNumberFragment()
            fragment.mBranding = branding
            fragment.mPhoneVerificationPresenter = phoneVerificationPresenter
            // Swapping the arguments to compareValues gives descending order of primary, so the
            // higher values come first; compareValues ranks null lowest, so null entries end up
            // last.
            fragment.mUserPhones = userPhones.sortedWith { phone1, phone2 ->
                compareValues(phone2.primary, phone1.primary)
            }

            return fragment
        }
    }
}
