package enrollment.view;

import com.zalmeto.internal.services.authentication.models.UserPhone;

/**
 * Also a ReviewView, so showReview and hideReview must be implemented too.
 */
public interface PhoneView extends BaseView, ReviewView {

	void clearPhone();

	void hidePhoneForm();

	void removePhone();

	void resendCode();

	void setPhoneEnabled(boolean enabled);

	void showCodeSent();

	void showPhoneForm();

	void showPhoneLoading();

	/**
	 * Receives the full and the masked number together.
	 */
	void showPhoneMasked(String phoneNumber, String maskedNumber);

	void showPhoneNumber(String phoneNumber);

	void showPhones(UserPhone[] phones);

	void showPhoneSuccess();

	void showPhoneWarning(String message);

	void showPhoneCode(String code);
}
