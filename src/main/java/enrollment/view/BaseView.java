package enrollment.view;

import android.view.View;

import com.vellania.imc.api.dto.Branding;

/**
 * Base contract for the views here; ProgressView and ReviewView do not extend it.
 */
public interface BaseView {

	void applyBranding(Branding branding);

	View getRootView2();

	void hideLoading();

	void showError3(Throwable error);

	void showLoading();

	void showMessage(String title, String message);
}
