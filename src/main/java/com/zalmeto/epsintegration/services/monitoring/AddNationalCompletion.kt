package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.networking.core.EPSError
import result.ResponseResult

private fun addNationalCompletion(
    listener: MonitoringService.MonitoringListener<ElementResponse>?,
    response: ElementResponse,
    result: ResponseResult<ElementResponse>
) {
    // The error must be null or an EPSError, or the cast throws. Nothing happens with a null
    // listener.
    listener?.onCompletion(response, result.error() as EPSError?)
}
