package com.zalmeto.internal.services.partnerinformation

import com.zalmeto.internal.services.partnerinformation.models.ServiceDetails
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import kotlin.jvm.functions.Function3
import request.RequestContext
import results.UserRepository

/**
 * Adapts the networking callback for a whole list decoded by ServiceDetails.ListDeserializer. The
 * request context is ignored.
 */
internal class ServiceDetailsCallback(
        private val listener: PartnerInformationService.PartnerInformationListener<List<ServiceDetails>>?
    ) : Function3<RequestContext, DeserializationInput, UserRepository<List<ServiceDetails>, EPSError>, Unit> {
        override fun invoke(
            context: RequestContext,
            response: DeserializationInput,
            result: UserRepository<List<ServiceDetails>, EPSError>
        ) {
            // Without a listener, the outcome is discarded with no other trace.
            listener?.onCompletion(
                response, result.value(), result.error()
            )
        }
    }
