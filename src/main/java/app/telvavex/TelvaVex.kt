/*
 * Sets up a client from an environment string and an optional user token, and registers one
 * instance of each EPS service in a map keyed by the service's tag. In init, the environment goes
 * to AppContext and to the EpsConfig base URL, and the token goes to AppContext, before any
 * service is looked up. Lookups by tag go through the map, while the data-source and store
 * accessors read lazy properties. Each of those properties is built on first access by a stateless
 * factory object from ServiceLocator. setDispatcher writes to EpsConfig, not to this instance.
 */
package app.telvavex

import app.alerts2.AlertStore
import app.datasource.DataSourceHolder
import app.eps.services.EpsConfig
import app.eps.services.ServiceLocator
import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.epsintegration.services.alerts.AlertService
import com.zalmeto.epsintegration.services.credit.CreditService
import com.zalmeto.epsintegration.services.credit.SimulatorService
import com.zalmeto.epsintegration.services.creditAuthentication.CreditAuthenticationService
import com.zalmeto.epsintegration.services.elreRa.ElreRaService
import com.zalmeto.epsintegration.services.monitoring.MonitoringService
import com.zalmeto.epsintegration.services.partnerinformation.PartnerDetailsService
import com.zalmeto.epsintegration.services.refresh.RefreshService
import com.zalmeto.epsintegration.services.socialMedia.SocialMediaService
import com.zalmeto.epsintegration.services.userstates.UserStatesService
import com.zalmeto.networking.models.EPSUserToken
import configuration.ConfigurationService
import configuration.ConfigurationStore
import api.CreditLockApi as EpsCreditLockApi
import app.datasource.DelegatingDataSource
import elements.ElementService
import elements.ElementStore
import java.io.Serializable
import kotlinx.coroutines.CoroutineDispatcher
import monitoring.MonitoringRepository
import monitoring.MonitoringSource
import network.request.AppContext
import simulator.SimulatorStore
import socialmedia.SocialMediaService2
import socialmedia.SocialMediaStore
import userstates.UserStatesStore

/**
 * When token is null, nothing is written to AppContext, so a token set there earlier stays in
 * place.
 */
class TelvaVex(token: EPSUserToken?, environment: String) : Serializable {

    /**
     * This map is used to store the configured services keyed by their tag.
     * */
    private var services: MutableMap<String, EPSService> = mutableMapOf()

    /**
     * Each lazy uses the default synchronized mode, so its factory runs at most once per instance,
     * on first access. It reads ServiceLocator at that moment, not at construction.
     */
    private val creditLock by lazy(CreditLockFactory)
    private val creditAuthentication by lazy(CreditAuthenticationFactory)
    private val simulator by lazy(SimulatorFactory)
    private val alerts by lazy(AlertFactory)
    internal val devices by lazy(DeviceFactory)
    private val userStates by lazy(UserStatesFactory)

    private val socialMedia by lazy(SocialMediaFactory)
    private val refresh by lazy(RefreshFactory)
    internal val monitoring by lazy(MonitoringFactory)
    internal val partnerDetails by lazy(PartnerDetailsFactory)

    init {
        // The environment is applied before any service is registered, so services created in
        // registerServices already see the configured context and base URL.
        AppContext.context.setEnvironment(environment)
        EpsConfig.setBaseUrl(environment)

        token?.let {
            AppContext.context.setToken(it)
        }

        // Runs last in init, so every service is in the map before getService or getElreRa
        // can be called on the new client.
        registerServices()
    }

    /**
     * Ten services are registered, each under its own TAG.
     */
    private fun registerServices() {
        registerService(CreditService())
        registerService(RefreshService())
        registerService(SimulatorService())
        registerService(MonitoringService())
        registerService(AlertService())
        registerService(SocialMediaService())
        registerService(CreditAuthenticationService())
        registerService(PartnerDetailsService())
        registerService(ElreRaService())
        registerService(UserStatesService())

    }

    /**
     * An unknown tag gives null, because the cast is to the nullable EPSService type and so does
     * not throw.
     */
    fun getService(service: String) = services[service] as EPSService?

    fun getSession(): EpsCreditLockApi = creditLock

    /**
     * Depends on registerServices having added ElreRaService; without that entry, casting
     * the missing value to a non-null type throws.
     */
    fun getElreRa() = services[ElreRaService.TAG] as ElreRaService

    fun getMonitoring(): MonitoringRepository = monitoring

    fun getSocialMedia(): ElementService = socialMedia

    fun getPartnerDetails(): ConfigurationService = partnerDetails

    fun getRefresh(): SocialMediaService2 = socialMedia

    fun deviceApi() = devices

    /**
     * This is an alias for getSession, so both return the same lazily built creditLock instance.
     */
    fun creditLockApi() = getSession()

    /**
     * This is an alias for getPartnerDetails and shares its lazy partnerDetails instance.
     */
    fun configurationService() = getPartnerDetails()

    /**
     * put replaces any entry with the same TAG. Calling this after construction therefore swaps
     * the instance that getService and getElreRa return.
     */
    fun registerService(service: EPSService) {
        services.put(service.TAG, service)
    }

    fun setDispatcher(dispatcher: CoroutineDispatcher) {
        EpsConfig.dispatcher = dispatcher
    }

    /**
     * Implementing () -> T lets each factory object be passed straight to lazy(). Since the
     * objects hold no state, one object serves every TelvaVex instance.
     */
    private object CreditLockFactory : () -> DelegatingDataSource {
        override fun invoke(): DelegatingDataSource {
            return DelegatingDataSource(ServiceLocator.credit)
        }
    }

    private object SimulatorFactory : () -> DataSourceHolder {
        override fun invoke(): DataSourceHolder {
            return DataSourceHolder(ServiceLocator.simulator)
        }
    }

    /**
     * This factory builds data.source.DataSourceHolder, a different class from the imported
     * app.datasource.DataSourceHolder that SimulatorFactory uses.
     */
    private object CreditAuthenticationFactory : () -> data.source.DataSourceHolder {
        override fun invoke(): data.source.DataSourceHolder {
            return data.source.DataSourceHolder(ServiceLocator.creditAuthentication)
        }
    }

    private object AlertFactory : () -> AlertStore {
        override fun invoke(): AlertStore {
            return AlertStore(ServiceLocator.alerts)
        }
    }

    private object SocialMediaFactory : () -> SocialMediaStore {
        override fun invoke(): SocialMediaStore {
            return SocialMediaStore(ServiceLocator.socialMedia)
        }
    }

    /**
     * The devices property is built from ServiceLocator.elreRa wrapped in a MonitoringSource.
     */
    private object DeviceFactory : () -> MonitoringSource {
        override fun invoke(): MonitoringSource {
            return MonitoringSource(ServiceLocator.elreRa)
        }
    }

    private object MonitoringFactory : () -> ElementStore {
        override fun invoke(): ElementStore {
            return ElementStore(ServiceLocator.monitoring)
        }
    }

    private object RefreshFactory : () -> SimulatorStore {
        override fun invoke(): SimulatorStore {
            return SimulatorStore(ServiceLocator.refresh)
        }
    }

    private object UserStatesFactory : () -> UserStatesStore {
        override fun invoke(): UserStatesStore {
            return UserStatesStore(ServiceLocator.userState)
        }
    }

    /**
     * partnerDetails wraps ServiceLocator.partnerDetails in a ConfigurationStore, and both
     * getPartnerDetails and configurationService return it.
     */
    private object PartnerDetailsFactory : () -> ConfigurationStore {
        override fun invoke(): ConfigurationStore {
            return ConfigurationStore(ServiceLocator.partnerDetails)
        }
    }
}
