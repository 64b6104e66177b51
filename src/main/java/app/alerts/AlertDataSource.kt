package app.alerts

/**
 * The EPS alert repository; its client only holds it.
 */
interface AlertDataSource
