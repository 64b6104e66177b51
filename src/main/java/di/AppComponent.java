/*
 * Builds and hands out the app's object graph through Dagger Hilt component classes in nested
 * scopes: one singleton component per application, a retained component beneath it, and activity,
 * fragment and view model components below that. Each scope keeps its bindings in Provider fields
 * set once in an initialize method. Each field points at a switch-based provider that picks a
 * factory call by an integer id, and most are wrapped in DoubleCheck so the first get() builds the
 * object and later calls return it. Inner components reach outer bindings through references
 * passed down at build time, so every consumer draws Api, Session and ConfigsRepository from the
 * same singleton fields.
 */
package di;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.vellania.imc.activities.AlertGoogleMapActivity;
import com.vellania.imc.activities.AppetizeConfigActivity;
import com.vellania.imc.activities.ArticleActivity;
import com.vellania.imc.activities.BundleDetailsPopupActivity;
import com.vellania.imc.activities.CreditHealthInterimActivity;
import com.vellania.imc.activities.EnrollmentActivity;
import com.vellania.imc.activities.EnrollmentLegalDocActivity;
import com.vellania.imc.activities.EnrollmentQuestionsActivity;
import com.vellania.imc.activities.ForcedUpgradeActivity;
import com.vellania.imc.activities.IdVerificationErrorActivity;
import com.vellania.imc.activities.LaunchActivity;
import com.vellania.imc.activities.LoginActivity;
import com.vellania.imc.activities.LoginExtrasWebActivity;
import com.vellania.imc.activities.MainWebActivity;
import com.vellania.imc.activities.MemberValidationActivity;
import com.vellania.imc.activities.PassiveAuthActivity;
import com.vellania.imc.activities.PdfViewerActivity;
import com.vellania.imc.activities.PhoneVerificationActivity;
import com.vellania.imc.activities.PrepayActivity;
import com.vellania.imc.activities.ProductSelectionActivity;
import com.vellania.imc.activities.PromoCodeActivity;
import com.vellania.imc.activities.WebActivity;
import com.vellania.imc.activities.elreRa.ElreRaDevicesActivity;
import com.vellania.imc.activities.elreRa.ElreRaFaqActivity;
import com.vellania.imc.activities.elreRa.ElreRaLandingActivity;
import com.vellania.imc.activities.lockUnlock.CreditLockFAQActivity;
import com.vellania.imc.activities.lockUnlock.LockUnlockActivity;
import com.vellania.imc.activities.profile.ChildFamilyActivity;
import com.vellania.imc.activities.profile.EditPersonalInfoActivity;
import com.vellania.imc.activities.profile.MissingItemsActivity;
import com.vellania.imc.activities.profile.MonitoredLocationActivity;
import com.vellania.imc.activities.profile.MonitoredLocationDetailActivity;
import com.vellania.imc.activities.profile.PlanTypeActivity;
import com.vellania.imc.activities.profile.PrivacyLegalActivity;
import com.vellania.imc.activities.profile.ProfileActivity;
import com.vellania.imc.activities.profile.SettingsActivity;
import com.vellania.imc.activities.profile.SupportActivity;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.ImcCookieManager;
import com.vellania.imc.api.RequestInterceptor;
import com.vellania.imc.api.RetrofitApi;
import com.vellania.imc.api.Session;
import com.vellania.imc.api.SessionInterceptor;
import com.vellania.imc.application.ImcApplication;
import com.vellania.imc.data.source.local.ConfigDatabase;
import com.vellania.imc.fragments.EnrollmentBillingPageFragment;
import com.vellania.imc.fragments.EnrollmentFixSubmissionErrorsPageFragment;
import com.vellania.imc.fragments.EnrollmentGroupedInputs;
import com.vellania.imc.fragments.EnrollmentPageFragment;
import com.vellania.imc.fragments.EnrollmentPathFragment;
import com.vellania.imc.fragments.EnrollmentPinEntryFragment;
import com.vellania.imc.fragments.EnrollmentProcessingPageFragment;
import com.vellania.imc.fragments.EnrollmentSecurityQuestionAnswerPageFragment;
import com.vellania.imc.fragments.EnrollmentSecurityQuestionPageFragment;
import com.vellania.imc.fragments.EnrollmentSubmitErrorPageFragment;
import com.vellania.imc.fragments.EnrollmentTermsAndConditionsPageFragment;
import com.vellania.imc.fragments.EnrollmentUserIDExistsFragment;
import com.vellania.imc.fragments.PageFragment;
import com.vellania.imc.fragments.PhoneValidationFragment;
import com.vellania.imc.fragments.PhoneVerificationDifferentNumberFragment;
import com.vellania.imc.fragments.PhoneVerificationErrorDialogFragment;
import com.vellania.imc.fragments.PhoneVerificationFragment;
import com.vellania.imc.fragments.PhoneVerificationMethodFragment;
import com.vellania.imc.fragments.PhoneVerificationRemovalFragment;
import com.vellania.imc.fragments.PinEntryFragment;
import com.vellania.imc.fragments.PromoCodeFragment;
import com.vellania.imc.fragments.ScoreModelDialogFragment;
import com.vellania.imc.fragments.UpdatePinFragment;
import com.vellania.imc.fragments.config.ConfigAddEditFragment;
import com.vellania.imc.fragments.config.ConfigAddEditViewModel;
import com.vellania.imc.fragments.config.detail.ConfigDetailFragment;
import com.vellania.imc.fragments.config.detail.ConfigDetailViewModel;
import com.vellania.imc.fragments.config.list.SavedConfigsFragment;
import com.vellania.imc.fragments.config.list.SavedConfigsViewModel;
import com.vellania.imc.fragments.elreRa.DevicePopupFragment;
import com.vellania.imc.fragments.profile.EditMonitoredInfoFragment;
import com.vellania.imc.fragments.profile.MonitoredInfoItemFragment;
import com.vellania.imc.fragments.profile.SocialMediaItemFragment;
import com.vellania.imc.mvvm.AppetizeConfigViewModel;
import com.vellania.imc.mvvm.ModifiedMonitoredInfoActivity;
import com.vellania.imc.mvvm.MonitoredInfoViewModel;
import com.google.gson.Gson;

import configbindings.ConfigAddEditViewModelKey;
import configdetailbindings.ConfigDetailViewModelKey;
import configlistbindings.SavedConfigsViewModelKey;

import app.config.dao.ConfigDao;
import app.config.dao.ConfigDaoImpl2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import app.telvavex.TelvaVex;

import app.eps.repository.IEpsRepository;

import fragmentinjectors.EnrollmentFixSubmissionErrorsPageFragmentInjector;
import fragmentinjectors.EnrollmentGroupedInputsInjector;
import fragmentinjectors.EnrollmentPageFragmentInjector;
import fragmentinjectors.EnrollmentPathFragmentInjector;
import fragmentinjectors.EnrollmentPinEntryFragmentInjector;
import fragmentinjectors.EnrollmentProcessingPageFragmentInjector;
import fragmentinjectors.EnrollmentSecurityQuestionAnswerPageFragmentInjector;
import fragmentinjectors.EnrollmentSecurityQuestionPageFragmentInjector;
import fragmentinjectors.EnrollmentSubmitErrorPageFragmentInjector;
import fragmentinjectors.EnrollmentUserIDExistsFragmentInjector;
import fragmentinjectors.PageFragmentInjector;

import injectors.AlertGoogleMapActivityInjector;
import injectors.AppetizeConfigActivityInjector;
import injectors.BaseActivityInjector;
import injectors.BundleDetailsPopupActivityInjector;
import injectors.CreditHealthInterimActivityInjector;
import injectors.EnrollmentActivityInjector;
import injectors.EnrollmentLegalDocActivityInjector;
import injectors.EnrollmentQuestionsActivityInjector;
import injectors.ForcedUpgradeActivityInjector;
import injectors.LaunchActivityInjector;
import injectors.LoginActivityInjector;
import injectors.LoginExtrasWebActivityInjector;
import injectors.MainWebActivityInjector;
import injectors.MemberValidationActivityInjector;
import injectors.PassiveAuthActivityInjector;
import injectors.PdfViewerActivityInjector;
import injectors.PhoneVerificationActivityInjector;
import injectors.PrepayActivityInjector;
import injectors.ProductSelectionActivityInjector;
import injectors.PromoCodeActivityInjector;
import injectors.WebActivityInjector;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

import lockinjectors.CreditLockFAQActivityInjector;
import lockinjectors.LockUnlockActivityInjector;

import app.di.AlertMapPresenterProvider;
import app.di.AlertPresenterProvider;
import app.di.AlertsPresenterProvider;
import app.di.ApiProvider;
import app.di.BrandingPresenterProvider;
import app.di.BundleDetailPresenterProvider;
import app.di.ChildMonitoringPresenterProvider;
import app.di.ConfigDaoProvider;
import app.di.ConfigDaoImpl2Provider;
import app.di.ConfigDatabaseProvider;
import app.di.ConfigsRepositoryProvider;
import app.di.CookieManagerProvider;
import app.di.DeviceServiceProvider;
import app.di.ElreRaPresenterProvider;
import app.di.DispatcherProvider;
import app.di.EditPersonalInfoPresenterProvider;
import app.di.EmptyPresenterProvider;
import app.di.EnrollmentPagePresenterProvider;
import app.di.EnrollmentPresenterProvider;
import app.di.EnrollmentVerificationPresenterProvider;
import app.di.TelvaVexProvider;
import app.di.EpsRepositoryProvider;
import app.di.FallbackPresenterProvider;
import app.di.ForcedUpgradePresenterProvider;
import app.di.GsonProvider;
import app.di.LegalDocPresenterProvider;
import app.di.LockUnlockPresenterProvider;
import app.di.LoginPresenterProvider;
import app.di.LogoutPresenterProvider;
import app.di.MemberValidationPresenterProvider;
import app.di.OkHttpClientProvider;
import app.di.PassiveAuthPresenterProvider;
import app.di.PhoneVerificationPresenterProvider;
import app.di.PrepayPresenterProvider;
import app.di.PrivacyTermsPresenterProvider;
import app.di.ProductSelectionPresenterProvider;
import app.di.PromoCodePresenterProvider;
import app.di.ProtectionItemsPresenterProvider;
import app.di.RepoPresenterProvider;
import app.di.RequestInterceptorProvider;
import app.di.RetrofitApiProvider;
import app.di.RetrofitProvider;
import app.di.RxUtilsProvider;
import app.di.ServiceDetailsPresenterProvider;
import app.di.SessionProvider;
import app.di.SessionInterceptorProvider;
import app.di.SessionPresenterProvider;
import app.di.SessionServiceProvider;
import app.di.SharedPreferencesProvider;
import app.di.SimplePresenterProvider;
import app.di.SslSocketFactoryProvider;
import app.di.SubscriberMonitorPresenterProvider;
import app.di.SubtypePresenterProvider;
import app.di.UriHelperProvider;

