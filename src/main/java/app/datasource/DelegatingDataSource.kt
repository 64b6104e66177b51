package app.datasource

import source.CreditLockDataSource
import api.CreditLockApi

/**
 * Forwards every CreditLockApi call unchanged to the wrapped data source.
 */
class DelegatingDataSource(private val dataSource: CreditLockDataSource) : CreditLockApi {
    override suspend fun refresh(forceRefresh: Boolean): Any? = dataSource.refresh(forceRefresh)

    override suspend fun fetch(): Any? = dataSource.fetch()
}
