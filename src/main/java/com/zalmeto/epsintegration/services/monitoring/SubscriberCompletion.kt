package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.Subscriber
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import request.RequestInfo
import result.UserRepository

/**
 * Adapts the completion to the listener. The request and the raw response go unused.
 */
internal class SubscriberCompletion(private val listener: MonitoringService.MonitoringListener<Subscriber>?) : Function3<RequestInfo, DeserializationInput, UserRepository<Subscriber, EPSError>, Unit> {
    override fun invoke(
        request: RequestInfo,
        response: DeserializationInput,
        result: UserRepository<Subscriber, EPSError>,
    ) {
        // A null listener drops the outcome. Value and error are forwarded unchanged.
        listener?.onCompletion(result.value, result.error)
    }
}
