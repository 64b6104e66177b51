/*
 * Loads either the privacy policy or the terms through the privacy service from the EPS
 * repository. The text goes to a PolicyListener view, or an error title with a message when the
 * call fails or throws. Each load calls hideLoading before the request and showLoading after any
 * result.
 */
package presenter

import api.ApiResult
import app.alerts.BrandingPresenter2
import app.config.repository.ConfigsRepository
import app.eps.repository.IEpsRepository
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import partner.listeners.PolicyListener

class PrivacyTermsPresenter(
        mApi: Api,
        private val session: Session,
        private val iEps: IEpsRepository,
        repo: ConfigsRepository
) : BrandingPresenter2(mApi, repo) {

    suspend fun loadPrivacyPolicy() {
        (view as PolicyListener?)?.hideLoading()
        val privacyService = iEps.getPrivacyService()
        // An exception result discards its throwable and shows a fixed text, while a fail result
        // shows the server's message.
        when (val privacyPolicyResult = privacyService.getPrivacyPolicy()) {
            is ApiResult.SuccessResult -> {
                val privacyPolicy = privacyPolicyResult.data
                // A success with null data shows nothing, but showLoading below still runs.
                if (privacyPolicy != null) {
                    (view as PolicyListener?)?.showPrivacyPolicy(privacyPolicy)
                }
            }
            is ApiResult.FailResult -> (view as PolicyListener?)?.showMessage("Error",privacyPolicyResult.message)

            is ApiResult.ExceptionResult -> (view as PolicyListener?)?.showMessage("Error","Unknown error" )
        }
        (view as PolicyListener?)?.showLoading()
    }

    suspend fun loadTerms() {
        (view as PolicyListener?)?.hideLoading()
        val privacyService = iEps.getPrivacyService()
        val termsResult = privacyService.getTerms()
        when (termsResult) {
            is ApiResult.SuccessResult -> {
                val terms = termsResult.data
                // Only the result object is null-checked. Its terms field is force-unwrapped, so
                // this code needs terms present whenever data is.
                if (terms != null) {
                    (view as PolicyListener?)?.showTerms(terms.terms!!)
                }
            }
            is ApiResult.FailResult -> (view as PolicyListener?)?.showMessage("Error",termsResult.message)

            is ApiResult.ExceptionResult -> (view as PolicyListener?)?.showMessage("Error","Unknown error" )
        }
        (view as PolicyListener?)?.showLoading()
    }

    fun getSession(): Session {
        return session
    }
}
