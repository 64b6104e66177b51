package enrollment.view;

import java.util.List;

/**
 * Step-by-step enrollment view with navigation, progress and result callbacks.
 */
public interface EnrollmentStepView extends BaseView {
    void showStep(int stepNumber, int totalSteps);
    /**
     * Raw List, so element types are unchecked.
     */
    void showSteps(List stepList);
    void showTitle(String title);
    void showProgress();
    /**
     * animate lets one call both jump and animate to the new position.
     */
    void updateProgress(int current, int total, boolean animate);
    void showCount(int count);
    void showErrorMessage(Throwable error, String message);
    void showWarning(String message);
    void showSuccess();
    void showFailure(Throwable error);
    void hideKeyboard();
    void setEnabled(boolean enabled);
    void finishStep();
    void refreshStep();
    void navigateToNext();
    void navigateToPrevious();
    void selectStep(int index);
}
