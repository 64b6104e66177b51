/*
 * Settings screen callbacks: header views built from a name and a Price list, a pinned copy with
 * its own visibility toggle and scroll listener setup, the active services, a call-to-action, and
 * navigation to enrollment or member validation.
 */
package enrollment.view;

import app.alerts.ContentViewType;

import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse.Bundle.Price;
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse.Bundle.Service;

import java.util.ArrayList;

public interface SettingsView extends BaseView {
	void addHeaderViews(String name, ArrayList<Price> services);
	void closeScreen();
	void initCloseButton();
	void navigateToEnrollment();
	void openMemberValidation();
	void setPinnedHeaderVisible(boolean isVisible);
	void setupCallToAction(String callToActionText);

	void setupScrollListener();

	void showPinnedHeaders(String name, ArrayList<Price> services);

	/**
	 * activeServices holds Service items, unlike the Price lists passed to the header methods.
	 */
	void showServices(ArrayList<Service> activeServices);

	/**
	 * Returns the on-screen location of a ContentViewType; the array length is not fixed here.
	 */
	int[] getViewLocation(ContentViewType viewType);
}
