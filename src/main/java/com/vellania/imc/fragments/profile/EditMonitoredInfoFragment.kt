/*
 * Shows an edit screen that replaces one monitored value of `item`. setupFormFields builds one or
 * two branded inputs for item.type. onResume links each input's change callback to
 * updateSaveButton, and the Save click checks connectivity and the input before opening a
 * confirmation dialog through showInfoDialog. That dialog calls back onEdit: on NONE or
 * DELETE_WORK it passes the entered values and itemIndex to the activity's viewModel and removes
 * the fragment, and on DELETE_NOT_WORK it clears the inputs and opens a failure dialog. Every
 * branch keys on item.type, and only that type's fields are ever created; mBranding must be set
 * through updateBranding before the view is created.
 */
package com.vellania.imc.fragments.profile

import dialog.DialogErrorType
import support.EmptyTextWatcher
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import app.branding.InputLimiter
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.MonitoredInfoItem
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.FragmentEditMonitoredInfoBinding
import com.vellania.imc.fragments.MonitoredInfoDialogFragment
import com.vellania.imc.mvvm.ModifiedMonitoredInfoActivity
import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentElement
import com.zalmeto.epsintegration.services.monitoring.models.MonitoredElementType
import app.enrollment.ui.AppFonts
import app.enrollment.ui.BrandedCountryListField
import app.enrollment.ui.BrandedEmailField
import app.enrollment.ui.CenteredDrawableWrapper
import app.enrollment.ui.NumberInputBrandedField
import app.enrollment.ui.PhoneFormatUtils
import app.enrollment.ui.PhoneNumberBrandedField
import app.enrollment.ui.StateListBrandedField
import app.enrollment.ui.TextInputBrandedField
import app.enrollment.ui.NetworkConnectivityChecker
import app.enrollment.ui.viewBinding
import kotlin.math.roundToInt

/**
 * Takes the item being edited, the text shown as its current value, and the position that onEdit
 * passes to the view model. The superclass receives the layout resource, so the binding can attach
 * to the inflated view. The fragment is also the EditListener of every dialog it opens, so each
 * dialog's answer comes back through onEdit.
 */
class EditMonitoredInfoFragment(private var item: MonitoredInfoItem, private var originalValue: String, private var itemIndex: Int) : Hilt_EditMonitoredInfoFragment(R.layout.fragment_edit_monitored_info), MonitoredInfoDialogFragment.EditListener {

    /**
     * Bound through the viewBinding delegate to the view inflated from the layout, so it can only
     * be read while that view exists, from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentEditMonitoredInfoBinding::bind)
    /**
     * Assigned in onViewCreated by casting the host activity; the cast throws ClassCastException
     * if the fragment is hosted by any other activity type.
     */
    private lateinit var monitoredInfoActivity: ModifiedMonitoredInfoActivity
    /**
     * Must be assigned through updateBranding before onViewCreated, which reads it for field
     * inflation, toolbar colours and the Cancel border; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBranding: Branding
    /**
     * Input holders for all supported types. setupFormFields creates only those that item.type
     * needs, so the others stay null for the fragment's lifetime and are reached with safe calls
     * throughout.
     */
    private var emailField: BrandedEmailField? = null
    private var confirmEmailField: BrandedEmailField? = null
    private var phoneField: PhoneNumberBrandedField? = null
    private var stateField: StateListBrandedField? = null
    private var creditCardField: NumberInputBrandedField? = null
    private var countryField: BrandedCountryListField? = null
    private var passportField: TextInputBrandedField? = null
    private var licenseField: TextInputBrandedField? = null
    private var nationalIdField: TextInputBrandedField? = null
    private var bankField: NumberInputBrandedField? = null
    private var bankConfirmField: NumberInputBrandedField? = null
    private var ibanField: NumberInputBrandedField? = null
    private var medicalField: TextInputBrandedField? = null
    private var retailCardField: NumberInputBrandedField? = null
    /**
     * Holds the dialog most recently built by showInfoDialog; onEdit dismisses it, so a dialog
     * must have been built before its callback arrives.
     */
    private lateinit var mDialog: MonitoredInfoDialogFragment

