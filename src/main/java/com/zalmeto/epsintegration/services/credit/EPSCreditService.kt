/*
 * Declares the Retrofit versions of the credit endpoints as suspend functions that return Result
 * values instead of calling listeners. Each Authorization header defaults to the token store's
 * current value passed through validateToken and toBearerHeader. Kotlin evaluates that default on
 * every call that omits the argument, so the header reflects the token at call time. The paths
 * match the CreditService Operations, but query values go through @Query parameters instead of
 * being built into the path string.
 */
package com.zalmeto.epsintegration.services.credit

import app.result.Result
import api.toBearerHeader
import api.validateToken
import com.zalmeto.epsintegration.services.credit.models.lockUnlock.LockUnlockResponse
import com.zalmeto.epsintegration.services.credit.models.lockUnlock.LockUnlockStatusResponse
import com.zalmeto.epsintegration.services.credit.models.reports.CreditReportGroup
import com.zalmeto.epsintegration.services.credit.models.reports.Metadata
import com.zalmeto.epsintegration.services.credit.models.scores.CreditScore
import com.zalmeto.epsintegration.services.credit.models.snapshots.VantageSnapshot
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import network.request.AppContext

interface EPSCreditService {
    @GET("/app/credit-report-list")
    suspend fun getAllReportMetadata(
        @Header("Authorization") authorization: String
        = AppContext.instance.tokenStore.value.validateToken().toBearerHeader()
    ): Result<List<Metadata>>

    /**
     * Because id follows a defaulted header, callers relying on the default must pass id by name,
     * for example getReportById(id = reportId).
     */
    @GET("/app/credit-report")
    suspend fun getReportById(
        @Header("Authorization") authorization: String
            = AppContext.instance.tokenStore.value.validateToken().toBearerHeader(),
        @Query("id") id: String
    ): Result<List<CreditReportGroup>>

    @GET("/app/lul/status")
    suspend fun getLockStatus(
        @Header("Authorization") authorization: String
            = AppContext.instance.tokenStore.value.validateToken().toBearerHeader()
    ): Result<LockUnlockStatusResponse>

    /**
     * lockStatus fills the query parameter that CreditService appends by hand. This method does
     * not map a Boolean, so the caller supplies the status string itself.
     */
    @POST("/app/lul/ordercreditservice/submit")
    suspend fun setFileLock(
        @Header("Authorization") authorization: String
            = AppContext.instance.tokenStore.value.validateToken().toBearerHeader(),
        @Query("lockStatus") lockStatus: String
    ): Result<LockUnlockResponse>

    @GET("/app/vantage-report-summary")
    suspend fun getVantageSnapshot(
        @Header("Authorization") authorization: String
            = AppContext.instance.tokenStore.value.validateToken().toBearerHeader()
    ): Result<VantageSnapshot>

    @GET("/app/credit/score")
    suspend fun getCreditScores(
        @Header("Authorization") authorization: String
            = AppContext.instance.tokenStore.value.validateToken().toBearerHeader()
    ): Result<List<CreditScore>>
}
