/*
 * Builds one repository or store per EPS area on first access and exposes it only through its
 * interface type. Each one is wired to its Retrofit service from EpsServiceRegistry and to
 * EpsConfig.dispatcher. The first read of any property runs the chain from here through
 * EpsServiceRegistry to EpsConfig.client, so the base URL must be set beforehand. The dispatcher
 * is read once, when each repository is constructed, so changing EpsConfig.dispatcher later
 * affects only repositories not yet created.
 */
package app.eps.services

import app.alerts.AlertDataSource
import app.alerts.AlertRepository
import app.credit.CreditAuthDataSource
import app.credit.auth.CreditAuthRepository
import app.elrera.ElreRaApi
import app.elrera.ElreRaRepository
import app.partnerdetails.PartnerDetailsDataSource
import app.partnerdetails.PartnerDetailsRepository
import app.refresh.RefreshDataSource
import app.refresh.RefreshRepository
import app.socialmedia.SocialMediaDataSource
import app.socialmedia.SocialMediaRepository
import app.userstate.EpsUserStateStore
import app.userstate.UserStateStore
import credit.CreditLockDataSource
import credit.CreditSimulatorDataSource
import credit.lock.CreditLockRepository
import credit.lock.CreditSimulatorRepository
import eps.monitoring.ElementDeleter
import eps.monitoring.ElementMonitor

object ServiceLocator {
  /**
   * Constructor parameter names differ between classes (service, api, alerts, monitoringService;
   * coroutineDispatcher or dispatcher), so each call uses the names of its own class.
   */
  private val creditLazy = kotlin.lazy {
    CreditLockRepository(
      service = EpsServiceRegistry.credit,
      coroutineDispatcher = EpsConfig.dispatcher,
    )
  }
  private val simulatorLazy = kotlin.lazy {
    CreditSimulatorRepository(
      service = EpsServiceRegistry.simulator,
      coroutineDispatcher = EpsConfig.dispatcher,
    )
  }
  private val creditAuthenticationLazy = kotlin.lazy {
    CreditAuthRepository(
      service = EpsServiceRegistry.creditAuthentication,
      coroutineDispatcher = EpsConfig.dispatcher,
    )
  }
  private val refreshLazy = kotlin.lazy {
    RefreshRepository(
      api = EpsServiceRegistry.refresh,
      dispatcher = EpsConfig.dispatcher,
    )
  }
  private val socialMediaLazy = kotlin.lazy {
    SocialMediaRepository(
      service = EpsServiceRegistry.socialMedia,
      coroutineDispatcher = EpsConfig.dispatcher,
    )
  }
  /**
   * Built as ElementDeleter but exposed as ElementMonitor, so callers see only ElementMonitor
   * members.
   */
  private val monitoringLazy = kotlin.lazy {
    ElementDeleter(
      monitoringService = EpsServiceRegistry.monitoring,
      dispatcher = EpsConfig.dispatcher,
    )
  }
  private val partnerDetailsLazy = kotlin.lazy {
    PartnerDetailsRepository(
      service = EpsServiceRegistry.partnerDetails,
      dispatcher = EpsConfig.dispatcher,
    )
  }
  private val alertsLazy = kotlin.lazy {
    AlertRepository(
      alerts = EpsServiceRegistry.alerts,
      dispatcher = EpsConfig.dispatcher,
    )
  }
  private val elreRaLazy = kotlin.lazy {
    ElreRaRepository(
      service = EpsServiceRegistry.elreRa,
      coroutineDispatcher = EpsConfig.dispatcher,
    )
  }
  /**
   * EpsUserStateStore is exposed as UserStateStore, which keeps callers off the concrete store
   * type.
   */
  private val userStateLazy = kotlin.lazy {
    EpsUserStateStore(
      service = EpsServiceRegistry.userState,
      coroutineDispatcher = EpsConfig.dispatcher,
    )
  }

  val credit: CreditLockDataSource
    get() = creditLazy.value

  val simulator: CreditSimulatorDataSource
    get() = simulatorLazy.value

  val creditAuthentication: CreditAuthDataSource
    get() = creditAuthenticationLazy.value

  val refresh: RefreshDataSource
    get() = refreshLazy.value

  val socialMedia: SocialMediaDataSource
    get() = socialMediaLazy.value

  val monitoring: ElementMonitor
    get() = monitoringLazy.value

  val partnerDetails: PartnerDetailsDataSource
    get() = partnerDetailsLazy.value

  val alerts: AlertDataSource
    get() = alertsLazy.value

  val elreRa: ElreRaApi
    get() = elreRaLazy.value

  /**
   * Returns the same store on every read after the first; this object has no reset, so it cannot
   * be swapped here.
   */
  val userState: UserStateStore
    get() = userStateLazy.value
}
