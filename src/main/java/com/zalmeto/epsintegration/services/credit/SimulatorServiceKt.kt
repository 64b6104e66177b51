/*
 * Adds lambda-based overloads of the three SimulatorService calls, so Kotlin callers can pass a
 * completion function instead of implementing SimulatorListener. Each overload wraps the lambda in
 * an anonymous listener and forwards both values unchanged. The JvmName annotation keeps the
 * generated Java class name as SimulatorServiceKt.
 */
@file:JvmName("SimulatorServiceKt")

package com.zalmeto.epsintegration.services.credit

import com.zalmeto.epsintegration.services.credit.models.scores.fico.FicoSimulationsResponse
import com.zalmeto.epsintegration.services.credit.models.scores.vantage.VantageSimulationData
import com.zalmeto.epsintegration.services.credit.models.simulations.RunSimulationsRequest
import com.zalmeto.epsintegration.services.credit.models.simulations.RunSimulationsReturnData
import com.zalmeto.networking.core.EPSError

// - === SimulatorService Extensions === - //

fun SimulatorService.getFicoSimulator(completion: ((FicoSimulationsResponse?, EPSError?) -> Unit)) {
    // This resolves to the member method, because an object argument matches the listener
    // parameter, so the extension does not call itself.
    this.getFicoSimulator(object : SimulatorService.SimulatorListener<FicoSimulationsResponse?> {
        override fun onCompletion(response: FicoSimulationsResponse?, error: EPSError?) {
            completion(response, error)
        }
    })
}

fun SimulatorService.getVantageSimulator(completion: ((VantageSimulationData?, EPSError?) -> Unit)) {
    this.getVantageSimulator(object : SimulatorService.SimulatorListener<VantageSimulationData?> {
        override fun onCompletion(data: VantageSimulationData?, error: EPSError?) {
            completion(data, error)
        }
    })
}

/**
 * The simulation request is passed through untouched; only the callback shape differs from the
 * member method.
 */
fun SimulatorService.getRunSimulation(runSimulationsRequest: RunSimulationsRequest,
                                      completion: ((RunSimulationsReturnData?, EPSError?) -> Unit)) {
    this.getRunSimulation(runSimulationsRequest, object : SimulatorService.SimulatorListener<RunSimulationsReturnData?> {
        override fun onCompletion(data: RunSimulationsReturnData?, error: EPSError?) {
            completion(data, error)
        }
    })
}
