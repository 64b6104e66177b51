/*
 * Fetches credit score simulator data for two score types and posts simulation runs, handing each
 * outcome to a caller-supplied listener. Every public method first checks the app context's token;
 * if it is not valid, the listener receives a null response plus a wrapped "Token Expired" error,
 * and the method returns without building a request. Otherwise it builds a GET or POST request
 * from an Operations path, attaches the token and executes it with a type-specific deserializer.
 * The result's first and second components are forwarded to the listener as response and error.
 */
package com.zalmeto.epsintegration.services.credit

import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.epsintegration.services.credit.models.scores.fico.FicoSimulationsResponse
import com.zalmeto.epsintegration.services.credit.models.scores.vantage.VantageSimulationData
import com.zalmeto.epsintegration.services.credit.models.simulations.RunSimulationsRequest
import com.zalmeto.epsintegration.services.credit.models.simulations.RunSimulationsReturnData
import com.zalmeto.epsintegration.services.utils.ServiceExtensionsKt
import com.zalmeto.networking.core.EPSError
import network.request.AppContext
import auth.AuthenticatedRequest as RequestCall
import java.io.Serializable

/**
 * Service class for all of the simulator functions
 */
class SimulatorService: EPSService, Serializable {

    /**
     * List of the request paths for each simulator type
     */
    enum class Operations(val value: String) {
        /**
         * The two score paths are requested with GET; RunSimulations is the only path sent by
         * POST, and the only one that carries a body.
         */
        VantageScore("/app/vantage-score-simulator"),
        FicoScore("/app/score-simulator/app-state"),
        RunSimulations("/app/score-simulator/run-simulation"),
    }

    /**
     * Used to communicate with the views when the requests to the server comes back
     */
    interface SimulatorListener<T>{
        /**
         * On a failed token check, response is null and error is set; otherwise both values come
         * straight from the executed request's result.
         */
        fun onCompletion(response: T?, error: EPSError?)
    }

    companion object {
        /**
         * Holds the class's canonical name so the instance TAG below can reuse it.
         */
        val TAG = SimulatorService::class.java.canonicalName
    }

    /**
     * Tag field of this service
     */
    override val TAG: String = SimulatorService.TAG

    /**
     * Requests the FICO score simulator data
     */
    fun getFicoSimulator(listener: SimulatorListener<FicoSimulationsResponse?>) {
        if(!ServiceExtensionsKt.isValid(AppContext.appContext().token())) {
            listener.onCompletion(null, EPSError.wrap(
                Exception("Token Expired")))
            return
        }
        val request = AppContext.appContext().get(Operations.FicoScore.value)
        // The token is read from the app context again here, rather than reused from the validity
        // check above.
        RequestCall(request).withToken(AppContext.appContext().token())
            .execute(FicoSimulationsResponse.Deserializer()) { _, _, result ->
                listener.onCompletion(result.component1(), result.component2())
            }
    }

    /**
     * Requests the Vantage score simulator data
     */
    fun getVantageSimulator(listener: SimulatorListener<VantageSimulationData?>) {
        if(!ServiceExtensionsKt.isValid(AppContext.appContext().token())) {
            listener.onCompletion(null, EPSError.wrap(
                Exception("Token Expired")))
            return
        }
        val request = AppContext.appContext().get(Operations.VantageScore.value)
        RequestCall(request).withToken(AppContext.appContext().token())
            .execute(VantageSimulationData.Deserializer()) { data, response, result ->
                listener.onCompletion(result.component1(), result.component2())
            }
    }

    /**
     * Runs a score simulation with the given request
     */
    fun getRunSimulation(runSimulationsRequest: RunSimulationsRequest,
                                   listener: SimulatorListener<RunSimulationsReturnData?>){
        if(!ServiceExtensionsKt.isValid(AppContext.appContext().token())) {
            listener.onCompletion(null, EPSError.wrap(
                Exception("Token Expired")))
            return
        }

        // The request object is turned into a string before the POST is built, and withBody
        // attaches that string to the call.
        val body: String = runSimulationsRequest.body()

        val request = AppContext.appContext().post(Operations.RunSimulations.value)

        RequestCall(request).withToken(AppContext.appContext().token())
            .withBody(body)
            .execute(RunSimulationsReturnData.Deserializer()) { _, _, result ->
                listener.onCompletion(result.component1(), result.component2())
            }
    }
}
