/*
 * Shows a privacy configuration and its device items through separate ElreRaConfig and
 * ElreRaDevice list callbacks.
 */
package enrollment.view;

import com.zalmeto.epsintegration.services.elreRa.models.ElreRaConfig;
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaDevice;

import java.util.List;

public interface PrivacyConfigView extends BaseView {
    void showPrivacyConfig(ElreRaConfig config);
    void showPrivacyItems(List<ElreRaDevice> items);
}
