package injectors;

import android.content.SharedPreferences;

import com.vellania.imc.activities.ImcBaseActivity;
import com.vellania.imc.api.ImcCookieManager;

/**
 * Sets the injected fields of ImcBaseActivity, the base of the app's activities.
 */
public final class BaseActivityInjector {
  private BaseActivityInjector() {
  }

  public static void injectCookieManager(ImcBaseActivity instance, ImcCookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }

  public static void injectSharedPreferences(ImcBaseActivity instance, SharedPreferences sharedPreferences) {
    instance.preferences = sharedPreferences;
  }
}
