/*
 * Shows a link that opens ElreRaFaqActivity and passes along the source string given at creation.
 * createInstance stores the source and branding on a new instance; onViewCreated uses the
 * branding's primary color to give the link a border, text color and icon tint, then wires the
 * click to openFaq.
 */
package com.vellania.imc.fragments

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import com.vellania.imc.R
import com.vellania.imc.activities.elreRa.ElreRaFaqActivity
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentElreRaFaqBinding
import kotlin.math.roundToInt
import app.enrollment.ui.viewBinding

class ElreRaInfoFragment : Fragment(R.layout.fragment_digital_privacy_faq) {

    companion object {
        fun createInstance(source: String, branding: Branding): ElreRaInfoFragment {
            return ElreRaInfoFragment().apply {
                this.setBranding(branding)
                this.setSource(source)
            }
        }
    }

    /**
     * Forwarded to the FAQ activity as the "SOURCE" extra; null unless set through createInstance
     * or setSource.
     */
    private var source: String? = null
    fun getSource(): String? {
        return source
    }

    private var branding: Branding? = null

    private val binding by viewBinding(FragmentElreRaFaqBinding::bind)

    private fun openFaq(view: View) {
        // With no attached activity, the click does nothing.
        activity?.run {
            val intent = Intent(this, ElreRaFaqActivity::class.java)
            intent.putExtra("SOURCE", (this@ElreRaInfoFragment).getSource())
            startActivity(intent, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            val primaryColor = branding?.theme?.colors?.primaryColor()
            // Converts 2dp to pixels for the screen density; at a density of 2.75 this gives 5.5,
            // which roundToInt turns into 6.
            var strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                resources.displayMetrics
            )
            val borderWidth = strokeWidth.roundToInt()
            // Without a primary color, the link keeps its layout styling. compoundDrawables[0] is
            // the left drawable, which the tint call expects to be present.
            primaryColor?.let {
                (txtvElreRaFaqToolLink.background as GradientDrawable).setStroke(
                    borderWidth,
                    it
                )
                txtvElreRaFaqToolLink.setTextColor(it)
                txtvElreRaFaqToolLink.compoundDrawables[0].setTint(it)
            }
            txtvElreRaFaqToolLink.setOnClickListener { openFaq(it) }
        }
    }

    fun setBranding(branding: Branding?) {
        this.branding = branding
    }

    fun setSource(source: String?) {
        this.source = source
    }
}
