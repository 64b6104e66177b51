/*
 * Shared view callbacks; the loading and message hooks default to no-ops, so implementers may skip
 * them.
 */
package enrollment.view;

import com.vellania.imc.api.dto.Branding;

public interface BaseView {

	void applyBranding(Branding branding);

	default void hideLoading() {
	}

	void showError(Throwable error);

	default void showLoading() {
	}

	default void showMessage(String title, String message) {
	}
}
