/*
 * Fetches partner details through TelvaVex and switches to the main dispatcher to update a view
 * cast to TextView2. On success, the first entry whose serviceId is "service_score_tracker" has
 * its name slug-formatted and shown. When there is no match or the name is null, nothing is shown.
 * Failure and exception results both show an "Error" message.
 */
package app.alerts

import app.enrollment.ui.SlugFormatter
import app.telvavex.TelvaVex
import com.vellania.imc.api.Api
import app.config.repository.ConfigsRepository
import enrollment.view.TextView2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiResult

class ServiceDetailsPresenter(
    mApi: Api,
    private val eps: TelvaVex,
    repo: ConfigsRepository
) : BrandingPresenter2(mApi, repo) {

    suspend fun fetchServiceDetails() {
        // The call runs in the caller's coroutine context, and only the view updates below are
        // moved to Main.
        val apiResult = eps.getPartnerDetails().execute()
        withContext(Dispatchers.Main) {
            when (apiResult) {
                is ApiResult.SuccessResult -> {
                    // find stops at the first matching entry, and a null data list leads to no
                    // view call.
                    apiResult.data?.find { it.serviceId == "service_score_tracker" }
                        ?.let { service ->
                            val serviceName = service.serviceName ?: return@let
                            (view as TextView2?)?.showText(SlugFormatter.toSlug(serviceName))
                        }
                }

                is ApiResult.FailResult ->
                    (view as TextView2?)?.showMessage("Error", apiResult.error?.message)

                is ApiResult.ExceptionResult ->
                    (view as TextView2?)?.showMessage("Error", apiResult.throwable.message)
            }
        }
    }
}
