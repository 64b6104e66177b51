package elements

import api.ApiResult
import eps.monitoring.ElementMonitor
import com.zalmeto.epsintegration.services.monitoring.models.ChildConfiguration
import com.zalmeto.epsintegration.services.monitoring.models.MonitoredInformation
import com.zalmeto.epsintegration.services.monitoring.models.Subscriber
import monitoring.MonitoringRepository

/**
 * The monitoring repository as the client hands it out, with the names the subscriber screens
 * read it by.
 */
class ElementStore(private val elementMonitor: ElementMonitor) : MonitoringRepository by elementMonitor {
    suspend fun getUserData(): ApiResult<ChildConfiguration> = elementMonitor.getChildConfiguration()

    suspend fun getServiceStatus(): ApiResult<Subscriber> = elementMonitor.getSubscriber()

    suspend fun getMonitoredInfoList(): ApiResult<List<MonitoredInformation>> = elementMonitor.getMonitoredInformation()
}
