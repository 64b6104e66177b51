package configuration

import api.ApiResult
import com.zalmeto.epsintegration.services.partnerinformation.models.ServiceDetails

/**
 * The services of the user's bundle, under each name its screens ask for them.
 */
interface ConfigurationService {
    suspend fun getServiceDetails(): ApiResult<List<ServiceDetails>>

    suspend fun execute(): ApiResult<List<ServiceDetails>>

    suspend fun getServices(): ApiResult<List<ServiceDetails>>
}
