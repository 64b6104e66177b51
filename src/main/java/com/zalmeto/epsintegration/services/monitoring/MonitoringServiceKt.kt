/*
 * Lets Kotlin callers hand MonitoringService a plain (data, error) lambda instead of writing a
 * MonitoringService.MonitoringListener. Each extension builds an anonymous listener whose
 * onCompletion passes both arguments straight to the lambda. It then calls the same-named
 * MonitoringService overload that takes that listener, putting the request argument first when
 * there is one. Add, delete and primary-change calls report ElementResponse, while the four
 * getters each report their own model type. Nothing is stored between calls, no call order is
 * imposed here, and each wrapper returns whatever the wrapped call returns.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ChildConfiguration
import com.zalmeto.epsintegration.services.monitoring.models.Configuration
import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.epsintegration.services.monitoring.models.MonitoredInformation
import com.zalmeto.epsintegration.services.monitoring.models.Subscriber
import com.zalmeto.epsintegration.services.monitoring.models.bank.BankElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.credit.CreditElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.drivers.DriversElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.email.EmailDetail
import com.zalmeto.epsintegration.services.monitoring.models.email.EmailElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.email.PrimaryEmailElementId
import com.zalmeto.epsintegration.services.monitoring.models.iban.IbanElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.medical.MedicalElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.national.NationalElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.passport.PassportElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.phone.PhoneElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.phone.PrimaryPhoneElementId
import com.zalmeto.epsintegration.services.monitoring.models.phone.PrimaryPhoneElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.retail.RetailElementRequest
import com.zalmeto.epsintegration.services.monitoring.models.ssn.SsnElementRequest
import com.zalmeto.networking.core.EPSError

/**
 * The inner addBank call cannot resolve back to this extension. It passes a MonitoringListener
 * object where this extension expects a function type, so it reaches the listener-taking overload.
 */
