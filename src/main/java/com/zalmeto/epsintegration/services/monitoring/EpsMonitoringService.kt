/*
 * Declares the Retrofit interface for a monitoring backend: three GET calls read the subscriber,
 * the product configuration of monitorable element kinds, and the subscriber's monitored elements,
 * while paired POST and DELETE calls add or remove one element of each kind. Most methods take a
 * bearer Authorization header whose default is built from the current AppContext token each time
 * the caller leaves it out. Every response type is wrapped in app.result.Result. Because the token
 * is read at call time, a call made before AppContext holds a token gets whatever validateToken
 * does with that value.
 */
package com.zalmeto.epsintegration.services.monitoring

import api.toBearerHeader
import api.validateToken
import app.result.Result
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
import network.request.AppContext
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries. For example, a base ending in api/ still reaches
 * app/subscriber at the host root.
 */
interface EpsMonitoringService {

  /**
   * Kotlin evaluates the default header expression on the caller's side each time authorization is
   * omitted. Retrofit therefore only ever sees a finished header string, and a token change in
   * AppContext applies from the next call.
   */
  @GET("/app/subscriber")
  suspend fun getSubscriberInfo(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
  ): Result<Subscriber>

  /**
   * Reads the product-level set of element kinds that can be monitored, as opposed to the
   * subscriber's own elements fetched just below.
   */
  @GET("/app/product-config/monitored-elements")
  suspend fun getMonitoringConfiguration(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
  ): Result<Configuration>

  /**
   * Returns a list and not a single object. An empty list is a normal result that the caller has
   * to handle.
   */
  @GET("/app/subscriber/monitored-elements")
  suspend fun getMonitoredInformation(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
  ): Result<List<MonitoredInformation>>

  /**
   * Creates the primary phone from a full request body, while the PUT below only names an element
   * by id.
   */
  @POST("/app/monitored-elements/primary/telephone")
    suspend fun addPrimaryPhone(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: PrimaryPhoneElementRequest
  ): Result<ElementResponse>

  /**
   * Switches which phone is primary by sending only a PrimaryPhoneElementId, so the target element
   * must already exist, for example from an earlier addPhone.
   */
  @PUT("/app/monitored-elements/primary/telephone")
    suspend fun changePrimaryPhone(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body id: PrimaryPhoneElementId
  ): Result<ElementResponse>

  /**
   * The authorization parameter has a default but comes before body parameters without one.
   * Callers who omit it must pass the body by name, as in addPhone(request = r).
   */
  @POST("/app/monitored-elements/telephone")
  suspend fun addPhone(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: PhoneElementRequest
  ): Result<ElementResponse>

  /**
   * Retrofit's plain DELETE annotation does not allow a body, so the generic HTTP annotation with
   * hasBody = true is used. This lets the element to remove travel in the same request type that
   * addPhone posts.
   */
  @HTTP(method = "DELETE", path = "/app/monitored-elements/telephone", hasBody = true)
  suspend fun deletePhone(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: PhoneElementRequest
  ): Result<ElementResponse>

  /**
   * The body comes first here, unlike its neighbours, so addPrimaryEmail(detail) works
   * positionally with the default header. Reordering the parameters would break such calls.
   */
  @POST("/app/monitored-elements/primary/email")
    suspend fun addPrimaryEmail(
    @Body emailDetail: EmailDetail,
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
  ): Result<ElementResponse>

  /**
   * Mirrors changePrimaryPhone. An existing email element is made primary by its
   * PrimaryEmailElementId.
   */
  @PUT("/app/monitored-elements/primary/email")
    suspend fun changePrimaryEmail(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body id: PrimaryEmailElementId
  ): Result<ElementResponse>

  /**
   * Adds a non-primary email, with the same argument order rule as addPhone.
   */
  @POST("/app/monitored-elements/email")
  suspend fun addEmail(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: EmailElementRequest
  ): Result<ElementResponse>

  /**
   * Uses the same DELETE-with-body pattern as deletePhone. It takes the EmailElementRequest type
   * that addEmail sends.
   */
  @HTTP(method = "DELETE", path = "/app/monitored-elements/email", hasBody = true)
  suspend fun deleteEmail(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: EmailElementRequest
  ): Result<ElementResponse>

  /**
   * The credit pair follows the same add/delete pattern. The same CreditElementRequest type serves
   * both directions.
   */
  @POST("/app/monitored-elements/credit")
  suspend fun addCredit(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: CreditElementRequest
  ): Result<ElementResponse>

