package monitoring

import app.elrera.ElreRaApi
import com.zalmeto.epsintegration.services.elreRa.models.ActivationCodeRequest
import com.zalmeto.epsintegration.services.elreRa.models.RemoveDeviceRequest

/**
 * The digital privacy devices as the screens read them, forwarded to the ElreRa repository.
 */
class MonitoringSource(private val elreRa: ElreRaApi) {
    suspend fun getElreRaDevices() = elreRa.getDeviceList()

    suspend fun getDeviceInformation() = elreRa.getDeviceList()

    suspend fun activateDevice(request: ActivationCodeRequest) = elreRa.requestActivationCode(request)

    suspend fun removeDevice(request: RemoveDeviceRequest) = elreRa.removeDevice(request)

    suspend fun getElreRaConfig() = elreRa.getConfiguration()
}