fun MonitoringService.addBank(
        bankElementRequest: BankElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = addBank(bankElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    // Data and error go on to the lambda unchanged, and no threading is added here. The lambda
    // runs on whichever thread calls onCompletion, and it sees whatever pairing of value and error
    // the service reports.
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Same wrapping as addBank, for a CreditElementRequest. Because of the expression body, it returns
 * whatever the listener-based addCredit returns.
 */
fun MonitoringService.addCredit(
        creditElementRequest: CreditElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = addCredit(creditElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Wraps the lambda for a DriversElementRequest in the same pass-through way.
 */
fun MonitoringService.addDrivers(
        driversElementRequest: DriversElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = addDrivers(driversElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Email elements use EmailElementRequest here and in deleteEmail, while addPrimaryEmail takes an
 * EmailDetail instead.
 */
fun MonitoringService.addEmail(
        emailElementRequest: EmailElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = addEmail(emailElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * The parameter is named creditElementRequest but its type is IbanElementRequest, and it is passed
 * unchanged to the listener-based addIban.
 */
fun MonitoringService.addIban(
        creditElementRequest: IbanElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = addIban(creditElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Wraps the lambda for a MedicalElementRequest, reporting an ElementResponse like the other add
 * calls.
 */
fun MonitoringService.addMedical(
        medicalElementRequest: MedicalElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = addMedical(medicalElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Wraps the lambda for a NationalElementRequest in the same pass-through way.
 */
fun MonitoringService.addNational(
        nationalElementRequest: NationalElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = addNational(nationalElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Wraps the lambda for a PassportElementRequest in the same pass-through way.
 */
fun MonitoringService.addPassport(
        passportElementRequest: PassportElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = addPassport(passportElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Takes its PhoneElementRequest under the shorter name phone; the wrapping is otherwise identical.
 */
fun MonitoringService.addPhone(
        phone: PhoneElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = addPhone(phone, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Unlike the other add calls, this one takes an EmailDetail rather than an element request. It
 * hands that object as is to the listener-based addPrimaryEmail.
 */
fun MonitoringService.addPrimaryEmail(
        email: EmailDetail,
        completion: (ElementResponse?, EPSError?) -> Unit
) = addPrimaryEmail(email, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Takes a PrimaryPhoneElementRequest, a different type from the PhoneElementRequest used by
 * addPhone and deletePhone.
 */
fun MonitoringService.addPrimaryPhone(
        phoneElementRequest: PrimaryPhoneElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = addPrimaryPhone(phoneElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Wraps the lambda for a RetailElementRequest; deleteRetail takes the same type.
 */
fun MonitoringService.addRetail(
        retailElementRequest: RetailElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = addRetail(retailElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Wraps the lambda for an SsnElementRequest in the same pass-through way.
 */
fun MonitoringService.addSsn(
        ssnElementRequest: SsnElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = addSsn(ssnElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Names the element with a PrimaryEmailElementId rather than a full request, yet still reports an
 * ElementResponse.
 */
fun MonitoringService.changePrimaryEmail(
        primaryEmailElementId: PrimaryEmailElementId,
        completion: (ElementResponse?, EPSError?) -> Unit
) = changePrimaryEmail(primaryEmailElementId, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * The phone counterpart of changePrimaryEmail, keyed by a PrimaryPhoneElementId.
 */
fun MonitoringService.changePrimaryPhone(
        primaryPhoneElementId: PrimaryPhoneElementId,
        completion: (ElementResponse?, EPSError?) -> Unit
) = changePrimaryPhone(primaryPhoneElementId, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Each delete call takes the same request type as its add counterpart, such as BankElementRequest
 * here and in addBank. So one request object can be passed to either.
 */
fun MonitoringService.deleteBank(
        bankElementRequest: BankElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = deleteBank(bankElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Delete counterpart of addCredit, with the same CreditElementRequest and ElementResponse types.
 */
fun MonitoringService.deleteCredit(
        creditElementRequest: CreditElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = deleteCredit(creditElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Delete counterpart of addDrivers, taking a DriversElementRequest.
 */
fun MonitoringService.deleteDrivers(
        driversElementRequest: DriversElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = deleteDrivers(driversElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Delete counterpart of addEmail, taking an EmailElementRequest.
 */
fun MonitoringService.deleteEmail(
        emailElementRequest: EmailElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = deleteEmail(emailElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})
/**
 * As in addIban, the IbanElementRequest arrives under the name creditElementRequest.
 */
fun MonitoringService.deleteIban(
        creditElementRequest: IbanElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = deleteIban(creditElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Delete counterpart of addMedical, taking a MedicalElementRequest.
 */
fun MonitoringService.deleteMedical(
        medicalElementRequest: MedicalElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = deleteMedical(medicalElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Delete counterpart of addNational, taking a NationalElementRequest.
 */
fun MonitoringService.deleteNational(
        nationalElementRequest: NationalElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = deleteNational(nationalElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Delete counterpart of addPassport, taking a PassportElementRequest.
 */
fun MonitoringService.deletePassport(
        passportElementRequest: PassportElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = deletePassport(passportElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Takes the same PhoneElementRequest type as addPhone, not the PrimaryPhoneElementRequest used by
 * addPrimaryPhone.
 */
fun MonitoringService.deletePhone(
        phoneElementRequest: PhoneElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = deletePhone(phoneElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Delete counterpart of addRetail, taking a RetailElementRequest.
 */
fun MonitoringService.deleteRetail(
        retailElementRequest: RetailElementRequest,
        completion: (ElementResponse?, EPSError?) -> Unit
) = deleteRetail(retailElementRequest, object : MonitoringService.MonitoringListener<ElementResponse> {
    override fun onCompletion(data: ElementResponse?, error: EPSError?) = completion(data, error)
})

/**
 * Takes no request, so the wrapped call receives only the listener.
 */
fun MonitoringService.getMonitoredInformation(
        completion: (List<MonitoredInformation>?, EPSError?) -> Unit
) = getMonitoredInformation(object : MonitoringService.MonitoringListener<List<MonitoredInformation>> {
    // The listener's type argument is List<MonitoredInformation>, so the lambda gets the whole
    // list, typed as nullable, rather than a single element.
    override fun onCompletion(data: List<MonitoredInformation>?, error: EPSError?) = completion(data, error)
})

/**
 * A getter with no request, like getMonitoredInformation, reporting a ChildConfiguration.
 */
fun MonitoringService.getMonitoringChildConfiguration(
        completion: (ChildConfiguration?, EPSError?) -> Unit
) = getMonitoringChildConfiguration(object : MonitoringService.MonitoringListener<ChildConfiguration> {
    override fun onCompletion(data: ChildConfiguration?, error: EPSError?) = completion(data, error)
})

/**
 * A getter with no request, reporting a Configuration through the same pass-through listener.
 */
fun MonitoringService.getMonitoringConfiguration(
        completion: (Configuration?, EPSError?) -> Unit
) = getMonitoringConfiguration(object : MonitoringService.MonitoringListener<Configuration> {
    override fun onCompletion(data: Configuration?, error: EPSError?) = completion(data, error)
})

/**
 * The last getter with no request; the lambda gets a Subscriber, an EPSError or both, exactly as
 * onCompletion receives them.
 */
fun MonitoringService.getSubscriberInfo(
        completion: (Subscriber?, EPSError?) -> Unit
) = getSubscriberInfo(object : MonitoringService.MonitoringListener<Subscriber> {
    override fun onCompletion(data: Subscriber?, error: EPSError?) = completion(data, error)
})
