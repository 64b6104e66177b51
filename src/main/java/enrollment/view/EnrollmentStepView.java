/*
 * Callbacks for a step-by-step enrollment questionnaire: showing steps, questions and titles,
 * progress and counts, errors, warnings and outcomes, and moving between steps.
 */
package enrollment.view;

import com.vellania.imc.api.dto.EnrollmentVerification.Question;

import java.util.List;

public interface EnrollmentStepView extends BaseView {
    void showStep(int stepNumber, int totalSteps);
    void showSteps(List<Question> stepList);
    void showTitle(String title);
    void showProgress();
    /**
     * canSwipe says whether the user may swipe on from the current position.
     */
    void updateProgress(int current, int total, boolean canSwipe);
    void showCount(int count);
    /**
     * Receives both the error and a message string to show with it.
     */
    void showErrorMessage(Throwable error, String message);
    void showWarning(String message);
    void showSuccess();
    void showFailure(Throwable error);
    void hideKeyboard();
    void setEnabled(boolean enabled);
    void finishStep();
    void refreshStep();
    void goNext();
    void goBack();
    void selectStep(int index);
}
