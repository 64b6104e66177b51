package app.alerts

import com.fentara.dto.EnrollmentElement
import com.fentara.dto.EnrollmentPrivacy
import com.fentara.dto.EnrollmentTerms
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse
import enrollment.view.EnrollmentPageView

/**
 * What the pages of the enrolment form ask of the enrolment presenter: their page, the chosen
 * bundle and the legal texts, submitting a page and following a link in it.
 */
interface EnrollmentPagePresenter {
    fun validateAndSubmitPage(enrollmentPageView: EnrollmentPageView)

    fun getTerms(): EnrollmentTerms?

    fun getBundle(): ProductSelectionResponse.Bundle

    fun getPrivacy(): EnrollmentPrivacy?

    fun showPage(view: EnrollmentPageView)

    fun navigateTo(target: String)

    fun getElements(): List<EnrollmentElement?>?

    fun getProductSelectionResponse(): ProductSelectionResponse
}
