package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.Configuration
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import request.RequestInfo
import result.UserRepository

/**
 * Adapts the three-argument completion to the listener. The request and the raw response are
 * ignored here.
 */
internal class ConfigurationCompletion(private val listener: MonitoringService.MonitoringListener<Configuration>?) : Function3<RequestInfo, DeserializationInput, UserRepository<Configuration, EPSError>, Unit> {
    override fun invoke(
        request: RequestInfo,
        response: DeserializationInput,
        result: UserRepository<Configuration, EPSError>,
    ) {
        // A null listener drops the outcome. Value and error are forwarded together, unchanged.
        listener?.onCompletion(result.value, result.error)
    }
}
