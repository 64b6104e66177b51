/*
 * Collects a six-character activation code through six single-character text fields and hands the
 * joined code to an ActivationListener when the continue button is pressed. createInstance stores
 * the branding, listener and service name on a new instance, and onViewCreated reads them to tint
 * the button and fill the title and body text. Each field's text watcher re-runs
 * updateContinueButton and moves focus forward. The paste action fills the fields from the
 * clipboard, which fires those same watchers.
 */
package com.vellania.imc.fragments

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import enrollment.view.BaseView
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentPaswordManagerActivationBinding
import app.enrollment.ui.viewBinding

class ElreRaActivationFragment : Fragment(R.layout.fragment_pasword_manager_activation),
    BaseView {
    companion object {
        /**
         * The setters run before the fragment is attached, so the values are in place when
         * onViewCreated reads them; they are plain fields, not kept in the fragment's arguments.
         */
        fun createInstance(
            branding: Branding,
            serviceName: String,
            listener: ActivationListener
        ): ElreRaActivationFragment {
            return ElreRaActivationFragment().apply {
                this.setBranding(branding)
                this.setListener(listener)
                this.setServiceName(serviceName)
            }
        }
    }

    /**
     * Receives the six field texts joined in field order.
     */
    interface ActivationListener {
        fun onCodeSubmitted(code: String)
    }

    private var listener: ActivationListener? = null
    private var serviceName: String? = null
    private var branding: Branding? = null
    private val binding by viewBinding(FragmentPaswordManagerActivationBinding::bind)

    /**
     * Built on first access, which needs the view to exist; the order one to six drives focus
     * moves, paste filling and the order of the submitted code.
     */
    private val codeFields by lazy {
        arrayListOf(
            binding.etCodeTextValueOne, binding.etCodeTextValueTwo, binding.etCodeTextValueThree,
            binding.etCodeTextValueFour, binding.etCodeTextValueFive, binding.etCodeTextValueSix
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            val primaryColor = branding?.theme?.colors?.primaryColor()
            val primaryButton = branding?.buttons?.primary?.bgColor()
            // The button starts dimmed and disabled until all six fields have text. With a primary
            // color branded, the fill color comes from the primary button branding.
            updateContinueButton()
            if (primaryColor != null) {
                txtvContinueBtn.background.alpha = 100
                primaryButton?.let {
                    (txtvContinueBtn.background as GradientDrawable).setColor(it)
                }
            }
            txtvPasteCode.setOnClickListener {
                val clipboard =
                    activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only the first clip item is read; with no clip, no item or no text, code is null
                // and the click does nothing.
                val code = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
                // Clips shorter than six characters are ignored. Longer clips use only their first
                // six characters, so "123456789" fills the fields with 1 to 6, replacing any digits
                // already typed.
                if (code != null && code.length >= 6) {
                    var count = 0
                    // take caps the clip at the field count, and count is the index of the field
                    // to fill.
                    for (char in code.take(codeFields.size)) {
                        // Each setText fires the field's watcher, which updates the button and may
                        // move focus.
                        codeFields[count].setText(char.toString())
                        count++
                    }
                    // Sets the enabled state directly after the fields are set, whatever the watchers
                    // last set.
                    txtvContinueBtn.background.alpha = 255
                    txtvContinueBtn.isEnabled = true
                }
            }
            // The index lets each watcher find the field after it; the last field has none.
            for ((index, field) in codeFields.withIndex()) {
                field.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Runs on every change, including deletions, so clearing any field dims
                        // and disables the button again.
                        updateContinueButton()
                        // Move focus on to the next field while it is still blank
                        if (index != codeFields.size - 1) {
                            val next = codeFields[index + 1]
                            if (next.text.isBlank()) {
                                next.requestFocus()
                            }
                        }
                    }
                })
            }

            // The button is enabled only when every field is non-blank, but the texts are joined
            // as they are, without trimming or checks; with no listener set, the click does
            // nothing.
            txtvContinueBtn.setOnClickListener {
                var code = ""
                codeFields.forEach {
                    code += it.text.toString()
                }
                listener?.onCodeSubmitted(code)
            }

            // serviceName fills the format pattern in each string resource; a null name is
            // formatted as the text "null".
            txtvPwrManagerTitle.text =
                String.format(getString(R.string.title_password_manager), serviceName)

            txtvPwrManagerBody.text =
                String.format(getString(R.string.body_password_manager), serviceName)
        }
    }

    override fun applyBranding(branding: Branding) {
        // Branding is applied in onViewCreated
    }

    fun getRootView(): View? {
        return null
    }

    override fun showLoading() {
        binding.flElreRaFragmentViewLoading.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.flElreRaFragmentViewLoading.visibility = View.VISIBLE
    }

    override fun showError(t: Throwable?) {

    }

    /**
     * Read only in onViewCreated, so it takes effect only if set before the view is created.
     */
    fun setBranding(branding: Branding?) {
        this.branding = branding
    }

    /**
     * Read at click time, so it can be replaced at any point before submission.
     */
    fun setListener(listener: ActivationListener?) {
        this.listener = listener
    }

    /**
     * Like the branding, read only in onViewCreated.
     */
    fun setServiceName(serviceName: String?) {
        this.serviceName = serviceName
    }

    private fun updateContinueButton() {
        with(binding) {
            // The list keeps the fields that hold non-blank text, so the sizes match only when all
            // six are filled; with five filled, 5 is not 6 and the button stays at alpha 100 and
            // disabled.
            val emptyFields = codeFields.filterNot { it.text.isBlank() }
            if (emptyFields.size == codeFields.size) {
                txtvContinueBtn.isEnabled = true
                txtvContinueBtn.background.alpha = 255
            } else {
                txtvContinueBtn.background.alpha = 100
                txtvContinueBtn.isEnabled = false
            }
        }
    }

    fun showLoadingState() {
        hideLoading()
    }

    fun hideLoadingState() {
        showLoading()
    }
}
