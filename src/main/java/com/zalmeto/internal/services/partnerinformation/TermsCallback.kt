/*
 * Bridges request execution to the terms listener by splitting the Result into value and error.
 * The Request context is ignored.
 */
package com.zalmeto.internal.services.partnerinformation

import com.zalmeto.internal.services.partnerinformation.models.Terms
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

internal class TermsCallback(
        private val listener: PartnerInformationService.PartnerInformationListener<Terms>?
    ) : Function3<Request, Response, Result<Terms, EPSError>, Unit> {
        override fun invoke(
            context: Request,
            response: Response,
            result: Result<Terms, EPSError>
        ) {
            // On success, error is null; on failure, the result is null; a null listener turns the
            // call into a no-op.
            listener?.onCompletion(
                response, result.component1(), result.component2()
            )
        }
    }
