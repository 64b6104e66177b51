/*
 * Shows a screen linking to the privacy policy and the terms of use, both fetched through a
 * presenter. onCreate starts both loads, and the presenter answers through the PolicyListener
 * callbacks showPrivacyPolicy and showTerms, which each store their data and set a flag. Whichever
 * of the two arrives second calls bindContent to fill in the titles and click handlers. Tapping a
 * title or icon adds a new PrivacyLegalFragment to the document container and passes it the
 * branding saved by applyBranding, so applyBranding must have run before any tap.
 */
package com.vellania.imc.activities.profile

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.branding.restartApp
import app.enrollment.ui.ActivityViewBindingDelegate
import app.enrollment.ui.AppFonts
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ActivityPrivacyLegalBinding
import com.vellania.imc.fragments.profile.PrivacyLegalFragment
import com.zalmeto.internal.services.partnerinformation.models.PrivacyPolicy
import com.zalmeto.internal.services.partnerinformation.models.TermsUnwrapper
import kotlinx.coroutines.launch
import partner.listeners.PolicyListener
import presenter.PrivacyTermsPresenter

class PrivacyLegalActivity : Hilt_PrivacyLegalActivity(), PolicyListener {
    lateinit var mPresenter: PrivacyTermsPresenter
    lateinit var fragment: PrivacyLegalFragment
    lateinit var mBranding: Branding
    private lateinit var termsData: TermsUnwrapper
    private lateinit var privacyData: PrivacyPolicy
    /**
     * These two flags gate bindContent. If the terms arrive first, termsLoaded becomes true but
     * privacyLoaded is still false, so nothing binds yet. When the privacy policy arrives, both
     * flags are true and the content binds.
     */
    private var termsLoaded = false
    private var privacyLoaded = false

    // Runs once both the privacy policy and the terms have been delivered.
    private fun bindContent() {
        showLoading()
        privacyLegalBinding.clPrivacyLegal.visibility = View.VISIBLE
        // Reading privacyData and termsData here is only valid because the callbacks call this
        // method once both lateinit fields are set.
        privacyLegalBinding.txtvPrivacyPolicy.text = privacyData.title
        privacyLegalBinding.txtvPrivacyPolicy.setOnClickListener { showPrivacyDocument(privacyData) }
        privacyLegalBinding.imgvPrivacyPolicy.setOnClickListener { showPrivacyDocument(privacyData) }
        privacyLegalBinding.txtvTermsOfUse.text = termsData.title
        privacyLegalBinding.txtvTermsOfUse.setOnClickListener { showTermsDocument(termsData) }
        privacyLegalBinding.imgvTermsOfUse.setOnClickListener { showTermsDocument(termsData) }
    }


    /**
     * Each tap adds a fresh fragment to the container instead of replacing the old one. The
     * branding and the policy are handed to the fragment after the transaction is committed.
     */
    private fun showPrivacyDocument(policy: PrivacyPolicy) {
        privacyLegalBinding.flDocumentFragment.visibility = View.VISIBLE
        val transaction = supportFragmentManager.beginTransaction()
        // enter and exit animation resources
        transaction.setCustomAnimations(2130772023, 2130772000);
        fragment = PrivacyLegalFragment();
        transaction.add(R.id.flDocumentFragment, fragment);
        transaction.commit();
        fragment.setBranding(mBranding);
        fragment.setPrivacyPolicy(policy);
    }

    /**
     * This follows the same steps as showPrivacyDocument, but gives the fragment the terms instead
     * of the privacy policy.
     */
    private fun showTermsDocument(unwrapper: TermsUnwrapper) {
        privacyLegalBinding.flDocumentFragment.visibility = View.VISIBLE
        val transaction = supportFragmentManager.beginTransaction()
        // enter and exit animation resources
        transaction.setCustomAnimations(2130772023, 2130772000);
        fragment = PrivacyLegalFragment();
        transaction.add(R.id.flDocumentFragment, fragment);
        transaction.commit();
        fragment.setBranding(mBranding);
        fragment.setTermsUnwrapper(unwrapper);
    }

    override fun showMessage(title: String?, message: String?) {
        TODO("Not yet implemented")
    }

    /**
     * The callback can arrive in either order relative to showTerms. The flag check makes sure
     * only the later arrival triggers binding.
     */
    override fun showPrivacyPolicy(privacy: PrivacyPolicy) {
        privacyData = privacy
        privacyLoaded = true
        if (termsLoaded) bindContent()
    }

    override fun showTerms(terms: TermsUnwrapper) {
        termsData = terms
        termsLoaded = true
        if (privacyLoaded) bindContent()
    }

    /**
     * Registers this activity with the presenter as the view that receives the load callbacks.
     */
    override fun initScreen() {
        mPresenter.attachView(this)
    }

    override fun showLoading() {
        privacyLegalBinding.flPrivacyLegalLoading.visibility = View.GONE
    }

    override fun hideLoading() {
        privacyLegalBinding.flPrivacyLegalLoading.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the session holds no first name, the app is restarted.
        if (mPresenter.getSession().fullName["firstName"] == null)
            this.restartApp()
        with(privacyLegalBinding) {
            tbPrivacyLegal.setNavigationOnClickListener {
                onBackPressed()
            }
            tbPrivacyLegalTitle.typeface = AppFonts.robotoMedium
            txtvPrivacyPolicy.typeface = AppFonts.robotoMedium
            txtvTermsOfUse.typeface = AppFonts.robotoMedium

        }
        hideLoading()
        // The coroutine is tied to this activity's lifecycle and starts the privacy policy load
        // before the terms load.
        this.lifecycleScope.launch {
            mPresenter.loadPrivacyPolicy()
            mPresenter.loadTerms()
        }
    }

    /**
     * Besides styling the window, this saves the branding that both document methods later pass to
     * the fragment. It colours the status bar and toolbar with the primary colour and tints the
     * back icon with the header font colour.
     */
    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        this.mBranding = branding
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.statusBarColor = branding.theme.colors.primaryColor();

        val tbColor = branding.theme.colors.primaryColor()
        with(privacyLegalBinding.tbPrivacyLegal) {
            background = ColorDrawable(tbColor)
            navigationIcon?.setTint(branding.theme.colors.headerFont())
        }

    }

    private val privacyLegalBinding by ActivityViewBindingDelegate(this, ActivityPrivacyLegalBinding::inflate)
}
