/*
 * Collects a promo code in one text field, checks it on the device, and passes valid input to an
 * injected PromoCodePresenter, acting as that presenter's PromoCodeView. newInstance stores the
 * page and branding. onViewCreated sets fonts and attaches the view to the presenter. The
 * presenter then calls showPage, which fills the texts from mPage, builds the field and wires the
 * submit and back buttons. Submitting validates the input and launches submitPromoCode; the
 * presenter answers through showMessage (inline error) or showPromoResult (opens
 * PromoCodeActivity). textInputField is set by showPage, so submitting and showMessage need
 * showPage to have run first.
 */
package com.vellania.imc.fragments

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.alerts.PromoCodePresenter
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding
import com.vellania.imc.R
import com.vellania.imc.activities.PrepayActivity
import com.vellania.imc.activities.PromoCodeActivity
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.Page
import com.vellania.imc.databinding.FragmentEnrollmentPinEntryBinding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.TextInputFormField
import com.zalmeto.internal.services.promocode.models.PromoCodeResponse
import enrollment.view.PromoCodeView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EnrollmentPinEntryFragment : Hilt_EnrollmentPinEntryFragment(R.layout.fragment_enrollment_pin_entry), PromoCodeView {

    private val binding by viewBinding(FragmentEnrollmentPinEntryBinding::bind)

    val isAttachedToActivity: Boolean
        get() = isAdded

    @Inject
    lateinit var mPresenter: PromoCodePresenter

    var branding: Branding? = null
    lateinit var mPage: Page
    lateinit var textInputField: TextInputFormField

    /**
     * Empties the container first so that repeated showPage calls replace the field instead of
     * stacking copies. Inflating needs a context. The theme font and text colour are applied only
     * when branding carries a theme.
     */
    private fun createPinField(): TextInputFormField {
        binding.llEnrollmentPinEntryContainer.removeAllViews()
        val field = TextInputFormField(
            EnrollmentElement("PromoCode", getString(R.string.promo_label), null, null, null, "promocode")
        )
        val theme = branding?.theme
        val view = context?.let {
            field.inflateFormView(it, branding)
        }

        theme?.run {
            val input = field.inputEditText
            fonts.headerLargeReg().applyToText(input)
            input.setTextColor(colors.textColor())
        }
        binding.llEnrollmentPinEntryContainer.addView(view)
        return field
    }

    /**
     * A null or blank error restores the normal background and hides the error text. Any other
     * value sets the error background tinted errorRed, hides the tooltip and shows the message.
     * Clearing an error does not re-show the tooltip.
     */
    private fun showFieldError(error: String?, input: EditText, errorView: TextView, tooltip: TextView) {
        if (error.isNullOrBlank()) {
            input.setBackgroundResource(R.drawable.bg_edit_text)
            errorView.isVisible = false
        } else {
            input.apply {
                setBackgroundResource(R.drawable.bg_edit_text_error)
                this@EnrollmentPinEntryFragment.context?.let {
                    background.setColorFilter(ContextCompat.getColor(it, R.color.errorRed), PorterDuff.Mode.DST)
                }
            }

            tooltip.isVisible = false
            errorView.apply {
                text = error
                isVisible = true
            }
        }
    }

    /**
     * Clears any earlier error, then checks the input in order. An empty value shows
     * empty_field_error. "AB 12" fails the pattern because of the space and shows
     * invalid_alphabets_numbers. "AB12" passes and is submitted.
     */
    private fun onSubmitClicked(v: View) {
        textInputField.run {
            showFieldError(null, inputEditText, errorTextView, tooltipView)
        }

        val pin = textInputField.value
        if (pin.isNullOrEmpty()) {
            textInputField.run {
                showFieldError(getString(R.string.empty_field_error), inputEditText, errorTextView, tooltipView)
            }
        } else if (!Regex("^[a-zA-Z0-9]+$").matches(pin)) {
            // only letters and digits are accepted
            textInputField.run {
                showFieldError(getString(R.string.invalid_alphabets_numbers), inputEditText, errorTextView, tooltipView)
            }
        } else {
            // Runs in lifecycleScope on the main dispatcher, so the call is cancelled when the
            // fragment's lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                mPresenter.submitPromoCode(textInputField.value)
            }
        }
    }

    private fun onBackClicked(v: View) {
        activity?.onBackPressed()
    }

    /**
     * Does nothing unless the fragment is added. first() throws if the carousel or the ctas list
     * is empty, so each needs at least one entry. Each call builds a new input field and rebinds
     * both listeners.
     */
    override fun showPage() {
        if (isAttachedToActivity) {
            val carousel = mPage.carousel.first()
            binding.apply {
                txtvEnrollmentPinEntryTitle.text = carousel.title
                txtvEnrollmentPinEntryDesc.text = carousel.description
                txtvEnrollmentPinEntryFooterDesc.text = mPage.footer.description
                textInputField = createPinField()

                branding?.theme?.run {
                    enrollmentPinEntryProgressButton.applyTheme(this)
                }
                enrollmentPinEntryProgressButton.text = mPage.ctas.first().label
                enrollmentPinEntryProgressButton.setOnClickListener(this@EnrollmentPinEntryFragment::onSubmitClicked)

                tbEnrollmentPinEntry.apply {
                    navigationIcon?.setTint(resources.getColor(R.color.colorNavigationBlue, null))
                    setNavigationOnClickListener(this@EnrollmentPinEntryFragment::onBackClicked)
                }
            }
        }
    }

    /**
     * The title is ignored, and a null or blank message clears the error state.
     */
    override fun showMessage(title: String?, message: String?) {
        showFieldError(message, textInputField.inputEditText, textInputField.errorTextView, textInputField.tooltipView)
    }

    override fun clearPromo() {
        (activity as PrepayActivity).showLoading()
    }

    override fun showLoading() {
        binding.enrollmentPinEntryProgressButton.isLoading = false
    }

    override fun hideLoading() {
        binding.enrollmentPinEntryProgressButton.isLoading = true
    }

    /**
     * The response is put in the intent extra keyed by PromoCodeActivity's simple class name,
     * which the receiving activity must use to read it back.
     */
    override fun showPromoResult(response: PromoCodeResponse) {
        activity?.let {
            it.startActivity(
                Intent(it, PromoCodeActivity::class.java).putExtra(PromoCodeActivity::class.java.simpleName, response)
            )
        }
    }

    override fun showError(error: Throwable?) {
        // no op
    }

    fun getRootView(): View? {
        return activity?.findViewById(android.R.id.content)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tbEnrollmentPinEntryTitle.typeface = AppFonts.robotoMedium
            txtvEnrollmentPinEntryDesc.typeface = AppFonts.robotoMedium
            txtvEnrollmentPinEntryFooterDesc.typeface = AppFonts.robotoMedium
            txtvEnrollmentPinEntryTitle.typeface = AppFonts.robotoMedium
        }
        // Attaches the view only after binding is set up, because the presenter may call back into
        // this view at once.
        mPresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from PromoCodeActivity, so the presenter
        // learns that the result screen has closed.
        mPresenter.onPromoCodeDismissed()
    }

    override fun applyBranding(branding: Branding) {
        // no op
    }

    companion object {
        /**
         * mPage is lateinit, so showPage depends on the page having been set here before it runs.
         */
        fun newInstance(page: Page, branding: Branding?) = EnrollmentPinEntryFragment().apply {
            this.mPage = page
            this.branding = branding
        }
    }
}
