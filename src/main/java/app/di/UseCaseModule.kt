/*
 * Builds presenters and services from the Api, Session, ConfigsRepository, TelvaVex,
 * IEpsRepository, RxUtils, UriHelper and cookie manager supplied by the caller. Each provider
 * creates a new instance on every call and keeps no state, so sharing an instance is up to the
 * caller. Every provider except provideForcedUpgradePresenter passes an Api and a
 * ConfigsRepository. Each provider passes its parameters to the constructor in the order it
 * declares them, so changing a constructor's argument order means changing the matching provider.
 */
package app.di

import android.app.Application
import app.alerts.AlertMapPresenter
import app.alerts.AlertPresenter
import app.alerts.AlertsPresenter
import app.alerts.BrandingPresenter
import app.alerts.BundleDetailPresenter
import app.alerts.DeviceService
import app.alerts.ElreRaPresenter
import app.alerts.EmptyPresenter
import app.alerts.EnrollmentPagePresenter
import app.alerts.EnrollmentPresenter
import app.alerts.EnrollmentVerificationPresenter
import app.alerts.FallbackPresenter
import app.alerts.ForcedUpgradePresenter
import app.alerts.LegalDocPresenter
import app.alerts.LockUnlockPresenter
import app.alerts.LoginPresenter
import app.alerts.LogoutPresenter
import app.alerts.MemberValidationPresenter
import app.alerts.PassiveAuthPresenter
import app.alerts.PhoneVerificationPresenter
import app.alerts.PrepayPresenter
import app.alerts.ProductSelectionPresenter
import app.alerts.PromoCodePresenter
import app.alerts.ServiceDetailsPresenter
import app.telvavex.TelvaVex
import app.network.RxUtils
import app.network.UriHelper
import com.vellania.imc.api.Api
import com.vellania.imc.api.ImcCookieManager
import com.vellania.imc.api.Session
import app.config.repository.ConfigsRepository
import app.eps.repository.IEpsRepository
import presenter.ChildMonitoringPresenter
import presenter.EditPersonalInfoPresenter
import presenter.PrivacyTermsPresenter
import presenter.ProtectionItemsPresenter
import presenter.RepoPresenter
import presenter.SessionPresenter
import presenter.SimplePresenter
import presenter.SubscriberMonitorPresenter
import presenter.SubtypePresenter

/**
 * Provides presenters and services.
 */

object UseCaseModule {

    /**
     * Needs the IEpsRepository but not the TelvaVex, unlike the subscriber monitor provider below.
     */
    fun providePrivacyTermsPresenter(
        api: Api,
        session: Session,
        iEps: IEpsRepository,
        repo: ConfigsRepository
    ): PrivacyTermsPresenter =
        PrivacyTermsPresenter(api, session,iEps,repo)

    /**
     * BundleDetail, ProductSelection and several of the simpler presenters below need only the Api
     * and the repository.
     */
    fun provideBundleDetailPresenter(api: Api, repo: ConfigsRepository): BundleDetailPresenter {
        return BundleDetailPresenter(api, repo)
    }


    fun provideProductSelectionPresenter(api: Api, repo: ConfigsRepository): ProductSelectionPresenter {
        return ProductSelectionPresenter(api, repo)
    }

    /**
     * This provider takes both TelvaVex and IEpsRepository. In NetworkModule both come from the
     * same lazily created Defaults config, through c() and e() respectively.
     */
    fun provideSubscriberMonitorPresenter(
        api: Api,
        session: Session,
        eps: TelvaVex,
        iEps: IEpsRepository,
        rxUtils: RxUtils,
        app: Application,
        repo: ConfigsRepository
    ): SubscriberMonitorPresenter =
        SubscriberMonitorPresenter(api, session, eps, iEps, rxUtils, app,repo)

    fun provideEmptyPresenter(api: Api,repo: ConfigsRepository): EmptyPresenter = EmptyPresenter(api,repo)


    /**
     * This provider, provideApiSessionPresenter and provideSessionService take the same three
     * arguments, but each call still returns its own SessionPresenter.
     */
    fun provideSessionPresenter(
        api: Api,
        session: Session,
        repo: ConfigsRepository
    ): SessionPresenter = SessionPresenter(api, session,repo)

