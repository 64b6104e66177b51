/*
 * Shows a non-cancelable dialog with a title and body and, when the tooltip is on, either a
 * two-button reactivate choice or a single install button. Callers build it with newInstance,
 * which copies each argument into plain instance fields and hooks up the two listener interfaces.
 * onViewCreated then reads those fields to fill the layout, apply branding colors and route button
 * taps back to the listeners. Nothing is stored in fragment arguments, so an instance the system
 * recreates without newInstance keeps the field defaults.
 */
package com.vellania.imc.fragments

import dialog.DialogErrorType
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentDigitalDevicesInstalledDialogBinding
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding

class DigitalDevicesDialogFragment : DialogFragment(R.layout.fragment_digital_devices_installed_dialog) {

    private val binding by viewBinding(FragmentDigitalDevicesInstalledDialogBinding::bind)

    companion object Factory {
        fun newInstance(
            installReactivateListener: InstallReactivateListener?,
            title: String,
            body: String,
            showTooltip: Boolean,
            iconResId: Int,
            showInstallButton: Boolean,
            errorType: DialogErrorType,
            deviceType:String,
            deviceOS:String,
            deviceIPAddress:String,
            deviceActivatedDate:String,
            editListener: EditListener?,
            branding: Branding
        ): DigitalDevicesDialogFragment {

            // A null listener leaves the matching lateinit field unset, so a later tap that reads
            // it throws UninitializedPropertyAccessException.
            return DigitalDevicesDialogFragment().apply {
                installReactivateListener?.let { listener ->
                    mInstallReactivateListener = listener
                }
                editListener?.let { listener ->
                    mEditListener = listener
                }

                this.branding = branding
                this.title = title
                this.body = body
                this.showTooltip = showTooltip
                this.iconResId = iconResId
                this.showInstallButton = showInstallButton
                mErrorType = errorType
                this.deviceType = deviceType
                this.deviceOS = deviceOS
                this.deviceIPAddress = deviceIPAddress
                this.deviceActivatedDate = deviceActivatedDate
            }
        }
    }

    private var title = ""
    private var body = ""
    private var deviceType = ""
    private var deviceOS = ""
    private var deviceIPAddress = ""
    private var deviceActivatedDate = ""
    private var showTooltip = false
    private var iconResId = 0
    private var showInstallButton = false
    /**
     * Set by newInstance, whose errorType parameter is non-null, and passed back unchanged to
     * EditListener.onErrorAction.
     */
    private lateinit var mErrorType: DialogErrorType
    private lateinit var mInstallReactivateListener: InstallReactivateListener
    private lateinit var mEditListener: EditListener
    private var branding: Branding? = null

    /**
     * Called by the reactivate branch's go-back button with the dialog's stored error type.
     */
    interface EditListener {
        fun onErrorAction(errorType: DialogErrorType)
    }
    /**
     * Called by the confirm button in both tooltip branches.
     */
    interface InstallReactivateListener {
        fun onInstallReactivate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run in onCreate, before the dialog is built, for the no-title style and the theme
        // resource to take effect.
        setStyle(STYLE_NO_TITLE, 2132082997)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside touches no longer dismiss the dialog, which leaves the close
        // icon as its built-in way out.
        isCancelable = false

        binding.apply {
            txtvDegitalDevicesFragTitle.text = title
            txtvDegitalDevicesFragTitle.typeface = AppFonts.getRobotoMedium()

            txtvDegitalDevicesFragBody.text = body
            txtvDegitalDevicesFragBody.typeface = AppFonts.getRobotoRegular()

            txtvYesInstallReactivate.typeface = AppFonts.getRobotoMedium()
            txtvNoGoBack.typeface = AppFonts.getRobotoMedium()

            // A null anywhere in the branding chain keeps the layout's own colors; otherwise the
            // primary color fills the confirm button and tints the go-back text.
            branding?.buttons?.primary?.bgColor()?.also { color ->
                val yesInstallBg = txtvYesInstallReactivate.background as GradientDrawable
                yesInstallBg.setColor(color)
                txtvNoGoBack.setTextColor(color)
            }

            imgcDegitalDevicesFragClose.setOnClickListener { dialog?.dismiss() }
        }

        if (showTooltip) {
            with(binding) {

                imgcDigitalDevicesFragTooltip.visibility = View.VISIBLE

                txtvYesInstallReactivate.apply {
                    visibility = View.VISIBLE
                    typeface = AppFonts.getRobotoMedium()
                }

                txtvNoGoBack.apply {
                    visibility = View.VISIBLE
                }

                txtvDegitalDevicesFragBody.apply {
                    textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                }

                // The branch is picked by comparing the title text itself: a title equal to
                // dd_reactivate_title gives the two-button reactivate layout, and any other title
                // gives the single install button.
                if (title == getString(R.string.dd_reactivate_title)) {
                    txtvYesInstallReactivate.text = getString(R.string.dd_reactivate_answer)
                    txtvNoGoBack.text = getString(R.string.dd_tooltip_reactivate_dismiss_message)

                    imgcDigitalDevicesFragTooltip.visibility = View.VISIBLE

                    txtvNoGoBack.setOnClickListener { mEditListener.onErrorAction(mErrorType) }
                    txtvYesInstallReactivate.setOnClickListener { mInstallReactivateListener.onInstallReactivate() }

                    // An iconResId of 0 keeps the image set in the layout.
                    if (iconResId != 0) {
                        imgcDigitalDevicesFragTooltip.setImageResource(iconResId)
                    }
                } else {
                    // Hides the go-back button, so the confirm button is the only action besides
                    // the close icon.
                    txtvNoGoBack.visibility = View.GONE
                    txtvYesInstallReactivate.text = getString(R.string.dd_tooltip_install_dismiss_message)

                    if (iconResId != 0) {
                        imgcDigitalDevicesFragTooltip.setImageResource(iconResId)
                    }

                    txtvNoGoBack.setOnClickListener { dialog?.dismiss() }
                    txtvYesInstallReactivate.setOnClickListener { mInstallReactivateListener.onInstallReactivate() }
                }
            }

        }
    }
}
