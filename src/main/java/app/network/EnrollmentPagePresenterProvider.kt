package app.network

import app.alerts.EnrollmentPagePresenter

/**
 * Held by the activity that hosts the enrolment pages; each page fragment takes the presenter from it.
 */
interface EnrollmentPagePresenterProvider {
    fun getEnrollmentPagePresenter(): EnrollmentPagePresenter
}