    /**
     * Here the repository comes before the TelvaVex, the reverse of the child monitoring and
     * service details providers below.
     */
    fun provideProtectionItemsPresenter(api: Api, repo: ConfigsRepository, eps: TelvaVex):
            ProtectionItemsPresenter = ProtectionItemsPresenter(api, repo, eps)

    fun provideMemberValidationPresenter(api: Api, repo: ConfigsRepository): MemberValidationPresenter {
        return MemberValidationPresenter(api,repo)
    }

    /**
     * Adds RxUtils to the usual Api, Session and repository. The plural AlertsPresenter below also
     * needs UriHelper, TelvaVex and IEpsRepository.
     */
    fun provideAlertPresenter(
        api: Api,
        session: Session,
        rxUtils: RxUtils,
        repo: ConfigsRepository
    ): AlertPresenter = AlertPresenter(api, session,rxUtils,repo)


    fun provideChildMonitoringPresenter(
        api: Api,
        eps: TelvaVex,
        repo: ConfigsRepository
    ): ChildMonitoringPresenter = ChildMonitoringPresenter(api,eps,repo)


    fun provideServiceDetailsPresenter(
        api: Api,
        eps: TelvaVex,
        repo: ConfigsRepository
    ): ServiceDetailsPresenter = ServiceDetailsPresenter(api,eps,repo)


    /**
     * Matches provideSessionPresenter argument for argument, so a caller that uses both gets two
     * separate SessionPresenter objects.
     */
    fun provideApiSessionPresenter(
        api: Api,
        session: Session,
        repo: ConfigsRepository
    ): SessionPresenter = SessionPresenter(api, session,repo)


    fun providePrepayPresenter(api: Api, repo: ConfigsRepository): PrepayPresenter =
        PrepayPresenter(api,repo)


    /**
     * The IEpsRepository is named internalEps here and is passed third, after the Session.
     */
    fun provideEditPersonalInfoPresenter(
        api: Api,
        session: Session,
        internalEps: IEpsRepository,
        repo: ConfigsRepository
    ): EditPersonalInfoPresenter = EditPersonalInfoPresenter(api, session,internalEps,repo)


    fun provideLegalDocPresenter(api: Api,repo: ConfigsRepository): LegalDocPresenter = LegalDocPresenter(api,
        repo
    )

    /**
     * Delegates to provideEnrollmentPresenter, so it returns a new EnrollmentPresenter typed as
     * EnrollmentPagePresenter. Changing how the enrollment presenter is built there changes both
     * providers.
     */
    fun provideEnrollmentPagePresenter(api: Api,session: Session,
                                       repo: ConfigsRepository): EnrollmentPagePresenter =
        provideEnrollmentPresenter(api, session,repo)

    /**
     * The order is Api, TelvaVex, repository, then IEpsRepository, which matches
     * provideEnrollmentVerificationPresenter except for that provider's Session.
     */
    fun providePromoCodePresenter(
        api: Api,
        eps: TelvaVex,
        repo: ConfigsRepository,
        internalEPS: IEpsRepository
    ): PromoCodePresenter = PromoCodePresenter(api, eps,repo, internalEPS)

    fun provideEnrollmentPresenter(api: Api,session: Session,
                                   repo: ConfigsRepository): EnrollmentPresenter =
        EnrollmentPresenter(api, session,repo)

    fun provideEnrollmentVerificationPresenter(
        api: Api,
        session: Session,
        eps: TelvaVex,
        repo: ConfigsRepository,
        internalEPS: IEpsRepository
    ): EnrollmentVerificationPresenter =
        EnrollmentVerificationPresenter(api, session, eps,repo, internalEPS)

    /**
     * The only provider with no parameters, and the only presenter built without an Api or a
     * ConfigsRepository.
     */
    fun provideForcedUpgradePresenter(): ForcedUpgradePresenter = ForcedUpgradePresenter()

    /**
     * The Session comes first here, ahead of the Api, unlike every other provider.
     */
    fun provideBrandingPresenter(session: Session,api: Api,repo: ConfigsRepository): BrandingPresenter = BrandingPresenter(session, api,repo)


