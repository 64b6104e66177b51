package dashboard

import app.auth2.AuthTokens
import app.result.toApiResult
import com.zalmeto.internal.services.dashboard.InternalDashboardService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.request.AppContext

/**
 * [DashboardClient] backed by [InternalDashboardService]; the call runs on [ioDispatcher] with the
 * token AppContext holds.
 */
internal class DashboardRepository(
    private val service: InternalDashboardService,
    private val ioDispatcher: CoroutineDispatcher
) : DashboardClient {
    override suspend fun getDynamicHeader() = withContext(ioDispatcher) {
        service.refreshDynamicHeader(AuthTokens.bearer(AuthTokens.requireNotBlank(AppContext.instance.token.value))).toApiResult()
    }
}
