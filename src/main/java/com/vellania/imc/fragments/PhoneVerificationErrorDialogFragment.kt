/*
 * Shows a blocking error dialog after phone verification fails and offers two ways out: resend the
 * code or choose another verification method. The dialog reads the presenter from its host
 * PhoneVerificationActivity in onCreate, so the button handlers can use it later. Both handlers
 * dismiss the dialog and then call back into that activity. Each handler may also reset the
 * activity's error count.
 */
package com.vellania.imc.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.alerts.PhoneVerificationPresenter
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding
import com.vellania.imc.R
import com.vellania.imc.activities.PhoneVerificationActivity
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentPhoneVerificationErrorDialogBinding
import kotlinx.coroutines.launch

class PhoneVerificationErrorDialogFragment(
    private val branding: Branding
) : Hilt_PhoneVerificationErrorDialogFragment(R.layout.fragment_phone_verification_error_dialog) {

    private lateinit var baseActivity: PhoneVerificationActivity
    private lateinit var verificationPresenter: PhoneVerificationPresenter

    private val binding by viewBinding(FragmentPhoneVerificationErrorDialogBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
        // The cast throws if the dialog is hosted by any activity other than
        // PhoneVerificationActivity.
        this.baseActivity = activity as PhoneVerificationActivity
        verificationPresenter = baseActivity.phoneVerificationPresenter

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.binding.apply {
            txtvErrorDialogTitle.text = this@PhoneVerificationErrorDialogFragment.resources.getString(R.string.PhoneVerificationErrorTitle)
            txtvErrorDialogBody.text = this@PhoneVerificationErrorDialogFragment.resources.getString(R.string.PhoneVerificationErrorBody)

            btnErrorDialogLeft.text = this@PhoneVerificationErrorDialogFragment.resources.getString(R.string.PhoneVerificationErrorResend)
            btnErrorDialogLeft.setTextColor(resources.getColor(R.color.button_text_green, null))

            btnErrorDialogRight.text = this@PhoneVerificationErrorDialogFragment.resources.getString(R.string.PhoneVerificationErrorChangeMethod)
            btnErrorDialogRight.setTextColor(resources.getColor(R.color.button_text_green, null))

            txtvErrorDialogTitle.typeface = AppFonts.getRobotoRegular()
            txtvErrorDialogBody.typeface = AppFonts.getRobotoRegular()

            btnErrorDialogLeft.typeface = AppFonts.getRobotoRegular()
            btnErrorDialogRight.typeface = AppFonts.getRobotoRegular()

            btnErrorDialogLeft.setOnClickListener(::onLeftClick)
            btnErrorDialogRight.setOnClickListener(::onRightClick)
        }
        // Back presses and outside taps do not close the dialog, so it closes only through the two
        // buttons.
        this.isCancelable = false
    }

    private fun onLeftClick(v: View) {
        baseActivity.setErrorCount(0)
        dialog?.dismiss()
        // The activity's scope is used because this dialog has just been dismissed, and a
        // coroutine in the fragment's own scope could be cancelled before the resend finishes.
        baseActivity.lifecycleScope.launch {
            verificationPresenter.resendOtp()
        }
    }

    private fun onRightClick(v: View) {
        dialog?.dismiss()
        // When networkType is null, the dialog still closes, but no method screen opens and the
        // error count stays unchanged.
        if(verificationPresenter.networkType != null) {
            this.baseActivity.showMethodFragment(verificationPresenter.mPhoneNumber, verificationPresenter.networkType!!)
            baseActivity.setErrorCount(0)
        }
    }
}
