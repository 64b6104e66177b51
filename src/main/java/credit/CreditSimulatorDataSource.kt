package credit

import datasource.DataSource

/**
 * The EPS score simulator repository; its client only holds it.
 */
interface CreditSimulatorDataSource : DataSource
