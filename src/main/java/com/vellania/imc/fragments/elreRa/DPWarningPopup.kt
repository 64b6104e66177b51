/*
 * Shows a warning dialog that cannot be cancelled by back press or an outside touch. Its detail
 * text names the service type given to create, and it has a close button and a try-again button.
 * create sets the service type, listener and branding only as plain fields, not as arguments.
 * onViewCreated fills the text from serviceType and wires both buttons. Try again notifies the
 * listener before dismissing, while close only dismisses.
 */
package com.vellania.imc.fragments.elreRa

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.branding.toTitleCase
import app.enrollment.ui.viewBinding
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentDpWarningPopupBinding

class DPWarningPopup : DialogFragment(R.layout.fragment_dp_warning_popup) {

    companion object{

        fun create(
             branding: Branding, listener:Listener, serviceType: String):DPWarningPopup{
            val n = DPWarningPopup()
            n.branding = branding
            n.listener = listener
            n.serviceType = serviceType
            return n
        }
    }


    private var serviceType: String = ""

    private val binding by viewBinding(FragmentDpWarningPopupBinding::bind)

    private fun onCloseClicked(view: View) {

        this.dialog?.dismiss()
    }

    private var listener:Listener? = null
    private fun onTryAgainClicked(view: View) {
        // With no listener set, the button only dismisses the dialog.
        listener?.onTryAgain()
        this.dialog?.dismiss()
    }

    private var branding : Branding? = null

    interface Listener {
        fun onTryAgain()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set here, in onCreate, before the framework builds the
        // dialog.
        setStyle(STYLE_NO_TITLE, R.style.ActivationPopupStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false


        binding.imgbDPWarningClose.setOnClickListener { onCloseClicked(it) }

        binding.txtvDPWarningDetail.text = getString(R.string.digital_privacy_alert_detail_text,serviceType)
         // The button label is the string resource converted to title case.
         binding.btnDPWarningTryAgain.text = getString(R.string.try_again).toTitleCase()
        binding.btnDPWarningTryAgain.setOnClickListener { onTryAgainClicked(it) }
    }
}
