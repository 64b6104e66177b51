package enrollment.view;

import com.zalmeto.internal.services.authentication.models.UserPhone;

/**
 * The login screen. Also a ReviewView, so navigateToLogin and navigateToPrepay must be implemented too.
 */
public interface PhoneView extends BaseView, ReviewView {

	void clearLoginError();

	void onLoginSucceeded();

	void openEnrollment();

	void openLoginExtrasWebActivity(String redirPath);

	void openMainWeb();

	void openPassiveAuth();

	void openPhoneVerification(UserPhone[] phones);

	void resetLoginState();

	void setLoading(boolean loading);

	void setLockStatus(String lockUnlockStatus);

	void showError(String message);

	void showNoConnectivity();

	void showResetPasswordDialog();

	/**
	 * Receives the message and the support phone number together.
	 */
	void showSupportError(String message, String phone);
}
