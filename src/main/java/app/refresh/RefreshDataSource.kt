package app.refresh

/**
 * The EPS token refresh repository; its client only holds it.
 */
interface RefreshDataSource
