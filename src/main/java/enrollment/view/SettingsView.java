package enrollment.view;

import app.alerts.ContentViewType;

import java.util.ArrayList;

public interface SettingsView extends BaseView {
	void clearSettings();
	void hideSettings();
	void resetSettings();
	void saveSettings();

	void setDarkMode(boolean darkMode);

	/**
	 * Raw ArrayList, as in updateOptions and showSettingsGroup; element types are unchecked.
	 */
	void showOptions(ArrayList options);

	void showPreference(String preferenceKey);

	void showSettings();

	void showSettingsGroup(String group, ArrayList settings);

	void updateOptions(String type, ArrayList options);

	/**
	 * Returns colours for a ContentViewType; the array length is not fixed here.
	 */
	int[] contentColors(ContentViewType contentViewType);
}
