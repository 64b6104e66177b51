package enrollment.view;

import verification.PhoneActionType;

/**
 * Each step of the phone verification flow opens its own screen or message.
 */
public interface ConfirmationView extends BaseView {
    void showMethodFragment(String phoneNumber, String networkType);
    void showValidationFragment();
    void onPhoneActionSelected(PhoneActionType phoneVerificationActionType);
    void showInfo();
    void showToast();
    void openMainWeb();
    void openMainWebDelayed();
}