    /**
     * Builds the inputs for item.type. Each comes from an EnrollmentElement carrying a field id,
     * label, constraint list and key, is inflated with mBranding, and is added to the first
     * container. Types with two inputs also make the second container visible and place the second
     * input there. Types not listed get no inputs, and then every later branch falls to its else
     * case.
     */
    private fun setupFormFields() {
        when (item.type) {
            MonitoredElementType.email -> {
                // Both email fields share the same constraint list
                val emailConstraints = mutableListOf(EnrollmentConstraint("","", true, "Email",null,null))
                emailField = BrandedEmailField(EnrollmentElement("textInputFieldId", "Email Address*", null, null, emailConstraints,"email_address"))
                // The !! cannot fail here, since the field was assigned on the line before.
                val formView = emailField!!.inflateFormView(requireContext(), mBranding)
                binding.flEditItemContainer.addView(formView)

                // Reuses emailConstraints, so both email inputs follow the same rules; whether the
                // two addresses match is checked separately in isCurrentFieldValid.
                confirmEmailField = BrandedEmailField(EnrollmentElement("textInputFieldId", "Confirm Email Address*", null, null, emailConstraints,"email_address"))
                val confirmFormView = confirmEmailField!!.inflateFormView(requireContext(), mBranding)
                // Only the last input of a form is given IME_ACTION_DONE, so the keyboard shows
                // Done on it.
                confirmEmailField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                // Only the two-input types make the second container visible; single-input types
                // leave it as the layout declares.
                binding.flEditItemContainer2.visibility = View.VISIBLE
                binding.flEditItemContainer2.addView(confirmFormView)
            }
            MonitoredElementType.telephone -> {
                phoneField = PhoneNumberBrandedField(EnrollmentElement("textInputFieldId", "Phone Number", null, null, mutableListOf(EnrollmentConstraint("","", true, "Phone",null,null)),"phone_number"))
                val formView = phoneField!!.inflateFormView(requireContext(), mBranding)
                // The PhoneFormatUtils watchers and the platform PhoneNumberFormattingTextWatcher
                // all act on the same EditText. isCurrentFieldValid later compares the length of
                // this displayed text with the length of value, so any change to formatting shifts
                // those length rules.
                phoneField?.inputEditText?.let {
                    it.imeOptions = EditorInfo.IME_ACTION_DONE
                    PhoneFormatUtils.attachWatchers(it)
                }
                phoneField?.inputEditText?.addTextChangedListener(PhoneNumberFormattingTextWatcher(""))
                binding.flEditItemContainer.addView(formView)
            }
            MonitoredElementType.drivers -> {
                // The state comes from a list field whose NotBlank constraint rejects an empty
                // selection; the license number goes into the second container.
                stateField = StateListBrandedField(EnrollmentElement("textInputFieldId", "State", null, null, mutableListOf(EnrollmentConstraint("State is required",null,null,"NotBlank",null,0)),"state"))
                val formView = stateField!!.inflateFormView(requireContext(), mBranding)
                binding.flEditItemContainer.addView(formView)
                licenseField = TextInputBrandedField(EnrollmentElement("textInputFieldId", "Driver's License", null, null, mutableListOf(EnrollmentConstraint("Driver's License is required",null,null,"NotBlank",null,0)),""))
                val licenseFormView = licenseField!!.inflateFormView(requireContext(), mBranding)
                licenseField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.flEditItemContainer2.visibility = View.VISIBLE
                binding.flEditItemContainer2.addView(licenseFormView)
            }
            MonitoredElementType.passport -> {
                // A single text input; isCurrentFieldValid also requires its value to be
                // non-blank.
                passportField = TextInputBrandedField(EnrollmentElement("numberInputFieldId", "Passport Number", null, null, mutableListOf(EnrollmentConstraint("","", true, "Phone",null,null)),"passport_number"))
                val formView = passportField!!.inflateFormView(requireContext(), mBranding)
                passportField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.flEditItemContainer.addView(formView)
            }
            MonitoredElementType.national -> {
                // Country and national ID views are inflated only while context is non-null,
                // because each let block yields null otherwise.
                countryField = BrandedCountryListField(EnrollmentElement("textInputFieldId", getString(R.string.bank_country),null,null, mutableListOf(EnrollmentConstraint(getString(R.string.country_error),null,null,"NotBlank",null,0)),"country"))
                val formView = context?.let { countryField?.inflateFormView(it, mBranding) }
                binding.flEditItemContainer.addView(formView)
                nationalIdField = TextInputBrandedField(EnrollmentElement("textInputFieldId",getString(R.string.form_install_national),null,null, mutableListOf(EnrollmentConstraint(getString(R.string.national_id_error),null,null,"NotBlank",null,0)),""))
                val idFormView = context?.let { nationalIdField?.inflateFormView(it , mBranding) }
                nationalIdField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                // Sets the national ID keyboard to digits after inflation, replacing the input
                // type the field set up.
                nationalIdField?.inputEditText?.inputType = InputType.TYPE_CLASS_NUMBER
                binding.flEditItemContainer2.visibility = View.VISIBLE
                binding.flEditItemContainer2.addView(idFormView)
            }
            MonitoredElementType.credit -> {
                // Capped at 16 characters by InputLimiter below, while isCurrentFieldValid accepts
                // 15 or 16, so a 14-character entry keeps Save dimmed and a 15-character one
                // enables it.
                creditCardField = NumberInputBrandedField(EnrollmentElement("ccInputFieldId", "Credit / Debit Card Number", null, null, mutableListOf(EnrollmentConstraint("","", true, "billing",null,null)),"credit_card_number"))
                val formView = creditCardField!!.inflateFormView(requireContext(), mBranding)
                InputLimiter.setMaxLength(creditCardField!!.inputEditText, 16)
                creditCardField!!.inputEditText.addTextChangedListener(EmptyTextWatcher())
                creditCardField!!.inputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.flEditItemContainer.addView(formView)
            }
            MonitoredElementType.retail -> {
                // Retail cards use the same 16-character cap and the same 15–16 length rule as
                // credit cards.
                retailCardField = NumberInputBrandedField(EnrollmentElement("rcInputFieldId", "Retail Card Number", null, null, mutableListOf(EnrollmentConstraint("","", true, "billing",null,null)),"retail_card_number"))
                val formView = retailCardField!!.inflateFormView(requireContext(), mBranding)
                retailCardField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                retailCardField?.inputEditText?.let { InputLimiter.setMaxLength(it, 16) }
                retailCardField?.inputEditText?.addTextChangedListener(EmptyTextWatcher())
                binding.flEditItemContainer.addView(formView)
            }
            MonitoredElementType.bank -> {
                // Capitalises the first letter of each space-separated word in the resource text;
                // for example "bank account number" becomes "Bank Account Number", and all letters
                // after the first in each word stay as they were.
                val bankAccountNumHint: String = getString(R.string.bank_account_num_field_hint).split(' ').joinToString(" ") { it.replaceFirstChar { c -> c.uppercase() } }
                val confirmBankAccountNumHint: String = getString(R.string.confirm_bank_account_num_field_hint).split(' ').joinToString(" ") { it.replaceFirstChar { c -> c.uppercase() } }
                // The main account input has a Length constraint with both bounds 9, matching the
                // 9-character cap applied just below, so the field cannot hold more characters
                // than the constraint accepts.
                bankField = NumberInputBrandedField(EnrollmentElement("textInputFieldId", bankAccountNumHint,null,null, mutableListOf(EnrollmentConstraint(getString(R.string.bank_account_num_field_error),null,null,"Length",9,9)),""))
                val formView = context?.let { bankField?.inflateFormView(it, mBranding) }
                bankField?.inputEditText?.let { InputLimiter.setMaxLength(it, 9) }
                binding.flEditItemContainer.addView(formView)
                // The confirmation input has NotBlank and Length constraints of its own and no
                // input cap; for bank both inputs must pass validation before Save opens a dialog.
                bankConfirmField = NumberInputBrandedField(EnrollmentElement("textInputFieldId", confirmBankAccountNumHint,null,null, mutableListOf(EnrollmentConstraint(getString(R.string.bank_account_num_error),null,null,"NotBlank",null,0),EnrollmentConstraint(getString(R.string.bank_account_num_length_error),null,null,"Length",null,4)),""))
                val confirmFormView = context?.let { bankConfirmField?.inflateFormView(it, mBranding) }
                bankConfirmField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.flEditItemContainer2.visibility = View.VISIBLE
                binding.flEditItemContainer2.addView(confirmFormView)
            }
            MonitoredElementType.iban -> {
                // IBAN gets one input with NotBlank and Length constraints, but the Save check in
                // isCurrentFieldValid only requires a non-blank value.
                ibanField = NumberInputBrandedField(EnrollmentElement("textInputFieldId", getString(R.string.international_bank_account_num_field_hint),null,null, mutableListOf(EnrollmentConstraint(getString(R.string.bank_account_num_error),null,null,"NotBlank",null,0),EnrollmentConstraint(getString(R.string.bank_account_num_length_error),null,null,"Length",null,4)),""))
                val formView = context?.let { ibanField?.inflateFormView(it, mBranding) }
                ibanField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.flEditItemContainer.addView(formView)
            }
            MonitoredElementType.medical -> {
                // Medical ID combines a NotBlank constraint with a Regex constraint whose error
                // message comes from illegal_symbol_error.
                medicalField = TextInputBrandedField(EnrollmentElement("textInputFieldId", "Medical ID",null,null, mutableListOf(EnrollmentConstraint("Medical ID is required",null,null,"NotBlank",null,0),EnrollmentConstraint(getString(R.string.illegal_symbol_error),"",true,"Regex",null,null)),""))
                val formView = medicalField!!.inflateFormView(requireContext(), mBranding)
                medicalField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.flEditItemContainer.addView(formView)
            }
            else -> {}
        }
    }

