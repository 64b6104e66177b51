package app.alerts

import app.config.repository.ConfigsRepository
import com.vellania.imc.api.Api
import com.vellania.imc.api.dto.ImcEnrollmentData
import com.vellania.imc.rx.errorhandling.exceptions.RxFatalException
import enrollment.view.TermsView

/**
 * Loads the enrolment data of a product and shows its terms or its privacy text.
 */
class LegalDocPresenter(mApi: Api, repo: ConfigsRepository) : BrandingPresenter2(mApi, repo) {

    fun loadTerms(product: Int) = load(product) { data ->
        data.terms?.let { (view as TermsView?)?.showTerms(it) }
    }

    fun loadPrivacy(product: Int) = load(product) { data ->
        data.privacy?.let { (view as TermsView?)?.showPrivacy(it) }
    }

    /**
     * show answers null when the data holds no such text; the view then shows its error.
     */
    private fun load(product: Int, show: (ImcEnrollmentData) -> Unit?) {
        val disposable = api.getEnrollmentData(false, product)
            .doOnSubscribe { view?.showLoading() }
            .subscribe({ response ->
                view?.hideLoading()
                val data = response.body()
                if (!response.isSuccessful || data == null || show(data) == null) {
                    (view as TermsView?)?.showTermsError(RxFatalException("No legal text for product $product (response code ${response.code()})"))
                }
            }, { throwable ->
                view?.hideLoading()
                (view as TermsView?)?.showTermsError(throwable)
            })
        disposables.add(disposable)
    }
}
