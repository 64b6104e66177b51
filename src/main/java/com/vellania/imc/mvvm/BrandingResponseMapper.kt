/*
 * Turns a Retrofit branding response into an RxJava source: HTTP 200 emits the body, and any other
 * code reports a communication error and then emits an RxFatalException.
 */
package com.vellania.imc.mvvm

import app.analytics.AnalyticsTracker
import app.util.UrlHelper
import com.vellania.imc.api.dto.Branding

import retrofit2.Response

import com.vellania.imc.rx.errorhandling.exceptions.RxFatalException

import io.reactivex.Observable
import io.reactivex.ObservableSource

object BrandingResponseMapper {
    fun toBrandingObservable(it: Response<Branding>): ObservableSource<out Branding> {
        return when (it.code()) {
            // Only exactly 200 is treated as success, so a 201 or 204 takes the error branch; the
            // body must be non-null here or !! throws.
            200 -> Observable.just(it.body()!!)
            else -> {
                // The reported URL is always the fixed app/prelogin path on the base URL, not the
                // URL of this response.
                AnalyticsTracker.reportCommunicationErrorDetails(
                    null,
                    UrlHelper.appendPathAndQueryToBaseUrl("app/prelogin")
                        .toString()
                )

                Observable.error(RxFatalException("Unhandled response code [" + it.code() + "] when retrieving branding"))
            }
        }
    }
}
