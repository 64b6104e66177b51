package com.zalmeto.internal.services.partnerinformation

import com.zalmeto.internal.services.partnerinformation.models.PrivacyPolicy
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import kotlin.jvm.functions.Function3
import request.RequestContext
import results.UserRepository

/**
 * Adapts the networking layer's three-argument callback to the listener. The request context is
 * ignored.
 */
internal class PrivacyPolicyCallback(
        private val listener: PartnerInformationService.PartnerInformationListener<PrivacyPolicy>?
    ) : Function3<RequestContext, DeserializationInput, UserRepository<PrivacyPolicy, EPSError>, Unit> {
        override fun invoke(
            context: RequestContext,
            response: DeserializationInput,
            result: UserRepository<PrivacyPolicy, EPSError>
        ) {
            // Value and error are passed on as given, so the listener must check which one is
            // non-null.
            listener?.onCompletion(
                response, result.value(), result.error()
            )
        }
    }
