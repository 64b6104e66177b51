/*
 * Adds overloads that take a plain three-argument function instead of a listener object. Each one
 * wraps the function in an anonymous listener and delegates to the member getter of the same name.
 * JvmName fixes the facade class name that Java callers use. A Kotlin lambda cannot convert to the
 * non-fun listener interface, so passing a lambda resolves to these extensions rather than to the
 * members.
 */
@file:JvmName("PartnerInformationServiceKt")

package com.zalmeto.internal.services.partnerinformation

import com.zalmeto.internal.services.partnerinformation.models.PrivacyPolicy
import com.zalmeto.internal.services.partnerinformation.models.ServiceDetails
import com.zalmeto.internal.services.partnerinformation.models.Terms
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import kotlin.jvm.functions.Function3

fun PartnerInformationService.getServiceDetails(completion : Function3<Response, List<ServiceDetails>?, EPSError?, Unit>) {
    getServiceDetails(object : PartnerInformationService.PartnerInformationListener<List<ServiceDetails>> {
        override fun onCompletion(
            response: Response,
            result: List<ServiceDetails>?,
            error: EPSError?
        ) {
           // The arguments are passed through unchanged, so the lambda sees either a result or an
           // error, never both.
           completion.invoke(response, result, error)
        }
    })
}

fun PartnerInformationService.getPrivacyPolicy(completion : Function3<Response, PrivacyPolicy?, EPSError?, Unit>) {
    getPrivacyPolicy(object : PartnerInformationService.PartnerInformationListener<PrivacyPolicy> {
        override fun onCompletion(
            response: Response,
            result: PrivacyPolicy?,
            error: EPSError?
        ) {
           completion.invoke(response, result, error)
        }
    })
}

fun PartnerInformationService.getTerms(completion : Function3<Response, Terms?, EPSError?, Unit>) {
    getTerms(object : PartnerInformationService.PartnerInformationListener<Terms> {
        override fun onCompletion(
            response: Response,
            result: Terms?,
            error: EPSError?
        ) {
            completion.invoke(response, result, error)
        }
    })
}
