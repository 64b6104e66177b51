/*
 * Creates one Retrofit implementation per internal service interface, all from the single Retrofit
 * instance that ApiConfig builds for the configured base URL. Each holder runs create only on
 * first access, so no service exists until ApiClients or another caller asks for it. The first
 * holder to initialize also triggers creation of the shared Retrofit instance. That creation fails
 * on the base URL check unless ApiConfig.configure has already run.
 */
package app.services

import com.zalmeto.internal.services.authentication.InternalAuthenticationService
import com.zalmeto.internal.services.branding.InternalBrandingService
import com.zalmeto.internal.services.dashboard.InternalDashboardService
import com.zalmeto.internal.services.internalRefresh.InternalLocalRefreshService
import com.zalmeto.internal.services.onetimepassword.InternalOneTimePasswordService
import com.zalmeto.internal.services.partnerinformation.InternalPartnerInformationService
import com.zalmeto.internal.services.phoneinformation.InternalPhoneInformationService
import com.zalmeto.internal.services.promocode.InternalPromoCodeService
import com.zalmeto.internal.services.user.InternalUserService

internal object InternalServices {
    /**
     * Getters return the cached implementation, and a holder whose initializer threw retries
     * creation on the next call.
     */
    fun getAuthenticationService(): InternalAuthenticationService {
        return authenticationService.value
    }

    fun getBrandingService(): InternalBrandingService {
        return brandingService.value
    }

    fun getDashboardService(): InternalDashboardService {
        return dashboardService.value
    }

    fun getLocalRefreshService(): InternalLocalRefreshService {
        return refreshService.value
    }

    fun getOneTimePasswordService(): InternalOneTimePasswordService {
        return oneTimePasswordService.value
    }

    fun getPartnerInformationService(): InternalPartnerInformationService {
        return partnerInformationService.value
    }

    fun getPhoneInformationService(): InternalPhoneInformationService {
        return phoneInformationService.value
    }

    fun getPromoCodeService(): InternalPromoCodeService {
        return promoCodeService.value
    }

    fun getUserService(): InternalUserService {
        return userService.value
    }

    /**
     * Retrofit.create returns a proxy that turns interface method calls into HTTP requests against
     * the shared client's base URL, using the annotations on each method.
     */
    private val authenticationService = lazy {
        ApiConfig.getHttpClient().create(InternalAuthenticationService::class.java)
    }

    private val brandingService = lazy {
        ApiConfig.getHttpClient().create(InternalBrandingService::class.java)
    }

    private val dashboardService = lazy {
        ApiConfig.getHttpClient().create(InternalDashboardService::class.java)
    }

    private val refreshService = lazy {
        ApiConfig.getHttpClient().create(InternalLocalRefreshService::class.java)
    }

    private val oneTimePasswordService = lazy {
        ApiConfig.getHttpClient().create(InternalOneTimePasswordService::class.java)
    }

    private val partnerInformationService = lazy {
        ApiConfig.getHttpClient().create(InternalPartnerInformationService::class.java)
    }

    private val phoneInformationService = lazy {
        ApiConfig.getHttpClient().create(InternalPhoneInformationService::class.java)
    }

    private val promoCodeService = lazy {
        ApiConfig.getHttpClient().create(InternalPromoCodeService::class.java)
    }

    private val userService = lazy {
        // Every holder calls getHttpClient, so all services share that one instance and whatever
        // converters and call adapters HttpClientFactory gave it.
        ApiConfig.getHttpClient().create(InternalUserService::class.java)
    }
}
