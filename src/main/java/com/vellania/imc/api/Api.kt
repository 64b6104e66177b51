package com.vellania.imc.api

import app.enrollment.ui.ThreadGuard
import app.network.RxUtils
import app.network.UriHelper
import com.vellania.imc.api.dto.Alert
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.CustomMessage
import com.vellania.imc.api.dto.DfmResponse
import com.vellania.imc.api.dto.DfmUrlResponse
import com.vellania.imc.api.dto.EnrollmentSubmissionResponse
import com.vellania.imc.api.dto.EnrollmentVerification
import com.vellania.imc.api.dto.ImcEnrollmentData
import com.vellania.imc.api.dto.MappableAlertData
import com.vellania.imc.api.dto.MemberValidationResponse
import com.vellania.imc.api.dto.Navigation
import com.vellania.imc.api.dto.PassiveAuthResponse
import com.zalmeto.internal.services.dashboard.models.ProductSelectionResponse
import com.vellania.imc.api.dto.StatusMessage
import com.vellania.imc.api.dto.dashboard.Dashboard
import com.vellania.imc.rx.errorhandling.exceptions.RxFatalException
import com.fentara.dto.EnrollmentUserResponse
import com.fentara.util.RxUserValidator
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import ha.a_2
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

private typealias EUR = EnrollmentUserResponse

/**
 * This project's API interface.
 */
