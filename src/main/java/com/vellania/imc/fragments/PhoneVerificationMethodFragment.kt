/*
 * Lets the user choose whether a one-time passcode for a phone number is sent by text message or
 * by automated call. The companion factory sets the branding, presenter, number and network type
 * before the fragment is shown. onViewCreated sets typefaces and then calls refreshViews, which
 * wires the call-to-action and the remind-me link and rebuilds the radio form. The checked radio
 * sets verificationType, which the call-to-action passes with the number to the presenter's
 * verifyOtpType; confirming the remind-me dialog calls resendOtp instead.
 */
package com.vellania.imc.fragments

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.View
import android.widget.RadioButton
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import com.vellania.imc.R
import com.vellania.imc.activities.PhoneVerificationActivity
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentPhoneverificationMethodBinding
import com.vellania.imc.widgets.PhoneVerificationRmlDialog
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.LargeRadioGroupFormField
import app.branding.setOnClickAction
import kotlinx.coroutines.launch
import app.alerts.PhoneVerificationPresenter
import app.enrollment.ui.AppFonts
import app.enrollment.ui.BrandedRadioGroupField
import app.enrollment.ui.viewBinding
import verification.VerificationType

class PhoneVerificationMethodFragment : Hilt_PhoneVerificationMethodFragment(R.layout.fragment_phoneverification_method) {
    private val binding by viewBinding(FragmentPhoneverificationMethodBinding::bind)

    lateinit var baseActivity: PhoneVerificationActivity

    lateinit var mBranding: Branding
    lateinit var mPhoneVerificationPresenter: PhoneVerificationPresenter
    lateinit var mPhoneNumber: String
    lateinit var mNetworkType: String
    /**
     * Starts as CALL; buildMethodForm switches it to SMS when the text option is offered, so it
     * always matches the radio that is checked first.
     */
    private var verificationType: String = VerificationType.CALL.value

    private fun buildMethodForm(): LargeRadioGroupFormField {
        // Clears any earlier form so that repeated refreshViews calls do not stack several radio
        // groups in the container.
        binding.llPhoneVerificationMethodContainer.removeAllViews()

        val radioTextIds = ArrayList<Int>()
        val radioTextStrings = ArrayList<String>()

        // text messages are offered only for non-landline numbers
        if (!mNetworkType.startsWith("landline")) {
            radioTextIds.add(R.id.rdo_enrollment_otp_text)
            radioTextStrings.add(resources.getString(R.string.enrollment_otp_text))
            // The text option is added first, so it takes index 0 and is the one checked below;
            // setting SMS here keeps verificationType in step with that default.
            verificationType = VerificationType.SMS.value
        }
        radioTextIds.add(R.id.rdo_enrollment_otp_phone)
        radioTextStrings.add(resources.getString(R.string.enrollment_otp_phone))

        val choiceList: ArrayList<Pair<String, String>> = ArrayList()
        // Labels are found by the id's position, so radioTextIds and radioTextStrings must be
        // filled in the same order.
        radioTextIds.forEach {
            // Each choice pairs its display label with the verification type its listener looks for.
            choiceList.add(Pair(radioTextStrings[radioTextIds.indexOf(it)], if (it == R.id.rdo_enrollment_otp_text) "text_message" else "automated_call"))
        }
        // RadioChoiceField hands choiceList to BrandedRadioGroupField through its overridden
        // choices property.
        val field = RadioChoiceField(EnrollmentElement("imclrgVerificationMethod", null, null, null, null, "imclargeradiogroup"), this, choiceList)
        val view = context?.let { field.inflateFormView(it, mBranding) }
        // The first radio starts checked: the text option for a mobile network type, or the call
        // option when the type begins with "landline".
        val rdoZip = field.radioGroup[0] as RadioButton

        rdoZip.isChecked = true
        // Matches on the value prefixes built into choiceList above; any other value leaves
        // verificationType unchanged.
        field.setOnSelectedListener { _, value ->
            if (value.toString().startsWith("text_message")) {
                verificationType = VerificationType.SMS.value
            } else if (value.toString().startsWith("automated_call")) {
                verificationType = VerificationType.CALL.value
            }
        }

        binding.llPhoneVerificationMethodContainer.addView(view)
        return field
    }