import app.network.RxUtils;
import app.network.UriHelper;

import okhttp3.OkHttpClient;

import app.alerts.AlertMapPresenter;
import app.alerts.AlertPresenter;
import app.alerts.AlertsPresenter;
import app.alerts.BrandingPresenter;
import app.alerts.BundleDetailPresenter;
import app.alerts.DeviceService;
import app.alerts.ElreRaPresenter;
import app.alerts.EmptyPresenter;
import app.alerts.EnrollmentPagePresenter;
import app.alerts.EnrollmentPresenter;
import app.alerts.EnrollmentVerificationPresenter;
import app.alerts.FallbackPresenter;
import app.alerts.ForcedUpgradePresenter;
import app.alerts.LegalDocPresenter;
import app.alerts.LockUnlockPresenter;
import app.alerts.LoginPresenter;
import app.alerts.LogoutPresenter;
import app.alerts.MemberValidationPresenter;
import app.alerts.PassiveAuthPresenter;
import app.alerts.PhoneVerificationPresenter;
import app.alerts.PrepayPresenter;
import app.alerts.ProductSelectionPresenter;
import app.alerts.PromoCodePresenter;
import app.alerts.ServiceDetailsPresenter;
import presenter.SessionPresenter;

import privacyinjectors.ElreRaDevicesActivityInjector;
import privacyinjectors.ElreRaFaqActivityInjector;
import privacyinjectors.ElreRaLandingActivityInjector;

import profilefragmentinjectors.MonitoredInfoItemFragmentInjector;

import profileinjectors.ChildFamilyActivityInjector;
import profileinjectors.EditPersonalInfoActivityInjector;
import profileinjectors.MissingItemsActivityInjector;
import profileinjectors.MonitoredLocationActivityInjector;
import profileinjectors.MonitoredLocationDetailActivityInjector;
import profileinjectors.PlanTypeActivityInjector;
import profileinjectors.PrivacyLegalActivityInjector;
import profileinjectors.ProfileActivityInjector;
import profileinjectors.SettingsActivityInjector;
import profileinjectors.SupportActivityInjector;

import presenter.ChildMonitoringPresenter;
import presenter.EditPersonalInfoPresenter;
import presenter.PrivacyTermsPresenter;
import presenter.ProtectionItemsPresenter;
import presenter.RepoPresenter;
import presenter.SimplePresenter;
import presenter.SubscriberMonitorPresenter;
import presenter.SubtypePresenter;

import kotlinx.coroutines.CoroutineDispatcher;

import app.config.repository.ConfigsRepository;

import retrofit2.Retrofit;

import viewmodels.AppetizeConfigViewModelKey;
import viewmodels.ModifiedMonitoredInfoActivityInjector;
import viewmodels.MonitoredInfoViewModelKey;

/**
 * Root holder whose private nested classes implement every component. From outside, only the
 * static builder() is reachable. Callers therefore hold the components through the
 * AppSingletonComponent, AppActivityRetainedComponent, AppActivityComponent, AppFragmentComponent
 * and AppViewModelComponent types they extend.
 */
public abstract class AppComponent {
    /**
     * Returns a fresh Builder on each call, and builders are not shared. Two calls can therefore
     * yield two independent singleton graphs, each with its own Api, Session and config database.
     */
    public static AppComponent.Builder builder() {
        return new AppComponent.Builder();
    }

