/*
 * Checks a member ID against the API and reports the outcome to a MemberValidationView, which
 * shows a loading state while the request runs.
 */
package app.alerts

import app.config.repository.ConfigsRepository
import com.vellania.imc.R
import com.vellania.imc.api.Api
import com.vellania.imc.api.dto.MemberValidationResponse
import com.vellania.imc.application.ImcApplication
import enrollment.view.MemberValidationView
import io.reactivex.disposables.Disposable

class MemberValidationPresenter(mApi: Api, repo: ConfigsRepository) : BrandingPresenter2(mApi, repo) {
    fun submitMemberId(value: String) {
        // Submissions are dropped while the inherited shouldThrottle check reports true.
        if (!shouldThrottle()) {
            validateMember(value)
        }
    }

    fun getValidationApi(): Api {
        return api
    }

    fun validateMember(id: String) {
        // Both result handlers below clear the loading state first, so the loading state ends on
        // success and on failure.
        run { view as MemberValidationView? }?.setLoading(true)
        val disposable: Disposable = api.checkMemberValidation(id)
                .subscribe(
                        { o -> run { view as MemberValidationView? }?.setLoading(false)
                            // A response without a body shows the error title with the HTTP
                            // response message, and a failed request shows the throwable's
                            // message.
                            val body = o.body() as MemberValidationResponse?
                            if (body != null) {
                                (
                                        view as MemberValidationView?)?.onValidationResponse(body)
                            } else {
                                (
                                        view as MemberValidationView?)
                                        ?.showMessage(ImcApplication.getInstance().getString(R.string.pin_error_title), o.message())
                            } },
                        { o -> run { view as MemberValidationView? }?.setLoading(false)
                            (
                                    view as MemberValidationView?)
                                    ?.showMessage(ImcApplication.getInstance().getString(R.string.pin_error_title), o.message) }
                )
        // The subscription is kept in the inherited disposables so it is released with the
        // presenter.
        disposables.add(disposable)
    }
}
