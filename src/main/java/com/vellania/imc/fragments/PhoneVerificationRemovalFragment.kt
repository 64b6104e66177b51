/*
 * Shows a screen where the user picks one of their saved phone numbers and confirms that it should
 * be removed. The fields are filled by newInstance, onCreate caches the host activity, and
 * onViewCreated styles the texts before setupCta builds the radio group from mUserPhones. Picking
 * a choice stores its raw number in selectedPhoneNumber. The call to action opens a confirmation
 * dialog, and its button passes the matching phone to the presenter's removePhone.
 */
package com.vellania.imc.fragments

import android.telephony.PhoneNumberUtils
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.alerts.PhoneVerificationPresenter
import app.enrollment.ui.AppFonts
import app.enrollment.ui.BrandedRadioGroupField
import app.enrollment.ui.viewBinding
import com.vellania.imc.R
import com.vellania.imc.activities.PhoneVerificationActivity
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentPhoneverificationRemovalBinding
import com.vellania.imc.widgets.PhoneVerificationRemoveConfDialog
import com.fentara.dto.EnrollmentElement
import com.zalmeto.internal.services.authentication.models.UserPhone
import kotlinx.coroutines.launch

class PhoneVerificationRemovalFragment : Hilt_PhoneVerificationRemovalFragment(R.layout.fragment_phoneverification_removal) {

    companion object {

        /**
         * Sets the lateinit fields directly, so this must be used instead of the bare constructor,
         * because onViewCreated and the choices getter read them.
         */
        fun newInstance(
                branding: Branding,
                phoneVerificationPresenter: PhoneVerificationPresenter,
                userPhones: List<UserPhone>
        ): PhoneVerificationRemovalFragment {
            return PhoneVerificationRemovalFragment().apply {
                this.mBranding = branding
                this.mPhoneVerificationPresenter = phoneVerificationPresenter
                this.mUserPhones = userPhones
            }
        }
    }

    lateinit var mBranding: Branding
    lateinit var mPhoneVerificationPresenter: PhoneVerificationPresenter
    private lateinit var baseActivity: PhoneVerificationActivity
    lateinit var mUserPhones: List<UserPhone>
    /**
     * An empty string means nothing is selected, and both click handlers check for it.
     */
    private var selectedPhoneNumber = ""
    private val binding by viewBinding(FragmentPhoneverificationRemovalBinding::bind)

    class PhoneChoiceForm(element: EnrollmentElement, private val fragment: PhoneVerificationRemovalFragment) :
            BrandedRadioGroupField(element, fragment) {

        // Each choice pairs the formatted number shown to the user with the raw number as its value
        override val choices: ArrayList<Pair<String, String>> get() {
            return ArrayList(fragment.mUserPhones.map {
                // With region "US", a number like "2025550123" is shown as "(202) 555-0123", and
                // if formatting returns null the raw number is shown instead.
                Pair(PhoneNumberUtils.formatNumber(it.number, "US") ?: it.number, it.number)
            })
        }
    }

    private fun setupPhoneChoices(): BrandedRadioGroupField {
        // Clears the container first so that calling setupCta again replaces the radio group
        // rather than adding a second one.
        binding.llPhoneVerificationRemovalContainer.removeAllViews()
        val phoneChoiceForm = PhoneChoiceForm(
                EnrollmentElement("imclrgPhoneVerification", null, null, null, null, "imclargeradiogroup"),
                this
        )
        val phoneChoiceLayout = context?.let { phoneChoiceForm.inflateFormView(it, mBranding) }
        // The listener gets the choice's value, which is the raw number, not the formatted text.
        phoneChoiceForm.setOnSelectedListener { _, s ->
            selectedPhoneNumber = s as String
        }
        binding.llPhoneVerificationRemovalContainer.addView(phoneChoiceLayout)
        return phoneChoiceForm
    }

    private fun showConfirmDialog(phoneNumber: String) {
        context?.let {
            val dialog = PhoneVerificationRemoveConfDialog(it, mBranding, phoneNumber)
            dialog.show()
            dialog.binding.imcpbPhoneVerificationRemoveConfCta.setOnClickListener {
                if (selectedPhoneNumber.isNotEmpty()) {
                    // Matches on the raw number, which is the value the selection listener stored.
                    val phone = mUserPhones.first {
                        it.number == selectedPhoneNumber
                    }
                    // Launches in the fragment's lifecycleScope, and the dialog is cancelled right
                    // away without waiting for the removal to finish.
                    lifecycleScope.launch {
                        mPhoneVerificationPresenter.removePhone(phone.number, phone.type)
                    }
                }
                // Closes the dialog even when nothing is selected.
                dialog.cancel()
            }
        }
    }

    fun setupCta(){
        // Skips all setup when the fragment is not attached.
        if (isFragmentAdded()) {
            setupPhoneChoices()
            binding.imcpbPhoneVerificationRemovalCta.applyTheme(mBranding.theme)
            binding.imcpbPhoneVerificationRemovalCta.setOnClickListener {
                if (selectedPhoneNumber.isNotEmpty()) {
                    showConfirmDialog(selectedPhoneNumber)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host is any other activity, and onViewCreated relies on this
        // field for the action bar.
        baseActivity = (activity as PhoneVerificationActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.txtvPhoneVerificationRemovalDetail.typeface = AppFonts.robotoRegular
        binding.txtvPhoneVerificationRemovalDetailLabel.typeface = AppFonts.robotoRegular
        binding.txtvPhoneVerificationRemovalSubTitle.typeface = AppFonts.robotoMedium
        binding.txtvPhoneVerificationRemovalTitle.typeface = AppFonts.robotoRegular
        // Runs after the view exists, because setupCta uses the binding.
        setupCta()
    }

    fun isFragmentAdded(): Boolean {
        return isAdded
    }
}
