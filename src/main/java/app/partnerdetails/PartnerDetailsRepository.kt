/*
 * Fetches the bundle's service details from the EPS service and turns the call's Result into the
 * ApiResult callers expect.
 */
package app.partnerdetails

import api.ApiResult
import app.result.toApiResult
import com.zalmeto.epsintegration.services.partnerinformation.EpsPartnerDetailsService
import com.zalmeto.epsintegration.services.partnerinformation.models.ServiceDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * [PartnerDetailsDataSource] backed by [EpsPartnerDetailsService]; the call runs on [dispatcher].
 */
class PartnerDetailsRepository(
    private val service: EpsPartnerDetailsService,
    private val dispatcher: CoroutineDispatcher
) : PartnerDetailsDataSource {
    /**
     * toApiResult also runs on dispatcher and gives a SuccessResult with the status code, a
     * FailResult or an ExceptionResult.
     */
    override suspend fun getServiceDetails(): ApiResult<List<ServiceDetails>> =
        withContext(dispatcher) { service.getServiceDetails().toApiResult() }
}
