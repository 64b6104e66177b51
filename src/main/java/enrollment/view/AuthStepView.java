package enrollment.view;

import com.vellania.imc.api.dto.AuthStepState;

public interface AuthStepView extends BaseView {
    /**
     * These methods return Object, so callers must cast the result.
     */
    Object loadAuthStep(kotlin.coroutines.Continuation callback);
    void clearAuthStep();
    Object submitAuthStep(AuthStepState state, kotlin.coroutines.Continuation callback);
    Object verifyAuthStep(kotlin.coroutines.Continuation callback);
}
