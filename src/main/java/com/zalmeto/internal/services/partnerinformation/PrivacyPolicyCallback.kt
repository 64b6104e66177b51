/*
 * Adapts the three-argument completion that request execution expects into a single listener call
 * for a privacy policy. The Request argument is ignored.
 */
package com.zalmeto.internal.services.partnerinformation

import com.zalmeto.internal.services.partnerinformation.models.PrivacyPolicy
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

internal class PrivacyPolicyCallback(
        private val listener: PartnerInformationService.PartnerInformationListener<PrivacyPolicy>?
    ) : Function3<Request, Response, Result<PrivacyPolicy, EPSError>, Unit> {
        override fun invoke(
            context: Request,
            response: Response,
            result: Result<PrivacyPolicy, EPSError>
        ) {
            // component1 yields the value on success and null on failure, and component2 does the
            // opposite; with a null listener nothing happens.
            listener?.onCompletion(
                response, result.component1(), result.component2()
            )
        }
    }
