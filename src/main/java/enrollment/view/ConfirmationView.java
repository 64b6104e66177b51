package enrollment.view;

import verification.PhoneActionType;

/**
 * Retry, finish and done are separate callbacks from showConfirmation.
 */
public interface ConfirmationView extends BaseView {
    void showConfirmation();
    void hideConfirmation();
    void showAction(PhoneActionType actionType);
    void showSummary(String title, String message);
    void showDone();
    void retryConfirmation();
    void finishConfirmation();
}
