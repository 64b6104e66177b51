/*
 * Runs a multi-step verification questionnaire. loadEnrollmentVerification fetches the questions
 * and an id, the view records answers through addAnswer and reports step changes, and
 * submitEnrollment posts the answer map once it holds as many answers as there are questions. A
 * 200 reply flagged moreauth replaces the questions and clears the answers for another round.
 * Otherwise, a successful submission refreshes the session and saves the returned user data.
 * enrollmentQuestions is lateinit, so no step method may run before a response with questions has
 * been applied.
 */
package app.alerts

import app.config.repository.ConfigsRepository
import enrollment.view.EnrollmentStepView
import app.analytics.AnalyticsTracker
import app.analytics.Outcome
import app.telvavex.TelvaVex
import app.ui.attrs.BrandingStore
import api.ApiResult
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.vellania.imc.api.dto.EnrollmentVerification
import com.vellania.imc.api.dto.EnrollmentVerification.Question
import com.vellania.imc.api.dto.EnrollmentVerification.Question.Answer
import com.vellania.imc.api.dto.SubmissionResponse
import com.vellania.imc.api.dto.PrepayKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.urbanairship.UAirship
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.eps.repository.IEpsRepository

class EnrollmentVerificationPresenter(
    mApi: Api,
    private val session: Session,
    private val eps: TelvaVex,
    repo: ConfigsRepository,
    private val internalEPS: IEpsRepository,
) : BrandingPresenter2(mApi, repo) {
    override val view get() = super.view as EnrollmentStepView?

    private lateinit var enrollmentQuestions: List<Question>
    /**
     * Stays null until a valid verification is applied, and submitEnrollment returns silently
     * while it is null.
     */
    private var enrollmentId: String? = null
    /**
     * Keyed by question, so answering the same question again replaces the earlier answer, and
     * size counts distinct answered questions.
     */
    private val answers: MutableMap<Question, Answer> = mutableMapOf()
    /**
     * Tracks whether the question on the current step has an answer; updateContinueLabel
     * recomputes it from the map.
     */
    private var allAnswered: Boolean = false

    fun loadEnrollmentVerification() {
        view?.hideLoading()
        val enrollmentVerificationResults = api.getEnrollmentVerification()

        disposables.add(
            enrollmentVerificationResults.subscribe(
                { response ->
                    when (response != null && response.isSuccessful) {
                        true -> applyEnrollmentVerification(response.body())
                        else -> view?.showFailure(null)
                    }
                },
                {
                    view?.showFailure(it)
                    view?.showLoading()
                },
                {
                    view?.showLoading()
                }
            )
        )
    }

    fun updateProgress(current: Int, total: Int) {
        view?.showStep(current, total)
    }

    fun goToQuestion(step: Int) {
        view?.selectStep(step - 1)
    }

    fun onAnswerSelected(position: Int, size: Int) {
        // Only ever switches the flag on; updateContinueLabel resets it per step.
        if (answers[enrollmentQuestions[position]] != null) {
            allAnswered = true
        }
        view?.updateProgress(position, size, allAnswered)
    }

    fun isAllAnswered(): Boolean = allAnswered

    fun updateContinueLabel(step: Int, submitText: String, continueText: String) {
        // Only the last index gets submitText, for example step 2 of 3 questions, since 2 == 3 -
        // 1.
        view?.showTitle(if (step != enrollmentQuestions.size - 1) continueText else submitText)
        allAnswered = answers[enrollmentQuestions[step]] != null
    }

    /**
     * Sends the answers once every question has one; the server may reply with further questions.
     */
    suspend fun submitEnrollment() {
        when {
            // This checks only the answer count against the question count, not which questions
            // were answered.
            allQuestionsAnswered() -> Unit
            else -> {
                view?.refreshStep()
                return
            }
        }

        val enrollmentId = enrollmentId ?: return

        // The view stays disabled until showError or handleMoreAuth re-enables it.
        view?.setEnabled(false)
        view?.goNext()

        val result = api.submitEnrollmentVerification(enrollmentId, answers)
        // Any status other than 200, including other 2xx codes, is treated as an error.
        when (result.code()) {
            200 -> {
                val responseBody = result.body()
                val jsonObject = Gson().fromJson(
                    responseBody?.string(),
                    JsonObject::class.java
                )
                when {
                    // Another round of questions requires the moreauth key to be present and true.
                    jsonObject.has("moreauth") && jsonObject["moreauth"].asBoolean -> handleMoreAuth(jsonObject)
                    else -> handleSubmissionResponse(jsonObject)
                }
            }
            else -> {
                showError(null, "")
            }
        }
    }

    fun routeAfterBranding() {
        // A valid prepay on the loaded branding sends the user back, and anything else shows
        // success.
        if (PrepayKt.isPrepayValid(branding?.prepay)) {
            view?.goBack()
        } else {
            view?.showSuccess()
        }
    }

    suspend fun advanceQuestion(step: Int) {
        when {
            // Moves on only once the answers cover every step up to this one, so step 1 needs 2
            // answers. The last step submits, and any other step shows count step + 1.
            answers.size >= step + 1 -> {
                when {
                    step == enrollmentQuestions.size - 1 -> submitEnrollment()
                    else -> view?.showCount(step + 1)
                }
            }
        }
    }

    fun addAnswer(question: Question, answer: Answer) {
        answers[question] = answer
    }

    private fun allQuestionsAnswered(): Boolean {
        return answers.size >= enrollmentQuestions.size
    }

    /**
     * Renews the session with the stored refresh token and stores the returned user data.
     */
    private suspend fun refreshSession() {
        // Without a valid refresh token the flow returns to start, and this check is what the
        // non-null assertion on refreshToken below relies on.
        when (session.hasValidRefreshToken()) {
            true -> Unit
            false -> {
                returnToStart()
                return
            }
        }

        when (val result = internalEPS.tokenRefresher.refreshToken(session.refreshToken!!)) {
            is ApiResult.SuccessResult -> {
                val response = result.data!!
                val subscriberNumber = response.subscriberNumber
                val newFirstName = response.firstName
                val newLastName = response.lastName
                val userToken = response.userToken

                val newRefreshToken = response.refreshToken
                // A response without a sessionId throws here, before any user data is saved.
                api.sessionInterceptor.sessionId = response.sessionId!!

                when (subscriberNumber) {
                    null -> Unit
                    else -> UAirship.shared().contact.identify(subscriberNumber)
                }

                AnalyticsTracker.reportSignIn(null, Outcome.SUCCESS, null)
                session.saveSubscriberNumber(subscriberNumber)
                session.setDuplicateSession(response.concurrentSession ?: false)

                // The step is finished in the view before the new user token and session data are
                // stored.
                showSuccess()
                BrandingStore.saveUserToken(userToken)
                session.apply {
                    saveRefreshToken(newRefreshToken)
                    saveFirstName(newFirstName)
                    saveFullName(newFirstName, newLastName)
                    hasValidSession()
                    saveUserRoles(response.roles)
                }
            }
            is ApiResult.FailResult -> {
                returnToStart()
                view?.showLoading()
            }
            is ApiResult.ExceptionResult -> {
                returnToStart()
                view?.showLoading()
            }
        }
    }

    private fun applyEnrollmentVerification(it: EnrollmentVerification?) {
        when {
            it == null || it.id.isNullOrEmpty() || it.questions.isNullOrEmpty() -> view?.showWarning(null)
            else -> {
                enrollmentQuestions = it.questions
                enrollmentId = it.id
                view?.showSteps(it.questions)
                view?.hideKeyboard()
            }
        }
    }

    private fun showError(e: Throwable?, text: String) {
        view?.setEnabled(true)
        view?.hideKeyboard()
        view?.showErrorMessage(e, text)
    }

    private fun showSuccess() {
        view?.finishStep()
    }

    private fun returnToStart() {
        view?.showSuccess()
    }

    private fun handleMoreAuth(jsonObject: JsonObject) {
        // Parses the same JSON again as a verification. If it lacks an id or questions, a warning
        // is shown, but answers are still cleared and the view re-enabled.
        val it = Gson().fromJson(jsonObject, EnrollmentVerification::class.java)
        applyEnrollmentVerification(it)
        answers.clear()
        view?.setEnabled(true)
        view?.showProgress()
    }

    private suspend fun handleSubmissionResponse(jsonObject: JsonObject) {
        val submissionResponse = Gson().fromJson(
            jsonObject,
            SubmissionResponse::class.java
        )
        when {
            submissionResponse.success -> refreshSession()
            else -> withContext(Dispatchers.Main) { view?.showWarning(submissionResponse.message) }
        }
    }
}
