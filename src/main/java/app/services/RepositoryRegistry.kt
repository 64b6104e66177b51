/*
 * Exposes the app's repositories as one process-wide registry and also serves them through the
 * IEpsRepository interface. Each repository lazily wraps the matching client from ApiClients.
 * First access to any of them therefore builds the chain down through InternalServices to
 * ApiConfig's shared Retrofit instance, which requires ApiConfig.configure to have run. The
 * interface overrides route to the same holders as the public getters, so both paths return
 * identical instances.
 */
package app.services

import account.AccountRepository
import account.AccountRepositoryImpl
import app.eps.repository.IEpsRepository
import app.source.Source
import app.source.SourceDelegate
import app.source.wrapper.SourceWrapper
import app.source.wrapper.SourceHolder
import app.user2.PhoneService
import app.user2.UserServiceDelegate
import auth.token2.RefreshTokenAdapter
import auth.token.TokenRefresher
import otp.OtpService
import otp.OtpServiceDelegate
import phoneinfo.PhoneInfoService
import phoneinfo.PhoneInfoServiceDelegate
import report.ReportSource
import report.ReportSourceImpl
import transfer.TransferRepository
import transfer.TransferRepositoryImpl

internal object RepositoryRegistry : IEpsRepository {
    fun getAccountRepository(): AccountRepository {
        return accountRepository.value
    }

    fun getCardRepository(): PhoneInfoService {
        return cardRepository.value
    }

    fun getFundsRepository(): SourceWrapper {
        return fundsRepository.value
    }

    fun getLoanRepository(): OtpService {
        return loanRepository.value
    }

    fun getNotificationRepository(): ReportSource {
        return notificationRepository.value
    }

    fun getProfileRepository(): PhoneService {
        return profileRepository.value
    }

    fun getReportRepository(): TokenRefresher {
        return reportRepository.value
    }

    fun getStatementRepository(): Source {
        return statementRepository.value
    }

    fun getTransferRepository(): TransferRepository {
        return transferRepository.value
    }

    override fun getAuthService(): AccountRepository = getAccountRepository()

    /**
     * Reads the holder directly to keep the RefreshTokenAdapter type. getReportRepository returns
     * this same object typed as TokenRefresher, which it must therefore implement.
     */
    override fun getTokenRefresher(): RefreshTokenAdapter = reportRepository.value

    /**
     * This override and the next two return the single profile instance.
     */
    override fun getPhoneService(): PhoneService = getProfileRepository()

    override fun phoneService(): PhoneService = getProfileRepository()

    override fun user(): PhoneService = getProfileRepository()

    override fun getOtpService(): OtpService = getLoanRepository()

    override fun getPhoneInfoService(): PhoneInfoService = getCardRepository()

    /**
     * The dashboard and source calls map to the transfer and statement holders respectively.
     */
    override fun dashboardApi(): TransferRepository = getTransferRepository()

    override fun getSource(): Source = getStatementRepository()

    override fun getPrivacyService(): ReportSource = getNotificationRepository()

    /**
     * Holders use Kotlin's synchronized lazy, so each repository is built once, and a failed build
     * is retried on the next access.
     */
    private val accountRepository = lazy { AccountRepositoryImpl(ApiClients.getAccountClient()) }

    private val cardRepository = lazy { PhoneInfoServiceDelegate(ApiClients.getCardClient()) }

    private val fundsRepository = lazy { SourceHolder(ApiClients.getFundsClient()) }

    private val loanRepository = lazy { OtpServiceDelegate(ApiClients.getLoanClient()) }

    private val notificationRepository = lazy { ReportSourceImpl(ApiClients.getNotificationClient()) }

    private val profileRepository = lazy { UserServiceDelegate(ApiClients.getProfileClient()) }

    private val reportRepository = lazy { RefreshTokenAdapter(ApiClients.getReportClient()) }

    private val statementRepository = lazy { SourceDelegate(ApiClients.getStatementClient()) }

    private val transferRepository = lazy { TransferRepositoryImpl(ApiClients.getTransferClient()) }
}
