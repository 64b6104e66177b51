/*
 * Retrofit declaration of a suspending GET for the service-details list, sent with a Bearer
 * Authorization header.
 */
package com.zalmeto.epsintegration.services.partnerinformation

import api.toBearerHeader
import api.validateToken
import app.result.Result
import com.zalmeto.epsintegration.services.partnerinformation.models.ServiceDetails
import network.request.AppContext
import retrofit2.http.GET
import retrofit2.http.Header

interface EpsPartnerDetailsService {

    @GET("/api/bundle/service-details")
    suspend fun getServiceDetails(

        @Header("Authorization")
        authorization: String = validateToken(AppContext.instance.token.value).toBearerHeader()

    ): Result<List<ServiceDetails>>

}
