package app.datasource

import source.CreditSimulatorDataSource

/**
 * Only holds the simulator data source; declares no members.
 */
class DataSourceHolder(private val dataSource: CreditSimulatorDataSource)
