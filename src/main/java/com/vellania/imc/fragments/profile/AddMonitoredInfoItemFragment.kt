/*
 * Shows a form for adding one monitored item of the kind given by the constructor's type, builds
 * that kind's branded input fields, and submits the entered values through the hosting
 * ModifiedMonitoredInfoActivity's view model. setBranding must run before the view is created,
 * because onViewCreated builds the fields with mBranding and then styles the toolbar, texts and
 * buttons. onResume hooks each field's onChangeFunction to updateAddButtonState, which enables or
 * dims the add button, and it also wires the toolbar, cancel and add clicks. The add click checks
 * connectivity and may send an opt-out request. It then validates through validateInput or a
 * field's validate stream, and for most types it submits and calls closeFragment, which hides the
 * keyboard and removes this fragment through posted transactions.
 */
package com.vellania.imc.fragments.profile

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.enrollment.ui.AppFonts
import app.enrollment.ui.CenteredDrawableWrapper
import app.enrollment.ui.BrandedCountryListField
import app.enrollment.ui.BrandedEmailField
import app.enrollment.ui.NetworkConnectivityChecker
import app.enrollment.ui.NumberInputBrandedField
import app.enrollment.ui.PhoneNumberBrandedField
import app.enrollment.ui.PhoneFormatUtils
import app.enrollment.ui.TextInputBrandedField
import app.enrollment.ui.StateListBrandedField
import app.enrollment.ui.viewBinding

import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.FragmentAddMonitoredInfoBinding
import com.vellania.imc.fragments.MonitoredInfoDialogFragment
import com.vellania.imc.mvvm.ModifiedMonitoredInfoActivity
import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.BaseFormField
import com.zalmeto.epsintegration.services.monitoring.models.MonitoredElementType
import com.zalmeto.internal.services.user.models.OptOutRequest

import app.branding.InputLimiter

import logging.Logger

import support.EmptyTextWatcher
import support.isImeVisible

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * The five constructor values fix the behaviour for the fragment's whole life. type picks the
 * fields, texts, validation and dialog that every branch uses. closeOnDone and
 * finishActivityOnDone choose what closeFragment removes. showOptOut makes the add click send an
 * opt-out request and also keeps the opt-out link hidden. optOutLevel must be 0 for that link to
 * appear.
 */
