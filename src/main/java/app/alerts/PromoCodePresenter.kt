/*
 * Sends a promo code through the internal EPS source and turns the result into PromoCodeView
 * calls. The one suspend method maps each ApiResult subtype, and each failure status code, to a
 * different view reaction: show the result, show a message, clear the promo or pass the error to
 * ErrorHandler. In every handled branch, showLoading is called after the outcome is known, and
 * hideLoading is called before the request.
 */
package app.alerts

import api.ApiResult
import app.telvavex.TelvaVex
import com.vellania.imc.R
import com.vellania.imc.api.Api
import com.vellania.imc.api.errorhandling.exceptions.NoConnectivityException
import com.vellania.imc.application.ImcApplication
import app.config.repository.ConfigsRepository
import enrollment.view.PromoCodeView
import errorhandling.ErrorHandler
import app.eps.repository.IEpsRepository
import logging.Logger
import java.net.HttpURLConnection
import com.zalmeto.internal.services.promocode.models.PromoCodeResponse

class PromoCodePresenter(
    mApi: Api,
    private val eps: TelvaVex,
    repo: ConfigsRepository,
    private val internalEPS: IEpsRepository
) : BrandingPresenter2(mApi, repo) {

    suspend fun submitPromoCode(code: String) {
        (view as PromoCodeView?)?.hideLoading()

        // The result is cast to ApiResult<PromoCodeResponse> without checking the generic type;
        // "90000101" is passed to the source as it stands.
        when (val invokeResult = internalEPS.source.submit(code, "90000101") as ApiResult<PromoCodeResponse>) {
            is ApiResult.SuccessResult -> {
                // A success with any status other than 200, or with null data, shows no result and
                // only calls showLoading.
                if (invokeResult.statusCode == HttpURLConnection.HTTP_OK) {
                    invokeResult.data?.let {
                        (view as PromoCodeView?)?.showPromoResult(it)
                    }
                }
                (view as PromoCodeView?)?.showLoading()
            }
            is ApiResult.ExceptionResult -> {
                (view as PromoCodeView?)?.showLoading()
                Logger.error( "Exception", invokeResult.throwable.message.toString())
            }
            is ApiResult.FailResult -> {
                (view as PromoCodeView?)?.showLoading()
                // For example, a 400 shows the server's own message, a 203 shows the local
                // partial-data string, and any other code falls through to the error checks below.
                when (invokeResult.statusCode) {
                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        (view as PromoCodeView?)?.showLoading()
                        (view as PromoCodeView?)?.showMessage(
                            null,
                            invokeResult.message
                        )
                    }
                    HttpURLConnection.HTTP_NOT_AUTHORITATIVE -> {
                        (view as PromoCodeView?)?.showLoading()
                        (view as PromoCodeView?)?.showMessage(
                            null,
                            ImcApplication.getInstance().getString(R.string.partial_data_response)
                        )
                    }
                    else -> {
                        // The error's cause chooses the handling: a connectivity failure only
                        // clears the promo, and every other cause, including a null error, goes to
                        // ErrorHandler.
                        with(invokeResult.error) {
                            when (this?.cause) {
                                is NoConnectivityException -> {
                                    (view as PromoCodeView?)?.clearPromo()
                                }
                                else -> {
                                    ErrorHandler(view as PromoCodeView).handle(this)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Called when the promo dialog is closed, to show the page again.
     */
    fun onPromoCodeDismissed() {
        (view as PromoCodeView?)?.showPage()
    }
}
