/*
 * Runs device activation, listing and removal through telvaVex.devices and reports outcomes by
 * casting view to a ListView, so a null view turns every view call into a no-op. Each method
 * suspends on its device call. fetchDevices then switches to the main dispatcher before it fills
 * its list and touches the view. activateDevice updates the view on whatever context calls it.
 */
package app.alerts

import api.ApiResult
import app.telvavex.TelvaVex
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.zalmeto.epsintegration.services.elreRa.models.ActivationCodeRequest
import com.zalmeto.epsintegration.services.elreRa.models.Device
import com.zalmeto.epsintegration.services.elreRa.models.RemoveDeviceRequest
import app.config.repository.ConfigsRepository
import enrollment.view.ListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Device operations on telvaVex.devices, with results reported to view as a ListView when one
 * is attached.
 */
class DeviceService(
    mApi: Api,
    val telvaVex: TelvaVex,
    private val session: Session,
    repo: ConfigsRepository
) : BrandingPresenter2(mApi, repo) {

    /**
     * Activate a device
     * @param activationCode activation code
     */
    suspend fun activateDevice(activationCode: String) {
        (view as ListView<Nothing>?)?.hideLoading()
        val request = ActivationCodeRequest(activationCode)
        // Success shows the empty state. A failed response and a thrown exception both show the
        // retry option, and neither result's data nor its message is read.
        when (val result = telvaVex.devices.activateDevice(request)) {
            is ApiResult.SuccessResult -> {
                (view as ListView<Nothing>?)?.showEmpty()
            }
            is ApiResult.FailResult -> (view as ListView<Nothing>?)?.showRetry()
            is ApiResult.ExceptionResult -> (view as ListView<Nothing>?)?.showRetry()
        }
        (view as ListView<Nothing>?)?.showLoading()
    }

    /**
     * Fetch Privacy item devices
     * @param type Privacy item type
     * @return ArrayList of the devices of the given type
     */
    suspend fun fetchDevices(type: PrivacyServiceType): ArrayList<Device> {
        (view as ListView<*>?)?.hideLoading()
        // This list is filled only on success, so on either failure path it comes back empty, the
        // same as a success with no matching devices.
        val list: ArrayList<Device> = ArrayList()

        // Devices of every product type are fetched in one call and filtered locally below.
        val result = telvaVex.devices.getElreRaDevices()
        // The list is filled and the view is updated on the main dispatcher. The function resumes
        // only after this block ends, so the returned list is complete.
        withContext(Dispatchers.Main) {
            when (result) {
                is ApiResult.SuccessResult -> {
                    // Each element groups devices under one productType. Null data or a null
                    // devices list adds nothing. Example: with type SAFE_BROWSER and groups
                    // PVCYWEBBR holding 2 devices and SECVPN holding 1, the list ends with the 2
                    // browser devices.
                    result.data?.forEach {
                        // Each PrivacyServiceType maps to one productType code, matched by exact,
                        // case-sensitive string equality. Groups with any other code are skipped.
                        when (type) {
                            PrivacyServiceType.SECURE_VPN -> {
                                if (it.productType == "SECVPN") {
                                    it.devices?.forEach { device ->
                                        list.add(device)
                                    }
                                }
                            }
                            PrivacyServiceType.PASSWORD_MANAGER -> {
                                if (it.productType == "PWDMGR") {
                                    it.devices?.forEach { device ->
                                        list.add(device)
                                    }
                                }
                            }
                            PrivacyServiceType.SAFE_BROWSER -> {
                                if (it.productType == "PVCYWEBBR") {
                                    it.devices?.forEach { device ->
                                        list.add(device)
                                    }
                                }
                            }
                        }
                    }
                    (view as ListView<Device>?)?.showItems(list)
                }
                is ApiResult.FailResult -> {
                    (view as ListView<*>?)?.showLoading()
                    (view as ListView<*>?)?.showMessage(
                        "TAG",
                        result.message
                    )
                }
                is ApiResult.ExceptionResult -> {
                    (view as ListView<*>?)?.showLoading()
                    (view as ListView<*>?)?.showMessage(
                        "TAG",
                        result.message
                    )
                }
            }
        }
        // This is the same instance that was passed to showItems on success.
        return list
    }

    /**
     * Remove a device
     * @param deviceId device id
     */
    suspend fun removeDevice(deviceId: String, productType: String) {
        // The returned value is discarded, and the view is not updated either way.
        val request = RemoveDeviceRequest(deviceId, productType)
        telvaVex.devices.removeDevice(request)
    }

}
