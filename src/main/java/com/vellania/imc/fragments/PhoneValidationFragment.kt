/*
 * Shows a screen where the user types the security code sent to a phone number and hands it to the
 * presenter for checking. The host activity creates the fragment through createInstance, which
 * stores the branding and presenter, and onViewCreated then fills the views. populateViews builds
 * a branded code field inside the container and wires the submit button, the keyboard Done action
 * and the get-another-code link. Submit validates the field before calling verifyOtp, while the
 * Done action calls verifyOtp with the current value straight away.
 */
package com.vellania.imc.fragments

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.alerts.PhoneVerificationPresenter
import app.enrollment.ui.AppFonts
import app.enrollment.ui.PhoneCodeBrandedField
import app.enrollment.ui.viewBinding
import com.vellania.imc.R
import com.vellania.imc.activities.PhoneVerificationActivity
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentPhoneValidationBinding
import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentElement
import kotlinx.coroutines.launch

/**
 * Build only through createInstance. mBranding and mPhoneVerificationPresenter are lateinit and
 * are read in populateViews, so an instance made any other way populates nothing.
 */
class PhoneValidationFragment : Hilt_PhoneValidationFragment(R.layout.fragment_phone_validation) {
    private val binding by viewBinding(FragmentPhoneValidationBinding::bind)
    lateinit var baseActivity: PhoneVerificationActivity
    /**
     * Assigned only in populateViews, which also attaches the click and editor listeners that read
     * it, so those handlers never run before it is set.
     */
    lateinit var mPhoneCodeField: PhoneCodeBrandedField
    lateinit var mBranding: Branding
    lateinit var mPhoneVerificationPresenter: PhoneVerificationPresenter

    companion object {
        fun createInstance(branding: Branding, phoneVerificationPresenter: PhoneVerificationPresenter): PhoneValidationFragment {
            val fragment = PhoneValidationFragment()
            fragment.mBranding = branding
            fragment.mPhoneVerificationPresenter = phoneVerificationPresenter
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws ClassCastException if the fragment is hosted by any other activity, and
        // onViewCreated relies on it for the action bar.
        baseActivity = activity as PhoneVerificationActivity
        // The layout named in the constructor; the binding reads the view once it exists.
        return super.onCreateView(inflater, container, savedInstanceState)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.txtvPhoneValidationTitle.typeface = AppFonts.getRobotoRegular()
        binding.txtvPhoneValidationAnotherCode.typeface = AppFonts.getRobotoRegular()
        binding.txtvPhoneValidationSubTitle.typeface = AppFonts.getRobotoRegular()
        binding.txtvPhoneValidationCode.typeface = AppFonts.getRobotoRegular()

        populateViews()
    }

    fun isFragmentReady(): Boolean
    {
        // isAdded stops populateViews from calling getString or touching the binding while the
        // fragment is detached from its activity.
        return isAdded()
    }

    fun populateViews() {
        if(isFragmentReady() && ::mBranding.isInitialized && ::mPhoneVerificationPresenter.isInitialized) {
            binding.txtvPhoneValidationSubTitle.text =
                getString(R.string.phone_validation_sub_title, PhoneNumberUtils.formatNumber(mPhoneVerificationPresenter.mPhoneNumber, "US"))

            mPhoneCodeField = setUpInputField()

            binding.imcpbPhoneValidationCta.applyTheme(mBranding.theme)
            binding.imcpbPhoneValidationCta.setOnClickListener(this::onSubmitClicked)
            binding.llPhoneValidationGetAnotherCode.setOnClickListener(this::onGetAnotherCodeClicked)
        }
    }

    private fun onSubmitClicked(view: View) {
        // The error message is cleared on success and replaced on failure, so only the latest
        // result shows; verifyOtp runs in lifecycleScope and is cancelled if the fragment is
        // destroyed.
        mPhoneCodeField.validate().subscribe {
            if (it.isValid) {
                mPhoneCodeField.errorMessage = null
                lifecycleScope.launch { mPhoneVerificationPresenter.verifyOtp(mPhoneCodeField.value) }
            } else
                mPhoneCodeField.errorMessage = it.errorMessage
        }
    }

    private fun onGetAnotherCodeClicked(view: View) {
        // Does nothing when activity is null, because the call is safe-called.
        activity?.onBackPressed()
    }

    private fun setUpInputField(): PhoneCodeBrandedField {
        // Clearing the container first means a repeated populateViews call replaces the field
        // instead of adding a second one.
        binding.llPhoneValidationContainer.removeAllViews()
        val element = createEnrollmentElement()
        val phoneCodeBrandedField = PhoneCodeBrandedField(element)
        val theme = mBranding.theme
        var view: View? = null
        context?.let { view = phoneCodeBrandedField.inflateFormView(it, mBranding) }
        // With a null theme the input keeps its default font, colour and IME action, and no Done
        // listener is attached.
        if (theme != null) {
            phoneCodeBrandedField.inputEditText.let {
                val headerLargeReg = theme.fonts.headerLargeReg()
                headerLargeReg.applyToText(it)
                it.setTextColor(theme.colors.textColor())
                it.imeOptions = EditorInfo.IME_ACTION_DONE
                it.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                    onEditorAction(v, actionId, event)
                }
            }
        }
        binding.llPhoneValidationContainer.addView(view)
        return phoneCodeBrandedField
    }

    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The value 6 is EditorInfo.IME_ACTION_DONE, the action set on this input in
        // setUpInputField.
        if (actionId == 6) lifecycleScope.launch { mPhoneVerificationPresenter.verifyOtp(mPhoneCodeField.value) }
        // Returning false leaves the action unconsumed, so the editor's default Done handling
        // still runs.
        return false
    }

    /**
     * Builds the form description the field is made from: one NotBlank constraint carrying the
     * please_enter_text message.
     */
    private fun createEnrollmentElement(): EnrollmentElement {
        val constraints: MutableList<EnrollmentConstraint> = ArrayList()
        constraints.add(
            EnrollmentConstraint(
                getString(R.string.please_enter_text),
                null,
                null,
                "NotBlank",
                null,
                0
            )
        )
        return EnrollmentElement(
            "imcTextFieldPhoneValidation",
            getString(R.string.enter_security_code),
            null,
            null,
            constraints,
            "security_code"
        )
    }
}