    public static final class Builder {
        /**
         * Stays null until applicationContextModule(...) is called, and build() refuses to proceed
         * while it is null.
         */
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        /**
         * Stores the module that supplies the Context and Application used by SharedPreferences,
         * RequestInterceptor, ConfigDatabase and SubscriberMonitorPresenter. Dagger's checkNotNull
         * throws NullPointerException on null, so a null module fails here rather than at first
         * use. Returns this for chaining.
         */
        public AppComponent.Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Requires the module to have been set; checkBuilderRequirement throws
         * IllegalStateException naming ApplicationContextModule otherwise. Each call constructs a
         * new SingletonComponentImpl, so calling build twice on one builder gives two separate
         * graphs that share only the module.
         */
        public AppSingletonComponent build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new AppComponent.SingletonComponentImpl(applicationContextModule);
        }
    }

    /**
     * Builder for one activity component. It carries the singleton and retained components it was
     * created from, so the new component reads bindings from those same instances.
     */
    private static final class ActivityBuilder implements ActivityComponentBuilder {
        private final AppComponent.SingletonComponentImpl singletonComponentImpl;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
        /**
         * Set through activity(). build() throws IllegalStateException if it is still null.
         */
        private Activity activity;

        private ActivityBuilder(AppComponent.SingletonComponentImpl singletonComponentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public AppComponent.ActivityBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public AppActivityComponent build() {
            // Fails with IllegalStateException when activity() was never called. Otherwise it
            // builds a new component bound to the same singleton and retained components as this
            // builder.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new AppComponent.ActivityComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * Injects activities. Each private helper sets fields through static injector classes and
     * returns the same instance, and the public overrides are the entry points that call them.
     * Presenters come from the retained component, so every activity component built from one
     * retained component gets the same presenter objects. The cookie manager, SharedPreferences,
     * Session, Api and TelvaVex come from the singleton component and are shared by all
     * activities.
     */
    private static final class ActivityComponentImpl extends AppActivityComponent {
        private final AppComponent.SingletonComponentImpl singletonComponentImpl;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
        /**
         * Self-reference handed to FragmentBuilder so fragment components can reach this activity
         * component, in particular its view model factory.
         */
        private final AppComponent.ActivityComponentImpl activityComponentImpl = this;

        /**
         * Stores only the two outer components and builds no objects. Constructing the component
         * is cheap, and all work happens at inject time.
         */
        private ActivityComponentImpl(AppComponent.SingletonComponentImpl singletonComponentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        /**
         * Shows the base order used by nearly every activity here: the cookie manager and
         * SharedPreferences from the singleton component first, then the activity-specific
         * presenter. Each get() on the singleton providers returns the same object after the first
         * call, so all activities share one ImcCookieManager and one SharedPreferences.
         * AlertMapPresenter is retained case 1, built from Api, UriHelper and ConfigsRepository.
         */
        private AlertGoogleMapActivity injectAlertGoogleMapActivityBase(AlertGoogleMapActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            AlertGoogleMapActivityInjector.injectPresenter(instance, (AlertMapPresenter) activityRetainedComponentImpl.alertMapPresenter.get());
            return instance;
        }

        private AppetizeConfigActivity injectAppetizeConfigActivityBase(AppetizeConfigActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            // AppetizeConfigActivity takes no presenter. It receives TelvaVex, Api and Session
            // directly, all of them app-wide singletons.
            AppetizeConfigActivityInjector.injectTelvaVex(instance, (TelvaVex) singletonComponentImpl.telvaVex.get());
            AppetizeConfigActivityInjector.injectApi(instance, (Api) singletonComponentImpl.api.get());
            AppetizeConfigActivityInjector.injectSession(instance, (Session) singletonComponentImpl.session.get());
            return instance;
        }

        /**
         * BundleDetailPresenter is retained case 2. It is memoized per retained component, so a
         * second injection of this popup under the same retained component reuses the earlier
         * presenter.
         */
        private BundleDetailsPopupActivity injectBundleDetailsPopupActivityBase(BundleDetailsPopupActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            BundleDetailsPopupActivityInjector.injectPresenter(instance, (BundleDetailPresenter) activityRetainedComponentImpl.bundleDetailPresenter.get());
            return instance;
        }

        /**
         * ChildMonitoringPresenter is retained case 26. It is built from Api, TelvaVex and
         * ConfigsRepository and takes no Session.
         */
        private ChildFamilyActivity injectChildFamilyActivityBase(ChildFamilyActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            ChildFamilyActivityInjector.injectPresenter(instance, (ChildMonitoringPresenter) activityRetainedComponentImpl.childMonitoringPresenter.get());
            return instance;
        }

        /**
         * The presenter slot receives ServiceDetailsPresenter (retained case 3), not a class named
         * after this activity. The cast applied to serviceDetailsPresenter.get() must match the
         * type the injector accepts, because a mismatch surfaces only as a ClassCastException at
         * runtime.
         */
        private CreditHealthInterimActivity injectCreditHealthInterimActivityBase(CreditHealthInterimActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            CreditHealthInterimActivityInjector.injectPresenter(instance, (ServiceDetailsPresenter) activityRetainedComponentImpl.serviceDetailsPresenter.get());
            return instance;
        }

        /**
         * Receives the SessionPresenter held in sessionPresenter (case 24). SettingsActivity reads
         * a different field, settingsPresenter (case 33). So within one retained component these
         * two activities get two distinct SessionPresenter objects, even though both come from the
         * same factory call with the same arguments.
         */
        private CreditLockFAQActivity injectCreditLockFAQActivityBase(CreditLockFAQActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            CreditLockFAQActivityInjector.injectPresenter(instance, (SessionPresenter) activityRetainedComponentImpl.sessionPresenter.get());
            return instance;
        }

        private ElreRaDevicesActivity injectElreRaDevices(ElreRaDevicesActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            // The presenter slot of ElreRaDevicesActivity receives DeviceService (retained
            // case 21). The type cast here and the type the injector accepts must both stay
            // DeviceService.
            ElreRaDevicesActivityInjector.injectPresenter(instance, (DeviceService) activityRetainedComponentImpl.deviceService.get());
            return instance;
        }

        private ElreRaFaqActivity injectElreRaFaq(ElreRaFaqActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            // The presenter slot of ElreRaFaqActivity receives SessionService (retained
            // case 22).
            ElreRaFaqActivityInjector.injectPresenter(instance, (SessionPresenter) activityRetainedComponentImpl.sessionService.get());
            return instance;
        }

        /**
         * ElreRaPresenter is retained case 23. Its factory takes Api, TelvaVex, Session and
         * ConfigsRepository, the same argument list as DeviceService in case 21 and
         * LockUnlockPresenter in case 25, yet each of the three gets its own memoized instance.
         */
        private ElreRaLandingActivity injectElreRaLanding(ElreRaLandingActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            ElreRaLandingActivityInjector.injectPresenter(instance, (ElreRaPresenter) activityRetainedComponentImpl.elreRaPresenter.get());
            return instance;
        }

        /**
         * The presenter and the directly injected Session are linked. Case 27 builds
         * EditPersonalInfoPresenter from singletonComponentImpl.session, the same memoized
         * provider read for the Session injected below, so the activity and its presenter hold one
         * Session object.
         */
        private EditPersonalInfoActivity injectEditPersonalInfoActivityBase(EditPersonalInfoActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            EditPersonalInfoActivityInjector.injectPresenter(instance, (EditPersonalInfoPresenter) activityRetainedComponentImpl.editPersonalInfoPresenter.get());
            EditPersonalInfoActivityInjector.injectSession(instance, (Session) singletonComponentImpl.session.get());
            return instance;
        }

        /**
         * EnrollmentPresenter (case 4) also goes to six enrollment fragments in
         * FragmentComponentImpl. All of them read
         * activityRetainedComponentImpl.enrollmentPresenter, so the activity and those fragments
         * work on one presenter object whenever they share a retained component.
         */
        private EnrollmentActivity injectEnrollmentActivityBase(EnrollmentActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            EnrollmentActivityInjector.injectPresenter(instance, (EnrollmentPresenter) activityRetainedComponentImpl.enrollmentPresenter.get());
            return instance;
        }

        /**
         * LegalDocPresenter (case 5) needs only Api and ConfigsRepository.
         */
        private EnrollmentLegalDocActivity injectEnrollmentLegalDocActivityBase(EnrollmentLegalDocActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            EnrollmentLegalDocActivityInjector.injectPresenter(instance, (LegalDocPresenter) activityRetainedComponentImpl.legalDocPresenter.get());
            return instance;
        }

        /**
         * EnrollmentVerificationPresenter (case 6) takes Api, Session, TelvaVex, ConfigsRepository
         * and IEpsRepository. Its first creation therefore also creates the TelvaVex and EPS
         * repository singletons if nothing has asked for them before.
         */
        private EnrollmentQuestionsActivity injectEnrollmentQuestionsActivityBase(EnrollmentQuestionsActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            EnrollmentQuestionsActivityInjector.injectPresenter(instance, (EnrollmentVerificationPresenter) activityRetainedComponentImpl.enrollmentVerificationPresenter.get());
            return instance;
        }

        /**
         * Unlike the other activities, nothing from BaseActivityInjector runs here, so this
         * component gives ForcedUpgradeActivity no cookie manager or SharedPreferences. It gets
         * only the presenter. ForcedUpgradePresenter (case 7) is built with no arguments, so this
         * injection does not cause Api or the network stack to be created.
         */
        private ForcedUpgradeActivity injectForcedUpgradeActivityBase(ForcedUpgradeActivity instance) {
            ForcedUpgradeActivityInjector.injectPresenter(instance, (ForcedUpgradePresenter) activityRetainedComponentImpl.forcedUpgradePresenter.get());
            return instance;
        }

        /**
         * LaunchActivity gets BrandingPresenter (case 8). Its factory takes Session before Api,
         * the reverse of most presenter factories here, and the arguments are passed in that
         * order.
         */
        private LaunchActivity injectLaunchActivityBase(LaunchActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            LaunchActivityInjector.injectPresenter(instance, (BrandingPresenter) activityRetainedComponentImpl.brandingPresenter.get());
            return instance;
        }

        private LockUnlockActivity injectLockUnlockActivityBase(LockUnlockActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            LockUnlockActivityInjector.injectPresenter(instance, (LockUnlockPresenter) activityRetainedComponentImpl.lockUnlockPresenter.get());
            return instance;
        }

        /**
         * Session is injected both directly and inside LoginPresenter (case 9). Both come from the
         * same memoized singleton provider, so they are one object. Case 9 reads eight singleton
         * bindings, including the cookie manager and RxUtils, so the first login presenter
         * creation may build all of them.
         */
        private LoginActivity injectLoginActivityBase(LoginActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            LoginActivityInjector.injectPresenter(instance, (LoginPresenter) activityRetainedComponentImpl.loginPresenter.get());
            LoginActivityInjector.injectSession(instance, (Session) singletonComponentImpl.session.get());
            return instance;
        }

        /**
         * Gets LogoutPresenter (case 10) plus the SessionInterceptor singleton. That interceptor
         * is the same object passed into OkHttpClient (singleton case 6) and Api (singleton case
         * 3). The activity therefore holds the very instance used by the HTTP client and by Api.
         */
        private LoginExtrasWebActivity injectLoginExtrasWebActivityBase(LoginExtrasWebActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            LoginExtrasWebActivityInjector.injectPresenter(instance, (LogoutPresenter) activityRetainedComponentImpl.logoutPresenter.get());
            LoginExtrasWebActivityInjector.injectSessionInterceptor(instance, (SessionInterceptor) singletonComponentImpl.sessionInterceptor.get());
            return instance;
        }

        /**
         * Uses the same pairing as LoginExtrasWebActivity: a presenter, plus the shared
         * SessionInterceptor. Here the presenter is AlertsPresenter (case 11), whose factory reads
         * seven singleton bindings.
         */
        private MainWebActivity injectMainWebActivityBase(MainWebActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            MainWebActivityInjector.injectPresenter(instance, (AlertsPresenter) activityRetainedComponentImpl.alertsPresenter.get());
            MainWebActivityInjector.injectSessionInterceptor(instance, (SessionInterceptor) singletonComponentImpl.sessionInterceptor.get());
            return instance;
        }

        /**
         * MemberValidationPresenter is retained case 12 and is built from Api and
         * ConfigsRepository.
         */
        private MemberValidationActivity injectMemberValidationActivityBase(MemberValidationActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            MemberValidationActivityInjector.injectPresenter(instance, (MemberValidationPresenter) activityRetainedComponentImpl.memberValidationPresenter.get());
            return instance;
        }

        private MissingItemsActivity injectMissingItemsActivityBase(MissingItemsActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            // Like AppetizeConfigActivity, MissingItemsActivity gets TelvaVex, Api and Session
            // and no presenter.
            MissingItemsActivityInjector.injectTelvaVex(instance, (TelvaVex) singletonComponentImpl.telvaVex.get());
            MissingItemsActivityInjector.injectApi(instance, (Api) singletonComponentImpl.api.get());
            MissingItemsActivityInjector.injectSession(instance, (Session) singletonComponentImpl.session.get());
            return instance;
        }

        /**
         * Sets the same three direct bindings as MissingItemsActivity, but through
         * ModifiedMonitoredInfoActivityInjector. The Api, TelvaVex and Session here are the same
         * instances MonitoredInfoViewModel (view model case 3) receives.
         */
        private ModifiedMonitoredInfoActivity injectModifiedMonitoredInfo(ModifiedMonitoredInfoActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            ModifiedMonitoredInfoActivityInjector.injectTelvaVex(instance, (TelvaVex) singletonComponentImpl.telvaVex.get());
            ModifiedMonitoredInfoActivityInjector.injectApi(instance, (Api) singletonComponentImpl.api.get());
            ModifiedMonitoredInfoActivityInjector.injectSession(instance, (Session) singletonComponentImpl.session.get());
            return instance;
        }

        /**
         * SimplePresenter (case 28) and the RepoPresenter (case 29) given to the detail activity
         * below come from different factories and fields. The location list and detail screens
         * never share a presenter object.
         */
        private MonitoredLocationActivity injectMonitoredLocationActivityBase(MonitoredLocationActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            MonitoredLocationActivityInjector.injectPresenter(instance, (SimplePresenter) activityRetainedComponentImpl.simplePresenter.get());
            return instance;
        }

        private MonitoredLocationDetailActivity injectMonitoredLocationDetailActivityBase(MonitoredLocationDetailActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            MonitoredLocationDetailActivityInjector.injectPresenter(instance, (RepoPresenter) activityRetainedComponentImpl.repoPresenter.get());
            return instance;
        }

        /**
         * PassiveAuthPresenter is retained case 13, built from Api and ConfigsRepository.
         */
        private PassiveAuthActivity injectPassiveAuthActivityBase(PassiveAuthActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            PassiveAuthActivityInjector.injectPresenter(instance, (PassiveAuthPresenter) activityRetainedComponentImpl.passiveAuthPresenter.get());
            return instance;
        }

        /**
         * PdfViewerActivity receives FallbackPresenter (case 14), built from Api and
         * ConfigsRepository.
         */
        private PdfViewerActivity injectPdfViewer(PdfViewerActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            PdfViewerActivityInjector.injectPresenter(instance, (FallbackPresenter) activityRetainedComponentImpl.fallbackPresenter.get());
            return instance;
        }

        /**
         * PhoneVerificationPresenter (case 15) depends on IEpsRepository as well as Api, Session
         * and ConfigsRepository.
         */
        private PhoneVerificationActivity injectPhoneVerificationActivityBase(PhoneVerificationActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            PhoneVerificationActivityInjector.injectPresenter(instance, (PhoneVerificationPresenter) activityRetainedComponentImpl.phoneVerificationPresenter.get());
            return instance;
        }

        /**
         * PlanTypeActivity receives SubtypePresenter (case 30), built from Api, Session and
         * ConfigsRepository.
         */
        private PlanTypeActivity injectPlanTypeActivityBase(PlanTypeActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            PlanTypeActivityInjector.injectPresenter(instance, (SubtypePresenter) activityRetainedComponentImpl.subtypePresenter.get());
            return instance;
        }

        /**
         * Sets two presenters in this order: PrepayPresenter (case 16), then PromoCodePresenter
         * (case 17). Both are memoized per retained component. So when their fragment components
         * hang off the same retained component, PageFragment and EnrollmentPathFragment get this
         * same PrepayPresenter, and EnrollmentPinEntryFragment gets this same PromoCodePresenter.
         */
        private PrepayActivity injectPrepayActivityBase(PrepayActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            PrepayActivityInjector.injectPrepayPresenter(instance, (PrepayPresenter) activityRetainedComponentImpl.prepayPresenter.get());
            PrepayActivityInjector.injectPromoCodePresenter(instance, (PromoCodePresenter) activityRetainedComponentImpl.promoCodePresenter.get());
            return instance;
        }

        /**
         * PrivacyTermsPresenter is retained case 31, built from Api, Session, IEpsRepository and
         * ConfigsRepository.
         */
        private PrivacyLegalActivity injectPrivacyLegalActivityBase(PrivacyLegalActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            PrivacyLegalActivityInjector.injectPresenter(instance, (PrivacyTermsPresenter) activityRetainedComponentImpl.privacyTermsPresenter.get());
            return instance;
        }

        /**
         * ProductSelectionPresenter is retained case 18, built from Api and ConfigsRepository.
         */
        private ProductSelectionActivity injectProductSelectionActivityBase(ProductSelectionActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            ProductSelectionActivityInjector.injectPresenter(instance, (ProductSelectionPresenter) activityRetainedComponentImpl.productSelectionPresenter.get());
            return instance;
        }

        /**
         * ProfileActivity receives SubscriberMonitorPresenter (case 32). It is the only retained
         * binding whose factory also takes the Application, which it gets from the module when the
         * presenter is first created.
         */
        private ProfileActivity injectProfileActivityBase(ProfileActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            ProfileActivityInjector.injectPresenter(instance, (SubscriberMonitorPresenter) activityRetainedComponentImpl.subscriberMonitorPresenter.get());
            return instance;
        }

        /**
         * PromoCodeActivity receives EmptyPresenter (case 19), not PromoCodePresenter.
         * PromoCodePresenter goes to PrepayActivity and EnrollmentPinEntryFragment instead.
         */
        private PromoCodeActivity injectPromoCodeActivityBase(PromoCodeActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            PromoCodeActivityInjector.injectPresenter(instance, (EmptyPresenter) activityRetainedComponentImpl.emptyPresenter.get());
            return instance;
        }

        /**
         * Reads settingsPresenter (case 33) rather than sessionPresenter (case 24). Both use the
         * same SessionPresenterProvider call, but each field has its own DoubleCheck, so this
         * activity never shares its presenter with CreditLockFAQActivity. The directly injected
         * Session is the same object passed into that presenter.
         */
        private SettingsActivity injectSettingsActivityBase(SettingsActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            SettingsActivityInjector.injectPresenter(instance, (SessionPresenter) activityRetainedComponentImpl.settingsPresenter.get());
            SettingsActivityInjector.injectSession(instance, (Session) singletonComponentImpl.session.get());
            return instance;
        }

        /**
         * SupportActivity receives ProtectionItemsPresenter (case 34), whose factory takes
         * ConfigsRepository before TelvaVex.
         */
        private SupportActivity injectSupportActivityBase(SupportActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            SupportActivityInjector.injectPresenter(instance, (ProtectionItemsPresenter) activityRetainedComponentImpl.protectionItemsPresenter.get());
            return instance;
        }

        /**
         * Like MainWebActivity, this activity gets a presenter and the shared SessionInterceptor.
         * Here the presenter is AlertPresenter (case 20), built from Api, Session, RxUtils and
         * ConfigsRepository.
         */
        private WebActivity injectWebActivityBase(WebActivity instance) {
            BaseActivityInjector.injectCookieManager(instance, (ImcCookieManager) singletonComponentImpl.cookieManager.get());
            BaseActivityInjector.injectSharedPreferences(instance, (SharedPreferences) singletonComponentImpl.sharedPreferences.get());
            WebActivityInjector.injectPresenter(instance, (AlertPresenter) activityRetainedComponentImpl.alertPresenter.get());
            WebActivityInjector.injectSessionInterceptor(instance, (SessionInterceptor) singletonComponentImpl.sessionInterceptor.get());
            return instance;
        }

        /**
         * The body is empty, so this component sets nothing on ArticleActivity.
         */
        @Override
        public void injectArticleActivity(ArticleActivity activity) {
        }

        /**
         * Public entry points like this one only delegate to the matching private helper and
         * discard its return value. The helper names do not all end in Base (for example
         * injectElreRaFaq, injectPdfViewer and injectModifiedMonitoredInfo), so match a helper to
         * its entry point by parameter type when changing one.
         */
        @Override
        public void injectSupportActivity(SupportActivity activity) {
            injectSupportActivityBase(activity);
        }

        @Override
        public void injectModifiedMonitoredInfoActivity(ModifiedMonitoredInfoActivity activity) {
            injectModifiedMonitoredInfo(activity);
        }

        @Override
        public void injectProfileActivity(ProfileActivity activity) {
            injectProfileActivityBase(activity);
        }

        @Override
        public void injectElreRaFaqActivity(ElreRaFaqActivity activity) {
            injectElreRaFaq(activity);
        }

        @Override
        public void injectProductSelectionActivity(ProductSelectionActivity activity) {
            injectProductSelectionActivityBase(activity);
        }

        @Override
        public void injectWebActivity(WebActivity activity) {
            injectWebActivityBase(activity);
        }

        @Override
        public void injectLockUnlockActivity(LockUnlockActivity activity) {
            injectLockUnlockActivityBase(activity);
        }

        /**
         * The body is empty, as with ArticleActivity, so nothing is set on this activity here.
         */
        @Override
        public void injectIdVerificationErrorActivity(IdVerificationErrorActivity activity) {
        }

        @Override
        public void injectPdfViewerActivity(PdfViewerActivity activity) {
            injectPdfViewer(activity);
        }

        @Override
        public void injectAppetizeConfigActivity(AppetizeConfigActivity activity) {
            injectAppetizeConfigActivityBase(activity);
        }

        @Override
        public void injectLoginExtrasWebActivity(LoginExtrasWebActivity activity) {
            injectLoginExtrasWebActivityBase(activity);
        }

        /**
         * Each call returns a new builder tied to this activity component and to its retained and
         * singleton components. The fragment component that builder produces therefore reuses the
         * activity's retained presenters.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new AppComponent.FragmentBuilder(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
        }

        @Override
        public void injectElreRaDevicesActivity(ElreRaDevicesActivity activity) {
            injectElreRaDevices(activity);
        }

        // Keys of the view models bound in the view model component.
        public Set getViewModelKeys() {
            // Builds a five-element set with one key per view model in ViewModelComponentImpl's
            // map. Adding a view model means adding its key here and its entry in that map, and
            // keeping the size passed to newSetBuilder equal to the count.
            return SetBuilder.newSetBuilder(5).add(AppetizeConfigViewModelKey.provide()).add(ConfigAddEditViewModelKey.provide())
                    .add(ConfigDetailViewModelKey.provide()).add(MonitoredInfoViewModelKey.provide()).add(SavedConfigsViewModelKey.provide()).build();
        }

        /**
         * Each call builds a new ViewModelBuilder bound to this activity's retained component.
         * View models created through the returned factory therefore draw from the same retained
         * and singleton components as the activity. The key set is rebuilt on every call.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new AppComponent.ViewModelBuilder(singletonComponentImpl, activityRetainedComponentImpl));
        }

        @Override
        public void injectAlertGoogleMapActivity(AlertGoogleMapActivity alertGoogleMapActivity) {
            injectAlertGoogleMapActivityBase(alertGoogleMapActivity);
        }

        @Override
        public void injectEnrollmentActivity(EnrollmentActivity enrollmentActivity) {
            injectEnrollmentActivityBase(enrollmentActivity);
        }

        @Override
        public void injectEditPersonalInfoActivity(EditPersonalInfoActivity editPersonalInfoActivity) {
            injectEditPersonalInfoActivityBase(editPersonalInfoActivity);
        }

        @Override
        public void injectChildFamilyActivity(ChildFamilyActivity childFamilyActivity) {
            injectChildFamilyActivityBase(childFamilyActivity);
        }

        @Override
        public void injectPlanTypeActivity(PlanTypeActivity planTypeActivity) {
            injectPlanTypeActivityBase(planTypeActivity);
        }

        @Override
        public void injectEnrollmentQuestionsActivity(EnrollmentQuestionsActivity enrollmentQuestionsActivity) {
            injectEnrollmentQuestionsActivityBase(enrollmentQuestionsActivity);
        }

        @Override
        public void injectPhoneVerificationActivity(PhoneVerificationActivity phoneVerificationActivity) {
            injectPhoneVerificationActivityBase(phoneVerificationActivity);
        }

        @Override
        public void injectPassiveAuthActivity(PassiveAuthActivity passiveAuthActivity) {
            injectPassiveAuthActivityBase(passiveAuthActivity);
        }

        @Override
        public void injectLaunchActivity(LaunchActivity launchActivity) {
            injectLaunchActivityBase(launchActivity);
        }

        @Override
        public void injectMainWebActivity(MainWebActivity mainWebActivity) {
            injectMainWebActivityBase(mainWebActivity);
        }

        @Override
        public void injectPromoCodeActivity(PromoCodeActivity promoCodeActivity) {
            injectPromoCodeActivityBase(promoCodeActivity);
        }

        @Override
        public void injectLoginActivity(LoginActivity loginActivity) {
            injectLoginActivityBase(loginActivity);
        }

        @Override
        public void injectSettingsActivity(SettingsActivity settingsActivity) {
            injectSettingsActivityBase(settingsActivity);
        }

        @Override
        public void injectCreditLockFAQActivity(CreditLockFAQActivity creditLockFAQActivity) {
            injectCreditLockFAQActivityBase(creditLockFAQActivity);
        }

        @Override
        public void injectEnrollmentLegalDocActivity(EnrollmentLegalDocActivity enrollmentLegalDocActivity) {
            injectEnrollmentLegalDocActivityBase(enrollmentLegalDocActivity);
        }

        @Override
        public void injectMonitoredLocationDetailActivity(MonitoredLocationDetailActivity monitoredLocationDetailActivity) {
            injectMonitoredLocationDetailActivityBase(monitoredLocationDetailActivity);
        }

        @Override
        public void injectPrepayActivity(PrepayActivity prepayActivity) {
            injectPrepayActivityBase(prepayActivity);
        }

        @Override
        public void injectMemberValidationActivity(MemberValidationActivity memberValidationActivity) {
            injectMemberValidationActivityBase(memberValidationActivity);
        }

        @Override
        public void injectCreditHealthInterimActivity(CreditHealthInterimActivity creditHealthInterimActivity) {
            injectCreditHealthInterimActivityBase(creditHealthInterimActivity);
        }

        @Override
        public void injectBundleDetailsPopupActivity(BundleDetailsPopupActivity bundleDetailsPopupActivity) {
            injectBundleDetailsPopupActivityBase(bundleDetailsPopupActivity);
        }

        @Override
        public void injectPrivacyLegalActivity(PrivacyLegalActivity privacyLegalActivity) {
            injectPrivacyLegalActivityBase(privacyLegalActivity);
        }

        @Override
        public void injectElreRaLandingActivity(ElreRaLandingActivity elreRaLandingActivity) {
            injectElreRaLanding(elreRaLandingActivity);
        }

        @Override
        public void injectMissingItemsActivity(MissingItemsActivity missingItemsActivity) {
            injectMissingItemsActivityBase(missingItemsActivity);
        }

        @Override
        public void injectMonitoredLocationActivity(MonitoredLocationActivity monitoredLocationActivity) {
            injectMonitoredLocationActivityBase(monitoredLocationActivity);
        }

        @Override
        public void injectForcedUpgradeActivity(ForcedUpgradeActivity forcedUpgradeActivity) {
            injectForcedUpgradeActivityBase(forcedUpgradeActivity);
        }
    }

    /**
     * Builds retained components. It needs nothing beyond the singleton component, so build() has
     * no required inputs and no builder-requirement check.
     */
    private static final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
        private final AppComponent.SingletonComponentImpl singletonComponentImpl;

        private ActivityRetainedBuilder(AppComponent.SingletonComponentImpl singletonComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
        }

        /**
         * Every call creates a new retained component with fresh presenter providers; nothing is
         * cached in the builder.
         */
        @Override
        public AppActivityRetainedComponent build() {
            return new AppComponent.ActivityRetainedComponentImpl(singletonComponentImpl);
        }
    }

    /**
     * Holds presenter-level bindings for one retained scope. Each field is a DoubleCheck around an
     * ActivityRetainedProvider with a fixed id. Each presenter is therefore created at most once
     * per retained component, on its first get(), and is then reused by every activity and
     * fragment component built beneath it.
     */
    private static final class ActivityRetainedComponentImpl extends AppActivityRetainedComponent {
        private final AppComponent.SingletonComponentImpl singletonComponentImpl;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        /**
         * Id 0. It is handed out by getActivityRetainedLifecycle and memoized like the presenters.
         */
        private Provider activityRetainedLifecycle;
        private Provider alertMapPresenter;
        private Provider bundleDetailPresenter;
        private Provider serviceDetailsPresenter;
        private Provider enrollmentPresenter;
        private Provider legalDocPresenter;
        private Provider enrollmentVerificationPresenter;
        private Provider forcedUpgradePresenter;
        private Provider brandingPresenter;
        private Provider loginPresenter;
        private Provider logoutPresenter;
        private Provider alertsPresenter;
        private Provider memberValidationPresenter;
        private Provider passiveAuthPresenter;
        private Provider fallbackPresenter;
        private Provider phoneVerificationPresenter;
        private Provider prepayPresenter;
        private Provider promoCodePresenter;
        private Provider productSelectionPresenter;
        private Provider emptyPresenter;
        private Provider alertPresenter;
        private Provider deviceService;
        private Provider sessionService;
        private Provider elreRaPresenter;
        private Provider sessionPresenter;
        private Provider lockUnlockPresenter;
        private Provider childMonitoringPresenter;
        private Provider editPersonalInfoPresenter;
        private Provider simplePresenter;
        private Provider repoPresenter;
        private Provider subtypePresenter;
        private Provider privacyTermsPresenter;
        private Provider subscriberMonitorPresenter;
        /**
         * Yields the same type from the same factory as sessionPresenter, yet the two fields hold
         * separate memoized instances.
         */
        private Provider settingsPresenter;
        private Provider protectionItemsPresenter;
        /**
         * Id 35. No activity in this component reads it; only EnrollmentPageFragment and
         * EnrollmentGroupedInputs do.
         */
        private Provider enrollmentPagePresenter;

        /**
         * The providers are created eagerly here, but the objects behind them are not. No
         * presenter is built until some get() is called on its field.
         */
        private ActivityRetainedComponentImpl(AppComponent.SingletonComponentImpl singletonComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
            initialize();
        }

        /**
         * The id passed to each ActivityRetainedProvider must match the case in get() that builds
         * the type this field's readers cast to. For example, lockUnlockPresenter uses id 25, and
         * case 25 calls provideLockUnlockPresenter. A wrong id would show up only as a
         * ClassCastException at the first injection that reads the field. Ids run from 0 to 35
         * with no gaps.
         */
        private void initialize() {
            this.activityRetainedLifecycle = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 0));
            this.alertMapPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 1));
            this.bundleDetailPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 2));
            this.serviceDetailsPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 3));
            this.enrollmentPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 4));
            this.legalDocPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 5));
            this.enrollmentVerificationPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 6));
            this.forcedUpgradePresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 7));
            this.brandingPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 8));
            this.loginPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 9));
            this.logoutPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 10));
            this.alertsPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 11));
            this.memberValidationPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 12));
            this.passiveAuthPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 13));
            this.fallbackPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 14));
            this.phoneVerificationPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 15));
            this.prepayPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 16));
            this.promoCodePresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 17));
            this.productSelectionPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 18));
            this.emptyPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 19));
            this.alertPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 20));
            this.deviceService = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 21));
            this.sessionService = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 22));
            this.elreRaPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 23));
            this.sessionPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 24));
            this.lockUnlockPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 25));
            this.childMonitoringPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 26));
            this.editPersonalInfoPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 27));
            this.simplePresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 28));
            this.repoPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 29));
            this.subtypePresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 30));
            this.privacyTermsPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 31));
            this.subscriberMonitorPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 32));
            this.settingsPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 33));
            this.protectionItemsPresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 34));
            this.enrollmentPagePresenter = DoubleCheck.provider(new ActivityRetainedProvider(singletonComponentImpl, activityRetainedComponentImpl, 35));
        }

        /**
         * Returns the id 0 object. Because of DoubleCheck, repeated calls on one retained
         * component return the same lifecycle instance.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) activityRetainedLifecycle.get();
        }

        /**
         * Returns a new activity builder on each call, sharing this retained component. This is
         * how several activity components come to share one set of presenters.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new AppComponent.ActivityBuilder(singletonComponentImpl, activityRetainedComponentImpl);
        }

        // Creates the activity-retained binding selected by id.
        private static final class ActivityRetainedProvider implements Provider {
            private final AppComponent.SingletonComponentImpl singletonComponentImpl;
            private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
            /**
             * Selects which factory get() calls and is fixed at construction.
             */
            private final int id;

            ActivityRetainedProvider(AppComponent.SingletonComponentImpl singletonComponentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                     int id) {
                this.singletonComponentImpl = singletonComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                // Each case fetches its dependencies from the memoized fields of
                // singletonComponentImpl. As a result, presenters built in different retained
                // components still share one Api, Session, ConfigsRepository, TelvaVex and
                // IEpsRepository. The arguments follow each factory's parameter order, and their
                // casts are checked only at runtime.
                switch (id) {
                    case 0:
                        // The lifecycle comes from a Hilt factory that takes no inputs from this
                        // graph.
                        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                    case 1:
                        return AlertMapPresenterProvider.provideAlertMapPresenter((Api) singletonComponentImpl.api.get(), (UriHelper) singletonComponentImpl.uriHelper.get(),
                                (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 2:
                        return BundleDetailPresenterProvider.provideBundleDetailPresenter((Api) singletonComponentImpl.api.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 3:
                        return ServiceDetailsPresenterProvider.provideServiceDetailsPresenter((Api) singletonComponentImpl.api.get(), (TelvaVex) singletonComponentImpl.telvaVex.get(),
                                (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 4:
                        return EnrollmentPresenterProvider.provideEnrollmentPresenter((Api) singletonComponentImpl.api.get(), (Session) singletonComponentImpl.session.get(),
                                (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 5:
                        return LegalDocPresenterProvider.provideLegalDocPresenter((Api) singletonComponentImpl.api.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 6:
                        return EnrollmentVerificationPresenterProvider.provideEnrollmentVerificationPresenter((Api) singletonComponentImpl.api.get(), (Session) singletonComponentImpl.session.get(),
                                (TelvaVex) singletonComponentImpl.telvaVex.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get(),
                                (IEpsRepository) singletonComponentImpl.epsRepository.get());
                    case 7:
                        return ForcedUpgradePresenterProvider.provideForcedUpgradePresenter();
                    case 8:
                        return BrandingPresenterProvider.provideBrandingPresenter((Session) singletonComponentImpl.session.get(), (Api) singletonComponentImpl.api.get(),
                                (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 9:
                        // Arguments follow the factory's declared order: Api, Session, UriHelper,
                        // TelvaVex, ImcCookieManager, RxUtils, ConfigsRepository, IEpsRepository.
                        // Each cast must stay paired with the field it reads. Reading the wrong
                        // field under a cast still compiles and fails with ClassCastException only
                        // when this case first runs.
                        return LoginPresenterProvider.provideLoginPresenter((Api) singletonComponentImpl.api.get(), (Session) singletonComponentImpl.session.get(),
                                (UriHelper) singletonComponentImpl.uriHelper.get(), (TelvaVex) singletonComponentImpl.telvaVex.get(),
                                (ImcCookieManager) singletonComponentImpl.cookieManager.get(), (RxUtils) singletonComponentImpl.rxUtils.get(),
                                (ConfigsRepository) singletonComponentImpl.configsRepository.get(), (IEpsRepository) singletonComponentImpl.epsRepository.get());
                    case 10:
                        return LogoutPresenterProvider.provideLogoutPresenter((Api) singletonComponentImpl.api.get(), (Session) singletonComponentImpl.session.get(),
                                (RxUtils) singletonComponentImpl.rxUtils.get(), (UriHelper) singletonComponentImpl.uriHelper.get(),
                                (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 11:
                        return AlertsPresenterProvider.provideAlertsPresenter((Api) singletonComponentImpl.api.get(), (Session) singletonComponentImpl.session.get(),
                                (RxUtils) singletonComponentImpl.rxUtils.get(), (UriHelper) singletonComponentImpl.uriHelper.get(),
                                (TelvaVex) singletonComponentImpl.telvaVex.get(), (IEpsRepository) singletonComponentImpl.epsRepository.get(),
                                (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 12:
                        return MemberValidationPresenterProvider.provideMemberValidationPresenter((Api) singletonComponentImpl.api.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 13:
                        return PassiveAuthPresenterProvider.providePassiveAuthPresenter((Api) singletonComponentImpl.api.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 14:
                        return FallbackPresenterProvider.provideFallbackPresenter((Api) singletonComponentImpl.api.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 15:
                        return PhoneVerificationPresenterProvider.providePhoneVerificationPresenter((Api) singletonComponentImpl.api.get(), (Session) singletonComponentImpl.session.get(),
                                (IEpsRepository) singletonComponentImpl.epsRepository.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 16:
                        return PrepayPresenterProvider.providePrepayPresenter((Api) singletonComponentImpl.api.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 17:
                        return PromoCodePresenterProvider.providePromoCodePresenter((Api) singletonComponentImpl.api.get(), (TelvaVex) singletonComponentImpl.telvaVex.get(),
                                (ConfigsRepository) singletonComponentImpl.configsRepository.get(), (IEpsRepository) singletonComponentImpl.epsRepository.get());
                    case 18:
                        return ProductSelectionPresenterProvider.provideProductSelectionPresenter((Api) singletonComponentImpl.api.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 19:
                        return EmptyPresenterProvider.provideEmptyPresenter((Api) singletonComponentImpl.api.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 20:
                        return AlertPresenterProvider.provideAlertPresenter((Api) singletonComponentImpl.api.get(), (Session) singletonComponentImpl.session.get(),
                                (RxUtils) singletonComponentImpl.rxUtils.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 21:
                        // DeviceService is built like the presenters and is memoized per retained
                        // component. Its arguments run Api, TelvaVex, Session, ConfigsRepository.
                        return DeviceServiceProvider.provideDeviceService((Api) singletonComponentImpl.api.get(), (TelvaVex) singletonComponentImpl.telvaVex.get(),
                                (Session) singletonComponentImpl.session.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 22:
                        // SessionService takes Api, Session and ConfigsRepository, the same inputs
                        // as the SessionPresenter calls in cases 24 and 33.
                        return SessionServiceProvider.provideSessionService((Api) singletonComponentImpl.api.get(), (Session) singletonComponentImpl.session.get(),
                                (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 23:
                        return ElreRaPresenterProvider.provideElreRaPresenter((Api) singletonComponentImpl.api.get(), (TelvaVex) singletonComponentImpl.telvaVex.get(),
                                (Session) singletonComponentImpl.session.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 24:
                        // Cases 24 and 33 make identical calls. They differ only in which field
                        // caches the result, and that is what keeps the presenters of
                        // CreditLockFAQActivity and SettingsActivity apart.
                        return SessionPresenterProvider.provideSessionPresenter((Api) singletonComponentImpl.api.get(), (Session) singletonComponentImpl.session.get(),
                                (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 25:
                        return LockUnlockPresenterProvider.provideLockUnlockPresenter((Api) singletonComponentImpl.api.get(), (TelvaVex) singletonComponentImpl.telvaVex.get(),
                                (Session) singletonComponentImpl.session.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 26:
                        return ChildMonitoringPresenterProvider.provideChildMonitoringPresenter((Api) singletonComponentImpl.api.get(), (TelvaVex) singletonComponentImpl.telvaVex.get(),
                                (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 27:
                        return EditPersonalInfoPresenterProvider.provideEditPersonalInfoPresenter((Api) singletonComponentImpl.api.get(), (Session) singletonComponentImpl.session.get(),
                                (IEpsRepository) singletonComponentImpl.epsRepository.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 28:
                        return SimplePresenterProvider.provideSimplePresenter((Api) singletonComponentImpl.api.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 29:
                        return RepoPresenterProvider.provideRepoPresenter((Api) singletonComponentImpl.api.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 30:
                        return SubtypePresenterProvider.provideSubtypePresenter((Api) singletonComponentImpl.api.get(), (Session) singletonComponentImpl.session.get(),
                                (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 31:
                        return PrivacyTermsPresenterProvider.providePrivacyTermsPresenter((Api) singletonComponentImpl.api.get(), (Session) singletonComponentImpl.session.get(),
                                (IEpsRepository) singletonComponentImpl.epsRepository.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 32:
                        // The Application is taken from the module when this case runs, not from a
                        // memoized field. The case still runs only once per retained component,
                        // because the field wrapping this provider is a DoubleCheck.
                        return SubscriberMonitorPresenterProvider.provideSubscriberMonitorPresenter((Api) singletonComponentImpl.api.get(), (Session) singletonComponentImpl.session.get(),
                                (TelvaVex) singletonComponentImpl.telvaVex.get(), (IEpsRepository) singletonComponentImpl.epsRepository.get(),
                                (RxUtils) singletonComponentImpl.rxUtils.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule),
                                (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 33:
                        return SessionPresenterProvider.provideSessionPresenter((Api) singletonComponentImpl.api.get(), (Session) singletonComponentImpl.session.get(),
                                (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 34:
                        return ProtectionItemsPresenterProvider.provideProtectionItemsPresenter((Api) singletonComponentImpl.api.get(), (ConfigsRepository) singletonComponentImpl.configsRepository.get(),
                                (TelvaVex) singletonComponentImpl.telvaVex.get());
                    case 35:
                        // Takes the same inputs as EnrollmentPresenter (case 4) but calls a
                        // different factory and yields a different type. Fragments choose between
                        // the two by the field they read.
                        return EnrollmentPagePresenterProvider.provideEnrollmentPagePresenter((Api) singletonComponentImpl.api.get(), (Session) singletonComponentImpl.session.get(),
                                (ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    default:
                        // Unreachable while every id passed in initialize has a case. An id
                        // outside 0 to 35 throws an AssertionError carrying that id on the first
                        // get().
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Holds view model bindings for one view model scope. Its providers are not wrapped in
     * DoubleCheck, so every get() makes a new view model instance. Keeping one instance across
     * reads is left to whoever calls the provider.
     */
    private static final class ViewModelComponentImpl extends AppViewModelComponent {
        private final AppComponent.SingletonComponentImpl singletonComponentImpl;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final AppComponent.ViewModelComponentImpl viewModelComponentImpl = this;
        private Provider appetizeConfigViewModel;
        private Provider configAddEditViewModel;
        private Provider configDetailViewModel;
        private Provider monitoredInfoViewModel;
        private Provider savedConfigsViewModel;

        /**
         * savedStateHandle and viewModelLifecycle arrive already checked non-null by
         * ViewModelBuilder.build().
         */
        private ViewModelComponentImpl(AppComponent.SingletonComponentImpl singletonComponentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            initialize(savedStateHandle, viewModelLifecycle);
        }

        /**
         * These are plain ViewModelInstanceProvider objects rather than DoubleCheck wrappers, so
         * reading a field twice builds two instances. Ids 0 to 4 must line up with the cases in
         * get().
         */
        private void initialize(final SavedStateHandle savedStateHandle, final ViewModelLifecycle viewModelLifecycle) {
            this.appetizeConfigViewModel = new ViewModelInstanceProvider(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
            this.configAddEditViewModel = new ViewModelInstanceProvider(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
            this.configDetailViewModel = new ViewModelInstanceProvider(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
            this.monitoredInfoViewModel = new ViewModelInstanceProvider(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
            this.savedConfigsViewModel = new ViewModelInstanceProvider(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
        }

        @Override
        public Map getHiltViewModelMap() {
            // Keys are the view models' fully qualified class names as strings, matching the
            // imported classes. Lookup is by string, so moving or renaming a view model class
            // without changing its key leaves that view model without a provider. Each key maps to
            // the unmemoized provider set in initialize.
            return MapBuilder.newMapBuilder(5).put("com.vellania.imc.mvvm.AppetizeConfigViewModel", appetizeConfigViewModel).put(
                    "com.vellania.imc.fragments.config.ConfigAddEditViewModel", configAddEditViewModel).put(
                    "com.vellania.imc.fragments.config.detail.ConfigDetailViewModel", configDetailViewModel).put("com.vellania.imc.mvvm.MonitoredInfoViewModel",
                    monitoredInfoViewModel).put("com.vellania.imc.fragments.config.list.SavedConfigsViewModel", savedConfigsViewModel).build();
        }

        // Creates a new instance of the view model selected by id.
        private static final class ViewModelInstanceProvider implements Provider {
            private final AppComponent.SingletonComponentImpl singletonComponentImpl;
            private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final AppComponent.ViewModelComponentImpl viewModelComponentImpl;
            /**
             * Index into the switch in get(), fixed at construction.
             */
            private final int id;

            ViewModelInstanceProvider(AppComponent.SingletonComponentImpl singletonComponentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                      AppComponent.ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.singletonComponentImpl = singletonComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                // Each call builds a new instance from app-wide singletons. Two instances of the
                // same view model therefore share one ConfigsRepository, TelvaVex,
                // IEpsRepository, Api and Session.
                switch (id) {
                    case 0:
                        // The four config-related view models (cases 0, 1, 2 and 4) take only
                        // ConfigsRepository. Because it comes from a memoized singleton field,
                        // they all receive the one repository instance of the singleton component.
                        return new AppetizeConfigViewModel((ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 1:
                        return new ConfigAddEditViewModel((ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 2:
                        return new ConfigDetailViewModel((ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    case 3:
                        // Arguments follow the constructor's order: TelvaVex, IEpsRepository, Api,
                        // Session. This is the only view model here that does not take
                        // ConfigsRepository.
                        return new MonitoredInfoViewModel((TelvaVex) singletonComponentImpl.telvaVex.get(), (IEpsRepository) singletonComponentImpl.epsRepository.get(),
                                (Api) singletonComponentImpl.api.get(), (Session) singletonComponentImpl.session.get());
                    case 4:
                        return new SavedConfigsViewModel((ConfigsRepository) singletonComponentImpl.configsRepository.get());
                    default:
                        // Reached only if an id outside 0 to 4 is given.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Collects the two inputs that must be set before build. Both setters reject null, and build()
     * rejects an input that was never set.
     */
    private static final class ViewModelBuilder implements ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        private final AppComponent.SingletonComponentImpl singletonComponentImpl;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private ViewModelBuilder(AppComponent.SingletonComponentImpl singletonComponentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public AppViewModelComponent build() {
            // Each missing input throws IllegalStateException naming its class. savedStateHandle
            // is checked first, so when both are missing the error names SavedStateHandle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new AppComponent.ViewModelComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public AppComponent.ViewModelBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            // Rejects null with NullPointerException and returns this for chaining.
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        @Override
        public AppComponent.ViewModelBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }
    }

    /**
     * Builds a fragment component tied to one activity component. A fragment must be set before
     * build().
     */
    private static final class FragmentBuilder implements FragmentComponentBuilder {
        private final AppComponent.SingletonComponentImpl singletonComponentImpl;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final AppComponent.ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;

        private FragmentBuilder(AppComponent.SingletonComponentImpl singletonComponentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, AppComponent.ActivityComponentImpl activityComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public AppFragmentComponent build() {
            // Throws IllegalStateException if fragment() was never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new AppComponent.FragmentComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }

        @Override
        public AppComponent.FragmentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Injects fragments. Presenters come from the retained component of the owning activity, so an
     * enrollment fragment and its EnrollmentActivity share one EnrollmentPresenter, and
     * PageFragment shares PrepayActivity's PrepayPresenter. Fragments get no cookie manager or
     * SharedPreferences from this component, and many inject methods here leave their fragment
     * untouched.
     */
    private static final class FragmentComponentImpl extends AppFragmentComponent {
        private final AppComponent.SingletonComponentImpl singletonComponentImpl;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final AppComponent.ActivityComponentImpl activityComponentImpl;
        private final AppComponent.FragmentComponentImpl fragmentComponentImpl = this;

        private FragmentComponentImpl(AppComponent.SingletonComponentImpl singletonComponentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, AppComponent.ActivityComponentImpl activityComponentImpl, Fragment fragment) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        private EnrollmentFixSubmissionErrorsPageFragment injectEnrollmentFixSubmissionErrorsPageFragmentBase(EnrollmentFixSubmissionErrorsPageFragment instance) {
            EnrollmentFixSubmissionErrorsPageFragmentInjector.injectPresenter(instance, (EnrollmentPresenter) activityRetainedComponentImpl.enrollmentPresenter.get());
            return instance;
        }

        /**
         * EnrollmentGroupedInputs and EnrollmentPageFragment both read enrollmentPagePresenter
         * (case 35). They see one EnrollmentPagePresenter per retained component, separate from
         * EnrollmentPresenter.
         */
        private EnrollmentGroupedInputs injectEnrollmentGroupedInputsBase(EnrollmentGroupedInputs instance) {
            EnrollmentGroupedInputsInjector.injectPresenter(instance, (EnrollmentPagePresenter) activityRetainedComponentImpl.enrollmentPagePresenter.get());
            return instance;
        }

        private EnrollmentPageFragment injectEnrollmentPageFragmentBase(EnrollmentPageFragment instance) {
            EnrollmentPageFragmentInjector.injectPresenter(instance, (EnrollmentPagePresenter) activityRetainedComponentImpl.enrollmentPagePresenter.get());
            return instance;
        }

        /**
         * The enrollment path fragment is given PrepayPresenter, the same object PrepayActivity
         * and PageFragment receive from this retained component.
         */
        private EnrollmentPathFragment injectEnrollmentPathFragmentBase(EnrollmentPathFragment instance) {
            EnrollmentPathFragmentInjector.injectPresenter(instance, (PrepayPresenter) activityRetainedComponentImpl.prepayPresenter.get());
            return instance;
        }

        /**
         * Receives PromoCodePresenter (retained case 17), the same object set in PrepayActivity's
         * second presenter field.
         */
        private EnrollmentPinEntryFragment injectEnrollmentPinEntryFragmentBase(EnrollmentPinEntryFragment instance) {
            EnrollmentPinEntryFragmentInjector.injectPresenter(instance, (PromoCodePresenter) activityRetainedComponentImpl.promoCodePresenter.get());
            return instance;
        }

        private EnrollmentProcessingPageFragment injectEnrollmentProcessingPageFragmentBase(EnrollmentProcessingPageFragment instance) {
            EnrollmentProcessingPageFragmentInjector.injectPresenter(instance, (EnrollmentPresenter) activityRetainedComponentImpl.enrollmentPresenter.get());
            return instance;
        }

        private EnrollmentSecurityQuestionAnswerPageFragment injectEnrollmentSecurityQuestionAnswerPageFragmentBase(EnrollmentSecurityQuestionAnswerPageFragment instance) {
            EnrollmentSecurityQuestionAnswerPageFragmentInjector.injectPresenter(instance, (EnrollmentPresenter) activityRetainedComponentImpl.enrollmentPresenter.get());
            return instance;
        }

        private EnrollmentSecurityQuestionPageFragment injectEnrollmentSecurityQuestionPageFragmentBase(EnrollmentSecurityQuestionPageFragment instance) {
            EnrollmentSecurityQuestionPageFragmentInjector.injectPresenter(instance, (EnrollmentPresenter) activityRetainedComponentImpl.enrollmentPresenter.get());
            return instance;
        }

        private EnrollmentSubmitErrorPageFragment injectEnrollmentSubmitErrorPageFragmentBase(EnrollmentSubmitErrorPageFragment instance) {
            EnrollmentSubmitErrorPageFragmentInjector.injectPresenter(instance, (EnrollmentPresenter) activityRetainedComponentImpl.enrollmentPresenter.get());
            return instance;
        }

        private EnrollmentUserIDExistsFragment injectEnrollmentUserIDExistsFragmentBase(EnrollmentUserIDExistsFragment instance) {
            EnrollmentUserIDExistsFragmentInjector.injectPresenter(instance, (EnrollmentPresenter) activityRetainedComponentImpl.enrollmentPresenter.get());
            return instance;
        }

        /**
         * The only fragment here given a singleton directly: it gets Session and no presenter.
         */
        private MonitoredInfoItemFragment injectMonitoredInfoItemFragmentBase(MonitoredInfoItemFragment instance) {
            MonitoredInfoItemFragmentInjector.injectSession(instance, (Session) singletonComponentImpl.session.get());
            return instance;
        }

        private PageFragment injectPageFragmentBase(PageFragment instance) {
            PageFragmentInjector.injectPresenter(instance, (PrepayPresenter) activityRetainedComponentImpl.prepayPresenter.get());
            return instance;
        }

        @Override
        public void injectPageFragment(PageFragment pageFragment) {
            injectPageFragmentBase(pageFragment);
        }

        @Override
        public void injectPromoCodeFragment(PromoCodeFragment promoCodeFragment) {
        }

        @Override
        public void injectConfigDetailFragment(ConfigDetailFragment configDetailFragment) {
        }

        @Override
        public void injectEnrollmentGroupedInputs(EnrollmentGroupedInputs enrollmentGroupedInputs) {
            injectEnrollmentGroupedInputsBase(enrollmentGroupedInputs);
        }

        @Override
        public void injectPinEntryFragment(PinEntryFragment pinEntryFragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the owning activity component, so a fragment's view models use the same
            // key set and the same retained component as the activity's.
            return activityComponentImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectEnrollmentSecurityQuestionAnswerPageFragment(EnrollmentSecurityQuestionAnswerPageFragment enrollmentSecurityQuestionAnswerPageFragment) {
            injectEnrollmentSecurityQuestionAnswerPageFragmentBase(enrollmentSecurityQuestionAnswerPageFragment);
        }

        @Override
        public void injectPhoneVerificationRemovalFragment(PhoneVerificationRemovalFragment phoneVerificationRemovalFragment) {
        }

        @Override
        public void injectPhoneVerificationFragment(PhoneVerificationFragment phoneVerificationFragment) {
        }

        @Override
        public void injectUpdatePinFragment(UpdatePinFragment updatePinFragment) {
        }

        @Override
        public void injectConfigAddEditFragment(ConfigAddEditFragment configAddEditFragment) {
        }

        @Override
        public void injectEnrollmentTermsAndConditionsPageFragment(EnrollmentTermsAndConditionsPageFragment enrollmentTermsAndConditionsPageFragment) {
        }

        @Override
        public void injectEnrollmentPinEntryFragment(EnrollmentPinEntryFragment enrollmentPinEntryFragment) {
            injectEnrollmentPinEntryFragmentBase(enrollmentPinEntryFragment);
        }

        @Override
        public void injectMonitoredInfoItemFragment(MonitoredInfoItemFragment monitoredInfoItemFragment) {
            injectMonitoredInfoItemFragmentBase(monitoredInfoItemFragment);
        }

        @Override
        public void injectScoreModelDialogFragment(ScoreModelDialogFragment scoreModelDialogFragment) {
        }

        @Override
        public void injectPhoneVerificationErrorDialogFragment(PhoneVerificationErrorDialogFragment phoneVerificationErrorDialogFragment) {
        }

        @Override
        public void injectEnrollmentSubmitErrorPageFragment(EnrollmentSubmitErrorPageFragment enrollmentSubmitErrorPageFragment) {
            injectEnrollmentSubmitErrorPageFragmentBase(enrollmentSubmitErrorPageFragment);
        }

        @Override
        public void injectEnrollmentSecurityQuestionPageFragment(EnrollmentSecurityQuestionPageFragment enrollmentSecurityQuestionPageFragment) {
            injectEnrollmentSecurityQuestionPageFragmentBase(enrollmentSecurityQuestionPageFragment);
        }

        @Override
        public void injectEnrollmentBillingPageFragment(EnrollmentBillingPageFragment enrollmentBillingPageFragment) {
        }

        @Override
        public void injectSavedConfigsFragment(SavedConfigsFragment savedConfigsFragment) {
        }

        @Override
        public void injectEditMonitoredInfoFragment(EditMonitoredInfoFragment editMonitoredInfoFragment) {
        }

        @Override
        public void injectEnrollmentUserIDExistsFragment(EnrollmentUserIDExistsFragment enrollmentUserIDExistsFragment) {
            injectEnrollmentUserIDExistsFragmentBase(enrollmentUserIDExistsFragment);
        }

        @Override
        public void injectPhoneValidationFragment(PhoneValidationFragment phoneValidationFragment) {
        }

        @Override
        public void injectSocialMediaItemFragment(SocialMediaItemFragment socialMediaItemFragment) {
        }

        @Override
        public void injectEnrollmentProcessingPageFragment(EnrollmentProcessingPageFragment enrollmentProcessingPageFragment) {
            injectEnrollmentProcessingPageFragmentBase(enrollmentProcessingPageFragment);
        }

        @Override
        public void injectEnrollmentPathFragment(EnrollmentPathFragment enrollmentPathFragment) {
            injectEnrollmentPathFragmentBase(enrollmentPathFragment);
        }

        @Override
        public void injectDevicePopupFragment(DevicePopupFragment devicePopupFragment) {
        }

        @Override
        public void injectEnrollmentPageFragment(EnrollmentPageFragment enrollmentPageFragment) {
            injectEnrollmentPageFragmentBase(enrollmentPageFragment);
        }

        @Override
        public void injectPhoneVerificationDifferentNumberFragment(PhoneVerificationDifferentNumberFragment phoneVerificationDifferentNumberFragment) {
        }

        @Override
        public void injectEnrollmentFixSubmissionErrorsPageFragment(EnrollmentFixSubmissionErrorsPageFragment enrollmentFixSubmissionErrorsPageFragment) {
            injectEnrollmentFixSubmissionErrorsPageFragmentBase(enrollmentFixSubmissionErrorsPageFragment);
        }

        @Override
        public void injectPhoneVerificationMethodFragment(PhoneVerificationMethodFragment phoneVerificationMethodFragment) {
        }
    }

    /**
     * Holds the application-wide bindings. Every field is a DoubleCheck around a
     * SingletonProvider, so each object is built once, lazily, on first get(). That instance then
     * serves all retained, activity, fragment and view model components built from here.
     * Dependencies between bindings are resolved inside SingletonProvider.get() by reading other
     * fields, so the first request for Api builds the whole network chain behind it.
     */
    private static final class SingletonComponentImpl extends AppSingletonComponent {
        /**
         * Supplies the Context and Application for cases 1, 8 and 16 and for retained case 32.
         * Those cases read it directly rather than through a provider.
         */
        private final ApplicationContextModule applicationContextModule;
        private final AppComponent.SingletonComponentImpl singletonComponentImpl = this;
        private Provider sharedPreferences;
        private Provider session;
        private Provider cookieManager;
        private Provider sslSocketFactory;
        private Provider requestInterceptor;
        private Provider sessionInterceptor;
        private Provider okHttpClient;
        private Provider gson;
        private Provider retrofit;
        private Provider retrofitApi;
        private Provider rxUtils;
        private Provider uriHelper;
        private Provider api;
        private Provider configDatabase;
        private Provider configDao;
        private Provider coroutineDispatcher;
        private Provider configDaoImpl;
        private Provider configsRepository;
        private Provider telvaVex;
        private Provider epsRepository;

        /**
         * Stores the module before initialize runs. The providers only read it later inside get(),
         * but it must be set by then.
         */
        private SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
            initialize(applicationContextModule);
        }

        /**
         * Assignment order here does not follow the ids and does not matter, because no get() runs
         * during initialize. What matters is that every field is assigned before the first get().
         * Example: api has id 3; its first get() reads retrofitApi (4), which reads retrofit (5),
         * which reads okHttpClient (6) and gson (10). okHttpClient in turn reads sslSocketFactory
         * (7), requestInterceptor (8), cookieManager (2) and sessionInterceptor (9).
         */
        private void initialize(final ApplicationContextModule applicationContextModule) {
            this.sharedPreferences = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 1));
            this.session = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 0));
            this.cookieManager = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 2));
            this.sslSocketFactory = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 7));
            this.requestInterceptor = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 8));
            this.sessionInterceptor = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 9));
            this.okHttpClient = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 6));
            this.gson = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 10));
            this.retrofit = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 5));
            this.retrofitApi = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 4));
            this.rxUtils = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 11));
            this.uriHelper = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 12));
            this.api = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 3));
            this.configDatabase = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 16));
            this.configDao = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 15));
            this.coroutineDispatcher = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 17));
            this.configDaoImpl = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 14));
            this.configsRepository = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 13));
            this.telvaVex = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 18));
            this.epsRepository = DoubleCheck.provider(new SingletonProvider(singletonComponentImpl, 19));
        }

        /**
         * Sets the application's Session from the same memoized provider the activities use, so
         * the Application and every activity hold one Session object.
         */
        private ImcApplication injectImcApplicationBase(ImcApplication instance) {
            ImcApplicationInjector.injectSession(instance, (Session) session.get());
            return instance;
        }

        @Override
        public void injectImcApplication(ImcApplication application) {
            injectImcApplicationBase(application);
        }

        @Override
        public Set getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call gives a new retained builder over this singleton component. All retained
            // components built from it share every singleton object.
            return new ActivityRetainedBuilder(singletonComponentImpl);
        }

        // Creates the application-wide binding selected by id.
        private static final class SingletonProvider implements Provider {
            private final AppComponent.SingletonComponentImpl singletonComponentImpl;
            /**
             * Chooses the factory in get(). The id-to-field mapping is set in initialize and does
             * not follow the field declaration order.
             */
            private final int id;

            SingletonProvider(AppComponent.SingletonComponentImpl singletonComponentImpl, int id) {
                this.singletonComponentImpl = singletonComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                // As in the retained provider, each case reads its inputs from this component's
                // memoized fields, so a shared input is the same object everywhere. For example,
                // the SessionInterceptor given to OkHttpClient in case 6 is the one Api gets in
                // case 3.
                switch (id) {
                    case 0:
                        // Session depends on SharedPreferences. The first session.get() therefore
                        // also creates the preferences (id 1) if no activity has done so yet.
                        return SessionProvider.provideSession((SharedPreferences) singletonComponentImpl.sharedPreferences.get());
                    case 1:
                        // The Context is taken from the module when this case runs, and
                        // DoubleCheck ensures the case runs only once.
                        return SharedPreferencesProvider.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));
                    case 2:
                        // Built with no inputs. This one ImcCookieManager is passed to every
                        // BaseActivityInjector call, to OkHttpClient in case 6 and to
                        // LoginPresenter.
                        return CookieManagerProvider.provideCookieManager();
                    case 3:
                        // Api combines the Retrofit interface with RxUtils, UriHelper and the
                        // shared SessionInterceptor. Every retained case except 0 and 7 depends on
                        // it, as does MonitoredInfoViewModel.
                        return ApiProvider.provideApi((RetrofitApi) singletonComponentImpl.retrofitApi.get(), (RxUtils) singletonComponentImpl.rxUtils.get(),
                                (UriHelper) singletonComponentImpl.uriHelper.get(), (SessionInterceptor) singletonComponentImpl.sessionInterceptor.get());
                    case 4:
                        // RetrofitApi is derived from the Retrofit instance of case 5, so it uses
                        // that instance's OkHttpClient and Gson.
                        return RetrofitApiProvider.provideRetrofitApi((Retrofit) singletonComponentImpl.retrofit.get());
                    case 5:
                        // The Gson from case 10 is read only here.
                        return RetrofitProvider.provideRetrofit((OkHttpClient) singletonComponentImpl.okHttpClient.get(), (Gson) singletonComponentImpl.gson.get());
                    case 6:
                        // The cookie manager handed to the client is the same instance injected
                        // into activities, because both read the memoized cookieManager field.
                        return OkHttpClientProvider.provideOkHttpClient((SSLSocketFactory) singletonComponentImpl.sslSocketFactory.get(), (RequestInterceptor) singletonComponentImpl.requestInterceptor.get(),
                                (ImcCookieManager) singletonComponentImpl.cookieManager.get(), (SessionInterceptor) singletonComponentImpl.sessionInterceptor.get());
                    case 7:
                        return SslSocketFactoryProvider.provideSslSocketFactory();
                    case 8:
                        // RequestInterceptor needs the Context. It is built once and then reused
                        // inside the single OkHttpClient.
                        return RequestInterceptorProvider.provideRequestInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));
                    case 9:
                        return SessionInterceptorProvider.provideSessionInterceptor();
                    case 10:
                        return GsonProvider.provideGson();
                    case 11:
                        return RxUtilsProvider.provideRxUtils();
                    case 12:
                        return UriHelperProvider.provideUriHelper();
                    case 13:
                        // ConfigsRepository sits on top of the chain ConfigDaoImpl2 (14),
                        // ConfigDao (15), ConfigDatabase (16), plus the dispatcher (17). The first
                        // repository request creates that whole chain, once.
                        return ConfigsRepositoryProvider.provideConfigsRepository((ConfigDaoImpl2) singletonComponentImpl.configDaoImpl.get());
                    case 14:
                        // The value cast to CoroutineDispatcher comes from the coroutineDispatcher field, which is
                        // case 17. That field and this parameter must stay paired, because the
                        // cast is not checked until runtime.
                        return ConfigDaoImpl2Provider.provideConfigDaoImpl2((ConfigDao) singletonComponentImpl.configDao.get(), (CoroutineDispatcher) singletonComponentImpl.coroutineDispatcher.get());
                    case 15:
                        // The DAO comes from the memoized database, so there is one ConfigDatabase
                        // per singleton component.
                        return ConfigDaoProvider.provideConfigDao((ConfigDatabase) singletonComponentImpl.configDatabase.get());
                    case 16:
                        // Built from the Context supplied by ApplicationContextModule rather than
                        // from an activity.
                        return ConfigDatabaseProvider.provideConfigDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));
                    case 17:
                        // Built with no inputs. It is read only by case 14, under the pairing rule
                        // noted there.
                        return DispatcherProvider.provideDispatcher();
                    case 18:
                        // TelvaVex here and the EPS repository in case 19 take no inputs from this
                        // graph.
                        return TelvaVexProvider.provideTelvaVex();
                    case 19:
                        return EpsRepositoryProvider.provideEpsRepository();
                    default:
                        // Reached only by an id outside 0 to 19.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
