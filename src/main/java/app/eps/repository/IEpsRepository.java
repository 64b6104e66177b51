package app.eps.repository;

import account.AccountRepository;
import app.source.Source;
import app.user2.PhoneService;
import auth.token2.RefreshTokenAdapter;
import otp.OtpService;
import phoneinfo.PhoneInfoService;
import report.ReportSource;
import transfer.TransferRepository;

/**
 * The internal EPS services the screens call: login and token refresh, the user's account and
 * phones, one-time passwords, the phone lookup, the dashboard header, the promo code check and the
 * partner's legal documents.
 */
public interface IEpsRepository {
    AccountRepository getAuthService();

    RefreshTokenAdapter getTokenRefresher();

    PhoneService getPhoneService();

    PhoneService phoneService();

    PhoneService user();

    OtpService getOtpService();

    PhoneInfoService getPhoneInfoService();

    TransferRepository dashboardApi();

    Source getSource();

    ReportSource getPrivacyService();
}
