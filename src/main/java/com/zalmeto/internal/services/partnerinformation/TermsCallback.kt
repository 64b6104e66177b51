package com.zalmeto.internal.services.partnerinformation

import com.zalmeto.internal.services.partnerinformation.models.Terms
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import kotlin.jvm.functions.Function3
import request.RequestContext
import results.UserRepository

/**
 * Adapts the networking callback to the Terms listener. The request context is ignored.
 */
internal class TermsCallback(
        private val listener: PartnerInformationService.PartnerInformationListener<Terms>?
    ) : Function3<RequestContext, DeserializationInput, UserRepository<Terms, EPSError>, Unit> {
        override fun invoke(
            context: RequestContext,
            response: DeserializationInput,
            result: UserRepository<Terms, EPSError>
        ) {
            // Value and error are forwarded unchanged. The listener decides which one applies.
            listener?.onCompletion(
                response, result.value(), result.error()
            )
        }
    }
