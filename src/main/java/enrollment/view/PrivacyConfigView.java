package enrollment.view;

import com.zalmeto.epsintegration.services.elreRa.models.ElreRaConfig;

import java.util.List;

public interface PrivacyConfigView extends BaseView {
    void showPrivacyConfig(ElreRaConfig config);
    /**
     * Raw List, so caller and implementer must agree on element types.
     */
    void showPrivacyItems(List items);
}
