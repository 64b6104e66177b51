/*
 * Shows credit lock information with a Learn More control that takes the optional branding's
 * primary color and opens CreditLockFAQActivity when tapped. newInstance stores the branding
 * through updateBranding, and onViewCreated reads it once to style the control and attach the
 * click listener.
 */
package com.vellania.imc.fragments

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import com.vellania.imc.R
import com.vellania.imc.activities.lockUnlock.CreditLockFAQActivity
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentCreditLockInfoBinding
import kotlin.math.roundToInt
import app.enrollment.ui.viewBinding

/**
 * Fragment with information about Credit Lock
 */

class CreditLockInfoFragment : Fragment(R.layout.fragment_credit_lock_info) {

    companion object {
        /**
         * Creates a CreditLockInfoFragment with the given branding
         */
        fun newInstance(branding: Branding): CreditLockInfoFragment {
            return CreditLockInfoFragment().apply {
                updateBranding(branding)
            }
        }
    }

    /**
     * Stays null until updateBranding runs; with null branding the control keeps its layout
     * styling.
     */
    private var branding: Branding? = null
    private val binding: FragmentCreditLockInfoBinding by viewBinding(FragmentCreditLockInfoBinding::bind)

    fun updateBranding(branding: Branding?) {
        this.branding = branding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            val brandingColor = branding?.theme?.colors?.primaryColor()
            // Two dp converted to whole pixels for the outline width, for example 2 × density 3.0
            // = 6px.
            val strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                resources.displayMetrics
            ).roundToInt()

            brandingColor?.let {
                // The cast expects the background to be a GradientDrawable and the text to have a
                // drawable at index 0; the outline, the text and that drawable all take the brand
                // color.
                val background = txtvLearnMore.background as GradientDrawable
                background.setStroke(strokeWidth, it)
                txtvLearnMore.setTextColor(it)
                txtvLearnMore.compoundDrawables[0].setTint(it)
            }

            txtvLearnMore.setOnClickListener(::onLearnMoreClick)
        }
    }

    private fun onLearnMoreClick(view: View) {
        // With no attached activity the safe call skips the launch.
        activity?.run {
            startActivity(Intent(this, CreditLockFAQActivity::class.java), null)
        }
    }
}
