/*
 * Converts the execution callback for the service-details list into a listener call. The decoded
 * list and any error are unpacked from the Result, and the Request context is never used.
 */
package com.zalmeto.internal.services.partnerinformation

import com.zalmeto.internal.services.partnerinformation.models.ServiceDetails
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

internal class ServiceDetailsCallback(
        private val listener: PartnerInformationService.PartnerInformationListener<List<ServiceDetails>>?
    ) : Function3<Request, Response, Result<List<ServiceDetails>, EPSError>, Unit> {
        override fun invoke(
            context: Request,
            response: Response,
            result: Result<List<ServiceDetails>, EPSError>
        ) {
            // Exactly one of the two components is non-null, so the listener gets either the list
            // or an EPSError; a null listener drops both.
            listener?.onCompletion(
                response, result.component1(), result.component2()
            )
        }
    }
