package transfer

import dashboard.DashboardClient

/**
 * Forwards the call to the dashboard client unchanged.
 */
class TransferRepositoryImpl(private val client: DashboardClient) : TransferRepository {
    override suspend fun getDynamicHeader() = client.getDynamicHeader()
}
