/*
 * Declares the suspending calls of the monitoring service: four reads and two parallel groups of
 * ten add calls, one call per element kind in each group. Every call wraps its payload in
 * ApiResult, so a caller unwraps the result before using the configuration, subscriber, list or
 * element response inside it.
 */
package monitoring

import api.ApiResult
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

/**
 * The user's monitored identity information: the product's configuration, the subscriber, and
 * the elements the user adds, either with their details or as a child's element of a type.
 */
interface MonitoringRepository {
    /**
     * The reads take no arguments, so nothing in this signature selects which user or product they
     * concern.
     */
    suspend fun getConfiguration(): ApiResult<Configuration>
    suspend fun getSubscriber(): ApiResult<Subscriber>
    /**
     * The child configuration is read on its own, with its own model type, apart from the product
     * configuration.
     */
    suspend fun getChildConfiguration(): ApiResult<ChildConfiguration>
    /**
     * The monitored items come back as one list, wrapped in a single ApiResult rather than one
     * result per item.
     */
    suspend fun getMonitoredInformation(): ApiResult<List<MonitoredInformation>>

    /**
     * Each add call takes its own kind's request type and answers with the shared ElementResponse.
     * A new element kind therefore needs a method in both groups and in every implementation of
     * this interface.
     */
    suspend fun addEmailElement(request: EmailElementRequest): ApiResult<ElementResponse>
    suspend fun addPhoneElement(request: PhoneElementRequest): ApiResult<ElementResponse>
    suspend fun addBankElement(request: BankElementRequest): ApiResult<ElementResponse>
    suspend fun addCreditElement(request: CreditElementRequest): ApiResult<ElementResponse>
    suspend fun addDriversElement(request: DriversElementRequest): ApiResult<ElementResponse>
    suspend fun addNationalElement(request: NationalElementRequest): ApiResult<ElementResponse>
    suspend fun addPassportElement(request: PassportElementRequest): ApiResult<ElementResponse>
    suspend fun addRetailElement(request: RetailElementRequest): ApiResult<ElementResponse>
    suspend fun addMedicalElement(request: MedicalElementRequest): ApiResult<ElementResponse>
    /**
     * IBAN is a kind of its own, with its own request type, not a variant of BankElementRequest.
     */
    suspend fun addIbanElement(request: IbanElementRequest): ApiResult<ElementResponse>

    /**
     * The WithType calls take the same request types as the plain adds above. Only the method a
     * caller picks tells the implementation which way to add the element, so swapping one group
     * for the other still compiles.
     */
    suspend fun addEmailElementWithType(request: EmailElementRequest): ApiResult<ElementResponse>
    suspend fun addPhoneElementWithType(request: PhoneElementRequest): ApiResult<ElementResponse>
    suspend fun addBankElementWithType(request: BankElementRequest): ApiResult<ElementResponse>
    suspend fun addCreditElementWithType(request: CreditElementRequest): ApiResult<ElementResponse>
    suspend fun addDriversElementWithType(request: DriversElementRequest): ApiResult<ElementResponse>
    suspend fun addNationalElementWithType(request: NationalElementRequest): ApiResult<ElementResponse>
    suspend fun addPassportElementWithType(request: PassportElementRequest): ApiResult<ElementResponse>
    suspend fun addRetailElementWithType(request: RetailElementRequest): ApiResult<ElementResponse>
    suspend fun addMedicalElementWithType(request: MedicalElementRequest): ApiResult<ElementResponse>
    suspend fun addIbanElementWithType(request: IbanElementRequest): ApiResult<ElementResponse>
}