class Api constructor(
        private val mApi: RetrofitApi,
        private val rxUtils: RxUtils,
        private val uriHelper: UriHelper,
        sessionInterceptor: SessionInterceptor
) : RxUserValidator {
    /**
     * JSON keys of the payload built by convertSubmittedAnswersToEnrollmentQuestionsPayload.
     */
    object Constants {
        const val ANSWERS_JSON_KEY = "answers"
        const val ID_JSON_KEY = "id"
    }

    var sessionInterceptor = sessionInterceptor

    /**
     * Cached responses.  If an error occurs, the cached response is cleared.
     */
    private var mCachedBrandingResponse: Response<Branding>? = null
    /**
     * Only a 200 response is stored in either field; clearCache resets both.
     */
    private var mCachedEnrollmentDataResponse: Response<ImcEnrollmentData>? = null

    /**
     * Convert submitted answers to the JSON object sent by [submitEnrollmentVerification].
     */
    private fun convertSubmittedAnswersToEnrollmentQuestionsPayload(id: String, submittedAnswers: Map<EnrollmentVerification.Question, EnrollmentVerification.Question.Answer>): JsonObject {
        val payloadJsonObject = JsonObject()
        payloadJsonObject.addProperty(Constants.ID_JSON_KEY, id)
        val submittedAnswersJsonArray = JsonArray()

        // Each entry becomes a four-item array in a fixed order: question number, answer number,
        // question id, answer choice id. For question 2 answered with answer 3, the array starts
        // [2, 3, ...]. Entries follow the map's iteration order. An empty map still sends an empty
        // "answers" array.
        for ((question, answer) in submittedAnswers.entries) {
            val questionAnswerArray = JsonArray()
            questionAnswerArray.add(question.questionNumber)
            questionAnswerArray.add(answer.answerNumber)
            questionAnswerArray.add(question.questionId)
            questionAnswerArray.add(answer.answerChoiceId)

            submittedAnswersJsonArray.add(questionAnswerArray)
        }

        payloadJsonObject.add(Constants.ANSWERS_JSON_KEY, submittedAnswersJsonArray)

        return payloadJsonObject
    }

    /**
     * Only a 200 response becomes a success here, and its body may be null if the server sent
     * none. For any other code the mapper returns null. RxJava 2 does not allow null from map, so
     * the Single fails with a NullPointerException instead.
     */
    override fun checkEnrollmentUserId(userId: String, userType: Int): Single<Response<EUR>> {
        return mApi.checkEnrollmentUserId(userId, userType)
                .map { if (it.code() == 200) Response.success(it.body()?.convertToEnrollmentUserResponse()) else null }
                .compose(rxUtils.singleTransformer())
    }

    /**
     * Validate the user's member number.
     *
     * The user's member number is always trimmed and all whitespace is removed.
     */
    fun checkMemberValidation(memberNumber: String): Single<Response<MemberValidationResponse>> {
        val trimmedMemberNumber = memberNumber.trim()
        // Example: " 12 34\t56 " becomes "123456"; tabs and newlines are removed as well as
        // spaces.
        val memberNumberWithoutAnyInternalWhitespace = Regex("\\s+").replace(trimmedMemberNumber, "")

        // Uses the same 200-only mapping as checkEnrollmentUserId.
        return mApi.checkMemberValidation(memberNumberWithoutAnyInternalWhitespace)
                .map { if (it.code() == 200) Response.success(it.body()) else null }
                .compose(rxUtils.singleTransformer())
    }

    /**
     * Clear the cached responses.
     *
     * Main thread only.
     */
    fun clearCache() {
        // Both cache fields are only cleared from the main thread.
        ThreadGuard.assertMainThread()

        mCachedBrandingResponse = null
        mCachedEnrollmentDataResponse = null
    }

    /**
     * Log out; only allowed in debug mode.
     */
    fun debugLogout(): Single<Response<ResponseBody>> {
        // Without debug mode no request is made, and the Single fails with RxFatalException.
        // Neither logout path applies rxUtils.singleTransformer().
        return if (isDebug) mApi.logout()
        else Single.error(RxFatalException(DEBUG_LOGOUT_ERROR_MESSAGE))
    }

    /**
     * Delete the alert from the server.
     */
    fun deleteAlert(alert: Alert): Observable<Response<ResponseBody>> {
        val url = uriHelper.resolve(alert.deleteUrl).toString()
        return mApi.deleteAlert(url)
                .compose(rxUtils.observableTransformer())
    }

    /**
     * Get the list of alerts available.
     */
    fun getAlerts(): Observable<Response<List<Alert>>> {
        // cache() lets every subscriber of this returned Observable share one request and replay
        // its result. takeLast(1) emits only the last response, after the source completes. Each
        // call builds a new chain, so nothing is shared between calls.
        return mApi.getAlerts()
                .compose(rxUtils.observableTransformer()).cache().takeLast(1)
    }

    /**
     * Get the current domain's branding information.
     *
     * @param force Force refetching of branding data.
     */
    @Synchronized
    fun getBranding(force: Boolean): Observable<Response<Branding>> {
        a_2.a("getBranding() called with: force = [$force]")

        // A cached response is returned without a request unless force is true; the cache is only
        // filled by a 200 response below.
        if (!force && mCachedBrandingResponse != null) {
            a_2.a("getBranding: Using cached response")
            return Observable.just(mCachedBrandingResponse)
        }

        return mApi.getBranding()
                .compose(rxUtils.observableTransformer())
                .doOnError({
                    a_2.a("getBranding: Got an error!  Clearing cached response.")
                    a_2.a("getBranding: Error: %s", it.message)
                    it.printStackTrace()
                    mCachedBrandingResponse = null
                })
                .flatMap {
                    // Non-200 responses are still passed downstream but never cached.
                    if (it.code() == 200) {
                        a_2.a("getBranding: Response was (%d).  Setting cached response.", 200)
                        mCachedBrandingResponse = it
                    } else
                        a_2.a("getBranding: Resonse was NOT (%d).  Not caching response.", 200)
                    Observable.just(it)
                }
                .takeLast(1)

    }

    /**
     * Get the content URL for the requested [alert].
     */
    fun getContentUrl(alert: Alert?): String {
        // A null alert yields an empty string, which updateAlertRead then sends as the URL.
        return if (alert != null) {
            uriHelper.resolve(alert.contentUrl).toString()
        } else ""
    }

    /**
     * Get the list of custom messages available.
     */
    fun getCustomMessages(): Observable<Response<List<CustomMessage>>> {
        return mApi.getCustomMessages()
                .compose(rxUtils.observableTransformer())
    }

    /**
     * Return the dashboard content.
     */
    fun getDashboardContent(): Observable<Response<Dashboard>> = mApi.getDashboardContent().compose(rxUtils.observableTransformer())

    fun getDfmUrl(body: Map<String, String>): Single<Response<DfmUrlResponse>> {
        return mApi.getDfmUrl(body)
                .compose(rxUtils.singleTransformer())
    }

    /**
     * Get the data for enrollment.
     * @param force Force refetching of enrollment data.
     */
    fun getEnrollmentData(force: Boolean, enrollmentType: Int): Observable<Response<ImcEnrollmentData>> {
        // The cache ignores enrollmentType: a response stored for one type is returned for any
        // other type until force is true or clearCache runs.
        if (!force && mCachedEnrollmentDataResponse != null) {
            a_2.a("getEnrollmentData: Using cached-in-memory response")
            return Observable.just(mCachedEnrollmentDataResponse)
        }

        a_2.a("getEnrollmentData: Getting enrollment data...")
        return mApi.getEnrollmentData(enrollmentType)
                .compose(rxUtils.observableTransformer())
                .doOnError({
                    a_2.a("getEnrollmentData: Got an error!  Clearing cached response.")
                    a_2.a("getEnrollmentData: Error: %s", it.message)
                    it.printStackTrace()
                    mCachedEnrollmentDataResponse = null
                })
                .flatMap {
                    if (it.code() == 200) {
                        a_2.a("getBranding: Response was (%d).  Setting cached response.", 200)
                        mCachedEnrollmentDataResponse = it
                    } else a_2.a("getBranding: Resonse was NOT (%d).  Not caching response.", 200)
                    Observable.just(it)
                }
                .takeLast(1)
    }

    /**
     * Get enrollment verification questions/possible answers.
     */
    fun getEnrollmentVerification(): Observable<Response<EnrollmentVerification>> {
        return mApi.getEnrollmentVerification().compose(rxUtils.observableTransformer())
    }

    /**
     * Get the mappable data of the given [alert]
     */
    fun getMappableAlertData(alert: Alert): Observable<Response<MappableAlertData>> {
        return mApi.getMappableAlertData(uriHelper.resolve(alert.mapContentUrl).toString())
                .compose(rxUtils.observableTransformer())
    }

    /**
     * Get the navigation items.
     */
    fun getNavigation(): Observable<Response<Navigation>> {
        return mApi.getNavigation()
                .compose(rxUtils.observableTransformer())
    }

    /**
     * Get the product selection.
     */
    fun getProductSelection(): Single<Response<ProductSelectionResponse>> =
            mApi.getProductSelection().compose(rxUtils.singleTransformer())

    /**
     * Get status messages
     */
    fun getStatusMessages(): Observable<Response<List<StatusMessage>>> =
            mApi.getStatusMessages().compose(rxUtils.observableTransformer())

    /**
     * Stop user-session
     */
    fun logout(): Single<Response<ResponseBody>> {
        return mApi.logout()
    }

    /**
     * Set debug mode.
     *
     * Main thread only.
     */
    fun setDebug(isDebug: Boolean) {
        ThreadGuard.assertMainThread()

        // Companion is needed because the parameter shadows the field.
        Companion.isDebug = isDebug
    }

    /**
     * Send the user's enrollment info to the server.
     *
     * @param body The enrollment data.
     */
    fun submitEnrollmentForm(body: Map<String, Any>, formType: Int): Single<Response<EnrollmentSubmissionResponse>> {
        return mApi.submitEnrollmentForm(body, formType)
                .compose(rxUtils.singleTransformer())
    }

    /**
     * Submit the user's answers to the enrollment verification questions.
     *
     * @param id The id sent along with the answers.
     * @param answers The provided answers.
     */
    suspend fun submitEnrollmentVerification(
            id: String,
            answers: Map<EnrollmentVerification.Question, EnrollmentVerification.Question.Answer>
    ): Response<ResponseBody> {
        // The payload is built and the request made on Dispatchers.IO; the Response is then
        // returned to the caller's coroutine.
        return withContext(Dispatchers.IO) {
            mApi.submitEnrollmentVerification(convertSubmittedAnswersToEnrollmentQuestionsPayload(id, answers))
        }
    }

    /**
     * Submit the passive authentication form.
     */
    fun submitPassiveAuth(body: Map<String, String>): Single<Response<PassiveAuthResponse>> {
        return mApi.submitPassiveAuth(body)
                .compose(rxUtils.singleTransformer())
    }

    /**
     * Update the alert as read.
     */
    fun updateAlertRead(alert: Alert?): Observable<Response<ResponseBody>> {
        // A null alert makes getContentUrl return "", which is passed on as the URL.
        return mApi.getAlertContent(getContentUrl(alert))
                .compose(rxUtils.observableTransformer())
    }

    /**
     * Validate if DFM exists.
     */
    fun validateDfmUser(): Single<Response<DfmResponse>> {
        val parameters = HashMap<String, Any>()
        return mApi.checkDfmUser().compose(rxUtils.singleTransformer())
    }

    companion object {
        const val DEBUG_LOGOUT_ERROR_MESSAGE = "Tried to call debug logout in a non-debug build."

        /**
         * Shared by every Api instance and false until setDebug(true) is called; debugLogout reads
         * it.
         */
        private var isDebug = false
    }
}
