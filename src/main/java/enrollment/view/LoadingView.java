package enrollment.view;

/**
 * Adds spinner, cancel and timeout callbacks to the BaseView loading pair.
 */
public interface LoadingView extends BaseView {
	void cancelLoading();

	void hideSpinner();

	void showSpinner();

	void showTimeout();
}
