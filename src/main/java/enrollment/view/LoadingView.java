package enrollment.view;

/**
 * Adds the launch screen's next steps to the BaseView callbacks.
 */
public interface LoadingView extends BaseView {
	void clearSession();

	void openLoginOrAlert();

	void openNextScreen();

	void openPrepay();
}
