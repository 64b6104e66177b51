/*
 * Forwards each monitoring repository call to the matching EpsMonitoringService request through
 * one helper, call, which switches to the injected dispatcher and turns the service's Result into
 * an ApiResult. There are four reads (configuration, subscriber, child configuration, monitored
 * information), ten add calls and ten *WithType calls, one of each per element kind from email to
 * IBAN. Each request object goes to the service as given. The class keeps no state beyond the
 * service and dispatcher, so its calls need no order.
 */
package eps.monitoring

import api.ApiResult
import app.result.Result
import app.result.toApiResult
import com.zalmeto.epsintegration.services.monitoring.EpsMonitoringService
import com.zalmeto.epsintegration.services.monitoring.models.ChildConfiguration
import com.zalmeto.epsintegration.services.monitoring.models.Configuration
import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.epsintegration.services.monitoring.models.MonitoredInformation
import com.zalmeto.epsintegration.services.monitoring.models.Subscriber
import com.zalmeto.epsintegration.services.monitoring.models.bank.BankElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.credit.CreditElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.drivers.DriversElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.email.EmailElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.iban.IbanElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.medical.MedicalElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.national.NationalElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.passport.PassportElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.phone.PhoneElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.retail.RetailElementRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * [ElementMonitor] backed by [EpsMonitoringService]; every call runs on [dispatcher] with the
 * token's default Authorization header. A request with its details adds the element; one with
 * only the element's id (the *WithType calls) deletes it.
 */
class ElementDeleter(
    private val monitoringService: EpsMonitoringService,
    private val dispatcher: CoroutineDispatcher
) : ElementMonitor {

    /**
     * Takes the request as a lambda with the service as receiver, so each override names only the
     * service method. withContext suspends the caller until the request finishes on dispatcher,
     * then resumes it on its own context. T is bound to Any, so the service's Result must carry a
     * non-null type.
     */
    private suspend fun <T : Any> call(request: suspend EpsMonitoringService.() -> Result<T>): ApiResult<T> =
        withContext(dispatcher) { monitoringService.request().toApiResult() }

    override suspend fun getConfiguration(): ApiResult<Configuration> = call { getMonitoringConfiguration() }
    override suspend fun getSubscriber(): ApiResult<Subscriber> = call { getSubscriberInfo() }
    override suspend fun getChildConfiguration(): ApiResult<ChildConfiguration> = call { getMonitoringChildConfiguration() }
    /**
     * Inside the lambda the service is the innermost receiver, so this name resolves to the
     * service's getMonitoredInformation, not to this override. Written without that receiver, the
     * call would recurse.
     */
    override suspend fun getMonitoredInformation(): ApiResult<List<MonitoredInformation>> = call { getMonitoredInformation() }

    /**
     * Return types are left to inference from call, so each follows the service method's Result
     * type and must still match what ElementMonitor declares.
     */
    override suspend fun addEmailElement(request: EmailElementRequest) = call { addEmail(request = request) }
    override suspend fun addPhoneElement(request: PhoneElementRequest) = call { addPhone(request = request) }
    override suspend fun addBankElement(request: BankElementRequest) = call { addBank(request = request) }
    override suspend fun addCreditElement(request: CreditElementRequest) = call { addCredit(request = request) }
    override suspend fun addDriversElement(request: DriversElementRequest) = call { addDrivers(request = request) }
    override suspend fun addNationalElement(request: NationalElementRequest) = call { addNational(request = request) }
    override suspend fun addPassportElement(request: PassportElementRequest) = call { addPassport(request = request) }
    override suspend fun addRetailElement(request: RetailElementRequest) = call { addRetail(request = request) }
    override suspend fun addMedicalElement(request: MedicalElementRequest) = call { addMedical(request = request) }
    override suspend fun addIbanElement(request: IbanElementRequest) = call { addIban(request = request) }

    /**
     * Each *WithType override passes its request unchanged to the service's delete request for the
     * same element kind. The result comes back through call, as for the add calls.
     */
    override suspend fun addEmailElementWithType(request: EmailElementRequest) = call { deleteEmail(request = request) }
    override suspend fun addPhoneElementWithType(request: PhoneElementRequest) = call { deletePhone(request = request) }
    override suspend fun addBankElementWithType(request: BankElementRequest) = call { deleteBank(request = request) }
    override suspend fun addCreditElementWithType(request: CreditElementRequest) = call { deleteCredit(request = request) }
    override suspend fun addDriversElementWithType(request: DriversElementRequest) = call { deleteDrivers(request = request) }
    override suspend fun addNationalElementWithType(request: NationalElementRequest) = call { deleteNational(request = request) }
    override suspend fun addPassportElementWithType(request: PassportElementRequest) = call { deletePassport(request = request) }
    override suspend fun addRetailElementWithType(request: RetailElementRequest) = call { deleteRetail(request = request) }
    override suspend fun addMedicalElementWithType(request: MedicalElementRequest) = call { deleteMedical(request = request) }
    override suspend fun addIbanElementWithType(request: IbanElementRequest) = call { deleteIban(request = request) }
}
