/*
 * Shows a promo code screen: it reads a PromoCodeResponse parcelable from the launching intent,
 * sets the bound layout, tints the toolbar's navigation icon and sends its clicks to back
 * handling. It then adds a PromoCodeFragment, built from the injected presenter and that response,
 * to the fragment_promoCode container.
 */
package com.vellania.imc.activities

import android.os.Bundle
import app.alerts.EmptyPresenter
import app.branding.replaceFragment
import app.enrollment.ui.ActivityViewBindingDelegate
import app.enrollment.ui.BrandedView
import com.vellania.imc.R
import com.vellania.imc.databinding.ActivityPromoCodeBinding
import com.vellania.imc.fragments.PromoCodeFragment
import com.zalmeto.internal.services.promocode.models.PromoCodeResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PromoCodeActivity : Hilt_PromoCodeActivity() {

    @Inject
    lateinit var mPromoCodePresenter: EmptyPresenter
    private val promoCodeBinding by ActivityViewBindingDelegate(this, ActivityPromoCodeBinding::inflate)
    override fun initScreen() {}

    override fun showLoading() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val promoCodeResponse = intent?.getParcelableExtra<PromoCodeResponse>("PromoCodeActivity")
        // The fragment below needs its container in place before the fragments are created (onStart), which is
        // before the binding delegate sets the content view.
        setContentView(promoCodeBinding.root)
        promoCodeBinding.tbPromoCode.apply {
            navigationIcon?.setTint(resources.getColor(R.color.imc_white, null))
            setNavigationOnClickListener { onBackPressed() }
        }
        // The fragment is added only when the container is empty, so a recreated activity whose
        // fragment manager restored it gets no second copy. If the intent has no response extra,
        // nothing is added.
        if (supportFragmentManager.findFragmentById(R.id.fragment_promoCode) as PromoCodeFragment? == null) {
            promoCodeResponse?.let {
                replaceFragment(
                    PromoCodeFragment.create(mPromoCodePresenter, promoCodeResponse),
                    R.id.fragment_promoCode
                )
            }
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_promoCode)
        // Default back navigation runs when there is no fragment, when it is not a BrandedView, or
        // when its handleBackPressed returns false.
        if (!(fragment is BrandedView && fragment.handleBackPressed())) {
            super.onBackPressed()
        }
    }
}
