package com.vellania.imc.fragments

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse
import com.zalmeto.internal.services.promocode.models.ValidPartners

/**
 * Base of the promo-code screen: a fragment built on its layout that switches between the list of valid partners
 * and the services of one partner, and opens the enrolment for a chosen plan.
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    abstract fun showPartnerList()

    abstract fun showServiceList()

    abstract fun showValidPartner(validPartner: ValidPartners)

    abstract fun openEnrollment(bundle: ProductSelectionResponse.Bundle, productSelection: ProductSelectionResponse)
}
