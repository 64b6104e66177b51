package app.partnerdetails

import api.ApiResult
import com.zalmeto.epsintegration.services.partnerinformation.models.ServiceDetails

/**
 * The services of the user's bundle, from the EPS partner details service.
 */
interface PartnerDetailsDataSource {
    suspend fun getServiceDetails(): ApiResult<List<ServiceDetails>>
}
