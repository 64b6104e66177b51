/*
 * Keeps a CreditSimulatorDataSource in a private property and exposes nothing else.
 */
package app.datasource

import credit.CreditSimulatorDataSource

class DataSourceHolder(private val dataSource: CreditSimulatorDataSource)
