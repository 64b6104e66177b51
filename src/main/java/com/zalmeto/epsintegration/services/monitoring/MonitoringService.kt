package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.EPSService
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
import com.zalmeto.epsintegration.services.utils.ServiceExtensionsKt
import com.zalmeto.networking.core.EPSError
import com.zalmeto.networking.core.responseObject

import java.io.Serializable

import auth.AuthenticatedRequest as UserRepository
import network.request.AppContext

/**
 * Each public call does the same steps: check the token held by AppContext.instance, build a
 * request for one Operations path, and pass the decoded result to the listener. No state is kept
 * between calls. Both the token and the request builder are fetched from AppContext.instance on
 * every call, so one instance can be reused after the token changes.
 */
class MonitoringService : EPSService, Serializable {
    /**
     * Tag for the monitoring call.
     */
    override val TAG: String = Companion.TAG

    /**
     * The instance TAG above reads this through Companion explicitly. An unqualified TAG in that
     * initializer would resolve to the property being declared, not to this value. canonicalName
     * is non-null for a named, non-local class like this one, so assigning it to a String does not
     * fail.
     */
    companion object {
        /**
         * Tag for the monitoring call.
         */
        val TAG = MonitoringService::class.java.canonicalName
    }

    /**
     * Receives either the result of a monitoring call or an [EPSError].
     */
    interface MonitoringListener<T> {
        /**
         * Both arguments are nullable, and every caller in this class passes them through without
         * checking that exactly one is set, so implementations must handle either being null. When
         * the token check fails, response is null and error wraps an exception with the message
         * "Token Expired". In that case this runs before the requesting method returns, on the
         * caller's thread.
         */
        fun onCompletion(response: T?, error: EPSError?)
    }

    /**
     * Operations for monitoring
     *  @property MonitoredInformation "/app/subscriber/monitored-elements"
     *  @property MonitoredElements "/app/product-config/monitored-elements"
     *  @property ChildMonitoring "/app/product-config/child-monitoring"
     *  @property SubscriberInfo "/app/subscriber"
     *  @property BankAccount "/app/monitored-elements/bank"
     *  @property CreditCard "/app/monitored-elements/credit"
     *  @property Retail "/app/monitored-elements/retail"
     *  @property Ssn "/app/monitored-elements/ssn"
     *  @property Medical "/app/monitored-elements/medical"
     *  @property Phone "/app/monitored-elements/telephone"
     *  @property PrimaryPhone "/app/monitored-elements/primary/telephone"
     *  @property Passport "/app/monitored-elements/passport"
     *  @property Iban "/app/monitored-elements/iban"
     *  @property Email "/app/monitored-elements/email"
     *  @property PrimaryEmail "/app/monitored-elements/primary/email"
     *  @property DriversLicense "/app/monitored-elements/drivers"
     *  @property National "/app/monitored-elements/national"
     */
    enum class Operations(val value: String) {
        /**
         * This constant has the same name as the imported model class MonitoredInformation. In
         * getMonitoredInformation, the Operations qualifier selects this path, while the bare name
         * selects the model class and its Deserializer. Dropping the qualifier there would point
         * at the model class, which has no value. Unlike the product-config entries below, this
         * path sits under /app/subscriber.
         */
        MonitoredInformation("/app/subscriber/monitored-elements"),
        /**
         * Despite its name, this path is read by getMonitoringConfiguration and decoded as
         * Configuration. getMonitoredInformation does not use it.
         */
        MonitoredElements("/app/product-config/monitored-elements"),
        /**
         * Only read by getMonitoringChildConfiguration, through a GET with no body.
         */
        ChildMonitoring("/app/product-config/child-monitoring"),
        /**
         * Only read by getSubscriberInfo, through a GET with no body.
         */
        SubscriberInfo("/app/subscriber"),
        /**
         * Used by both addBank (through create) and deleteBank (through delete). The path is the
         * same; only the AppContext method picked by the caller decides the verb. The same pairing
         * holds for every element path below that has both an add and a delete method.
         */
        BankAccount("/app/monitored-elements/bank"),
        CreditCard("/app/monitored-elements/credit"),
        Passport("/app/monitored-elements/passport"),
        DriversLicense("/app/monitored-elements/drivers"),
        /**
         * Used for non-primary emails. Primary emails go through PrimaryEmail below, which has no
         * delete method in this class.
         */
        Email("/app/monitored-elements/email"),
        /**
         * Used by addPrimaryEmail through create with an EmailDetail body, and by
         * changePrimaryEmail through update with a PrimaryEmailElementId body. Changing this path
         * moves both operations.
         */
        PrimaryEmail("/app/monitored-elements/primary/email"),
        Iban("/app/monitored-elements/iban"),
        Ssn("/app/monitored-elements/ssn"),
        Medical("/app/monitored-elements/medical"),
        Retail("/app/monitored-elements/retail"),
        National("/app/monitored-elements/national"),
        /**
         * Used by addPhone and deletePhone. The primary number has its own path below.
         */
        Phone("/app/monitored-elements/telephone"),
        /**
         * Used by addPrimaryPhone through create and by changePrimaryPhone through update, with
         * different body types. The semicolon ends the entry list; the enum declares no other
         * members.
         */
        PrimaryPhone("/app/monitored-elements/primary/telephone");
    }

