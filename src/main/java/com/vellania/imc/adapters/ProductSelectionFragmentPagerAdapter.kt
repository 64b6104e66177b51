/*
 * Supplies pager pages built from product bundles. In single mode there is one page, showing
 * bundle 0 with the first price and frequency of bundle 1 as a service fee; otherwise each list
 * entry gets its own page. The branding, when not null, is applied to every fragment created.
 */
package com.vellania.imc.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.vellania.imc.api.dto.Branding
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse
import com.vellania.imc.fragments.ProductSelectionBundleFragment

/**
 * Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches the
 * resumed state.
 */
open class ProductSelectionFragmentPagerAdapter(
    fm: FragmentManager,
    private val bundles: List<ProductSelectionResponse.Bundle?>?,
    private val singleBundle: Boolean,
    private var response: ProductSelectionResponse?,
    private var branding: Branding?
) : FragmentPagerAdapter(
    fm, 1
) {
    private lateinit var productSelectionBundleFragment: ProductSelectionBundleFragment

    override fun getItem(i: Int): Fragment {

        if (singleBundle) {
            // Single mode shows the first bundle together with the first price of the second bundle
            val bundle = bundles?.get(0)
            // Single mode needs at least two bundles, because the ?. calls guard only against
            // nulls and get(1) throws on a shorter list.
            val serviceFee = bundles?.get(1)?.price?.get(0)?.price
            val serviceFeeFrequency = bundles?.get(1)?.price?.get(0)?.frequency

            productSelectionBundleFragment = ProductSelectionBundleFragment.Factory.newInstance(
                bundle, serviceFee, serviceFeeFrequency, response, i
            )
        } else {
            productSelectionBundleFragment = ProductSelectionBundleFragment.Factory.newInstance(
                bundles?.get(i), null, null, response, i
            )
        }

        val branding = branding
        if (branding != null) {
            productSelectionBundleFragment.applyBranding(branding)
        }

        return productSelectionBundleFragment
    }

    override fun getCount(): Int {
        // In multi mode a null bundles list throws here.
        return if (singleBundle) 1 else bundles!!.size
    }
}
