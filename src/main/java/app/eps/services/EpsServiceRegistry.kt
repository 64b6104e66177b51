/*
 * Creates each EPS Retrofit service interface from EpsConfig.client on the first read of its
 * property, then returns that same instance on every later read. Reading any property forces the
 * shared client to be built, so EpsConfig.setBaseUrl must already have run. Each lazy uses
 * Kotlin's default synchronized mode, so concurrent first reads share one instance. If creation
 * throws, the next read tries again.
 */
package app.eps.services

import com.zalmeto.epsintegration.services.alerts.EPSAlertService
import com.zalmeto.epsintegration.services.credit.EPSCreditService
import com.zalmeto.epsintegration.services.credit.EPSSimulatorService
import com.zalmeto.epsintegration.services.creditAuthentication.EPSCreditAuthenticationService
import com.zalmeto.epsintegration.services.elreRa.EpsElreRaService
import com.zalmeto.epsintegration.services.monitoring.EpsMonitoringService
import com.zalmeto.epsintegration.services.partnerinformation.EpsPartnerDetailsService
import com.zalmeto.epsintegration.services.refresh.EPSRefreshService
import com.zalmeto.epsintegration.services.socialMedia.EPSSocialMediaService
import com.zalmeto.epsintegration.services.userstates.EPSUserStateService

object EpsServiceRegistry {
  /**
   * Every entry follows this pattern: the private Lazy holds the instance and the public getter
   * only unwraps it. Nothing is created until a caller reads the matching property.
   */
  private val creditLazy = kotlin.lazy {
    EpsConfig.client.create(
      EPSCreditService::class.java,
    )
  }
  private val simulatorLazy = kotlin.lazy {
    EpsConfig.client.create(
      EPSSimulatorService::class.java,
    )
  }
  private val creditAuthenticationLazy = kotlin.lazy {
    EpsConfig.client.create(
      EPSCreditAuthenticationService::class.java,
    )
  }
  private val refreshLazy = kotlin.lazy {
    EpsConfig.client.create(
      EPSRefreshService::class.java,
    )
  }
  private val socialMediaLazy = kotlin.lazy {
    EpsConfig.client.create(
      EPSSocialMediaService::class.java,
    )
  }
  private val monitoringLazy = kotlin.lazy {
    EpsConfig.client.create(
      EpsMonitoringService::class.java,
    )
  }
  private val partnerDetailsLazy = kotlin.lazy {
    EpsConfig.client.create(
      EpsPartnerDetailsService::class.java,
    )
  }
  private val alertsLazy = kotlin.lazy {
    EpsConfig.client.create(
      EPSAlertService::class.java,
    )
  }
  private val elreRaLazy = kotlin.lazy {
    EpsConfig.client.create(
      EpsElreRaService::class.java,
    )
  }
  private val userStateLazy = kotlin.lazy {
    EpsConfig.client.create(
      EPSUserStateService::class.java,
    )
  }

  /**
   * Reading credit builds only the credit service and, if needed, the shared client; the other
   * services stay unbuilt.
   */
  val credit: EPSCreditService
    get() = creditLazy.value

  val simulator: EPSSimulatorService
    get() = simulatorLazy.value

  val creditAuthentication: EPSCreditAuthenticationService
    get() = creditAuthenticationLazy.value

  val refresh: EPSRefreshService
    get() = refreshLazy.value

  val socialMedia: EPSSocialMediaService
    get() = socialMediaLazy.value

  val monitoring: EpsMonitoringService
    get() = monitoringLazy.value

  val partnerDetails: EpsPartnerDetailsService
    get() = partnerDetailsLazy.value

  val alerts: EPSAlertService
    get() = alertsLazy.value

  val elreRa: EpsElreRaService
    get() = elreRaLazy.value

  /**
   * No setter or reset exists, so each service stays fixed for the life of the process once it has
   * been read.
   */
  val userState: EPSUserStateService
    get() = userStateLazy.value
}
