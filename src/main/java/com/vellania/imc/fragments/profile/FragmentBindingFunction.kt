/*
 * Function object that wraps an already inflated view in FragmentAddMonitoredInfoBinding, for use
 * wherever a (View) -> binding factory is expected.
 */
package com.vellania.imc.fragments.profile

import android.view.View
import com.vellania.imc.databinding.FragmentAddMonitoredInfoBinding

object FragmentBindingFunction : (View) -> FragmentAddMonitoredInfoBinding {
    override fun invoke(it: View): FragmentAddMonitoredInfoBinding {
        return FragmentAddMonitoredInfoBinding.bind(it)
    }
}
