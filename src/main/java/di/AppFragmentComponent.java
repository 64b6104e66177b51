package di;

import components.BillingPageFragmentComponent;
import components.FixSubmissionErrorsPageFragmentComponent;
import components.GroupedInputsFragmentComponent;
import components.PageFragmentComponent;
import components.PathFragmentComponent;
import components.PinEntryFragmentComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import fragmentinjectors.EnrollmentProcessingPageFragmentInjector;
import fragmentinjectors.EnrollmentSecurityQuestionAnswerPageFragmentInjector;
import fragmentinjectors.EnrollmentSecurityQuestionPageFragmentInjector;
import fragmentinjectors.EnrollmentSubmitErrorPageFragmentInjector;
import fragmentinjectors.EnrollmentTermsAndConditionsPageFragmentInjector;
import fragmentinjectors.EnrollmentUserIDExistsFragmentInjector;
import fragmentinjectors.PageFragmentInjector;
import injectors.PhoneValidationFragmentInjector;
import injectors.PhoneVerificationDifferentNumberFragmentInjector;
import injectors.PhoneVerificationErrorDialogFragmentInjector;
import injectors.PhoneVerificationFragmentInjector;
import injectors.PhoneVerificationMethodFragmentInjector;
import injectors.PhoneVerificationRemovalFragmentInjector;
import injectors.PinEntryFragmentInjector;
import injectors.PromoCodeFragmentInjector;
import injectors.ScoreModelDialogFragmentInjector;
import injectors.UpdatePinFragmentInjector;
import profile.EditMonitoredInfoComponent;
import profile.MonitoredInfoComponent;
import profile.SocialMediaComponent;
import savedconfigs.ChartComponent;

/**
 * The component of one fragment: it injects every entry-point fragment and hands out the Hilt view model
 * factory.
 */
public abstract class AppFragmentComponent implements FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
    BillingPageFragmentComponent,
    FixSubmissionErrorsPageFragmentComponent,
    GroupedInputsFragmentComponent,
    PageFragmentComponent,
    PathFragmentComponent,
    PinEntryFragmentComponent,
    configaddedit.Event,
    configdetail.Event,
    devicepopup.Event,
    EnrollmentProcessingPageFragmentInjector,
    EnrollmentSecurityQuestionAnswerPageFragmentInjector,
    EnrollmentSecurityQuestionPageFragmentInjector,
    EnrollmentSubmitErrorPageFragmentInjector,
    EnrollmentTermsAndConditionsPageFragmentInjector,
    EnrollmentUserIDExistsFragmentInjector,
    PageFragmentInjector,
    PhoneValidationFragmentInjector,
    PhoneVerificationDifferentNumberFragmentInjector,
    PhoneVerificationErrorDialogFragmentInjector,
    PhoneVerificationFragmentInjector,
    PhoneVerificationMethodFragmentInjector,
    PhoneVerificationRemovalFragmentInjector,
    PinEntryFragmentInjector,
    PromoCodeFragmentInjector,
    ScoreModelDialogFragmentInjector,
    UpdatePinFragmentInjector,
    EditMonitoredInfoComponent,
    MonitoredInfoComponent,
    SocialMediaComponent,
    ChartComponent {
}
