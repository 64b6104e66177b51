package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ChildConfiguration
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import request.RequestInfo
import result.UserRepository

internal class ChildConfigurationCompletion(private val listener: MonitoringService.MonitoringListener<ChildConfiguration>?) : Function3<RequestInfo, DeserializationInput, UserRepository<ChildConfiguration, EPSError>, Unit> {
    override fun invoke(
        request: RequestInfo,
        response: DeserializationInput,
        result: UserRepository<ChildConfiguration, EPSError>,
    ) {
        // A null listener drops the outcome. Value and error are both forwarded, so the listener
        // decides which one applies.
        listener?.onCompletion(result.value, result.error)
    }
}