    private fun showRemindMeDialog() {
        context?.let {
            val prompt = PhoneVerificationRmlDialog(it, mBranding)
            prompt.show()
            // Only the dialog's remind-me text acts; tapping it resends the code and closes the
            // dialog.
            prompt.binding.txtvPhoneVerificationRmlRemindMe.setOnClickListener { view -> onRemindMeConfirmed(prompt, view) }
        }
    }

    private fun onRemindMeConfirmed(dialog: PhoneVerificationRmlDialog, view: View) {
        // Runs in the fragment's lifecycle scope, so the resend is cancelled if the fragment is
        // destroyed; the dialog closes at once without waiting for the result.
        lifecycleScope.launch {
            mPhoneVerificationPresenter.resendOtp()
        }
        dialog.cancel()
    }

    internal fun refreshViews() {
        // Runs only while the fragment is added, because getString and the view binding need an
        // attached fragment.
        if (isAttached()) {
            // The number is formatted with US conventions before it goes into the subtitle.
            binding.txtvPhoneVerificationMethodDetail.text = getString(R.string.enrollment_otp_subtitle_no_markup,
                PhoneNumberUtils.formatNumber(mPhoneNumber, "US")
            )
            binding.imcpbPhoneVerificationMethodCta.applyTheme(mBranding.theme)
            binding.imcpbPhoneVerificationMethodCta.setOnClickAction {
                // A tap does nothing when either the type or the phone number is empty.
                if (verificationType.isNotEmpty() && mPhoneNumber.isNotEmpty()) {
                    lifecycleScope.launch {
                        mPhoneVerificationPresenter.verifyOtpType(verificationType, mPhoneNumber)
                    }
                }
            }
            binding.txtvPhoneVerificationMethodRemindMe.setTextColor(mBranding.theme.colors.primaryColor())
            binding.txtvPhoneVerificationMethodRemindMe.setOnClickListener { showRemindMeDialog() }
            // The form is rebuilt last; the returned field is not used here.
            buildMethodForm()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be hosted by PhoneVerificationActivity, or this cast throws.
        this.baseActivity = activity as PhoneVerificationActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.txtvPhoneVerificationMethodDetail.typeface = AppFonts.getRobotoRegular()
        binding.txtvPhoneVerificationMethodRemindMe.typeface = AppFonts.getRobotoRegular()
        binding.txtvPhoneVerificationMethodTitle.typeface = AppFonts.getRobotoMedium()
        binding.txtvPhoneVerificationMethodSubTitle.typeface = AppFonts.getRobotoRegular()
        // Runs after the typefaces are set, once the view and binding exist.
        refreshViews()
    }

    fun isAttached(): Boolean {
        return this.isAdded
    }

    companion object Factory {
        /**
         * Use this factory to create the fragment: the lateinit fields it sets are read in
         * refreshViews and buildMethodForm and throw if left unset.
         */
        fun newInstance(
            branding: Branding,
            phoneVerificationPresenter: PhoneVerificationPresenter,
            phoneNumber: String,
            networkType: String
        ): PhoneVerificationMethodFragment {
            val fragment = PhoneVerificationMethodFragment()
            fragment.mBranding = branding
            fragment.mPhoneVerificationPresenter = phoneVerificationPresenter
            fragment.mPhoneNumber = phoneNumber
            fragment.mNetworkType = networkType
            return fragment
        }
    }

    /**
     * Exists only to supply the fragment's label and value pairs as the choices of a branded radio
     * group.
     */
    private class RadioChoiceField(
        element: EnrollmentElement,
        phoneVerificationMethodFragment: PhoneVerificationMethodFragment,
        override val choices: ArrayList<Pair<String, String>>
    ) : BrandedRadioGroupField(element, phoneVerificationMethodFragment)
}