    /**
     * Adds a Bank account number to the user's monitoring profile.
     * Requires an [BankElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param bankElementRequest: [BankElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun addBank(bankElementRequest: BankElementRequest, listener: MonitoringListener<ElementResponse>? = null) {
        // The token is checked before anything is built. If the check fails, no request is
        // created, and the listener, if any, gets the "Token Expired" error at once. The token is
        // read again at withToken rather than reused from this check, so the request carries
        // whatever AppContext.instance holds at that moment.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token))
            // create is given only the relative path; the same path with delete is used by
            // deleteBank, so the request body decides which bank entry is affected.
            UserRepository(AppContext.instance.create(Operations.BankAccount.value))
                    .withToken(AppContext.instance.token)
                    .build(bankElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        // A null listener does not stop the request. The call still goes out and
                        // the result is dropped here.
                        listener?.onCompletion(response, error)
                    }
        else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * Adds credit card information to the user’s monitoring profile.
     * Requires an [CreditElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param creditElementRequest: [CreditElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun addCredit(
            creditElementRequest: CreditElementRequest,
            listener: MonitoringListener<ElementResponse>? = null,
    ) {
        // Same guard as addBank: an invalid token means no request and an immediate error to the
        // listener.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token))
            // The CreditCard path is shared with deleteCredit; create here decides the verb.
            UserRepository(AppContext.instance.create(Operations.CreditCard.value))
                    .withToken(AppContext.instance.token)
                    .build(creditElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * Adds a Driver's License number to the user’s monitoring profile.
     * Requires an [DriversElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param driversElementRequest: [DriversElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun addDrivers(
            driversElementRequest: DriversElementRequest,
            listener: MonitoringListener<ElementResponse>? = null
    ) {
        // An invalid token means no request is sent and only the listener hears about it. Without
        // a listener, the call ends silently.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token)) {
            UserRepository(AppContext.instance.create(Operations.DriversLicense.value))
                    .withToken(AppContext.instance.token)
                    .build(driversElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    /**
     * Adds an email to the user's monitoring profile.
     * Requires an [EmailElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse], or [EPSError].
     * @param emailElementRequest: [EmailElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun addEmail(
            emailElementRequest: EmailElementRequest,
            listener: MonitoringListener<ElementResponse>? = null
    ) {
        // Adds a non-primary email through the Email path. A primary email is added through
        // addPrimaryEmail instead.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token)) {
            UserRepository(AppContext.instance.create(Operations.Email.value))
                    .withToken(AppContext.instance.token)
                    .build(emailElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    /**
     * Adds a new IBAN to the customer’s monitoring profile.
     * Requires an [IbanElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param ibanElementRequest: [IbanElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun addIban(
            ibanElementRequest: IbanElementRequest,
            listener: MonitoringListener<ElementResponse>? = null
    ) {
        // Same guard and flow as the other add methods. Only the path and the body source differ.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token)) {
            UserRepository(AppContext.instance.create(Operations.Iban.value))
                    .withToken(AppContext.instance.token)
                    .build(ibanElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    /**
     * Adds a Medical Health Number to the user's monitoring profile.
     * Requires an [MedicalElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param medicalElementRequest: [MedicalElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun addMedical(
            medicalElementRequest: MedicalElementRequest,
            listener: MonitoringListener<ElementResponse>? = null
    ) {
        // Same guard as the other add methods. The else branch is the only path that produces an
        // error without a network call.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token))
            UserRepository(AppContext.instance.create(Operations.Medical.value))
                    .withToken(AppContext.instance.token)
                    .build(medicalElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * Adds a national id number to the user’s monitoring profile.
     * Requires an [NationalElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param nationalElementRequest: [NationalElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun addNational(
            nationalElementRequest: NationalElementRequest,
            listener: MonitoringListener<ElementResponse>? = null
    ) {
        // Same guard and flow as the other add methods, using the National path with create.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token))
            UserRepository(AppContext.instance.create(Operations.National.value))
                    .withToken(AppContext.instance.token)
                    .build(nationalElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * Adds a passport number to the user’s monitoring profile.
     * Requires an [PassportElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param passportElementRequest: [PassportElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun addPassport(
            passportElementRequest: PassportElementRequest,
            listener: MonitoringListener<ElementResponse>? = null
    ) {
        // Same guard and flow as the other add methods, using the Passport path with create.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token))
            UserRepository(AppContext.instance.create(Operations.Passport.value))
                    .withToken(AppContext.instance.token)
                    .build(passportElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * Adds a telephone number to the user’s monitoring profile.
     * Requires an [PhoneElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param phoneElementRequest: [PhoneElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun addPhone(phoneElementRequest: PhoneElementRequest, listener: MonitoringListener<ElementResponse>? = null) {
        // Adds a non-primary number through the Phone path. addPrimaryPhone uses a different path
        // and request type.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token)) {
            UserRepository(AppContext.instance.create(Operations.Phone.value))
                    .withToken(AppContext.instance.token)
                    .build(phoneElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    /**
     * Adds a primary email to the user’s monitoring profile.
     * Requires an [EmailDetail] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param email: [EmailDetail]
     * @param listener: [MonitoringListener]
     */
    fun addPrimaryEmail(email: EmailDetail, listener: MonitoringListener<ElementResponse>? = null) {
        // Unlike the other add methods, this takes an EmailDetail rather than an element request
        // type, and sends its body() to the PrimaryEmail path.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token)) {
            UserRepository(AppContext.instance.create(Operations.PrimaryEmail.value))
                    .withToken(AppContext.instance.token)
                    .build(email.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    /**
     * Adds a primary telephone number to the user’s monitoring profile.
     * Requires an [PrimaryPhoneElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param phoneElementRequest: [PrimaryPhoneElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun addPrimaryPhone(phoneElementRequest: PrimaryPhoneElementRequest,
                        listener: MonitoringListener<ElementResponse>? = null) {
        // Goes through create on PrimaryPhone. changePrimaryPhone uses update on the same path, so
        // the verb is the only thing separating adding a number from switching to an existing one.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token)) {
            UserRepository(AppContext.instance.create(Operations.PrimaryPhone.value))
                    .withToken(AppContext.instance.token)
                    .build(phoneElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    /**
     * Adds a retail credit card number to the user’s monitoring profile.
     * Requires an [RetailElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param retailElementRequest: [RetailElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun addRetail(
            retailElementRequest: RetailElementRequest,
            listener: MonitoringListener<ElementResponse>? = null
    ) {
        // Same guard and flow as the other add methods, using the Retail path with create.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token)) {
            UserRepository(AppContext.instance.create(Operations.Retail.value))
                    .withToken(AppContext.instance.token)
                    .build(retailElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    /**
     * Adds a social security number to the user’s monitoring profile.
     * Requires an [SsnElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param ssnElementRequest: [SsnElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun addSsn(ssnElementRequest: SsnElementRequest, listener: MonitoringListener<ElementResponse>? = null) {
        // Same guard and flow as the other add methods, using the Ssn path with create.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token)) {
            UserRepository(AppContext.instance.create(Operations.Ssn.value))
                    .withToken(AppContext.instance.token)
                    .build(ssnElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    /**
     * Changes primary email to another email address that has already been added to the user’s monitoring profile.
     * Requires an [PrimaryEmailElementId] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param primaryEmailElementId: [PrimaryEmailElementId]
     * @param listener: [MonitoringListener]
     */
    fun changePrimaryEmail(primaryEmailElementId: PrimaryEmailElementId,
                           listener: MonitoringListener<ElementResponse>? = null) {
        if (ServiceExtensionsKt.isValid(AppContext.instance.token)) {
            // update on the same path that addPrimaryEmail reaches with create. The body carries
            // only what PrimaryEmailElementId.body() yields, not a full email detail.
            UserRepository(AppContext.instance.update(Operations.PrimaryEmail.value))
                    .withToken(AppContext.instance.token)
                    .build(primaryEmailElementId.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    /**
     * Changes primary telephone number to another telephone number that has already been added to the user’s monitoring profile.
     * Requires an [PrimaryPhoneElementId] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param primaryPhoneElementId: [PrimaryPhoneElementId]
     * @param listener: [MonitoringListener]
     */
    fun changePrimaryPhone(primaryPhoneElementId: PrimaryPhoneElementId,
                           listener: MonitoringListener<ElementResponse>? = null) {
        if (ServiceExtensionsKt.isValid(AppContext.instance.token)) {
            // update on the same path that addPrimaryPhone reaches with create. The body comes
            // from PrimaryPhoneElementId rather than PrimaryPhoneElementRequest.
            UserRepository(AppContext.instance.update(Operations.PrimaryPhone.value))
                    .withToken(AppContext.instance.token)
                    .build(primaryPhoneElementId.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    /**
     * Deletes a Bank account number from the user's monitoring profile.
     * Requires an [BankElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse], [EPSError]
     * @param bankElementRequest: [BankElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun deleteBank(bankElementRequest: BankElementRequest, listener: MonitoringListener<ElementResponse>? = null) {
        // Delete takes the same BankElementRequest type as addBank. The entry to remove is
        // identified only by what its body() yields, so a request built for adding is accepted
        // here unchanged.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token)) {
            // delete is built with a request body here, like create; the builder chain is
            // identical to the add path.
            UserRepository(AppContext.instance.delete(Operations.BankAccount.value))
                    .withToken(AppContext.instance.token)
                    .build(bankElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    /**
     * Deletes credit card information from the user’s monitoring profile.
     * Requires an [CreditElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param creditElementRequest: [CreditElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun deleteCredit(
            creditElementRequest: CreditElementRequest,
            listener: MonitoringListener<ElementResponse>? = null
    ) {
        // Same guard and flow as deleteBank: the CreditCard path with delete, and a body from the
        // same request type used to add.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token))
            UserRepository(AppContext.instance.delete(Operations.CreditCard.value))
                    .withToken(AppContext.instance.token)
                    .build(creditElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * Deletes a Driver's License number from the user’s monitoring profile.
     * Requires an [DriversElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param driversElementRequest: [DriversElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun deleteDrivers(
            driversElementRequest: DriversElementRequest,
            listener: MonitoringListener<ElementResponse>? = null
    ) {
        // Same guard and flow as deleteBank, using the DriversLicense path with delete.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token))
            UserRepository(AppContext.instance.delete(Operations.DriversLicense.value))
                    .withToken(AppContext.instance.token)
                    .build(driversElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * Deletes an email from the user's monitoring profile.
     * Requires an [EmailElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse], or [EPSError].
     * @param emailElementRequest: [EmailElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun deleteEmail(
            emailElementRequest: EmailElementRequest,
            listener: MonitoringListener<ElementResponse>? = null
    ) {
        // Deletes through the Email path only. The primary email path has no delete method in this
        // class.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token))
            UserRepository(AppContext.instance.delete(Operations.Email.value))
                    .withToken(AppContext.instance.token)
                    .build(emailElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * Deletes an IBAN from the customer’s monitoring profile.
     * Requires an [IbanElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param ibanElementRequest: [IbanElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun deleteIban(
            ibanElementRequest: IbanElementRequest,
            listener: MonitoringListener<ElementResponse>? = null
    ) {
        // Same guard and flow as deleteBank, using the Iban path with delete.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token))
            UserRepository(AppContext.instance.delete(Operations.Iban.value))
                    .withToken(AppContext.instance.token)
                    .build(ibanElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * Deletes a Medical Health Number from the user's monitoring profile.
     * Requires an [MedicalElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param medicalElementRequest: [MedicalElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun deleteMedical(
            medicalElementRequest: MedicalElementRequest,
            listener: MonitoringListener<ElementResponse>? = null
    ) {
        // Same guard and flow as deleteBank, using the Medical path with delete.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token))
            UserRepository(AppContext.instance.delete(Operations.Medical.value))
                    .withToken(AppContext.instance.token)
                    .build(medicalElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * Deletes a national id number from the user’s monitoring profile.
     * Requires an [NationalElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param nationalElementRequest: [NationalElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun deleteNational(
            nationalElementRequest: NationalElementRequest,
            listener: MonitoringListener<ElementResponse>? = null
    ) {
        // Same guard and flow as deleteBank, using the National path with delete.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token))
            UserRepository(AppContext.instance.delete(Operations.National.value))
                    .withToken(AppContext.instance.token)
                    .build(nationalElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * Deletes a passport number from the user’s monitoring profile.
     * Requires an [PassportElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param passportElementRequest: [PassportElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun deletePassport(
            passportElementRequest: PassportElementRequest,
            listener: MonitoringListener<ElementResponse>? = null
    ) {
        // Same guard and flow as deleteBank, using the Passport path with delete.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token))
            UserRepository(AppContext.instance.delete(Operations.Passport.value))
                    .withToken(AppContext.instance.token)
                    .build(passportElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * Deletes a telephone number from the user’s monitoring profile.
     * Requires an [PhoneElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param phoneElementRequest: [PhoneElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun deletePhone(
            phoneElementRequest: PhoneElementRequest,
            listener: MonitoringListener<ElementResponse>? = null
    ) {
        // Deletes through the Phone path only. The primary number has no delete method in this
        // class.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token))
            UserRepository(AppContext.instance.delete(Operations.Phone.value))
                    .withToken(AppContext.instance.token)
                    .build(phoneElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        else listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
    }

    /**
     * Deletes a retail credit card number from the user’s monitoring profile.
     * Requires an [RetailElementRequest] object. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ElementResponse] or [EPSError].
     * @param retailElementRequest: [RetailElementRequest]
     * @param listener: [MonitoringListener]
     */
    fun deleteRetail(
            retailElementRequest: RetailElementRequest,
            listener: MonitoringListener<ElementResponse>? = null
    ) {
        // Same guard and flow as deleteBank, using the Retail path with delete.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token)) {
            UserRepository(AppContext.instance.delete(Operations.Retail.value))
                    .withToken(AppContext.instance.token)
                    .build(retailElementRequest.body())
                    .responseObject(ElementResponse.serializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }
    /**
     * Retrieves the list of the customer’s monitored items.
     * @param listener: [MonitoringListener]
     */
    fun getMonitoredInformation(listener: MonitoringListener<List<MonitoredInformation>>? = null) {
        // The read methods send no body. They call enqueue with a model Deserializer instead of
        // build followed by responseObject with a serializer.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token)) {
            // Operations.MonitoredInformation is the path; the MonitoredInformation in the
            // Deserializer below is the model class of the same name.
            UserRepository(AppContext.instance.get(Operations.MonitoredInformation.value))
                    .withToken(AppContext.instance.token).enqueue(MonitoredInformation.Deserializer()) { _, _, result ->
                        val (response, error) = result
                        // The response here is a whole List, which is null when an error is
                        // returned. A successful call with nothing monitored may arrive as a list
                        // rather than as null, depending on the Deserializer.
                        listener?.onCompletion(response, error)
                    }
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    /**
     * Retrieves the child monitoring configuration.
     * No parameters are required. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [ChildConfiguration], or [EPSError].
     * @param listener: [MonitoringListener]
     */
    fun getMonitoringChildConfiguration(listener: MonitoringListener<ChildConfiguration>? = null) {
        // Same guard as the other reads: an invalid token means no GET is sent.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token)) {
            UserRepository(AppContext.instance.get(Operations.ChildMonitoring.value))
                    .withToken(AppContext.instance.token).enqueue(ChildConfiguration.Deserializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    /**
     * Retrieves the monitoring configuration.
     * No parameters are required. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [Configuration] or [EPSError].
     * @param listener: [MonitoringListener] either the [Configuration], or [EPSError].
     */
    fun getMonitoringConfiguration(listener: MonitoringListener<Configuration>? = null) {
        // Reads the MonitoredElements path, not MonitoredInformation, and decodes it as
        // Configuration.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token)) {
            UserRepository(AppContext.instance.get(Operations.MonitoredElements.value))
                    .withToken(AppContext.instance.token).enqueue(Configuration.Deserializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    /**
     * Retrieves the data about the subscriber.
     * No parameters are required. Creates the request, makes the API call and redirects to the appropriate callback on the given [MonitoringListener].
     * Will return [Subscriber] or [EPSError].
     * @param listener: [MonitoringListener] either the [Subscriber] info, or [EPSError].
     */
    fun getSubscriberInfo(listener: MonitoringListener<Subscriber>? = null) {
        // Same guard as the other reads. The result is decoded by the Subscriber Deserializer.
        if (ServiceExtensionsKt.isValid(AppContext.instance.token)) {
            UserRepository(AppContext.instance.get(Operations.SubscriberInfo.value))
                    .withToken(AppContext.instance.token).enqueue(Subscriber.Deserializer()) { _, _, result ->
                        val (response, error) = result
                        listener?.onCompletion(response, error)
                    }
        } else {
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }
}
