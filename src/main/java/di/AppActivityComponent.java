package di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import injection.ImcComponent;
import injectors.AlertGoogleMapActivityInjector;
import injectors.AppetizeConfigActivityInjector;
import injectors.ArticleActivityInjector;
import injectors.BundleDetailsPopupActivityInjector;
import injectors.CreditHealthInterimActivityInjector;
import injectors.EnrollmentActivityInjector;
import injectors.EnrollmentLegalDocActivityInjector;
import injectors.EnrollmentQuestionsActivityInjector;
import injectors.ForcedUpgradeActivityInjector;
import injectors.IdVerificationErrorActivityInjector;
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
import lockinjectors.CreditLockFAQActivityInjector;
import lockinjectors.LockUnlockActivityInjector;
import privacyinjectors.ElreRaDevicesActivityInjector;
import privacyinjectors.ElreRaFaqActivityInjector;
import privacyinjectors.ElreRaLandingActivityInjector;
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

/**
 * The component of one activity: it injects every entry-point activity, builds the fragment components
 * and hands out the Hilt view model factory.
 */
public abstract class AppActivityComponent implements ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ImcComponent,
    AlertGoogleMapActivityInjector,
    AppetizeConfigActivityInjector,
    ArticleActivityInjector,
    BundleDetailsPopupActivityInjector,
    CreditHealthInterimActivityInjector,
    EnrollmentActivityInjector,
    EnrollmentLegalDocActivityInjector,
    EnrollmentQuestionsActivityInjector,
    ForcedUpgradeActivityInjector,
    IdVerificationErrorActivityInjector,
    LaunchActivityInjector,
    LoginActivityInjector,
    LoginExtrasWebActivityInjector,
    MainWebActivityInjector,
    MemberValidationActivityInjector,
    PassiveAuthActivityInjector,
    PdfViewerActivityInjector,
    PhoneVerificationActivityInjector,
    PrepayActivityInjector,
    ProductSelectionActivityInjector,
    PromoCodeActivityInjector,
    WebActivityInjector,
    CreditLockFAQActivityInjector,
    LockUnlockActivityInjector,
    ElreRaDevicesActivityInjector,
    ElreRaFaqActivityInjector,
    ElreRaLandingActivityInjector,
    ChildFamilyActivityInjector,
    EditPersonalInfoActivityInjector,
    MissingItemsActivityInjector,
    MonitoredLocationActivityInjector,
    MonitoredLocationDetailActivityInjector,
    PlanTypeActivityInjector,
    PrivacyLegalActivityInjector,
    ProfileActivityInjector,
    SettingsActivityInjector,
    SupportActivityInjector {
}