class AddMonitoredInfoItemFragment(
    private val closeOnDone: Boolean,
    private val finishActivityOnDone: Boolean,
    internal val type: MonitoredElementType,
    private val showOptOut: Boolean,
    private val optOutLevel: Int
) : Fragment(R.layout.fragment_add_monitored_info), MonitoredInfoDialogFragment.DeleteListener {
    /**
     * Binding for fragment_add_monitored_info, read from onViewCreated onward; addFormFields, the
     * styling code, the button state logic and the click handlers all reach the views through it.
     */
    internal val binding by viewBinding(FragmentAddMonitoredInfoBinding::bind)
    /**
     * Set in onViewCreated by casting the host activity, so this fragment must be hosted by a
     * ModifiedMonitoredInfoActivity or the cast throws ClassCastException. onAddItemClick and
     * onOptOutClick use its view model, its item lists and its network failure toast.
     */
    internal lateinit var monitoredActivity: ModifiedMonitoredInfoActivity

    /**
     * Lateinit branding given by setBranding; reading it before that call throws
     * UninitializedPropertyAccessException, so setBranding has to precede onViewCreated.
     */
    private lateinit var mBranding: Branding

    /**
     * addFormFields assigns only the fields that belong to type, and the rest stay null. Later
     * code therefore reaches them with ?. and treats a null chain as invalid input or a disabled
     * button.
     */
    internal var creditCardField: NumberInputBrandedField? = null
    internal var emailField: BrandedEmailField? = null
    internal var confirmEmailField: BrandedEmailField? = null
    internal var driversLicenseField: TextInputBrandedField? = null
    internal var driversStateField: StateListBrandedField? = null
    internal var passportField: TextInputBrandedField? = null
    internal var nationalIdField: TextInputBrandedField? = null
    internal var nationalCountryField: BrandedCountryListField? = null
    private var retailCardField: NumberInputBrandedField? = null
    internal var bankAccountField: NumberInputBrandedField? = null
    internal var bankRoutingField: NumberInputBrandedField? = null
    private var ibanField: NumberInputBrandedField? = null
    private var medicalField: TextInputBrandedField? = null
    private var phoneField: PhoneNumberBrandedField? = null

    /**
     * Builds the input fields for type, inflates each one with mBranding and adds it to
     * flAddItemContainer. Two-field types put their second field in flAddItemContainer2 and make
     * that container visible. The last field of every form gets IME_ACTION_DONE, so the keyboard
     * offers a done key there. Types without a branch, such as ssn, get no fields at all.
     */
    private fun addFormFields() {
        var field: BaseFormField<*>
        when (type) {
            // Email uses two fields built from the same constraint list, one for the address and
            // one for its confirmation; validateInput later compares their values.
            MonitoredElementType.email -> {
                val enrollmentConstraints = ArrayList<EnrollmentConstraint>().apply {
                    add(
                        EnrollmentConstraint(
                            "",
                            "",
                            true,
                            "Email",
                            null,
                            null
                        )
                    )
                }
                field = BrandedEmailField(
                    EnrollmentElement(
                        "textInputFieldId",
                        "Email Address*",
                        null,
                        null,
                        enrollmentConstraints,
                        "email_address"
                    )
                )
                // Stored before field is reassigned to the confirmation field below, so emailField
                // keeps the first field.
                emailField = field
                val formField = field.inflateFormView(requireContext(), mBranding)
                binding.flAddItemContainer.addView(formField)

                field = BrandedEmailField(
                    EnrollmentElement(
                        "textInputFieldId",
                        "Confirm Email Address*",
                        null,
                        null,
                        enrollmentConstraints,
                        "email_address"
                    )
                )
                confirmEmailField = field
                val formFieldConfirm = field.inflateFormView(requireContext(), mBranding)
                // Only the confirmation field gets the done action, because it is the last input
                // of the email form.
                field.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.flAddItemContainer2.visibility = View.VISIBLE
                binding.flAddItemContainer2.addView(formFieldConfirm)
            }

            MonitoredElementType.telephone -> {
                field = PhoneNumberBrandedField(
                    EnrollmentElement(
                        "textInputFieldId",
                        "Phone Number",
                        null,
                        null,
                        ArrayList<EnrollmentConstraint>().apply {
                            add(
                                EnrollmentConstraint(
                                    "",
                                    "",
                                    true,
                                    "Phone",
                                    null,
                                    null
                                )
                            )
                        },
                        "phone_number"
                    )
                )
                phoneField = field
                val formField = field.inflateFormView(requireContext(), mBranding)
                field.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                // Besides the PhoneFormatUtils watchers, a platform
                // PhoneNumberFormattingTextWatcher reformats the text while it is typed, so the
                // displayed text may differ from value; validateInput therefore checks the edit
                // text length and the value length separately.
                field.inputEditText?.let { PhoneFormatUtils.attachWatchers(it) }
                field.inputEditText?.addTextChangedListener(
                    PhoneNumberFormattingTextWatcher(""))
                binding.flAddItemContainer.addView(formField)
            }

            // Driver's license puts the state list first, in the top container, and the license
            // text field second; each carries one constraint naming "NotBlank" with its own
            // required message.
            MonitoredElementType.drivers -> {
                val enrollmentConstraints = ArrayList<EnrollmentConstraint>().apply {
                    add(
                        EnrollmentConstraint(
                            "State is required",
                            null,
                            null,
                            "NotBlank",
                            null,
                            0
                        )
                    )
                }
                driversStateField = StateListBrandedField(
                    EnrollmentElement(
                        "textInputFieldId",
                        "State",
                        null,
                        null,
                        enrollmentConstraints,
                        "state"
                    )
                )
                // The !! relies on the assignment just above; the driversLicenseField!! calls
                // below rely on their assignment in the same way.
                val enrStateFormField = driversStateField!!.inflateFormView(requireContext(), mBranding)
                binding.flAddItemContainer.addView(enrStateFormField)

                val enrollmentConstraintsDriversLicense = ArrayList<EnrollmentConstraint>().apply {
                    add(
                        EnrollmentConstraint(
                            "Driver's License is required",
                            null,
                            null,
                            "NotBlank",
                            null,
                            0
                        )
                    )
                }
                driversLicenseField = TextInputBrandedField(
                    EnrollmentElement(
                        "textInputFieldId",
                        "Driver's License",
                        null,
                        null,
                        enrollmentConstraintsDriversLicense,
                        ""
                    )
                )
                val enrDriversLcFormField = driversLicenseField!!.inflateFormView(requireContext(), mBranding)
                driversLicenseField!!.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.flAddItemContainer2.visibility = View.VISIBLE
                binding.flAddItemContainer2.addView(enrDriversLcFormField)
            }

            MonitoredElementType.passport -> {
                field = TextInputBrandedField(
                    EnrollmentElement(
                        "numberInputFieldId",
                        "Passport Number",
                        null,
                        null,
                        ArrayList<EnrollmentConstraint>().apply {
                            add(
                                EnrollmentConstraint(
                                    "",
                                    "",
                                    true,
                                    "Phone",
                                    null,
                                    null
                                )
                            )
                        },
                        "passport_number"
                    )
                )
                passportField = field
                val formField = field.inflateFormView(requireContext(), mBranding)
                field.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.flAddItemContainer.addView(formField)
            }

            // National id mirrors the drivers layout: the country list goes on top and the id
            // field below, and each has one "NotBlank" constraint with a localized message.
            MonitoredElementType.national -> {
                val enrollmentConstraintsCountry = ArrayList<EnrollmentConstraint>().apply {
                    add(
                        EnrollmentConstraint(
                            getString(R.string.add_monitored_info_item_fragment_constraint_invalid_country),
                            null,
                            null,
                            "NotBlank",
                            null,
                            0
                        )
                    )
                }
                val enrollmentConstraintsNationalId = ArrayList<EnrollmentConstraint>().apply {
                    add(
                        EnrollmentConstraint(
                            getString(R.string.add_monitored_info_item_fragment_constraint_national_id),
                            null,
                            null,
                            "NotBlank",
                            null,
                            0
                        )
                    )
                }
                nationalCountryField = BrandedCountryListField(
                    EnrollmentElement(
                        "textInputFieldId",
                        getString(R.string.add_monitored_info_item_fragment_label_country),
                        null,
                        null,
                        enrollmentConstraintsCountry,
                        "country"
                    )
                )
                val enrNationalCountryFormField = context?.let { nationalCountryField?.inflateFormView(it, mBranding) }
                binding.flAddItemContainer.addView(enrNationalCountryFormField)

                nationalIdField = TextInputBrandedField(
                    EnrollmentElement(
                        "textInputFieldId",
                        getString(R.string.add_monitored_info_item_fragment_label_national_id),
                        null,
                        null,
                        enrollmentConstraintsNationalId,
                        ""
                    )
                )
                val enrNationalIdFormField = context?.let { nationalIdField?.inflateFormView(it, mBranding) }
                binding.flAddItemContainer2.visibility = View.VISIBLE
                nationalIdField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                // Setting inputType after inflation switches the id field to numeric input and a
                // number keyboard, replacing whatever input type the field set up.
                nationalIdField?.inputEditText?.inputType = InputType.TYPE_CLASS_NUMBER
                binding.flAddItemContainer2.addView(enrNationalIdFormField)
            }

            // Retail card uses one number field; InputLimiter.limit receives 16, the top of the 15
            // to 16 length range that validateInput accepts for this card value.
            MonitoredElementType.retail -> {
                field = NumberInputBrandedField(
                    EnrollmentElement(
                        "rcInputFieldId",
                        "Retail Card Number",
                        null,
                        null,
                        ArrayList<EnrollmentConstraint>().apply {
                            add(
                                EnrollmentConstraint(
                                    "",
                                    "",
                                    true,
                                    "billing",
                                    null,
                                    null
                                )
                            )
                        },
                        "retail_card_number"
                    )
                )
                retailCardField = field
                val formField = field.inflateFormView(requireContext(), mBranding)
                retailCardField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                retailCardField?.inputEditText?.let { InputLimiter.limit(it, 16) }
                retailCardField?.inputEditText?.addTextChangedListener(EmptyTextWatcher())
                binding.flAddItemContainer.addView(formField)
            }

            // Credit card is set up like retail: InputLimiter.limit receives 16, matching the
            // upper end of the 15 to 16 length range checked by validateInput.
            MonitoredElementType.credit -> {
                val enrollmentConstraints = ArrayList<EnrollmentConstraint>().apply {
                    add(
                        EnrollmentConstraint(
                            "",
                            "",
                            true,
                            "billing",
                            null,
                            null
                        )
                    )
                }
                field = NumberInputBrandedField(
                    EnrollmentElement(
                        "ccInputFieldId",
                        "Credit / Debit Card Number",
                        null,
                        null,
                        enrollmentConstraints,
                        "credit_card_number"
                    )
                )
                creditCardField = field
                val formField = field.inflateFormView(requireContext(), mBranding)
                InputLimiter.limit(field.inputEditText, 16)
                field.inputEditText.addTextChangedListener(EmptyTextWatcher())
                field.inputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.flAddItemContainer.addView(formField)

            }

            // Bank builds an account field with one "Length" constraint given 9 and 9, and a
            // routing field with two constraints; InputLimiter.limit also receives 9 for the
            // account field.
            MonitoredElementType.bank -> {
                val enrollmentConstraintsBankAccountNumber = ArrayList<EnrollmentConstraint>().apply {
                    add(
                        EnrollmentConstraint(
                            getString(R.string.add_monitored_info_item_fragment_constraint_bank_account),
                            null,
                            null,
                            "Length",
                            9,
                            9
                        )
                    )
                }
                // The label is title-cased word by word. A string such as "bank account number" is
                // split on spaces, the first character of each word is title-cased, and the words
                // are rejoined as "Bank Account Number".
                bankAccountField = NumberInputBrandedField(
                    EnrollmentElement(
                        "textInputFieldId",
                        getString(R.string.add_monitored_info_item_fragment_label_bank_account).split(' ').joinToString(" ") { it.replaceFirstChar { c -> c.titlecase() } },
                        null,
                        null,
                        enrollmentConstraintsBankAccountNumber,
                        ""
                    )
                )
                val enrBankAccountFormField = context?.let { bankAccountField?.inflateFormView(it, mBranding) }
                bankAccountField?.inputEditText?.let { InputLimiter.limit(it, 9) }
                binding.flAddItemContainer.addView(enrBankAccountFormField)

                // add returns a Boolean, which let ignores before adding the second entry, so the
                // list ends up holding both the "NotBlank" and the "Length" constraints; apply
                // still yields the list itself.
                val enrollmentConstraintsRoutingNumber = ArrayList<EnrollmentConstraint>().apply {
                    add(
                        EnrollmentConstraint(
                            getString(R.string.add_monitored_info_item_fragment_constraint_bank_routing),
                            null,
                            null,
                            "NotBlank",
                            null,
                            0
                        )
                    ).let {
                        add(
                            EnrollmentConstraint(
                                getString(R.string.add_monitored_info_item_fragment_constraint_bank_routing_max_length),
                                null,
                                null,
                                "Length",
                                null,
                                4
                            )
                        )
                    }
                }
                bankRoutingField = NumberInputBrandedField(
                    EnrollmentElement(
                        "textInputFieldId",
                        getString(R.string.add_monitored_info_item_fragment_label_bank_routing)
                            .split(' ')
                            .joinToString(" ") { it.replaceFirstChar { c -> c.titlecase() } },
                        null,
                        null,
                        enrollmentConstraintsRoutingNumber,
                        ""
                    )
                )
                val enrBankRoutingFormField = context?.let { bankRoutingField?.inflateFormView(it, mBranding) }
                bankRoutingField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.flAddItemContainer2.visibility = View.VISIBLE
                binding.flAddItemContainer2.addView(enrBankRoutingFormField)

            }

            // IBAN gets a single field whose constraint list is built the same two-entry way.
            // validateInput and updateAddButtonState only check that its value is not blank.
            MonitoredElementType.iban -> {
                val enrollmentConstraintsIbanNumber = ArrayList<EnrollmentConstraint>().apply {
                    add(
                        EnrollmentConstraint(
                            getString(R.string.add_monitored_info_item_fragment_constraint_bank_routing),
                            null,
                            null,
                            "NotBlank",
                            null,
                            0
                        )
                    ).let {
                        add(
                            EnrollmentConstraint(
                                getString(R.string.add_monitored_info_item_fragment_constraint_bank_routing_max_length),
                                null,
                                null,
                                "Length",
                                null,
                                4
                            )
                        )
                    }
                }
                ibanField = NumberInputBrandedField(
                    EnrollmentElement(
                        "textInputFieldId",
                        getString(R.string.add_monitored_info_item_fragment_label_iban_account),
                        null,
                        null,
                        enrollmentConstraintsIbanNumber,
                        ""
                    )
                )
                val enrIbanFormField = context?.let { ibanField?.inflateFormView(it, mBranding) }
                ibanField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.flAddItemContainer.addView(enrIbanFormField)
            }

            // Medical ID holds two constraints: a "NotBlank" one with a fixed English message and
            // a "Regex" one with a localized message. validateInput takes its answer from the
            // field's validate stream.
            MonitoredElementType.medical -> {
                val enrollmentConstraints = ArrayList<EnrollmentConstraint>().apply {
                    add(
                        EnrollmentConstraint(
                            "Medical ID is required",
                            null,
                            null,
                            "NotBlank",
                            null,
                            0
                        )
                    ).let {
                        add(
                            EnrollmentConstraint(
                                getString(R.string.add_monitored_info_item_fragment_constraint_medical),
                                "",
                                true,
                                "Regex",
                                null,
                                null
                            )
                        )
                    }
                }
                medicalField = TextInputBrandedField(
                    EnrollmentElement(
                        "textInputFieldId",
                        "Medical ID",
                        null,
                        null,
                        enrollmentConstraints,
                        ""
                    )
                )
                val enrMedicalFormField = medicalField?.inflateFormView(requireContext(), mBranding)
                medicalField?.inputEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.flAddItemContainer.addView(enrMedicalFormField)
            }

            else -> {
                //Do nothing
            }
        }
    }

    /**
     * Must be called before the fragment's view is created, since the styling in onViewCreated and
     * every inflateFormView call read mBranding.
     */
    fun setBranding(branding: Branding) {
        mBranding = branding
    }

    /**
     * Fields are added first so that the updateAddButtonState call at the end can see them. Then
     * the host activity is captured, and the toolbar, texts and buttons get the branding colours
     * and fonts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addFormFields()

        monitoredActivity = activity as ModifiedMonitoredInfoActivity

        binding.apply {

            tbAddMonitoredInfoFragment.navigationIcon = resources.getDrawable(
                R.drawable.ic_arrow_back,
                null
            )

            txtvAddItemInfoLink.setTextColor(mBranding.theme.colors.primaryColor())

            txtvAddItemDescription.typeface = AppFonts.robotoRegular
            txtvAddItemInfoLink.typeface = AppFonts.robotoRegular
            tbAddFragmentTitle.typeface = AppFonts.robotoMedium
            addItemButton.typeface = AppFonts.robotoRegular
            cancelButton.typeface = AppFonts.robotoRegular
            txtvAddItemOptOut.typeface = AppFonts.robotoRegular

            addItemButton.text = getAddButtonLabel()
            tbAddMonitoredInfoFragment.background = ColorDrawable(mBranding.theme.colors.primaryColor())
            tbAddMonitoredInfoFragment.navigationIcon?.setTint(mBranding.theme.colors.headerFont())

            // Converts 2 dp to whole pixels for the cancel button's outline; for example, at a
            // density of 3.0 this gives 6 px. Casting the background to GradientDrawable requires
            // the layout to give cancelButton a shape drawable background.
            val strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                resources.displayMetrics
            ).roundToInt()

            (binding.cancelButton.background as GradientDrawable)
                .setStroke(strokeWidth, mBranding.theme.colors.primaryColor())

            binding.cancelButton.setTextColor(mBranding.theme.colors.primaryColor())

            // An alpha of 51 out of 255 draws the button at about 20% opacity to mark it disabled;
            // updateAddButtonState uses the same value, and 255 when the button is enabled.
            if (!addItemButton.isEnabled) {
                addItemButton.background.alpha = 51
            }
        }

        // The opt-out link is shown only when showOptOut is false, the type is neither telephone
        // nor email, and optOutLevel is 0. Otherwise the link keeps its layout visibility and gets
        // no click listener.
        if (!showOptOut && type != MonitoredElementType.telephone && type != MonitoredElementType.email && optOutLevel == 0) {
            binding.apply {
                txtvAddItemOptOut.setTextColor(mBranding.theme.colors.primaryColor())
                txtvAddItemOptOut.visibility = View.VISIBLE
                txtvAddItemOptOut.setOnClickListener { onOptOutClick(it) }
            }
        }

        binding.txtvAddItemInfoLink.setOnClickListener { onInfoLinkClick(it) }

        // Runs once against the still-empty fields so the button starts in a matching state; later
        // runs come from the onChangeFunction hooks set in onResume.
        updateAddButtonState()
    }


    /**
     * Sets up button listeners and status to the form view
     */
    override fun onResume() {
        // Each branch hooks the type's fields to updateAddButtonState and fills in the
        // description, the info-link text and the title. The credit branch sets only the title, so
        // its description and link keep the layout's text. This runs on every resume, so the hooks
        // and listeners are reassigned each time.
        super.onResume()

        when (type) {
            MonitoredElementType.drivers -> {
                driversStateField?.onChangeFunction = { updateAddButtonState() }
                driversLicenseField?.onChangeFunction = { updateAddButtonState() }
                binding.txtvAddItemDescription.text = context?.getString(
                    R.string.add_monitored_info_item_drivers_description
                )
                binding.txtvAddItemInfoLink.text = context?.getString(R.string.drivers_info_link_label)
                binding.tbAddFragmentTitle.text = context?.getString(R.string.add_monitored_info_item_title_drivers)
            }
            MonitoredElementType.passport -> {
                passportField?.onChangeFunction = { updateAddButtonState() }
                binding.txtvAddItemDescription.text = context?.getString(
                    R.string.add_monitored_info_item_passport_description
                )
                binding.txtvAddItemInfoLink.text = context?.getString(R.string.passport_info_link_label)
                binding.tbAddFragmentTitle.text = context?.getString(R.string.add_monitored_info_item_title_passport)
            }
            MonitoredElementType.email -> {
                emailField?.onChangeFunction = { updateAddButtonState() }
                confirmEmailField?.onChangeFunction = { updateAddButtonState() }
                binding.txtvAddItemDescription.text = context?.getString(R.string.add_monitored_info_item_email_description)
                binding.txtvAddItemInfoLink.text = context?.getString(R.string.email_info_link_label)
                binding.tbAddFragmentTitle.text = context?.getString(R.string.add_monitored_info_item_title_email)
            }
            MonitoredElementType.national -> {
                nationalIdField?.onChangeFunction = { updateAddButtonState() }
                nationalCountryField?.onChangeFunction = { updateAddButtonState() }
                binding.txtvAddItemDescription.text = context?.getString(
                    R.string.add_monitored_info_item_national_description
                )
                binding.txtvAddItemInfoLink.text = context?.getString(R.string.national_info_link_label)
                binding.tbAddFragmentTitle.text = context?.getString(R.string.add_monitored_info_item_title_national)
            }
            MonitoredElementType.credit -> {
                creditCardField?.onChangeFunction = { updateAddButtonState() }
                binding.tbAddFragmentTitle.text = context?.getString(R.string.add_monitored_info_item_title_credit)
            }
            MonitoredElementType.retail -> {
                retailCardField?.onChangeFunction = { updateAddButtonState() }
                binding.txtvAddItemDescription.text = context?.getString(
                    R.string.add_monitored_info_item_retail_description
                )
                binding.txtvAddItemInfoLink.text = context?.getString(R.string.retail_info_link_label)
                binding.tbAddFragmentTitle.text = context?.getString(R.string.add_monitored_info_item_title_retail)
            }
            MonitoredElementType.bank -> {
                bankAccountField?.onChangeFunction = { updateAddButtonState() }
                bankRoutingField?.onChangeFunction = { updateAddButtonState() }
                binding.txtvAddItemDescription.text = context?.getString(
                    R.string.add_monitored_info_item_bank_description
                )
                binding.txtvAddItemInfoLink.text = context?.getString(R.string.bank_info_link_label)
                binding.tbAddFragmentTitle.text = context?.getString(R.string.add_monitored_info_item_title_bank)
            }
            MonitoredElementType.iban -> {
                ibanField?.onChangeFunction = { updateAddButtonState() }
                binding.txtvAddItemDescription.text = context?.getString(
                    R.string.add_monitored_info_item_iban_description
                )
                binding.txtvAddItemInfoLink.text = context?.getString(R.string.iban_info_link_label)
                binding.tbAddFragmentTitle.text = context?.getString(R.string.add_monitored_info_item_title_iban)
            }
            MonitoredElementType.medical -> {
                medicalField?.onChangeFunction = { updateAddButtonState() }
                binding.txtvAddItemDescription.text = context?.getString(
                    R.string.add_monitored_info_item_medical_description
                )
                binding.txtvAddItemInfoLink.text = context?.getString(R.string.medical_info_link_label)
                binding.tbAddFragmentTitle.text = context?.getString(R.string.add_monitored_info_item_title_medical)

            }
            MonitoredElementType.telephone -> {
                phoneField?.onChangeFunction = { updateAddButtonState() }
                binding.txtvAddItemDescription.text = context?.getString(R.string.add_monitored_info_item_telephone_description)
                binding.txtvAddItemInfoLink.text = context?.getString(R.string.telephone_info_link_label)
                binding.tbAddFragmentTitle.text = context?.getString(R.string.add_monitored_info_item_title_telephone)
            }
            else -> {
                // Nothing here
            }
        }

        // The listeners are set here rather than in onViewCreated, so they become active once the
        // fragment has resumed; back, cancel and add taps each route through the private handlers
        // below.
        binding.tbAddMonitoredInfoFragment.setNavigationOnClickListener { view -> onNavigateBackClick(view) }
        binding.cancelButton.setOnClickListener { view -> onCancelClick(view) }
        binding.addItemButton.setOnClickListener { view -> onAddItemClick(view) }
    }

    override fun onDelete() = TODO("Not yet implemented")

    /**
     * Hides the keyboard and removes this fragment, optionally finishing the activity
     * or removing all fragments of the parent fragment manager.
     */
    fun closeFragment() {
        // The keyboard is hidden first, while the view and window still exist; requireView throws
        // if the view is already gone.
        if (isImeVisible(ViewCompat.getRootWindowInsets(requireView()))) {
            val insetsController = WindowCompat.getInsetsController(
                requireActivity().window,
                requireView()
            )
            insetsController.hide(WindowInsetsCompat.Type.ime())
        }

        // Once the keyboard step is done, a fragment that is no longer added stops here, so a
        // repeated call after removal goes no further.
        if (!isAdded) return

        try {
            // Despite the local name, this holds parentFragmentManager, the manager that owns this
            // fragment. It is captured now, while the fragment is still added, because
            // parentFragmentManager throws once the fragment is not associated with a manager.
            val childFragmentManager = parentFragmentManager

            // With closeOnDone and finishActivityOnDone both set, the whole activity finishes.
            // With closeOnDone alone, every added fragment of that manager is cleared. In every
            // case the self-removal below is still posted.
            if (closeOnDone) {
                if (finishActivityOnDone) {
                    val parentActivity = activity as ModifiedMonitoredInfoActivity
                    parentActivity.finish()
                } else {
                    // Posting defers the transaction until the current click handling has
                    // finished; posts run in order, so this clearing transaction is committed
                    // before the self-removal below.
                    view?.post { removeChildFragments(childFragmentManager) }
                }
            }

            view?.post { removeSelfFragment(childFragmentManager) }
        } catch (e: Exception) {
            // Any exception from the manager lookup, the cast or the posts is logged here instead
            // of propagating to the click handler that called this method.
            Logger.error(e, "Error occurred while closing the fragment")
        }
    }

    /**
     * Removes all added fragments of the given fragment manager.
     */
    private fun removeChildFragments(fm: FragmentManager) {
        // isAdded is checked again because the post may run after the fragment has already been
        // removed. Every fragment still added to the manager, this one included, is removed in a
        // single transaction.
        if (isAdded) {
            val transaction = fm.beginTransaction()
            for (fragment in fm.fragments) {
                if (fragment.isAdded) {
                    transaction.remove(fragment)
                }
            }
            transaction.commit()
        }
    }

    /**
     * Removes this fragment from its parent fragment manager.
     */
    private fun removeSelfFragment(fm: FragmentManager) {
        // Slides the fragment out using slide_up as the enter animation and slide_down as the exit
        // animation; the commit is skipped if the fragment is no longer added when the post runs.
        if (isAdded) {
            fm.beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                .remove(this)
                .commit()
        }
    }

    // Validates the input
    internal fun validateInput(): Boolean {
        // Returns whether the current input for type is acceptable. Credit, retail, iban and
        // telephone use plain length or blank checks, and the other types use their fields'
        // validate streams. For the stream-based types the result is read right after subscribe,
        // so it reflects the handler's write only if the stream emits during subscribe; otherwise
        // the Ref.BooleanRef keeps its default of false.
        when (type) {
            MonitoredElementType.email -> {
                var fieldsValid = emailField?.value.equals(confirmEmailField?.value, ignoreCase = true)
                if (!fieldsValid) {
                    val warning = ContextCompat.getDrawable(
                        ImcApplication.getApp().baseContext,
                        R.drawable.ic_info_red_24px,
                    )

                    // The red info icon is wrapped and given bounds from its intrinsic size,
                    // because setCompoundDrawables only draws drawables whose bounds are set. The
                    // same wrapped drawable and the not-matching message then go on both fields'
                    // error views.
                    val p1 = warning?.let { CenteredDrawableWrapper(it) }

                    warning?.let { it.setBounds(0, 0, it.intrinsicHeight, it.intrinsicWidth) }
                    warning?.let { p1?.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

                    emailField?.errorTextView?.setCompoundDrawables(p1, null, null, null)
                    emailField?.errorTextView?.visibility = View.VISIBLE
                    emailField?.errorMessage = this.getString(R.string.enrollment_screen_field_not_matching)

                    confirmEmailField?.errorTextView?.setCompoundDrawables(p1, null, null, null)
                    confirmEmailField?.errorTextView?.visibility = View.VISIBLE
                    confirmEmailField?.errorMessage = this.getString(R.string.enrollment_screen_field_not_matching)
                    fieldsValid = false
                }
                return fieldsValid
            }
            MonitoredElementType.passport -> {
                // The ref goes to the handler together with this fragment, and its element is
                // returned as the passport result.
                val isFieldValid = Ref.BooleanRef()
                passportField?.validate()?.subscribe(TextFieldErrorMessageHandler(isFieldValid, this)::invoke)

                return isFieldValid.element
            }
            MonitoredElementType.national -> {
                val nationalCountryFieldIsValid = Ref.BooleanRef()
                val nationalIdFieldIsValid = Ref.BooleanRef()

                nationalCountryField?.validate()?.subscribe(ListPopupErrorHandler(nationalCountryFieldIsValid, this)::invoke)

                nationalIdField?.validate()?.subscribe(TextFieldValidationFlagHandler(nationalIdFieldIsValid, this)::invoke)

                // Both fields are validated before their results are combined, so the id field is
                // still validated and can show its error when the country check fails.
                return nationalCountryFieldIsValid.element && nationalIdFieldIsValid.element
            }
            MonitoredElementType.drivers -> {
                val driversStateFieldValid = Ref.BooleanRef()
                val driversLicenseFieldValid = Ref.BooleanRef()

                driversStateField?.validate()?.subscribe(ListPopupValidationHandler(driversStateFieldValid, this)::invoke)

                driversLicenseField?.validate()?.subscribe(TextFieldValidationHandler(driversLicenseFieldValid, this)::invoke)

                // As with national id, both subscriptions run before the two results are combined,
                // so a failing state does not skip validation of the license field.
                return driversStateFieldValid.element && driversLicenseFieldValid.element
            }
            // The contains overload for a nullable Int returns false for null, so a missing field
            // fails; lengths 15 and 16 pass, while 14 and 17 fail.
            MonitoredElementType.credit -> {
                // Validate card number field
                return IntRange(15, 16).contains(creditCardField?.value?.length)
            }
            // Retail applies the same 15 to 16 length rule to its card value, and a null value
            // fails in the same way.
            MonitoredElementType.retail -> {
                // Validate card number field
                return IntRange(15, 16).contains(retailCardField?.value?.length)
            }
            MonitoredElementType.bank -> {
                val bankAccountFieldIsValid = Ref.BooleanRef()
                val bankRoutingFieldIsValid = Ref.BooleanRef()

                bankAccountField?.validate()?.subscribe(TextFieldErrorMessageGate(bankAccountFieldIsValid, this)::invoke)

                // The combined handler receives the account ref as well as the routing ref. Only
                // the routing ref is returned, so the account result affects the answer only
                // through that handler.
                bankRoutingField?.validate()?.subscribe(CombinedValidationHandler(bankAccountFieldIsValid, bankRoutingFieldIsValid, this)::invoke)

                return bankRoutingFieldIsValid.element
            }
            MonitoredElementType.iban -> {
                // Only requires a non-blank value; the constraints given to ibanField play no part
                // in this check.
                return (ibanField?.value.isNullOrBlank() == false)
            }
            MonitoredElementType.medical -> {
                // The lambda writes this captured local, so the value returned is the field's
                // isValid only if validate emits during subscribe; otherwise it stays false.
                var isFieldValid = false

                medicalField?.validate()?.subscribe {
                    isFieldValid = it.isValid
                }

                return isFieldValid
            }
            // When the displayed text is 16 characters long the value must be 11 characters,
            // otherwise it must be 10; a missing field fails both comparisons and yields false.
            MonitoredElementType.telephone -> {
                // Validate phone number field
                return if (phoneField?.inputEditText?.length() == 16) {
                    phoneField?.value?.length == 11
                } else {
                    phoneField?.value?.length == 10
                }
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Enables the add button when the type's required input is present and sets the background
     * alpha to 255 or 51 to match. For credit, retail, telephone and medical the check also calls
     * validateInput, so those rules run on every change. The other types only check that input is
     * present and leave the full check to the add click.
     */
    private fun updateAddButtonState() {
        when (type) {
            MonitoredElementType.drivers -> {
                // A comparison such as isEmpty() == false is false whenever any part of the chain
                // is null, so a missing field or text disables the button.
                binding.addItemButton.isEnabled =
                        driversLicenseField?.inputEditText?.text?.isEmpty() == false &&
                                driversStateField?.value?.isNullOrBlank() == false

                if (binding.addItemButton.isEnabled) {
                    binding.addItemButton.background.alpha = 255
                } else {
                    binding.addItemButton.background.alpha = 51
                }
            }
            MonitoredElementType.passport -> {
                binding.addItemButton.isEnabled =
                        passportField?.inputEditText?.text?.isEmpty() == false

                if (binding.addItemButton.isEnabled) {
                    binding.addItemButton.background.alpha = 255
                } else {
                    binding.addItemButton.background.alpha = 51
                }
            }
            MonitoredElementType.email -> {
                // The !! turns a null field or text into a NullPointerException instead of a
                // disabled button; this relies on addFormFields having created both email fields
                // for this type.
                binding.addItemButton.isEnabled = confirmEmailField?.inputEditText?.text?.isNotEmpty()!! &&
                        emailField?.inputEditText?.text?.isNotEmpty()!!

                if (binding.addItemButton.isEnabled) {
                    binding.addItemButton.background.alpha = 255
                } else {
                    binding.addItemButton.background.alpha = 51
                }
            }
            MonitoredElementType.national -> {
                binding.addItemButton.isEnabled =
                        nationalIdField?.inputEditText?.text?.isEmpty() == false &&
                                nationalCountryField?.value?.isNullOrBlank() == false

                if (binding.addItemButton.isEnabled) {
                    binding.addItemButton.background.alpha = 255
                } else {
                    binding.addItemButton.background.alpha = 51
                }
            }
            MonitoredElementType.credit -> {
                binding.addItemButton.isEnabled =
                        creditCardField?.inputEditText?.text?.isNotEmpty()!! &&
                        validateInput()
                if (binding.addItemButton.isEnabled) {
                    binding.addItemButton.background.alpha = 255
                } else {
                    binding.addItemButton.background.alpha = 51
                }
            }
            MonitoredElementType.retail -> {
                binding.addItemButton.isEnabled =
                        retailCardField?.inputEditText?.text?.isBlank() == false &&
                        validateInput()

                if (binding.addItemButton.isEnabled) {
                    binding.addItemButton.background.alpha = 255
                } else {
                    binding.addItemButton.background.alpha = 51
                }
            }
            MonitoredElementType.bank -> {
                // Bank only checks that both values are non-blank here; the length constraints
                // come into play when validateInput runs on the add click.
                binding.addItemButton.isEnabled =
                        bankAccountField?.value?.isNullOrBlank() == false &&
                        bankRoutingField?.value?.isNullOrBlank() == false

                if (binding.addItemButton.isEnabled) {
                    binding.addItemButton.background.alpha = 255
                } else {
                    binding.addItemButton.background.alpha = 51
                }
            }
            MonitoredElementType.telephone -> {
                binding.addItemButton.isEnabled =
                        phoneField?.inputEditText?.text?.isEmpty() == false &&
                        validateInput()

                if (binding.addItemButton.isEnabled) {
                    binding.addItemButton.background.alpha = 255
                } else {
                    binding.addItemButton.background.alpha = 51
                }
            }
            MonitoredElementType.iban -> {
                binding.addItemButton.isEnabled =
                        ibanField?.value.isNullOrBlank() == false

                if (binding.addItemButton.isEnabled) {
                    binding.addItemButton.background.alpha = 255
                } else {
                    binding.addItemButton.background.alpha = 51
                }
            }
            MonitoredElementType.medical -> {
                binding.addItemButton.isEnabled =
                        medicalField?.value.isNullOrBlank() == false && validateInput()

                if (binding.addItemButton.isEnabled) {
                    binding.addItemButton.background.alpha = 255
                } else {
                    binding.addItemButton.background.alpha = 51
                }
            }
            else -> {
                // Nothing here
            }
        }
    }

    /**
     * Called from click on the navigation back icon.
     */
    private fun onNavigateBackClick(view: View) {
        closeFragment()
    }

    /**
     * Called from click on the cancel button.
     */
    private fun onCancelClick(view: View) {
        closeFragment()
    }

    /**
     * Called from click on the add button.
     */
    @SuppressLint("CheckResult")
    private fun onAddItemClick(view: View) {

        // Without a connection nothing is validated or sent, and the activity shows its network
        // failure toast instead.
        val isConnected = NetworkConnectivityChecker().isConnected(ImcApplication.getApp())
        if (isConnected) {
            // When showOptOut is set, an opt-out request is built from the activity's identity and
            // financial items, the type and false, and it is sent before the add. It goes out
            // whether or not the validation that follows passes.
            if (showOptOut) {
                val optOutRequest = OptOutRequest(monitoredActivity.viewModel.collectOptedOutTypes(monitoredActivity.identityItems,
                        monitoredActivity.financialItems, type, false))

                monitoredActivity.viewModel.optOut(optOutRequest)
            }

            when (type) {
                MonitoredElementType.credit -> {
                    // Credit hands the field's validate stream to SubmitValidationHandler instead
                    // of calling validateInput, so this branch shows no loading overlay and does
                    // not call closeFragment itself.
                    creditCardField?.validate()?.subscribe(SubmitValidationHandler(this)::invoke)
                }
                MonitoredElementType.email -> {
                    // Nothing subscribes to the address field's validate result. Only the
                    // confirmation field's stream drives SubmitOrErrorHandler, and the branch
                    // returns right after.
                    emailField?.validate()

                    confirmEmailField?.validate()?.subscribe(SubmitOrErrorHandler(this)::invoke)

                    return
                }
                MonitoredElementType.drivers -> {
                    // Each remaining branch follows the same order: validateInput must pass, then
                    // the loading overlay is shown, the values go to submitElement, and
                    // closeFragment runs. A failed check leaves the form open and sends nothing.
                    if (validateInput()) {

                        binding.flLoading.rootLayout.visibility = View.VISIBLE

                        monitoredActivity.viewModel.submitElement(
                            type,
                            driversLicenseField?.value,
                            driversStateField?.value
                        )
                        closeFragment()
                    }
                }
                MonitoredElementType.passport -> {
                    if (validateInput()) {

                        binding.flLoading.rootLayout.visibility = View.VISIBLE

                        monitoredActivity.viewModel.submitElement(type, passportField?.value)
                        closeFragment()
                    }
                }
                MonitoredElementType.national -> {
                    if (validateInput()) {

                        binding.flLoading.rootLayout.visibility = View.VISIBLE

                        monitoredActivity.viewModel.submitElement(
                            type,
                            nationalIdField?.value,
                            nationalCountryField?.value
                        )
                        closeFragment()
                    }
                }
                MonitoredElementType.telephone -> {
                    if (validateInput()) {

                        binding.flLoading.rootLayout.visibility = View.VISIBLE

                        monitoredActivity.viewModel.submitElement(type, phoneField?.value)

                        closeFragment()
                    }
                }
                MonitoredElementType.bank -> {
                    if (validateInput()) {

                        binding.flLoading.rootLayout.visibility = View.VISIBLE

                        // For bank, the routing value is passed before the account value.
                        monitoredActivity.viewModel.submitElement(
                            type,
                            bankRoutingField?.value,
                            bankAccountField?.value
                        )
                        closeFragment()
                    }
                }
                MonitoredElementType.iban -> {
                    if (validateInput()) {
                        binding.flLoading.rootLayout.visibility = View.VISIBLE
                        monitoredActivity.viewModel.submitElement(type, ibanField?.value)
                        closeFragment()
                    }
                }
                MonitoredElementType.medical -> {
                    if (validateInput()) {
                        binding.flLoading.rootLayout.visibility = View.VISIBLE
                        monitoredActivity.viewModel.submitElement(type, medicalField?.value)
                        closeFragment()
                    }
                }
                MonitoredElementType.retail -> {
                    if (validateInput()) {
                        binding.flLoading.rootLayout.visibility = View.VISIBLE
                        monitoredActivity.viewModel.submitElement(type, retailCardField?.value)
                        closeFragment()
                    }
                }
                else -> {
                    // Nothing here
                }
            }
        } else {
            monitoredActivity.onNetworkFailureToast()
        }
    }

    /**
     * Sends an opt-out request for this type built from the activity's item lists, calling
     * collectOptedOutTypes without the extra false argument that the add path passes, and then
     * shows the loading overlay; this method does not close the fragment.
     */
    private fun onOptOutClick(view: View) {

        val optOutRequest = OptOutRequest(monitoredActivity.viewModel.collectOptedOutTypes(monitoredActivity.identityItems,
                monitoredActivity.financialItems, type))

        monitoredActivity.viewModel.optOut(optOutRequest)

        binding.flLoading.rootLayout.visibility = View.VISIBLE
    }

    /**
     * Called from click on the info link.
     */
    private fun onInfoLinkClick(view: View) {
        showTypeInfoDialog()
    }

    /**
     * Displays monitored info type specific dialog.
     */
    private fun showTypeInfoDialog() {
        // Picks the title and message strings for the type's info dialog and always passes false
        // for hasDelete, so the dialog only informs. Every type here, ssn included, has a matching
        // image branch in showMonitoredInfoDialog, and other types show nothing.
        when (type) {
            MonitoredElementType.credit -> {
                showMonitoredInfoDialog(
                    resources.getString(R.string.monitored_info_dialog_title_credit),
                    resources.getString(R.string.monitored_info_dialog_msg_credit),
                    false
                )
            }
            MonitoredElementType.drivers -> {
                showMonitoredInfoDialog(
                    resources.getString(R.string.drivers_info_link_label),
                    resources.getString(R.string.monitored_info_dialog_msg_drivers),
                    false
                )
            }
            MonitoredElementType.passport -> {
                showMonitoredInfoDialog(
                    resources.getString(R.string.passport_info_link_label),
                    resources.getString(R.string.monitored_info_dialog_msg_passport),
                    false
                )
            }
            MonitoredElementType.telephone -> {
                showMonitoredInfoDialog(
                    resources.getString(R.string.telephone_info_link_label),
                    resources.getString(R.string.monitored_info_dialog_msg_telephone),
                    false
                )
            }
            MonitoredElementType.email -> {
                showMonitoredInfoDialog(
                    resources.getString(R.string.monitored_info_dialog_title_email),
                    resources.getString(R.string.monitored_info_dialog_msg_email),
                    false
                )
            }
            MonitoredElementType.retail -> {
                showMonitoredInfoDialog(
                    resources.getString(R.string.retail_info_link_label),
                    resources.getString(R.string.monitored_info_dialog_msg_retail),
                    false
                )
            }
            MonitoredElementType.bank -> {
                showMonitoredInfoDialog(
                    resources.getString(R.string.bank_info_link_label),
                    resources.getString(R.string.monitored_info_dialog_msg_bank),
                    false
                )
            }
            MonitoredElementType.iban -> {
                showMonitoredInfoDialog(
                    resources.getString(R.string.iban_info_link_label),
                    resources.getString(R.string.monitored_info_dialog_msg_iban),
                    false
                )
            }
            MonitoredElementType.national -> {
                showMonitoredInfoDialog(
                    resources.getString(R.string.national_info_link_label),
                    resources.getString(R.string.monitored_info_dialog_msg_national),
                    false
                )
            }
            MonitoredElementType.medical -> {
                showMonitoredInfoDialog(
                    resources.getString(R.string.medical_info_link_label),
                    resources.getString(R.string.monitored_info_dialog_msg_medical),
                    false
                )
            }
            MonitoredElementType.ssn -> {
                showMonitoredInfoDialog(
                    resources.getString(R.string.monitored_info_dialog_title_ssn),
                    resources.getString(R.string.monitored_info_dialog_msg_ssn),
                    false
                )
            }
            else -> {
                //Nothing here
            }
        }
    }

    /**
     * Assigned in showMonitoredInfoDialog right before each show; every type that reaches that
     * method has a branch there, so the dialog is set by the time show runs.
     */
    private lateinit var dialog: MonitoredInfoDialogFragment

    /**
     *  Shows type specific dialog fragment.
     *
     *  @param title - Dialog title label text
     *  @param msg - Dialog message label text
     *  @param hasDelete - <code>true</code> if dialog is shown to delete item or <code>false</code>
     *  if it's shown to only display information
     */
    private fun showMonitoredInfoDialog(title: String, msg: String, hasDelete: Boolean) {

        // The dialog is shown on the fragment manager that holds this fragment, under the tag
        // "monitoredInfoDialog". newInstance receives this fragment as its first argument, along
        // with the texts, hasDelete and an example image chosen by type.
        val fragmentManager = requireFragmentManager()

        when (type) {
            MonitoredElementType.credit -> {
                dialog = MonitoredInfoDialogFragment.newInstance(
                    this,
                    title,
                    msg,
                    hasDelete,
                    R.drawable.example_credit_card
                )
            }
            MonitoredElementType.drivers -> {
                dialog = MonitoredInfoDialogFragment.newInstance(
                    this,
                    title,
                    msg,
                    hasDelete,
                    R.drawable.example_drivers_license
                )
            }
            MonitoredElementType.passport -> {
                dialog = MonitoredInfoDialogFragment.newInstance(
                    this,
                    title,
                    msg,
                    hasDelete,
                    R.drawable.example_passport
                )
            }
            MonitoredElementType.telephone -> {
                dialog = MonitoredInfoDialogFragment.newInstance(
                    this,
                    title,
                    msg,
                    hasDelete,
                    R.drawable.example_telephone
                )
            }
            MonitoredElementType.email -> {
                dialog = MonitoredInfoDialogFragment.newInstance(
                    this,
                    title,
                    msg,
                    hasDelete,
                    R.drawable.example_email
                )
            }
            MonitoredElementType.retail -> {
                dialog = MonitoredInfoDialogFragment.newInstance(
                    this,
                    title,
                    msg,
                    hasDelete,
                    R.drawable.example_retail_card,
                )
            }
            MonitoredElementType.bank -> {
                dialog = MonitoredInfoDialogFragment.newInstance(
                    this,
                    title,
                    msg,
                    hasDelete,
                    R.drawable.example_bank
                )
            }
            MonitoredElementType.iban -> {
                dialog = MonitoredInfoDialogFragment.newInstance(
                    this,
                    title,
                    msg,
                    hasDelete,
                    R.drawable.example_iban
                )
            }
            MonitoredElementType.national -> {
                dialog = MonitoredInfoDialogFragment.newInstance(
                    this,
                    title,
                    msg,
                    hasDelete,
                    R.drawable.example_national_id
                )
            }
            MonitoredElementType.medical -> {
                dialog = MonitoredInfoDialogFragment.newInstance(
                    this,
                    title,
                    msg,
                    hasDelete,
                    R.drawable.example_medical_login_card
                )
            }
            MonitoredElementType.ssn -> {
                dialog = MonitoredInfoDialogFragment.newInstance(
                    this,
                    title,
                    msg,
                    hasDelete,
                    R.drawable.example_social_security_card
                )
            }
            else -> {
                //Nothing here
            }
        }
        dialog.show(fragmentManager, "monitoredInfoDialog")
    }

    /**
     * Returns the string for add button label.
     */
    private fun getAddButtonLabel(): String {
        // The telephone and retail labels come from add_ strings, while the other types reuse
        // their title_ strings, which onResume also puts in the toolbar title.
        return when (type) {
            MonitoredElementType.credit -> this.getString(R.string.add_monitored_info_item_title_credit)
            MonitoredElementType.drivers -> this.getString(R.string.add_monitored_info_item_title_drivers)
            MonitoredElementType.passport -> this.getString(R.string.add_monitored_info_item_title_passport)
            MonitoredElementType.telephone -> this.getString(R.string.add_monitored_info_item_add_telephone)
            MonitoredElementType.email -> this.getString(R.string.add_monitored_info_item_title_email)
            MonitoredElementType.retail -> this.getString(R.string.add_monitored_info_item_add_retail)
            MonitoredElementType.bank -> this.getString(R.string.add_monitored_info_item_title_bank)
            MonitoredElementType.iban -> this.getString(R.string.add_monitored_info_item_title_iban)
            MonitoredElementType.national -> this.getString(R.string.add_monitored_info_item_title_national)
            MonitoredElementType.medical -> this.getString(R.string.add_monitored_info_item_title_medical)
            else -> "add whatever this is"
        }
    }
}
