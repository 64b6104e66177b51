/*
 * Keeps one process-wide instance of each remote client, each built on first request from the
 * matching service in InternalServices and the dispatcher held by ApiConfig. The getters only read
 * lazy holders, so construction, and the HTTP client creation behind it, waits until first access.
 * ApiConfig.configure has to run before the first getter call, or that call throws from the base
 * URL check in ApiConfig. A configure call made after a client is built does not change that
 * client's dispatcher.
 */
package app.services

import app.auth.AuthenticationClient
import app.auth.AuthenticationRepository
import app.otp.OtpDataSource
import app.otp.OtpRepositoryImpl
import app.partnerinfo.PartnerInfoSource
import app.partnerinfo.PartnerInformationRepository
import app.phone.PhoneInformationRepository
import app.phone.PhoneInformationSource
import app.promocode.PromoCodeRepository
import app.promocode.RemoteSource
import app.user.RemoteUserService
import app.user.UserRepositoryImpl
import auth.token.TokenRefresher
import auth.token.TokenRefresher2
import branding.BrandingClient
import branding.BrandingRepository
import dashboard.DashboardClient
import dashboard.DashboardRepository

internal object ApiClients {
    /**
     * Each getter returns the same instance on every call once its holder has initialized.
     */
    fun getAccountClient(): AuthenticationClient {
        return accountClient.value
    }

    fun getCardClient(): PhoneInformationSource {
        return cardClient.value
    }

    fun getFundsClient(): BrandingClient {
        return fundsClient.value
    }

    fun getLoanClient(): OtpDataSource {
        return loanClient.value
    }

    fun getNotificationClient(): PartnerInfoSource {
        return notificationClient.value
    }

    fun getProfileClient(): RemoteUserService {
        return profileClient.value
    }

    fun getReportClient(): TokenRefresher {
        return reportClient.value
    }

    fun getStatementClient(): RemoteSource {
        return statementClient.value
    }

    fun getTransferClient(): DashboardClient {
        return transferClient.value
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls build a single repository.
     * If the initializer throws, nothing is stored and the next access retries.
     */
    private val accountClient = lazy {
        AuthenticationRepository(InternalServices.getAuthenticationService(), ApiConfig.getDispatcher())
    }

    private val cardClient = lazy {
        PhoneInformationRepository(InternalServices.getPhoneInformationService(), ApiConfig.getDispatcher())
    }

    private val fundsClient = lazy {
        BrandingRepository(InternalServices.getBrandingService(), ApiConfig.getDispatcher())
    }

    private val loanClient = lazy {
        OtpRepositoryImpl(InternalServices.getOneTimePasswordService(), ApiConfig.getDispatcher())
    }

    private val notificationClient = lazy {
        PartnerInformationRepository(InternalServices.getPartnerInformationService(), ApiConfig.getDispatcher())
    }

    private val profileClient = lazy {
        UserRepositoryImpl(InternalServices.getUserService(), ApiConfig.getDispatcher())
    }

    /**
     * Arguments are evaluated left to right, so the service, and with it the base URL check, is
     * fetched before the dispatcher is read.
     */
    private val reportClient = lazy {
        TokenRefresher2(InternalServices.getLocalRefreshService(), ApiConfig.getDispatcher())
    }

    private val statementClient = lazy {
        PromoCodeRepository(InternalServices.getPromoCodeService(), ApiConfig.getDispatcher())
    }

    private val transferClient = lazy {
        DashboardRepository(InternalServices.getDashboardService(), ApiConfig.getDispatcher())
    }
}
