/*
 * Fetches the partner's service list and looks for the child monitoring service. It then shows one
 * message on the MessageListener view: the slugged name of that service, an empty message when the
 * service is absent, or an error title with text when the call fails or throws.
 */
package presenter

import api.ApiResult
import app.alerts.BrandingPresenter2
import app.config.repository.ConfigsRepository
import app.enrollment.ui.SlugFormatter
import app.telvavex.TelvaVex
import com.vellania.imc.api.Api
import partner.listeners.MessageListener

class ChildMonitoringPresenter(mApi: Api, private val eps: TelvaVex, repo: ConfigsRepository) : BrandingPresenter2(mApi, repo) {

    /**
     * Each result is sent to the view with a null-safe cast, so when no view is set the result is
     * dropped without an error.
     */
    suspend fun loadChildMonitoring() {
        val partnerClient = eps.getPartnerDetails()
        val servicesResult = partnerClient.getServiceDetails()
        when (servicesResult) {
            is ApiResult.SuccessResult -> {
                val lst = servicesResult.data
                // This takes the first entry with the matching serviceId. A null list also yields
                // null here, so it is handled like a missing service and shows an empty message.
                val details = lst?.find{ serviceDetails ->  serviceDetails.serviceId == "service_child_monitoring" }
                if (details != null) {
                    // Nothing is shown when the service has no name
                    val serviceName = details.serviceName
                    if (serviceName != null) {
                        (view as MessageListener?)?.showMessage(SlugFormatter.toSlug(serviceName))
                    }
                } else {
                    (view as MessageListener?)?.showMessage("")

                }
            }
            is ApiResult.FailResult -> (view as MessageListener?)?.showMessage("Error",servicesResult.message)

            is ApiResult.ExceptionResult -> (view as MessageListener?)?.showMessage("Error","Unknown error" )
        }
    }

}