    /**
     * LockUnlock, DeviceService and ElreRa take the same four dependencies in the same order: Api,
     * TelvaVex, Session, repository.
     */
    fun provideLockUnlockPresenter(api: Api,
                                   eps: TelvaVex,
                                   session: Session,repo: ConfigsRepository): LockUnlockPresenter =
        LockUnlockPresenter(api, eps, session,repo)


    /**
     * Takes UriHelper and RxUtils in addition to the Session, the same pair that the alerts
     * presenter takes.
     */
    fun provideLogoutPresenter(api: Api,
                               session: Session,
                               rxUtils: RxUtils,
                               uriHelper: UriHelper,repo: ConfigsRepository): LogoutPresenter =
        LogoutPresenter(api, session, rxUtils, uriHelper,repo)

    /**
     * The widest provider, with eight dependencies, and the only one that takes the
     * ImcCookieManager, which here is whatever instance the caller supplies.
     */
    fun provideLoginPresenter(
        api: Api,
        session: Session,
        uriHelper: UriHelper,
        eps: TelvaVex,
        cookieManager: ImcCookieManager,
        rxUtils: RxUtils,
        repo: ConfigsRepository,
        internalEps: IEpsRepository
    ): LoginPresenter = LoginPresenter(api, session, uriHelper, eps, cookieManager, rxUtils,repo,internalEps)


    /**
     * The IEpsRepository is passed before the repository here, whereas provideLoginPresenter
     * passes it after.
     */
    fun provideAlertsPresenter(
        api: Api,
        session: Session,
        rxUtils: RxUtils,
        uriHelper: UriHelper,
        eps: TelvaVex,
        internalEPS: IEpsRepository,
        repo: ConfigsRepository
    ): AlertsPresenter = AlertsPresenter(
        api,
        session,
        rxUtils,
        uriHelper,
        eps,
        internalEPS,
        repo
    )


    /**
     * Takes a UriHelper but no Session.
     */
    fun provideAlertMapPresenter(
        api: Api, uriHelper: UriHelper,
        repo: ConfigsRepository
    ): AlertMapPresenter = AlertMapPresenter(api, uriHelper,repo)


    /**
     * RepoPresenter, SimplePresenter, PassiveAuthPresenter and FallbackPresenter each take only
     * the Api and the repository.
     */
    fun provideRepoPresenter(api: Api,repo: ConfigsRepository): RepoPresenter = RepoPresenter(api,repo)


    fun provideSimplePresenter(api: Api,repo: ConfigsRepository): SimplePresenter = SimplePresenter(api,repo)


    fun providePassiveAuthPresenter(api: Api,repo: ConfigsRepository): PassiveAuthPresenter = PassiveAuthPresenter(api,repo)


    fun provideFallbackPresenter(api: Api,repo: ConfigsRepository): FallbackPresenter = FallbackPresenter(api,repo)


    /**
     * The same four arguments, in the same order, as providePrivacyTermsPresenter and
     * provideEditPersonalInfoPresenter.
     */
    fun providePhoneVerificationPresenter(
        api: Api,
        session: Session,
        internalEps: IEpsRepository,
        repo: ConfigsRepository
    ): PhoneVerificationPresenter = PhoneVerificationPresenter(api, session,internalEps,repo)


    /**
     * The same three arguments as the session providers: Api, Session and repository.
     */
    fun provideSubtypePresenter(
        api: Api,
        session: Session,
        repo: ConfigsRepository
    ): SubtypePresenter = SubtypePresenter(api, session,repo)


    /**
     * DeviceService and the session service are services rather than presenters, but they are
     * built the same way, with a new instance on each call.
     */
    fun provideDeviceService(api: Api,
                             eps: TelvaVex,
                             session: Session,repo: ConfigsRepository): DeviceService =
        DeviceService(api, eps, session,repo)


    /**
     * The function name says SessionService, but it builds and returns presenter.SessionPresenter,
     * the one class behind every session presenter and service name.
     */
    fun provideSessionService(api: Api,session: Session,repo: ConfigsRepository): SessionPresenter =
        SessionPresenter(
            api,
            session,repo)


    /**
     * Each of the three providers that share this argument order calls its own constructor, so
     * reordering one constructor means editing only its matching provider.
     */
    fun provideElreRaPresenter(api: Api,eps: TelvaVex,session: Session,repo: ConfigsRepository): ElreRaPresenter =
        ElreRaPresenter(api,eps,session,repo)
}
