package com.vellania.imc.fragments.profile

import dialog.DialogErrorType
import android.view.View
import com.vellania.imc.R
import com.vellania.imc.databinding.FragmentEditMonitoredInfoBinding
import com.fentara.enrollment.fields.BaseFormField.ValidationResult
import kotlin.jvm.internal.Ref

class EditMonitoredInfoFragment
    : BaseFragment<FragmentEditMonitoredInfoBinding>(R.layout.fragment_edit_monitored_info),
    IActivateFragment {
    private val mEditMonitoredInfoViewModel: EditMonitoredInfoViewModel by lazyModel()

    override fun initViewModel(destination: Int) =
        EditMonitoredInfoViewModel.areInputsValid(destination, mEditMonitoredInfoViewModel)

    override fun initViews() {
        // Validation flags shared between the field callbacks
        val isStateValid = Ref.BooleanRef()
        val isNationalIdValid = Ref.BooleanRef()
        val isPassportValid = Ref.BooleanRef()
        val isLicenseValid = Ref.BooleanRef()
        val isMedicalValid = Ref.BooleanRef()
        val isBankValid = Ref.BooleanRef()
        val isConfirmBankValid = Ref.BooleanRef()
        with(mEditMonitoredInfoViewModel) {
            rootView().findViewById<View>(R.id.cl_country).formField(countryField.liveValidator)
                .observe(this@EditMonitoredInfoFragment) { onCountryValidated(it) }
            rootView().formField(stateField.liveValidator)
                .observe(this@EditMonitoredInfoFragment) { onPopupFieldValidated(it, isStateValid) }
            rootView().findViewById<View>(R.id.cl_nid).formField(nidField.liveValidator)
                .observe(this@EditMonitoredInfoFragment) { onFieldFlagValidated(it, isNationalIdValid) }
            rootView().findViewById<View>(R.id.cl_passport).formField(passportField.liveValidator)
                .observe(this@EditMonitoredInfoFragment) { onErrorOnlyValidated(it, isPassportValid) }
            rootView().findViewById<View>(R.id.cl_license).formField(licenceField.liveValidator)
                .observe(this@EditMonitoredInfoFragment) { onPopupErrorValidated(it, isLicenseValid) }
            rootView().findViewById<View>(R.id.cl_medical).formSwitchField(medicalField)
                .observe(this@EditMonitoredInfoFragment) { onBooleanFieldValidated(it, isMedicalValid) }
            rootView().findViewById<View>(R.id.cl_bank_account).formField(bankField.liveValidator)
                .observe(this@EditMonitoredInfoFragment) { onErrorMessageValidated(it, isBankValid) }
            bankConfirmField.liveValidator.let { liveValidator ->
                rootView().findViewById<View>(R.id.cl_bank_account).formField(
                    ConjunctionValidator(
                        bankField.validator,
                        liveValidator.validator
                    ).also {
                        // The conjunction is validated once at setup against the current bank
                        // value, with null read as "", so it already holds a result before the
                        // user edits anything.
                        it.validate(bankField.getValue().orEmpty())
                    })
                    .observe(this@EditMonitoredInfoFragment) {
                        // The confirm flag turns true only when this result passes and isBankValid
                        // is already true. So it depends on the bank field's callback having run
                        // first.
                        onConjunctionValidated(it, isBankValid, isConfirmBankValid)
                    }
                // The empty callback means results of the confirm validator on its own set no flag
                // and show no error. Only the conjunction above reports them.
                rootView().findViewById<View>(R.id.cl_bank_account)
                    .formField(liveValidator)
                    .observe(this@EditMonitoredInfoFragment) {}
            }

            rootView().findViewById<View>(R.id.cl_email).formField(emailField.liveValidator)
                .observe(this@EditMonitoredInfoFragment) { onCreditCardValidated(it) }
            rootView().findViewById<View>(R.id.cl_confirm_email).formField(
                ConjunctionValidator(
                    emailField.validator,
                    confirmEmailField.validator
                ).also {
                    // The email conjunction is validated once at setup against the current email,
                    // with null read as "".
                    it.validate(emailField.getValue().orEmpty())
                })
                .observe(this@EditMonitoredInfoFragment) { onCreditCardValidated(it) }
            rootView().findViewById<View>(R.id.cl_credit_card)
                .formField(creditCardField.liveValidator)
                .observe(this@EditMonitoredInfoFragment) { onFieldValidated(it) }

            // Each emission hides the bank section, shows the loading overlay and locks the drawer
            // before the update starts.
            isValid.observe(this@EditMonitoredInfoFragment, { isValid ->
                rootView().findViewById<View>(R.id.cl_bank_account).visibility = View.GONE
                mFragmentBinding.flBaseLoading.root.visibility = View.VISIBLE
                (requireActivity() as HostActivity).lockDrawer(true)
                // A null mNavArgs or any destination not listed falls to updateMedical. This
                // matches the else branch in activateFragment, which shows the fourth section.
                when (mNavArgs?.destination) {
                    HomeDestination.UPDATE_ADDRESS.ordinal -> {
                        mEditMonitoredInfoViewModel.updateAddress()
                    }

                    HomeDestination.UPDATE_BANK.ordinal -> {
                        mEditMonitoredInfoViewModel.updateBankInfo()
                    }

                    HomeDestination.UPDATE_EMAIL.ordinal -> {
                        mEditMonitoredInfoViewModel.updateEmailAddress()
                    }

                    HomeDestination.UPDATE_CREDIT_CARD.ordinal -> {
                        mEditMonitoredInfoViewModel.updateCreditCard()
                    }

                    else -> {
                        mEditMonitoredInfoViewModel.updateMedical()
                    }
                }

            })
        }
    }

    override fun onResume() {
        super.onResume()
        // activateFragment runs on every resume, so bindings, section visibility and menu adapters
        // are set up again each time the fragment returns.
        activateFragment()
    }

    override fun activateFragment() {
        setLightStatusBar(mFragmentBinding.root, requireActivity())
        mFragmentBinding.title = Inquiry.DialogTitle.EDIT_PROFILE_INFORMATION.toString()
        mFragmentBinding.inquiryViewModel = mEditMonitoredInfoViewModel
        mFragmentBinding.enrollmentViewModel = mEditMonitoredInfoViewModel
        mFragmentBinding.navArgs = mNavArgs
        mFragmentBinding.ctaText = mSharedViewModel.mToActionText
        with(mEditMonitoredInfoViewModel) {
            // Per destination, exactly one of the first seven updateVisibility slots is VISIBLE:
            // first for address, second for bank, third for email, fourth for the default, seventh
            // for credit card. The eighth slot is VISIBLE in every branch.
            when (mNavArgs?.destination) {
                HomeDestination.UPDATE_ADDRESS.ordinal -> {
                    updateVisibility(
                        View.VISIBLE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.VISIBLE
                    )
                    setUpStatesMenuAdapter()
                }

                HomeDestination.UPDATE_BANK.ordinal -> {
                    updateVisibility(
                        View.GONE,
                        View.VISIBLE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.VISIBLE
                    )
                }

                HomeDestination.UPDATE_CREDIT_CARD.ordinal -> {
                    updateVisibility(
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.VISIBLE,
                        View.VISIBLE
                    )
                }

                HomeDestination.UPDATE_EMAIL.ordinal -> {
                    updateVisibility(
                        View.GONE,
                        View.GONE,
                        View.VISIBLE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.GONE,
                        View.VISIBLE
                    )
                }

                else -> {
                    setUpLicenceMenuAdapter()
                    updateVisibility(
                        View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE,
                        View.GONE, View.GONE, View.VISIBLE
                    )
                }
            }
            // The zip, state and city inputs are all built against countryField.
            rootView().buildEditText(
                countryField,
                mFragmentBinding.editTextZipCode,
                mFragmentBinding.ivHideZip
            )
            rootView().buildEditText(
                countryField,
                mFragmentBinding.editTextState,
                mFragmentBinding.ivHideState
            )
            rootView().buildEditText(
                countryField,
                mFragmentBinding.editTextCity,
                mFragmentBinding.ivHideCity
            )

        }
    }

    private fun onCountryValidated(result: ValidationResult) {
        if (result.isValid) {
            with(mEditMonitoredInfoViewModel) {
                // The country value is matched exactly against this list, so "united states" or a
                // null value leaves the street address section VISIBLE. validate() below runs only
                // after a valid country result.
                rootView().findViewById<View>(R.id.cl_street_address)
                    .visibility = if (countryField.getValue()
                        in listOf("United States", "Canada", "España", "España (EN)", "República Dominicana")
                ) View.GONE
                else View.VISIBLE
            }
            mEditMonitoredInfoViewModel.validate()
        } else {
            // On failure the error view is found by id and cast to CountryPickerField, so
            // R.id.cl_country must stay that type.
            rootView().findViewById<CountryPickerField>(R.id.cl_country)
                .apply {
                    errorTextView.visibility = View.VISIBLE
                    setErrorMessage(result.errorMessage)
                }
        }
    }

    private fun onFieldValidated(result: ValidationResult) {
        if (result.isValid) {
            showInfoDialog(
                getString(R.string.your_secured_credit_card),
                getString(
                    R.string.credit_card_ending_in_s,
                    // Groups the digits in blocks of four
                    getCreditCardField(this)?.value?.let {
                        // Every run of four characters gets a space after it, so
                        // "1234567812345678" becomes "1234 5678 1234 5678 " with a trailing space,
                        // and "12345" becomes "1234 5".
                        Regex("....").replace(it, "$0 ")
                    }
                ),
                DialogErrorType.NONE
            )
        } else {
            // A failing result with a null or empty message leaves the card field's error display
            // as it was.
            if (!result.errorMessage.isNullOrEmpty()) {
                getCreditCardField(this)?.errorTextView?.let {
                    it.visibility = View.VISIBLE
                }
                getCreditCardField(this)?.let { it.errorMessage = result.errorMessage }
            }
        }
    }


    private fun onCreditCardValidated(result: ValidationResult) {
        // The dialog opens only when this result passes and isFormValid also passes. A passing
        // result on an invalid form takes the else branch and, with an empty message, changes
        // nothing.
        if (result.isValid && isFormValid(this)) {
            showInfoDialog(
                getString(R.string.your_secured_credit_card),
                getString(R.string.email_cc_disclaimer, getEmailField(this)?.value),
                DialogErrorType.NONE
            )
        } else {
            if (!result.errorMessage.isNullOrEmpty()) {
                getEmailField(this)?.errorTextView?.let {
                    it.visibility = View.VISIBLE
                }
                getEmailField(this)?.let { it.errorMessage = result.errorMessage }
                // Both email fields get the same message, since the conjunction result cannot tell
                // which of the two failed.
                getConfirmEmailField(this)?.errorTextView?.let { it.visibility = View.VISIBLE }
                getConfirmEmailField(this)?.errorMessage = result.errorMessage
            }
        }
    }

    private fun onBooleanFieldValidated(result: ValidationResult, isMedicalValid: Ref.BooleanRef) {
        when (result.isValid) {
            true -> {
                isMedicalValid.element = true
            }

            false -> {
                isMedicalValid.element = false
                getMedicalField(this)?.errorTextView?.let { it.visibility = View.VISIBLE }
                getMedicalField(this)?.let { it.errorMessage = result.errorMessage }
            }
        }
    }

    private fun onPopupFieldValidated(result: ValidationResult, isStateValid: Ref.BooleanRef) {
        when (result.isValid) {
            true -> {
                isStateValid.element = true
            }

            false -> {
                isStateValid.element = false
                getStateField(this)?.errorTextView?.let {
                    it.visibility = View.VISIBLE
                }
                getStateField(this)?.let { it.errorMessage = result.errorMessage }
            }
        }

    }

    private fun onPopupErrorValidated(result: ValidationResult, isLicenseValid: Ref.BooleanRef) {
        when (result.isValid) {
            true -> {
                isLicenseValid.element = true
            }

            false -> {
                isLicenseValid.element = false
                getLicenseField(this)?.errorTextView?.let {
                    it.visibility = View.VISIBLE
                }
                getLicenseField(this)?.let { it.errorMessage = result.errorMessage }
            }
        }
    }


    private fun onErrorMessageValidated(result: ValidationResult, isBankValid: Ref.BooleanRef) {
        when (result.isValid) {
            true -> {
                isBankValid.element = true
            }

            false -> {
                // A failing result leaves isBankValid as it was. With a null or empty message, the
                // field is not touched.
                if (!result.errorMessage.isNullOrEmpty()) {
                    getBankField(this)?.errorTextView?.let {
                        it.visibility = View.VISIBLE
                    }
                    getBankField(this)?.let { it.errorMessage = result.errorMessage }
                }
            }
        }
    }

    private fun onErrorOnlyValidated(result: ValidationResult, isPassportValid: Ref.BooleanRef) {
        when (result.isValid) {
            true -> {
                isPassportValid.element = true
            }

            false -> {
                // A failing result leaves isPassportValid as it was. An empty message shows no
                // error.
                if (!result.errorMessage.isNullOrEmpty()) {
                    getPassportField(this)?.errorTextView?.let {
                        it.visibility = View.VISIBLE
                    }
                    getPassportField(this)?.let { it.errorMessage = result.errorMessage }
                }
            }
        }
    }

    private fun onFieldFlagValidated(result: ValidationResult, isNationalIdValid: Ref.BooleanRef) {
        when (result.isValid) {
            true -> {
                isNationalIdValid.element = true
            }

            false -> {
                isNationalIdValid.element = false
                getNationalIdField(this)?.errorTextView?.let {
                    it.visibility = View.VISIBLE
                }
                getNationalIdField(this)?.let { it.errorMessage = result.errorMessage }
            }
        }
    }

    private fun onCombinedValidated(
        result: ValidationResult,
        isCountryValid: Ref.BooleanRef,
        areOtherFieldsValid: Ref.BooleanRef
    ) {
        when (result.isValid) {
            true -> {
                isCountryValid.element = true
                // The remaining fields already passed, so the update starts
                if (areOtherFieldsValid.element) {
                    mFragmentBinding.flBaseLoading.root.visibility = View.VISIBLE
                }
            }

            false -> {
                isCountryValid.element = false
                getCountryField(this)?.errorTextView?.let {
                    it.visibility = View.VISIBLE
                }
                getCountryField(this)?.let { it.errorMessage = result.errorMessage }
            }
        }
    }

    private fun onConjunctionValidated(
        result: ValidationResult,
        isBankValid: Ref.BooleanRef,
        isConfirmBankValid: Ref.BooleanRef
    ) {
        if (result.isValid && isBankValid.element) {
            isConfirmBankValid.element = true
        } else {
            // A null or empty message leaves the confirm field's error display unchanged, even
            // when the flag check failed.
            if (!result.errorMessage.isNullOrEmpty()) {
                getBankConfirmField(this)?.errorTextView?.let {
                    it.visibility = View.VISIBLE
                }
                getBankConfirmField(this)?.let { it.errorMessage = result.errorMessage }
            }
        }
    }

}
