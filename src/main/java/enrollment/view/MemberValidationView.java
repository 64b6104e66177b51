package enrollment.view;

import com.vellania.imc.api.dto.MemberValidationResponse;

public interface MemberValidationView extends BaseView {
    void onValidationResponse(MemberValidationResponse response);
    /**
     * Loading state is toggled apart from the inherited loading callbacks.
     */
    void setLoading(boolean isLoading);
}
