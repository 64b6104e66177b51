/*
 * One suspending call for the dynamic header; DashboardRepository implements it.
 */
package dashboard

import api.ApiResult
import com.zalmeto.internal.services.dashboard.models.DynamicHeader

/**
 * The internal dashboard API.
 */
interface DashboardClient {
    suspend fun getDynamicHeader(): ApiResult<DynamicHeader>
}
