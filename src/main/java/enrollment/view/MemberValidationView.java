package enrollment.view;

import com.vellania.imc.api.dto.MemberValidationResponse;

public interface MemberValidationView extends BaseView {
    void showValidation(MemberValidationResponse response);
    /**
     * Validating state is toggled apart from the inherited loading callbacks.
     */
    void setValidating(boolean validating);
}
