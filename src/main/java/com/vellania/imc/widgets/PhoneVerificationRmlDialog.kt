/*
 * Shows a branded notice dialog whose only actions close it. The call-to-action button and the
 * close icon both cancel it, and the button picks up the brand theme.
 */
package com.vellania.imc.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.DialogPhoneverificationrmlBinding
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForDialog

class PhoneVerificationRmlDialog(
    context: Context,
    branding: Branding
) : AlertDialog(context) {

        val binding by ViewBindingDelegateForDialog(DialogPhoneverificationrmlBinding::class.java, context, this)

    init {
        setView(binding.root)
        // The window background is made transparent so only the layout's own rounded background is
        // visible behind the content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val theme = branding.theme

        //Style Views
        binding.imcpbPhoneVerificationRmlCta.applyTheme(theme)

        //Listeners
        binding.imcpbPhoneVerificationRmlCta.setOnClickListener {
            // The main button does no more than the close icon, so a caller that wants to react
            // has to listen for cancel.
            cancel()
        }

        binding.ictvPhoneVerificationClose.setOnClickListener {
            cancel()
        }
    }
}
