package eps.monitoring

import monitoring.MonitoringRepository

/**
 * The monitoring repository as the EPS client builds it.
 */
interface ElementMonitor : MonitoringRepository
