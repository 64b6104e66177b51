package enrollment.view;

import com.vellania.imc.api.dto.AuthStepState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AuthStepView extends BaseView {
    /**
     * The methods taking a Continuation are suspend functions to Kotlin. They return Object, so
     * Java callers must cast the result.
     */
    Object showAuthStep(AuthStepState authStep, Continuation<? super Unit> continuation);
    Object openEnrollmentQuestions(Continuation<? super Unit> continuation);
    Object openMainWeb(Continuation<? super Unit> continuation);
    void openIdVerificationError();
}
