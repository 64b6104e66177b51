package enrollment.view;

/**
 * Also a ReviewView, so implementers must provide navigateToLogin and navigateToPrepay.
 */
public interface ContactView extends BaseView, ReviewView {
    void loadUrl(String targetUrl);
    void hideProgress();
    void onFinish();
}
