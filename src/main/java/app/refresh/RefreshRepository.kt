package app.refresh

import com.zalmeto.epsintegration.services.refresh.EPSRefreshService
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Keeps the EPS refresh service and dispatcher it is built with and declares no members of its own.
 */
class RefreshRepository(
    private val api: EPSRefreshService,
    private val dispatcher: CoroutineDispatcher
) : RefreshDataSource
