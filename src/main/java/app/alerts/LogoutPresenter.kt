/*
 * Logs the user out and opens in-app paths in a ContactView.
 */
package app.alerts

import app.config.repository.ConfigsRepository
import app.branding.logoutAndFetchBranding
import app.network.RxUtils
import app.network.UriHelper
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.vellania.imc.application.ImcApplication
import enrollment.view.ContactView
import enrollment.view.ReviewView

class LogoutPresenter(mApi: Api, private val session: Session,
                      private val rxUtils: RxUtils, private val uriHelper: UriHelper, private val repo: ConfigsRepository)
    : BrandingPresenter2(mApi, repo) {

    companion object

    /**
     * Stored credentials and login state are cleared and the session check stopped before
     * logoutAndFetchBranding runs; its disposable joins the inherited disposables.
     */
    fun logout() {
        session.clearRefreshToken()
        session.clearUserToken()
        session.clearPin()
        session.clearBiometricSettings()
        session.clearLastLogin()
        session.clearDismiss()
        ImcApplication.getInstance().stopSessionCheck()

        val disposable = logoutAndFetchBranding(view as ReviewView?, api, session, rxUtils)
        disposables.add(disposable)
    }

    fun openTargetPath(targetPath: String) {
        // uriHelper appends the path, and the string form of the resulting URI is passed to the
        // view.
        val appUrl = uriHelper.appendPath(targetPath)
        appUrl.toString().let {
            (view as ContactView?)?.loadUrl(it)
        }
    }
}