    /**
     * Reports whether the input for item.type is acceptable, and types not listed return false.
     * Cases that call validate() set local flags inside the subscribe callback and read them right
     * after subscribing. Those flags therefore reflect a result only if it is delivered during
     * subscribe; a later delivery leaves them at their starting value.
     */
    private fun isCurrentFieldValid() : Boolean {
        when (item.type) {
            // A missing field or value gives a null length, which the nullable contains treats as
            // outside 15..16; for example 16 characters pass and 14 fail.
            MonitoredElementType.credit -> return (15..16).contains(creditCardField?.value?.length)
            MonitoredElementType.retail -> return (15..16).contains(retailCardField?.value?.length)
            MonitoredElementType.medical -> {
                var okay = false
                // True only when the field's constraints pass and its value is non-blank.
                medicalField?.validate()?.subscribe { it ->
                    if(it.isValid && (it.field.value as String?)?.isNotBlank()!!){
                        okay = true
                    }
                }
                return okay
            }
            MonitoredElementType.iban -> return !(ibanField?.value.isNullOrBlank())
            MonitoredElementType.bank -> {
                var okay = false
                var okay2 = false
                // The main account flag needs a valid, non-blank value, while the confirmation
                // flag follows the validation result alone; both flags must be true.
                bankField?.validate()?.subscribe { it -> if (it.isValid) (it.field.value as String?)?.let { text -> if (text.isNotBlank()) { okay = true } } }
                bankConfirmField?.validate()?.subscribe { it ->
                    if(it.isValid) {
                        okay2 = true
                    } else {
                        okay2 = false
                    }
                }
                return (okay && okay2)
            }
            MonitoredElementType.national -> {
                var okay = false
                var okay2 = false
                // Each flag is false on an invalid result and otherwise records whether the value
                // is non-blank; orEmpty turns a null value into "", which counts as blank.
                countryField?.validate()?.subscribe { it ->
                    if(it.isValid){
                        okay = (it.field.value as String?).orEmpty().isNotBlank()
                    } else {
                        okay = false
                    }
                }
                nationalIdField?.validate()?.subscribe { it ->
                    if(it.isValid){
                        okay2 = (it.field.value as String?).orEmpty().isNotBlank()
                    } else {
                        okay2 = false
                    }
                }
                return (okay && okay2)
            }
            MonitoredElementType.drivers -> {
                var okay = false
                var okay2 = false
                // Both the state selection and the license number must pass validation and be
                // non-blank.
                stateField?.validate()?.subscribe { it ->
                    if(it.isValid && (it.field.value as String?)?.isNotBlank()!!){
                        okay = true
                    }
                }
                licenseField?.validate()?.subscribe { it -> if (it.isValid && (it.field.value as String?)?.isNotBlank()!!){
                    okay2 = true
                } }
                return (okay && okay2)
            }
            MonitoredElementType.passport -> {
                var okay = false
                passportField?.validate()?.subscribe { it ->
                    if(it.isValid && (it.field.value as String?)?.isNotBlank()!!){
                        okay = true
                    }
                }
                return okay
            }
            MonitoredElementType.email -> {
                var okay = true
                if (emailField?.value.equals(confirmEmailField?.value,true)){
                    okay = true
                } else {
                    // On a mismatch both inputs show emails_do_not_match with an error icon. The
                    // icon is loaded from the application context, and the same wrapped instance
                    // is set on both error views.
                    val errorDrawable = ContextCompat.getDrawable(ImcApplication.app.baseContext, R.drawable.ic_error2)
                    val wrappedInitialDrawable = errorDrawable?.let { CenteredDrawableWrapper(it) }
                    // setCompoundDrawables draws nothing without bounds, so bounds are set from
                    // the drawable's intrinsic size before the wrapper is handed to the error
                    // views.
                    errorDrawable?.setBounds(0, 0, errorDrawable.intrinsicHeight, errorDrawable.intrinsicWidth)
                    errorDrawable?.let { wrappedInitialDrawable?.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

                    emailField?.errorTextView?.setCompoundDrawables(wrappedInitialDrawable, null, null, null)
                    emailField?.errorTextView?.visibility = View.VISIBLE
                    emailField?.errorMessage = getString(R.string.emails_do_not_match)

                    confirmEmailField?.errorTextView?.setCompoundDrawables(wrappedInitialDrawable, null, null, null)
                    confirmEmailField?.errorTextView?.visibility = View.VISIBLE
                    confirmEmailField?.errorMessage = getString(R.string.emails_do_not_match)
                    okay = false
                }
                return okay
            }
            MonitoredElementType.telephone -> {
                // A formatted number of 16 characters carries the country code
                val okay = if (phoneField?.inputEditText?.length() == 16) {
                    phoneField?.value?.length == 11
                } else {
                    phoneField?.value?.length == 10
                }
                return okay
            }
            else -> {}
        }
        // Reached only by types not listed above.
        return false
    }



    /**
     * Picks the Save button label resource for item.type; types not listed get a literal
     * placeholder label.
     */
    private fun getSaveButtonText() : String {
        return when (item.type) {
            MonitoredElementType.credit -> getString(R.string.save_button_text_credit)
            MonitoredElementType.retail -> getString(R.string.save_button_text_retail)
            MonitoredElementType.bank -> getString(R.string.save_button_text_bank)
            MonitoredElementType.email -> getString(R.string.save_button_text_email)
            MonitoredElementType.iban -> getString(R.string.save_button_text_iban)
            MonitoredElementType.medical -> getString(R.string.save_button_text_medical)
            MonitoredElementType.national -> getString(R.string.save_button_text_national)
            MonitoredElementType.passport -> getString(R.string.save_button_text_passport)
            MonitoredElementType.drivers -> getString(R.string.save_button_text_drivers)
            MonitoredElementType.telephone -> getString(R.string.save_button_text_telephone)
            else -> "Add VALUE"
        }
    }

    /**
     * Picks the explanatory text shown under the heading, with the same per-type resources and a
     * literal fallback.
     */
    private fun getDescriptionText() : String {
        return when (item.type) {
            MonitoredElementType.credit -> getString(R.string.description_text_credit)
            MonitoredElementType.retail -> getString(R.string.description_text_retail)
            MonitoredElementType.bank -> getString(R.string.description_text_bank)
            MonitoredElementType.email -> getString(R.string.description_text_email)
            MonitoredElementType.iban -> getString(R.string.description_text_iban)
            MonitoredElementType.medical -> getString(R.string.description_text_medical)
            MonitoredElementType.national -> getString(R.string.description_text_national)
            MonitoredElementType.passport -> getString(R.string.description_text_passport)
            MonitoredElementType.drivers -> getString(R.string.description_text_drivers)
            MonitoredElementType.telephone -> getString(R.string.description_text_telephone)
            else -> "Entering a new VALUE will replace the current one you are monitoring."
        }
    }

    /**
     * Picks the heading shown above the current value, which onViewCreated places in
     * txtvEditItemBody.
     */
    private fun getTitleText() : String {
        return when (item.type) {
            MonitoredElementType.credit -> getString(R.string.title_text_credit)
            MonitoredElementType.retail -> getString(R.string.title_text_retail)
            MonitoredElementType.bank -> getString(R.string.title_text_bank)
            MonitoredElementType.email -> getString(R.string.title_text_email)
            MonitoredElementType.iban -> getString(R.string.title_text_iban)
            MonitoredElementType.medical -> getString(R.string.title_text_medical)
            MonitoredElementType.national -> getString(R.string.title_text_national)
            MonitoredElementType.passport -> getString(R.string.title_text_passport)
            MonitoredElementType.drivers -> getString(R.string.title_text_drivers)
            MonitoredElementType.telephone -> getString(R.string.title_text_telephone)
            else -> "Current VALUE"
        }
    }

    /**
     * Recomputes whether Save is enabled for item.type and dims it when disabled: background alpha
     * 255 is fully opaque and 51 is 20% of 255. Credit, retail, medical and telephone also run
     * isCurrentFieldValid, so Save only brightens for acceptable input. Bank, email, iban,
     * national, passport and drivers check only for text here and leave the full check to
     * onSaveClick.
     */
    private fun updateSaveButton() {
        when (item.type) {
            MonitoredElementType.credit -> {
                // Text that is present and 15 or 16 characters long enables Save; for example 15
                // digits give alpha 255 and 12 digits give 51.
                binding.btnEditItemSave.isEnabled = creditCardField?.inputEditText?.text?.isNotEmpty()!! && isCurrentFieldValid()
                if (binding.btnEditItemSave.isEnabled) {
                    binding.btnEditItemSave.background.alpha = 255
                } else {
                    binding.btnEditItemSave.background.alpha = 51
                }
            }
            MonitoredElementType.retail -> {
                binding.btnEditItemSave.isEnabled = (retailCardField?.inputEditText?.text?.isNotBlank() ?: false) && isCurrentFieldValid()
                if (binding.btnEditItemSave.isEnabled) {
                    binding.btnEditItemSave.background.alpha = 255
                } else {
                    binding.btnEditItemSave.background.alpha = 51
                }
            }
            MonitoredElementType.bank -> {
                // Bank enables Save once both inputs are non-blank, whatever their length; the
                // length constraints are only checked on save.
                binding.btnEditItemSave.isEnabled =  ((bankField?.value?.isNotBlank() ?: false) && (bankConfirmField?.value?.isNotBlank() ?: false))
                if (binding.btnEditItemSave.isEnabled) {
                    binding.btnEditItemSave.background.alpha = 255
                } else {
                    binding.btnEditItemSave.background.alpha = 51
                }
            }
            MonitoredElementType.email -> {
                // Email enables Save when both inputs hold text; whether they match is only
                // checked on save.
                binding.btnEditItemSave.isEnabled = confirmEmailField?.inputEditText?.text?.isNotEmpty()!! && emailField?.inputEditText?.text?.isNotEmpty()!!
                if (binding.btnEditItemSave.isEnabled) {
                    binding.btnEditItemSave.background.alpha = 255
                } else {
                    binding.btnEditItemSave.background.alpha = 51
                }
            }
            MonitoredElementType.iban -> {
                binding.btnEditItemSave.isEnabled =  (ibanField?.value?.isNotBlank() ?: false)
                if (binding.btnEditItemSave.isEnabled) {
                    binding.btnEditItemSave.background.alpha = 255
                } else {
                    binding.btnEditItemSave.background.alpha = 51
                }
            }
            MonitoredElementType.medical -> {
                // Medical runs the full validation on every change, so an entry that breaks the
                // Regex constraint keeps Save dimmed.
                binding.btnEditItemSave.isEnabled =  (medicalField?.value?.isNotBlank() ?: false) && isCurrentFieldValid()
                if (binding.btnEditItemSave.isEnabled) {
                    binding.btnEditItemSave.background.alpha = 255
                } else {
                    binding.btnEditItemSave.background.alpha = 51
                }
            }
            MonitoredElementType.national -> {
                // National needs text in the ID input and a non-blank country selection.
                binding.btnEditItemSave.isEnabled = (nationalIdField?.inputEditText?.text?.isNotEmpty() ?: false) && (countryField?.value?.isNotBlank() ?: false)
                if (binding.btnEditItemSave.isEnabled) {
                    binding.btnEditItemSave.background.alpha = 255
                } else {
                    binding.btnEditItemSave.background.alpha = 51
                }
            }
            MonitoredElementType.passport -> {
                binding.btnEditItemSave.isEnabled = (passportField?.inputEditText?.text?.isNotEmpty() ?: false)
                if (binding.btnEditItemSave.isEnabled) {
                    binding.btnEditItemSave.background.alpha = 255
                } else {
                    binding.btnEditItemSave.background.alpha = 51
                }
            }
            MonitoredElementType.drivers -> {
                // Drivers needs text in the license input and a non-blank state selection.
                binding.btnEditItemSave.isEnabled = (licenseField?.inputEditText?.text?.isNotEmpty() ?: false) && (stateField?.value?.isNotBlank() ?: false)
                if (binding.btnEditItemSave.isEnabled) {
                    binding.btnEditItemSave.background.alpha = 255
                } else {
                    binding.btnEditItemSave.background.alpha = 51
                }
            }
            MonitoredElementType.telephone -> {
                // Runs the telephone length rule on each change, so Save stays dimmed until the
                // value reaches 10 or 11 characters, depending on the length of the displayed
                // text.
                binding.btnEditItemSave.isEnabled = (phoneField?.inputEditText?.text?.isNotEmpty() ?: false) && isCurrentFieldValid()
                if (binding.btnEditItemSave.isEnabled) {
                    binding.btnEditItemSave.background.alpha = 255
                } else {
                    binding.btnEditItemSave.background.alpha = 51
                }
            }
            else -> {}
        }
    }

    /**
     * The toolbar close icon and the Cancel button both remove the fragment and send nothing to
     * the view model.
     */
    private fun onNavigationClick(view: View) {
        closeFragment()
    }

    private fun onCancelClick(view: View) {
        closeFragment()
    }

    /**
     * Handles Save. When offline it only asks the activity to show its network-failure toast. When
     * online it checks the input for item.type and, if the input is acceptable, opens a
     * confirmation dialog titled with the saved string, whose answer arrives in onEdit. Input that
     * fails the check opens no dialog, so nothing is stored.
     */
    private fun onSaveClick(view: View) {
        val qView = NetworkConnectivityChecker().isConnected(ImcApplication.app)
        if(qView){
            when (item.type) {
                MonitoredElementType.credit -> {
                    // Credit relies on the field's own validate() instead of the 15–16 length
                    // rule, and a dialog opens only when the result it emits is valid.
                    creditCardField?.validate()?.subscribe { it ->
                        run {
                            if (it.isValid) {
                                val title = getString(R.string.saved)
                                val detailMessage = getString(R.string.edit_info, creditCardField?.value)
                                this.showInfoDialog(title, detailMessage, DialogErrorType.NONE)
                            }
                        }
                    }
                }
                MonitoredElementType.retail -> {
                    if (isCurrentFieldValid()) {
                        val title = getString(R.string.saved)
                        // The regex matches each run of four characters and appends a space after
                        // it, so "123456789012345" is shown as "1234 5678 9012 345" and 16
                        // characters become four groups followed by a trailing space.
                        val detailMessage = getString(R.string.edit_info_retail, retailCardField?.value?.let { Regex("....").replace(it, "$0 ") })
                        this.showInfoDialog(title, detailMessage, DialogErrorType.NONE)
                    }
                }
                MonitoredElementType.bank -> {
                    if (isCurrentFieldValid()) {
                        val title = getString(R.string.saved)
                        // The message shows the confirmation number, which is also the first value
                        // passed to the view model in onEdit.
                        val detailMessage = getString(R.string.edit_info_bank, bankConfirmField?.value)
                        this.showInfoDialog(title, detailMessage, DialogErrorType.NONE)
                    }
                }
                MonitoredElementType.email -> {
                    var firstValid = false
                    // firstValid must be set before the confirmation callback reads it, which
                    // holds only when the first validate() delivers its result during subscribe.
                    emailField?.validate()?.subscribe { it -> firstValid = it.isValid }
                    confirmEmailField?.validate()?.subscribe { it ->
                        run {
                            // With short-circuit evaluation, isCurrentFieldValid runs last, so the
                            // mismatch error is only drawn once both addresses pass their own
                            // validation.
                            if (it.isValid && firstValid && isCurrentFieldValid()) {
                                val title = getString(R.string.saved)
                                val detailMessage = getString(R.string.edit_info, confirmEmailField?.value)
                                this.showInfoDialog(title, detailMessage, DialogErrorType.NONE)
                            }
                        }
                    }
                }
                MonitoredElementType.iban -> {
                    if (isCurrentFieldValid()) {
                        val title = getString(R.string.saved)
                        val detailMessage = getString(R.string.edit_info_iban, ibanField?.value)
                        this.showInfoDialog(title, detailMessage, DialogErrorType.NONE )
                    }
                }
                MonitoredElementType.medical -> {
                    if (isCurrentFieldValid()) {
                        val title = getString(R.string.saved)
                        val detailMessage = getString(R.string.edit_info_medical, medicalField?.value)
                        this.showInfoDialog(title, detailMessage, DialogErrorType.NONE )
                    }
                }
                MonitoredElementType.national -> {
                    if (isCurrentFieldValid()) {
                        val title = getString(R.string.saved)
                        val detailMessage = getString(R.string.edit_info_national, nationalIdField?.value)
                        this.showInfoDialog(title, detailMessage, DialogErrorType.NONE)
                    }
                }
                MonitoredElementType.passport -> {
                    if (isCurrentFieldValid()) {
                        val title = getString(R.string.saved)
                        val detailMessage = getString(R.string.edit_info_passport, passportField?.value)
                        this.showInfoDialog(title, detailMessage, DialogErrorType.NONE)
                    }
                }
                MonitoredElementType.drivers -> {
                    if (isCurrentFieldValid()) {
                        val title = getString(R.string.saved)
                        val detailMessage = getString(R.string.edit_info_drivers, licenseField?.value)
                        this.showInfoDialog(title, detailMessage, DialogErrorType.NONE)
                    }
                }
                MonitoredElementType.telephone -> {
                    if (isCurrentFieldValid()) {
                        val title = getString(R.string.saved)
                        val detailMessage = getString(R.string.edit_info_telephone, phoneField?.value)
                        this.showInfoDialog(title, detailMessage, DialogErrorType.NONE)
                    }
                }
                else -> {}
            }
        } else {
            monitoredInfoActivity.onNetworkFailureToast()
        }
    }

    /**
     * Removes this fragment with slide-in and slide-out animations through the fragment manager it
     * is attached to; when detached the manager is null and the safe-call chain does nothing.
     */
    fun closeFragment() {
        fragmentManager?.beginTransaction()?.setCustomAnimations(R.anim.move_in_left, R.anim.move_out_right)?.remove(this)?.commit()
    }

    /**
     * Must be called before the view is created, because onViewCreated and setupFormFields read
     * mBranding without checking it.
     */
    fun updateBranding(branding: Branding) {
        this.mBranding = branding
    }

    /**
     * Builds the dialog in error mode with this fragment as its edit listener and stores it in
     * mDialog for onEdit to dismiss. When the fragment has no manager the dialog is built but
     * never shown, although mDialog is still replaced.
     */
    fun showInfoDialog(title: String, body: String, errorType: DialogErrorType) {
        mDialog = MonitoredInfoDialogFragment.newInstance(title = title, body = body, isErrorMode = true, errorType = errorType, editListener = this)
        val manager = fragmentManager
        if (manager !== null) {
            mDialog.show(manager,"monitoredInfoDialog")
        }
    }

    /**
     * Sets updateSaveButton as the change callback of each field created for item.type. This
     * relies on setupFormFields having run in onViewCreated, which comes before onResume. The
     * callbacks are assigned rather than added, so resuming again does not stack duplicate calls.
     */
    override fun onResume() {
        super.onResume()
        when (item.type) {
            MonitoredElementType.email -> {
                emailField?.onChangeFunction = { updateSaveButton() }
                confirmEmailField?.onChangeFunction = { updateSaveButton() }
            }
            MonitoredElementType.telephone -> {
                phoneField?.onChangeFunction = { updateSaveButton() }
            }
            MonitoredElementType.drivers -> {
                stateField?.onChangeFunction = { updateSaveButton() }
                licenseField?.onChangeFunction = { updateSaveButton() }
            }
            MonitoredElementType.national -> {
                countryField?.onChangeFunction = { updateSaveButton() }
                nationalIdField?.onChangeFunction = { updateSaveButton() }
            }
            MonitoredElementType.passport -> {
                passportField?.onChangeFunction = { updateSaveButton() }
            }
            MonitoredElementType.credit -> {
                creditCardField?.onChangeFunction = { updateSaveButton() }
            }
            MonitoredElementType.retail -> {
                retailCardField?.onChangeFunction = { updateSaveButton() }
            }
            MonitoredElementType.bank -> {
                bankField?.onChangeFunction = { updateSaveButton() }
                bankConfirmField?.onChangeFunction = { updateSaveButton() }
            }
            MonitoredElementType.iban -> {
                ibanField?.onChangeFunction = { updateSaveButton() }
            }
            MonitoredElementType.medical -> {
                medicalField?.onChangeFunction = { updateSaveButton() }
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Caches the host activity for the offline toast in onSaveClick and the DELETE_WORK branch
        // of onEdit.
        this.monitoredInfoActivity = this.activity as ModifiedMonitoredInfoActivity

        with (binding) {
            with (AppFonts) {
                // Applies the shared Roboto typefaces to the toolbar title, text views and both
                // buttons.
                tbEditItemTitle.typeface = robotoMedium
                txtvEditItemDescription.typeface = robotoRegular
                txtvEditItemBody.typeface = robotoRegular
                txtvEditItemTitle.typeface = robotoRegular
                btnEditItemCancel.typeface = robotoRegular
                btnEditItemSave.typeface = robotoRegular
            }

            // Builds the inputs before the rest of the screen is styled, so they exist by the time
            // onResume wires their callbacks.
            setupFormFields()
            binding.tbEditItem.navigationIcon = resources.getDrawable(R.drawable.ic_close, null)
            // Shows the value being replaced; the toolbar uses the item's own title, while the
            // headings below come from the type-specific resources.
            binding.txtvEditItemBody.text = originalValue
            binding.tbEditItem.background = ColorDrawable(mBranding.theme.colors.primaryColor())
            binding.tbEditItem.navigationIcon?.setTint(mBranding.theme.colors.headerFont())
            binding.tbEditItemTitle.text = item.title
            binding.txtvEditItemTitle.text = getTitleText()
            binding.txtvEditItemDescription.text = getDescriptionText()
            // Cancel button border is 2dp wide
            val widthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2F, this@EditMonitoredInfoFragment.resources.displayMetrics).roundToInt()
            (binding.btnEditItemCancel.background as GradientDrawable).setStroke(widthPx, mBranding.theme.colors.primaryColor())
            binding.btnEditItemCancel.setTextColor(mBranding.theme.colors.primaryColor())
            binding.btnEditItemSave.text = getSaveButtonText()
            // Dims Save to alpha 51 on first display if the layout leaves it disabled; afterwards
            // updateSaveButton keeps enabled state and alpha in step.
            if (!binding.btnEditItemSave.isEnabled) {
                binding.btnEditItemSave.background.alpha = 51
            }
            // Method references bind the click handlers; each receives the clicked View, which the
            // handlers ignore.
            binding.tbEditItem.setNavigationOnClickListener(this@EditMonitoredInfoFragment::onNavigationClick)
            binding.btnEditItemCancel.setOnClickListener(this@EditMonitoredInfoFragment::onCancelClick)
            binding.btnEditItemSave.setOnClickListener(this@EditMonitoredInfoFragment::onSaveClick)
        }

    }

    /**
     * Receives the dialog's answer. NONE and DELETE_WORK store the entered values for item.type at
     * itemIndex through the activity's viewModel and close the fragment. DELETE_NOT_WORK clears
     * the inputs, hides their errors, focuses an input and opens a failure dialog that carries the
     * same error type. Any other answer only dismisses the dialog.
     */
    override fun onEdit(errorType: DialogErrorType) {
        // Dismissed before any branch runs, so each path starts with no dialog open, and the
        // failure path replaces mDialog with a new one.
        mDialog.dismiss()
        when (errorType) {
            DialogErrorType.NONE -> {
                when (item.type) {
                    // NONE reaches the view model through a fresh cast of activity, which throws
                    // if the fragment is detached and activity is null.
                    MonitoredElementType.credit -> {
                        (activity as ModifiedMonitoredInfoActivity).viewModel.addElementWithFlag(item.type, itemIndex, creditCardField?.value)
                        closeFragment()
                    }
                    MonitoredElementType.retail -> {
                        (activity as ModifiedMonitoredInfoActivity).viewModel.addElementWithFlag(item.type, itemIndex, retailCardField?.value)
                        closeFragment()
                    }
                    // Bank passes the confirmation number first and the main number second;
                    // national and drivers likewise pass the ID or license before the country or
                    // state.
                    MonitoredElementType.bank -> {
                        (activity as ModifiedMonitoredInfoActivity).viewModel.addElementWithFlag(item.type, itemIndex, bankConfirmField?.value, bankField?.value)
                        closeFragment()
                    }
                    MonitoredElementType.email -> {
                        (activity as ModifiedMonitoredInfoActivity).viewModel.addElementWithFlag(item.type, itemIndex, emailField?.value)
                        closeFragment()
                    }
                    MonitoredElementType.iban -> {
                        (activity as ModifiedMonitoredInfoActivity).viewModel.addElementWithFlag(item.type, itemIndex, ibanField?.value)
                        closeFragment()
                    }
                    MonitoredElementType.medical -> {
                        (activity as ModifiedMonitoredInfoActivity).viewModel.addElementWithFlag(item.type, itemIndex, medicalField?.value)
                        closeFragment()
                    }
                    MonitoredElementType.national -> {
                        (activity as ModifiedMonitoredInfoActivity).viewModel.addElementWithFlag(item.type, itemIndex, nationalIdField?.value, countryField?.value)
                        closeFragment()
                    }
                    MonitoredElementType.passport -> {
                        (activity as ModifiedMonitoredInfoActivity).viewModel.addElementWithFlag(item.type, itemIndex, passportField?.value)
                        closeFragment()
                    }
                    MonitoredElementType.drivers -> {
                        (activity as ModifiedMonitoredInfoActivity).viewModel.addElementWithFlag(item.type, itemIndex, licenseField?.value, stateField?.value)
                        closeFragment()
                    }
                    MonitoredElementType.telephone -> {
                        (activity as ModifiedMonitoredInfoActivity).viewModel.addElementWithFlag(item.type, itemIndex, phoneField?.value)
                        closeFragment()
                    }
                    else -> {}
                }
            }
            // Makes the same storage calls as NONE, reaching the view model through the cached
            // monitoredInfoActivity instead of a fresh cast.
            DialogErrorType.DELETE_WORK -> {
                when (item.type) {
                    MonitoredElementType.credit -> {
                        monitoredInfoActivity.viewModel.addElementWithFlag(item.type, itemIndex, creditCardField?.value)
                        closeFragment()
                    }
                    MonitoredElementType.retail -> {
                        monitoredInfoActivity.viewModel.addElementWithFlag(item.type, itemIndex, retailCardField?.value)
                        closeFragment()
                    }
                    MonitoredElementType.bank -> {
                        monitoredInfoActivity.viewModel.addElementWithFlag(item.type, itemIndex, bankConfirmField?.value, bankField?.value)
                        closeFragment()
                    }
                    MonitoredElementType.email -> {
                        monitoredInfoActivity.viewModel.addElementWithFlag(item.type, itemIndex, emailField?.value)
                        closeFragment()
                    }
                    MonitoredElementType.iban -> {
                        monitoredInfoActivity.viewModel.addElementWithFlag(item.type, itemIndex, ibanField?.value)
                        closeFragment()
                    }
                    MonitoredElementType.medical -> {
                        monitoredInfoActivity.viewModel.addElementWithFlag(item.type, itemIndex, medicalField?.value)
                        closeFragment()
                    }
                    MonitoredElementType.national -> {
                        monitoredInfoActivity.viewModel.addElementWithFlag(item.type, itemIndex, nationalIdField?.value, countryField?.value)
                        closeFragment()
                    }
                    MonitoredElementType.passport -> {
                        monitoredInfoActivity.viewModel.addElementWithFlag(item.type, itemIndex, passportField?.value)
                        closeFragment()
                    }
                    MonitoredElementType.drivers -> {
                        monitoredInfoActivity.viewModel.addElementWithFlag(item.type, itemIndex, licenseField?.value, stateField?.value)
                        closeFragment()
                    }
                    MonitoredElementType.telephone -> {
                        monitoredInfoActivity.viewModel.addElementWithFlag(item.type, itemIndex, phoneField?.value)
                        closeFragment()
                    }
                    else -> {}
                }
            }
            // Resets the form so a different value can be entered, then reports the failure with a
            // type-specific message.
            DialogErrorType.DELETE_NOT_WORK -> {

                when (item.type) {
                    MonitoredElementType.credit -> {
                        creditCardField?.inputEditText?.setText("")
                        // Error text is cleared only while it is shown, and the view is hidden as
                        // INVISIBLE, so it keeps its layout space and the form does not shift.
                        if (creditCardField?.errorTextView?.visibility == View.VISIBLE) {
                            creditCardField?.errorTextView?.text = ""
                            creditCardField?.errorTextView?.visibility = View.INVISIBLE
                        }
                        creditCardField?.inputEditText?.requestFocus()
                        this.showInfoDialog(
                            getString(R.string.failed),
                            getString(R.string.failed_edit_monitored_find_credit_details),
                            errorType = DialogErrorType.DELETE_NOT_WORK
                        )
                    }
                    MonitoredElementType.retail -> {
                            retailCardField?.inputEditText?.setText("")
                            if (retailCardField?.errorTextView?.visibility == View.VISIBLE) {
                                retailCardField?.errorTextView?.text = ""
                                retailCardField?.errorTextView?.visibility = View.INVISIBLE
                            }
                            retailCardField?.inputEditText?.requestFocus()
                            this.showInfoDialog(
                                getString(R.string.failed),
                                getString(R.string.failed_edit_monitored_find_retail_card),
                                errorType = DialogErrorType.DELETE_NOT_WORK
                            )
                    }
                    MonitoredElementType.bank -> {
                        bankField?.inputEditText?.setText("")
                        if (bankField?.errorTextView?.visibility == View.VISIBLE) {
                            bankField?.errorTextView?.text = ""
                            bankField?.errorTextView?.visibility = View.INVISIBLE
                        }
                        bankField?.inputEditText?.requestFocus()
                        // The confirmation input is cleared and its error hidden unconditionally,
                        // while focus stays on the main account input.
                        bankConfirmField?.inputEditText?.setText("")
                        bankConfirmField?.errorTextView?.text = ""
                        bankConfirmField?.errorTextView?.visibility = View.INVISIBLE
                        this.showInfoDialog(
                            getString(R.string.failed),
                            getString(R.string.failed_edit_monitored_detail),
                            errorType = DialogErrorType.DELETE_NOT_WORK
                        )
                    }
                    MonitoredElementType.email -> {
                        emailField?.inputEditText?.setText("")
                        confirmEmailField?.inputEditText?.setText("")

                        // Both email errors are hidden only when both are showing, as they are
                        // after a mismatch drawn by isCurrentFieldValid.
                        if (emailField?.errorTextView?.visibility == View.VISIBLE && confirmEmailField?.errorTextView?.visibility == View.VISIBLE) {
                            emailField?.errorTextView?.text = ""
                            emailField?.errorTextView?.visibility = View.INVISIBLE
                            confirmEmailField?.errorTextView?.text = ""
                            confirmEmailField?.errorTextView?.visibility = View.INVISIBLE
                        }
                        emailField?.inputEditText?.requestFocus()
                        this.showInfoDialog(
                            getString(R.string.failed),
                            getString(R.string.failed_edit_monitored_info_email),
                            errorType = DialogErrorType.DELETE_NOT_WORK
                        )
                    }
                    // IBAN is cleared and its error hidden without requesting focus.
                    MonitoredElementType.iban -> {
                        ibanField?.inputEditText?.setText("")
                        ibanField?.errorTextView?.text = ""
                        ibanField?.errorTextView?.visibility = View.INVISIBLE
                        this.showInfoDialog(
                            getString(R.string.failed),
                            getString(R.string.failed_edit_monitored_detail),
                            errorType = DialogErrorType.DELETE_NOT_WORK
                        )
                    }
                    MonitoredElementType.medical -> {
                        medicalField?.inputEditText?.setText("")
                        if (medicalField?.errorTextView?.visibility == View.VISIBLE) {
                            medicalField?.errorTextView?.text = ""
                            medicalField?.errorTextView?.visibility = View.INVISIBLE
                        }
                        medicalField?.inputEditText?.requestFocus()
                        this.showInfoDialog(
                            getString(R.string.failed),
                            getString(R.string.failed_edit_monitored_medical_id),
                            errorType = DialogErrorType.DELETE_NOT_WORK
                        )
                    }
                    MonitoredElementType.national -> {
                        // The country selection is kept and only its error is hidden, while the ID
                        // input is emptied and focused.
                        if (countryField?.errorTextView?.visibility == View.VISIBLE) {
                            countryField?.errorTextView?.text = ""
                            countryField?.errorTextView?.visibility = View.INVISIBLE
                        }
                        nationalIdField?.inputEditText?.setText("")
                        nationalIdField?.errorTextView?.text = ""
                        nationalIdField?.errorTextView?.visibility = View.INVISIBLE
                        nationalIdField?.inputEditText?.requestFocus()
                        this.showInfoDialog(
                            getString(R.string.failed),
                            getString(R.string.failed_edit_monitored_national_id),
                            errorType = DialogErrorType.DELETE_NOT_WORK
                        )
                    }
                    MonitoredElementType.passport -> {
                        passportField?.inputEditText?.setText("")
                        if (passportField?.errorTextView?.visibility == View.VISIBLE) {
                            passportField?.errorTextView?.text = ""
                            passportField?.errorTextView?.visibility = View.INVISIBLE
                        }
                        passportField?.inputEditText?.requestFocus()
                        this.showInfoDialog(
                            getString(R.string.failed),
                            getString(R.string.failed_edit_monitored_passport),
                            errorType = DialogErrorType.DELETE_NOT_WORK
                        )
                    }
                    MonitoredElementType.drivers -> {
                        // As with national, the state selection is kept and only the license input
                        // is emptied and focused.
                        if (stateField?.errorTextView?.visibility == View.VISIBLE) {
                            stateField?.errorTextView?.text = ""
                            stateField?.errorTextView?.visibility = View.INVISIBLE
                        }
                        licenseField?.inputEditText?.setText("")
                        licenseField?.errorTextView?.text = ""
                        licenseField?.errorTextView?.visibility = View.INVISIBLE
                        licenseField?.inputEditText?.requestFocus()
                        this.showInfoDialog(
                            getString(R.string.failed),
                            getString(R.string.failed_edit_monitored_drivers_license),
                            errorType = DialogErrorType.DELETE_NOT_WORK
                        )
                    }
                    MonitoredElementType.telephone -> {
                        // Clearing the text leaves the formatting watchers attached, so the next
                        // number is formatted as it is typed.
                        phoneField?.inputEditText?.setText("")
                        if (phoneField?.errorTextView?.visibility == View.VISIBLE) {
                            phoneField?.errorTextView?.text = ""
                            phoneField?.errorTextView?.visibility = View.INVISIBLE
                        }
                        phoneField?.inputEditText?.requestFocus()
                        this.showInfoDialog(
                            getString(R.string.failed),
                            getString(R.string.failed_edit_monitored_phone),
                            errorType = DialogErrorType.DELETE_NOT_WORK
                        )
                    }
                    else -> {}
                }
            }
            else -> {}

        }

    }

}
