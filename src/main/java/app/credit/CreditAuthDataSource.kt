package app.credit

import datasource.DataSource

/**
 * The EPS credit authentication repository; its client only holds it.
 */
interface CreditAuthDataSource : DataSource
