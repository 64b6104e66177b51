/*
 * Declares Retrofit GET endpoints for dashboard, product selection and dynamic header, each
 * returning its model wrapped in Result.
 */
package com.zalmeto.internal.services.dashboard

import com.zalmeto.internal.services.dashboard.models.Dashboard
import com.zalmeto.internal.services.dashboard.models.DynamicHeader
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse
import app.services.ApiConfig
import app.result.Result
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

internal interface InternalDashboardService {
    /**
     * Caller supplies the full Authorization header value.
     */
    @GET("/app/dashboard") suspend fun getDashboard(@Header(value = "Authorization") token: String): Result<Dashboard>

    /**
     * Not suspend, unlike its siblings; when rtn is omitted, ApiConfig.requirePartnerRtn() is
     * evaluated on each call.
     */
    @GET("/app/product-selection")
    fun getProductSelection(@Query("RTN") rtn: String = ApiConfig.requirePartnerRtn()): Result<ProductSelectionResponse>

    @GET("/api/dynamic-header")
    suspend fun refreshDynamicHeader(@Header(value = "Authorization") token: String): Result<DynamicHeader>
}
