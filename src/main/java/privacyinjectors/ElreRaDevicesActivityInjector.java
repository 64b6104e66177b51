package privacyinjectors;

import app.alerts.DeviceService;
import com.vellania.imc.activities.elreRa.ElreRaDevicesActivity;

/**
 * Injects ElreRaDevicesActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface ElreRaDevicesActivityInjector {
  void injectElreRaDevicesActivity(ElreRaDevicesActivity elreRaDevicesActivity);

  static void injectPresenter(ElreRaDevicesActivity instance, DeviceService deviceService) {
    instance.mElreRaDevicesPresenter = deviceService;
  }
}
