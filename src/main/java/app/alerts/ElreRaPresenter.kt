/*
 * Loads the privacy device list and the privacy config through telvaVex.devices and hands each
 * outcome to a PrivacyConfigView. Both loaders follow one sequence: a loading call on the caller's
 * context, the suspending fetch, then a switch to the main dispatcher. There the result kind
 * selects showPrivacyItems or showPrivacyConfig, or else showMessage tagged with className.
 */
package app.alerts

import api.ApiResult
import app.telvavex.TelvaVex
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import app.config.repository.ConfigsRepository
import enrollment.view.PrivacyConfigView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ElreRaPresenter(
    mApi: Api,
    private val telvaVex: TelvaVex,
    private val session: Session,
    repo: ConfigsRepository
) : BrandingPresenter2(mApi, repo) {

    companion object {
        /**
         * This is the tag passed with every message the presenter shows. As a top-level class, it
         * has a non-null canonical name.
         */
        private val className = ElreRaPresenter::class.java.canonicalName
    }

    /**
     * Load Digital Privacy items
     * and show them in the view
     */
    suspend fun loadDevices(): Unit? {
        (view as PrivacyConfigView?)?.hideLoading()
        // The fetch runs on the caller's context. The view is touched again only after the switch
        // to the main dispatcher below.
        val result = telvaVex.devices.getElreRaDevices()
        // Returns the value of the view call made, or null when view is absent or success data is
        // null.
        return withContext(Dispatchers.Main) {
            (view as PrivacyConfigView?)?.showLoading()
            // A failure takes its message from the nullable error object, and an exception takes
            // it from the throwable. Either message may be null and is passed through unchanged.
            when (result) {
                is ApiResult.SuccessResult -> {
                    // A success with null data shows nothing and makes the function return null,
                    // the same result as having no view.
                    result.data?.let {
                        (view as PrivacyConfigView?)?.showPrivacyItems(it)
                    }
                }
                is ApiResult.FailResult -> {
                    (view as PrivacyConfigView?)?.showMessage(
                        className,
                        result.error?.message
                    )
                }
                is ApiResult.ExceptionResult -> {
                    (view as PrivacyConfigView?)?.showMessage(
                        className,
                        result.throwable.message
                    )
                }
            }
        }
    }

    /**
     * Load the Digital Privacy config
     * and show it in the view
     */
    suspend fun loadConfig(): Unit? {
        (view as PrivacyConfigView?)?.hideLoading()

        // This fetch follows the same flow as loadDevices, but uses the config call and shows the
        // result with showPrivacyConfig.
        val result = telvaVex.devices.getElreRaConfig()

        return withContext(Dispatchers.Main) {
            (view as PrivacyConfigView?)?.showLoading()
            when (result) {
                is ApiResult.SuccessResult -> {
                    // Null data leaves the view unchanged apart from the loading call just above.
                    result.data?.let {
                        (view as PrivacyConfigView?)?.showPrivacyConfig(it)
                    }
                }
                is ApiResult.FailResult -> {
                    (view as PrivacyConfigView?)?.showMessage(
                        className,
                        result.error?.message
                    )
                }
                is ApiResult.ExceptionResult -> {
                    (view as PrivacyConfigView?)?.showMessage(
                        className,
                        result.throwable.message
                    )
                }
            }
        }
    }
}
