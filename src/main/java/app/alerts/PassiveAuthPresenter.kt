/*
 * Runs the passive identity check and drives an AuthStepView through its progress states.
 * startAuthFlow starts two coroutines in one shared scope: one collects device data and posts it
 * to the API, and the other shows progress steps on the main thread, then waits for the first. The
 * background coroutine records its outcome in two flags, which the UI coroutine reads after join
 * to pick the next screen. Any failure cancels the whole scope, so no navigation follows the error
 * screen, and a cancelled scope cannot be used again.
 */
package app.alerts

import app.config.repository.ConfigsRepository
import com.vellania.imc.api.Api
import com.vellania.imc.api.dto.AuthStepState
import com.telranix.android.TelraNixCollector
import com.telranix.android.TelraNixException
import com.urbanairship.UAirship
import enrollment.view.AuthStepView
import logging.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class PassiveAuthPresenter(
    mApi: Api,
    repo: ConfigsRepository
) : BrandingPresenter2(mApi, repo) {
    /**
     * The SupervisorJob is the parent of both coroutines, so cancelling the scope stops the
     * request and the progress coroutine together.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job)
    /**
     * Set only on a successful response; read by the UI coroutine to decide whether to show the
     * slow-verification step.
     */
    private var responseReceived = false
    private var hasQuestions = false

    fun cancelJobs() {
        scope.cancel()
    }

    // Falls back to an empty payload when the device data cannot be collected.
    private fun collectDeviceData(): String =
        TelraNixCollector(UAirship.getApplicationContext())
            .runCatching { collect() }
            .getOrElse {
                // A collector failure opens the error screen and cancels the scope; the empty
                // payload is then never sent, because the await below throws CancellationException
                // once the scope is cancelled.
                if (it is TelraNixException) {
                    Logger.error( it.localizedMessage)
                    scope.cancel()
                    (view as AuthStepView?)?.openIdVerificationError()
                } else {
                    // Only TelraNixException is handled here; any other failure propagates out of
                    // submitPassiveAuth.
                    throw it
                }
                ""
            }

    private suspend fun submitPassiveAuth() {
        val deviceData = collectDeviceData()
        val response = try {
            api.submitPassiveAuth(
                mapOf("passive_data" to deviceData)
            ).await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it does not reach the generic handler below and show the
            // error screen a second time.
            throw e
        } catch (e: Exception) {
            Logger.error( "Failed to submit passive auth: ${e.localizedMessage}")
            scope.cancel()
            (view as AuthStepView?)?.openIdVerificationError()
            return
        }
        response.run {
            when {
                isSuccessful -> {
                    // True only when the body is present and holds at least one question; a null
                    // body or an empty list both give false.
                    hasQuestions = body()?.questions.isNullOrEmpty().not()
                    responseReceived = true
                }
                else -> {
                    Logger.error( "Unhandled response code [${code()}] when submitting passive auth")
                    scope.cancel()
                    (view as AuthStepView?)?.openIdVerificationError()
                }
            }
        }
    }

    fun startAuthFlow() {
        val passiveJob = scope.launch { submitPassiveAuth() }
        // Steps through the progress states while the passive auth request runs.
        scope.launch(Dispatchers.Main) {
            (view as AuthStepView?)?.showAuthStep(AuthStepState.CHECKING_DEVICE)
            (view as AuthStepView?)?.showAuthStep(AuthStepState.VERIFYING_PERSONAL)
            (view as AuthStepView?)?.showAuthStep(AuthStepState.FINALIZING_APPLICATION)
            // This check runs right after the three steps with no delay, so it only passes if the
            // request has already succeeded by then.
            if (!responseReceived) {
                (view as AuthStepView?)?.showAuthStep(AuthStepState.VERIFICATION_TAKING_LONG_TIME)
            }

            // Suspends until the request finishes; if it failed, the scope was cancelled, so this
            // coroutine ends here and the branch below never runs.
            passiveJob.join()

            when {
                hasQuestions -> {
                    (view as AuthStepView?)?.showAuthStep(AuthStepState.DIRECTING_TO_QUESTIONS)
                    (view as AuthStepView?)?.openEnrollmentQuestions()
                }
                else -> {
                    (view as AuthStepView?)?.showAuthStep(AuthStepState.APPLICATION_COMPLETE)
                    (view as AuthStepView?)?.openMainWeb()
                }
            }
        }
    }
}
