/*
 * Builds a branded confirmation dialog for removing a phone number. The number is formatted using
 * US conventions and inserted into the detail text. The "go back" link and the close icon both
 * cancel the dialog.
 */
package com.vellania.imc.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.telephony.PhoneNumberUtils
import androidx.appcompat.app.AlertDialog
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.DialogPhoneverificationremoveconfBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForDialog

class PhoneVerificationRemoveConfDialog(
    context: Context,
    branding: Branding,
    phoneNumber: String
) : AlertDialog(context) {

        /**
         * The binding inflates the dialog layout. Its root is installed with setView in init,
         * before the dialog is shown.
         */
        val binding by ViewBindingDelegateForDialog(DialogPhoneverificationremoveconfBinding::class.java, context, this)

    companion object {
        // Default region used when formatting the number, so national numbers without a country
        // code are laid out using US conventions.
        const val PHONE_DEFAULT_COUNTRY = "US"
    }

    init {
        setView(binding.root)
        // The window background is made transparent so only the layout's own background is visible
        // behind the content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val theme = branding.theme

        //Style Views
        binding.imcpbPhoneVerificationRemoveConfCta.applyTheme(theme)

        //Populate Views
        binding.txtvPhoneVerificationRemoveConfDetail.text = context.getString(
            R.string.dialog_phone_verification_remove_conf_detail,
            PhoneNumberUtils.formatNumber(phoneNumber, PHONE_DEFAULT_COUNTRY))

        //Listeners
        binding.txtvPhoneVerificationRemoveConfGoBack.setOnClickListener {
            // Cancelling fires any cancel listener the caller registered and then dismisses the
            // dialog, so the caller can tell that the user backed out.
            cancel()
        }

        binding.ictvPhoneVerificationRemoveConfClose.setOnClickListener {
            cancel()
        }
    }
}
