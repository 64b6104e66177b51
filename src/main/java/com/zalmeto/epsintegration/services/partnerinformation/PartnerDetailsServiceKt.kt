/*
 * Lets callers pass a plain function instead of a listener; JvmName names the Java facade
 * PartnerDetailsServiceKt rather than PartnerDetailsServiceKtKt.
 */
@file:JvmName("PartnerDetailsServiceKt")

package com.zalmeto.epsintegration.services.partnerinformation

import com.zalmeto.epsintegration.services.partnerinformation.models.ServiceDetails
import com.zalmeto.networking.core.EPSError

fun PartnerDetailsService.getServiceDetails(completion: ((serviceDetails: List<ServiceDetails>?, error: EPSError?) -> Unit)) {
    // The anonymous listener makes this call resolve to the member overload, which does the token
    // check and request.
    this.getServiceDetails(object : PartnerDetailsService.PartnerInformationListener<List<ServiceDetails>>{
        override fun onCompletion(value: List<ServiceDetails>?, error: EPSError?) {
            completion.invoke(value, error)
        }
    })
}
