/*
 * Shows either a privacy policy or a terms document as HTML in a WebView under a toolbar coloured
 * from the branding. The host must pass the document and the branding through the setters before
 * the view is created. onViewCreated picks the privacy policy when one is set and falls back to
 * the terms. It sets the toolbar title from the document, with a string resource as fallback, puts
 * a styled subtitle span before the body HTML and loads the result. The navigation button removes
 * this fragment through its fragment manager.
 */
package com.vellania.imc.fragments.profile

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentPrivacyLegalBinding
import com.zalmeto.internal.services.partnerinformation.models.PrivacyPolicy
import com.zalmeto.internal.services.partnerinformation.models.TermsUnwrapper
import enrollment.view.BaseView
import app.enrollment.ui.viewBinding

class PrivacyLegalFragment : Fragment(R.layout.fragment_privacy_legal), BaseView {


    private val binding: FragmentPrivacyLegalBinding by viewBinding(FragmentPrivacyLegalBinding::bind)

    /**
     * onViewCreated reads this on every path, so setBranding must run before the view is created.
     */
    private lateinit var mBranding: Branding
    private var privacyPolicy: PrivacyPolicy? = null
    private var termsUnwrapper: TermsUnwrapper? = null
    /**
     * Holds the subtitle markup. Each branch resets it to empty first, so running onViewCreated
     * again does not add the subtitle twice.
     */
    private var contentHtml : String =""

    fun setPrivacyPolicy(policy: PrivacyPolicy) {
        this.privacyPolicy = policy
    }

    fun setTermsUnwrapper(unwrapper: TermsUnwrapper) {
        this.termsUnwrapper = unwrapper
    }

    fun setBranding(branding: Branding) {
        this.mBranding = branding
    }

    override fun applyBranding(branding: Branding) {
        TODO("Not yet implemented")
    }




    /**
     * The ?. chain does nothing when the fragment has no fragment manager.
     */
    private fun onNavigationClick(fragment: PrivacyLegalFragment, view: View) {
        fragment.fragmentManager?.beginTransaction()?.remove(fragment)?.commit()
    }

    /**
     * Loads the string itself as UTF-8 text/html, with no base URL and no history URL.
     */
    private fun loadContent(webViewContent: String) {
        binding.wvDocument.loadDataWithBaseURL(null, webViewContent, "text/html", "UTF-8", null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The privacy policy wins when both are set. When neither is set, no title or content is
        // loaded, but the toolbar styling below still runs.
        if (privacyPolicy != null) {
            contentHtml = ""

            // A null or empty title falls back to R.string.title_privacy.
            binding.tbPrivacyLegalTitle.text = if (privacyPolicy?.title.isNullOrEmpty()) resources.getString(
                R.string.title_privacy
            ) else privacyPolicy?.title
            binding.tbPrivacyLegalFragment.setTitleTextColor(mBranding.theme.colors.headerFont())


            // The subtitle style is fixed and does not come from the branding. For example,
            // subtitle "Updated" with content "<p>Text</p>" loads "<span
            // …>Updated</span><p>Text</p>".
            if (!privacyPolicy?.subtitle.isNullOrEmpty()) {
                contentHtml += "<span " +
                        "style=\"font-size: 15px; font-weight: 600; color: #384048;\">" +
                        "${privacyPolicy?.subtitle}" +
                        "</span>"
            }

            // When content is null, nothing is loaded, even if a subtitle was built.
            privacyPolicy?.content?.let {
                loadContent(contentHtml + it)
            }
        } else if(termsUnwrapper != null){
            contentHtml = ""

            // Same steps as the privacy branch, using subTitle and falling back to
            // R.string.title_terms.
            binding.tbPrivacyLegalTitle.text = if (termsUnwrapper?.title.isNullOrEmpty()) resources.getString(
                R.string.title_terms
            ) else termsUnwrapper?.title
            binding.tbPrivacyLegalFragment.setTitleTextColor(mBranding.theme.colors.headerFont())

            if (!termsUnwrapper?.subTitle.isNullOrEmpty()) {
                contentHtml += "<span " +
                        "style=\"font-size: 15px; font-weight: 600; color: #384048;\">" +
                        "${termsUnwrapper?.subTitle}" +
                        "</span>"
            }

            termsUnwrapper?.content?.let {
                loadContent(contentHtml + it)
            }

        }
        // Applied whichever document is shown, or none.
        binding.tbPrivacyLegalFragment.background =
            ColorDrawable(mBranding.theme.colors.primaryColor())
        binding.tbPrivacyLegalFragment.navigationIcon?.setTint(mBranding.theme.colors.headerFont())
        binding.tbPrivacyLegalFragment.setNavigationOnClickListener { view ->
            onNavigationClick(this@PrivacyLegalFragment, view)
        }
    }

    fun getRootView(): View {
        TODO("Not yet implemented")
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun showError(e: Throwable) {
        TODO("Not yet implemented")
    }
}
