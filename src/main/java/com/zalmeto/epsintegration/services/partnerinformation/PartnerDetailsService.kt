/*
 * Fetches the service-details list and reports it through a listener callback. The shared
 * AppContext token is checked first. A valid token leads to an authenticated request, decoded by
 * ServiceDetails.ListDeserializer, and an invalid one fails at once.
 */
package com.zalmeto.epsintegration.services.partnerinformation

import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.epsintegration.services.partnerinformation.models.ServiceDetails
import com.zalmeto.epsintegration.services.utils.ServiceExtensionsKt
import com.zalmeto.networking.core.EPSError
import auth.AuthenticatedRequest as ServiceCall
import network.request.AppContext
import java.io.Serializable

class PartnerDetailsService : EPSService, Serializable {

    override val TAG: String = PartnerDetailsService.TAG

    fun getServiceDetails(listener: PartnerInformationListener<List<ServiceDetails>>? = null) {
        val ctx = AppContext.instance

        if (ServiceExtensionsKt.isValid(ctx.token)) {
            ServiceCall(ctx.get(Operations.ServiceDetails.value))
                .withToken(ctx.token)
                .send(ServiceDetails.ListDeserializer()) { _, _, (value, error) ->
                    listener?.onCompletion(value, error)
                }
        } else {
            // No request is sent: the listener gets a null value and a wrapped "Token Expired"
            // error.
            listener?.onCompletion(null, EPSError.factory.wrap(Exception("Token Expired")))
        }
    }

    companion object {
        val TAG: String = PartnerDetailsService::class.java.canonicalName!!
    }

    enum class Operations (val value: String) {
        /**
         * Same path as the Retrofit declaration in EpsPartnerDetailsService.
         */
        ServiceDetails("/api/bundle/service-details")
    }

    interface PartnerInformationListener<T> {
        fun onCompletion(
            value: T?,
            error: EPSError?
        )
    }

}
