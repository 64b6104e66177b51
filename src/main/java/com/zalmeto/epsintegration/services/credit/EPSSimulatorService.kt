/*
 * Declares Retrofit suspend calls for the score simulators: two GETs load the FICO and Vantage
 * simulator state, and one POST runs a simulation. As in EPSCreditService, the Authorization
 * header defaults to a bearer header built from the token store's value on each call that omits
 * it.
 */
package com.zalmeto.epsintegration.services.credit

import app.result.Result
import api.toBearerHeader
import api.validateToken
import com.zalmeto.epsintegration.services.credit.models.scores.fico.FicoSimulationsResponse
import com.zalmeto.epsintegration.services.credit.models.scores.vantage.VantageSimulationData
import com.zalmeto.epsintegration.services.credit.models.simulations.RunSimulationsRequest
import com.zalmeto.epsintegration.services.credit.models.simulations.RunSimulationsReturnData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import network.request.AppContext

interface EPSSimulatorService {
    @GET("/app/score-simulator/app-state")
    suspend fun getFicoSimulator(
        @Header("Authorization") authorization: String
        = AppContext.instance.tokenStore.value.validateToken().toBearerHeader()
    ): Result<FicoSimulationsResponse>

    @GET("/app/vantage-score-simulator")
    suspend fun getVantageSimulator(
        @Header("Authorization") authorization: String
        = AppContext.instance.tokenStore.value.validateToken().toBearerHeader()
    ): Result<VantageSimulationData>

    /**
     * The request object is sent as the body and converted by the Retrofit instance's converter.
     * Because it follows the defaulted header, pass body by name to keep the default header.
     */
    @POST("/app/score-simulator/run-simulation")
    suspend fun runSimulations(
        @Header("Authorization") authorization: String
        = AppContext.instance.tokenStore.value.validateToken().toBearerHeader(),
        @Body body: RunSimulationsRequest
    ): Result<RunSimulationsReturnData>
}
