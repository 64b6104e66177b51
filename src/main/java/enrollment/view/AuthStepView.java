package enrollment.view;

import com.vellania.imc.api.dto.AuthStepState;

public interface AuthStepView extends BaseView {
    /**
     * These methods return Object, so callers must cast the result.
     */
    Object loadAuthStep(Y8.d_2 callback);
    void clearAuthStep();
    Object submitAuthStep(AuthStepState state, Y8.d_2 callback);
    Object verifyAuthStep(Y8.d_2 callback);
}