  /**
   * Sends DELETE with a JSON body built from CreditElementRequest.
   */
  @HTTP(method = "DELETE", path = "/app/monitored-elements/credit", hasBody = true)
  suspend fun deleteCredit(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: CreditElementRequest
  ): Result<ElementResponse>

  /**
   * The bank pair uses the same add/delete pattern with BankElementRequest.
   */
  @POST("/app/monitored-elements/bank")
  suspend fun addBank(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: BankElementRequest
  ): Result<ElementResponse>

  /**
   * Uses a DELETE body, as the other delete calls do.
   */
  @HTTP(method = "DELETE", path = "/app/monitored-elements/bank", hasBody = true)
  suspend fun deleteBank(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: BankElementRequest
  ): Result<ElementResponse>

  /**
   * The IBAN pair, with IbanElementRequest for both add and delete.
   */
  @POST("/app/monitored-elements/iban")
  suspend fun addIban(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: IbanElementRequest
  ): Result<ElementResponse>

  /**
   * Sends DELETE with a body, the same as deleteBank.
   */
  @HTTP(method = "DELETE", path = "/app/monitored-elements/iban", hasBody = true)
  suspend fun deleteIban(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: IbanElementRequest
  ): Result<ElementResponse>

  /**
   * The medical pair, with MedicalElementRequest for both calls.
   */
  @POST("/app/monitored-elements/medical")
  suspend fun addMedical(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: MedicalElementRequest
  ): Result<ElementResponse>

  /**
   * Sends DELETE with a body of MedicalElementRequest.
   */
  @HTTP(method = "DELETE", path = "/app/monitored-elements/medical", hasBody = true)
  suspend fun deleteMedical(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: MedicalElementRequest
  ): Result<ElementResponse>

  /**
   * The passport pair, with PassportElementRequest for both calls.
   */
  @POST("/app/monitored-elements/passport")
  suspend fun addPassport(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: PassportElementRequest
  ): Result<ElementResponse>

  /**
   * Sends DELETE with a body of PassportElementRequest.
   */
  @HTTP(method = "DELETE", path = "/app/monitored-elements/passport", hasBody = true)
  suspend fun deletePassport(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: PassportElementRequest
  ): Result<ElementResponse>

  /**
   * The national ID pair, with NationalElementRequest for both calls.
   */
  @POST("/app/monitored-elements/national")
  suspend fun addNational(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: NationalElementRequest
  ): Result<ElementResponse>

  /**
   * Sends DELETE with a body of NationalElementRequest.
   */
  @HTTP(method = "DELETE", path = "/app/monitored-elements/national", hasBody = true)
  suspend fun deleteNational(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: NationalElementRequest
  ): Result<ElementResponse>

  /**
   * This interface declares only an add call for the SsnElementRequest type.
   */
  @POST("/app/monitored-elements/ssn")
  suspend fun addSsn(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: SsnElementRequest
  ): Result<ElementResponse>

  /**
   * The drivers pair, with DriversElementRequest for both calls.
   */
  @POST("/app/monitored-elements/drivers")
  suspend fun addDrivers(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: DriversElementRequest
  ): Result<ElementResponse>

  /**
   * Sends DELETE with a body of DriversElementRequest.
   */
  @HTTP(method = "DELETE", path = "/app/monitored-elements/drivers", hasBody = true)
  suspend fun deleteDrivers(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: DriversElementRequest
  ): Result<ElementResponse>

  /**
   * The retail pair, with RetailElementRequest for both calls.
   */
  @POST("/app/monitored-elements/retail")
  suspend fun addRetail(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: RetailElementRequest
  ): Result<ElementResponse>

  /**
   * Sends DELETE with a body of RetailElementRequest.
   */
  @HTTP(method = "DELETE", path = "/app/monitored-elements/retail", hasBody = true)
  suspend fun deleteRetail(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader(),
    @Body request: RetailElementRequest
  ): Result<ElementResponse>


  /**
   * Reads a separate child-monitoring configuration, returned as ChildConfiguration rather than
   * the Configuration type from getMonitoringConfiguration.
   */
  @GET("/app/product-config/child-monitoring")
  suspend fun getMonitoringChildConfiguration(
    @Header("Authorization") authorization: String =
      AppContext.current.token.value.validateToken().toBearerHeader()
  ): Result<ChildConfiguration>
}
