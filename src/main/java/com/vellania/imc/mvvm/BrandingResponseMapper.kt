package com.vellania.imc.mvvm

import app.analytics.AnalyticsTracker
import app.util.UrlHelper

import ba.s_2

import com.vellania.imc.rx.errorhandling.exceptions.RxFatalException

import io.reactivex.Observable
import io.reactivex.ObservableSource

object BrandingResponseMapper {
    fun toBrandingObservable(it: s_2): ObservableSource<out String> {
        // Only 200 counts as success, so any other 2xx code also ends up as a fatal error.
        return when (it.b()) {
            200 -> Observable.just(it.a())
            else -> {
                // The failure is reported to analytics before the error is emitted.
                AnalyticsTracker.reportCommunicationErrorDetails(
                    null,
                    UrlHelper.appendPathAndQueryToBaseUrl("app/prelogin")
                        .toString()
                )

                Observable.error(RxFatalException("Unhandled response code [" + it.b() + "] when retrieving branding"))
            }
        }
    }
}
