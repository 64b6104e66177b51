/*
 * Shows the support contact screen and lets the user open the dialer with the support number.
 * newInstance sets the Branding directly on the instance, and onViewCreated reads it to tint the
 * call button with the primary color, wire its click to callSupport and apply fonts.
 */
package com.vellania.imc.fragments

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import app.branding.appendTransformed
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentProfileContactSupportBinding
import util.DensityUtils

class ProfileContactSupportFragment : Fragment(R.layout.fragment_profile_contact_support) {

    companion object {
        fun newInstance(branding: Branding) = ProfileContactSupportFragment().also { it.branding = branding }
    }

    /**
     * Held as a plain property, not in the arguments. When it is null the call button stays
     * untinted and tapping it does nothing.
     */
    var branding: Branding? = null
    private val binding by viewBinding(FragmentProfileContactSupportBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val primaryColor = branding?.theme?.colors?.primaryColor()
        // Converts 2dp to pixels for the outline; on a density 3.0 screen that is 6 pixels.
        val outlineWidth = DensityUtils.roundToPx(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics))

        binding.run {
            // Without a primary color the button keeps the stroke, text color and icon tint from
            // its layout.
            primaryColor?.also { color ->
                txtvSupportActCallUs.background.run { this as GradientDrawable }.setStroke(outlineWidth, color)
                txtvSupportActCallUs.setTextColor(color)
                // Index 0 is the left compound drawable, so the layout has to supply one for this
                // tint call.
                txtvSupportActCallUs.compoundDrawables[0].setTint(color)
            }
            txtvSupportActCallUs.setOnClickListener(::callSupport)

            txtvSupportActCallUs.typeface = AppFonts.robotoRegular
            tvProfileContactDetail.typeface = AppFonts.robotoRegular
            tvProfileContactTitle.typeface = AppFonts.robotoMedium
            txtvSupportActCallUs.typeface = AppFonts.robotoRegular
            txtvSupportActEmailUs.typeface = AppFonts.robotoRegular
        }
    }

    private fun callSupport(view: View) {
        val supportPhone = branding?.supportPhone ?: return
        val callIntent = Intent(Intent.ACTION_DIAL)
        // With no branding or phone, the tap does nothing. ACTION_DIAL only opens the
        // dialer, so no call permission is needed.
        callIntent.data = Uri.parse(
            "tel:".appendTransformed { supportPhone.toString() }
        )
        startActivity(callIntent)
    }

}
