/*
 * Not a BaseView: styles a button, shows the app name, and opens the store.
 */
package enrollment.view;

public interface ProgressView {
    void styleButton(int buttonRadius, int buttonColor, int buttonTextColor);
    void showAppName(String appName);
    void openAppStore();
}
