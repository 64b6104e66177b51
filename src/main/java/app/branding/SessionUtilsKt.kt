/*
 * Signs the user out and compares dotted version strings. Logout records the sign-out, clears the
 * session and reads the prepay offer from branding. Once the logout call ends, whether it
 * succeeded or failed, it sends the user to prepay or to login.
 */
package app.branding

import app.analytics.AnalyticsTracker
import logging.Logger
import app.network.RxUtils
import com.vellania.imc.api.Api
import com.vellania.imc.api.Session
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.Prepay
import com.vellania.imc.api.dto.PrepayKt
import enrollment.view.ReviewView
import io.reactivex.disposables.Disposable

fun createApiDisposable(api: Api, rxUtils: RxUtils): Disposable? {
    return null
}

fun logoutAndFetchBranding(view: ReviewView?, api: Api, session: Session, rxUtils: RxUtils): Disposable {
    var branding: Branding? = null
    AnalyticsTracker.reportSignOut()
    session.loggedOut()
    var subscribe = api.getBranding(false)
        .subscribe(
        { brandingResponse -> branding = brandingResponse?.body() },
        { throwable -> Logger.log("Logout error: %s", throwable?.message) }
    )
    subscribe.dispose()
    val prepayOffer: Prepay? = branding?.prepay
    return api.logout().compose(rxUtils.singleTransformer()).subscribe({ response ->
        Logger.log("Logout response: %d", response.code())
        // The same choice runs in the error handler, so a failed logout navigates the same way as
        // a successful one.
        if (PrepayKt.isPrepayValid(prepayOffer)) view?.navigateToPrepay() else view?.navigateToLogin()
    }) { throwable: Throwable ->
        Logger.log("Logout error: %s", throwable.message)
        if (PrepayKt.isPrepayValid(prepayOffer)) view?.navigateToPrepay() else view?.navigateToLogin()
    }
}

/**
 * Returns -1, 0 or 1. The shorter list is padded with "0", so "1.2" and "1.2.0" give 0, and "1.2"
 * against "1.10" compares 2 with 10 and gives -1.
 */
fun String.compareVersions(minimumBuildVersion: String): Int {
    val aArr = this.split(".").toMutableList()
    val bArr = minimumBuildVersion.split(".").toMutableList()
    while (aArr.size != bArr.size) {
        if (aArr.size < bArr.size) {
            aArr.add("0")
        } else {
            bArr.add("0")
        }
    }

    var index = 0
    while (index < aArr.size && index < bArr.size && aArr[index] == bArr[index]) {
        index++
    }

    return if (index < aArr.size && index < bArr.size) {
        // A segment that isn't an integer makes parseInt throw NumberFormatException.
        Integer.signum(Integer.parseInt(aArr[index]).compareTo(Integer.parseInt(bArr[index])))
    } else {
        Integer.signum(aArr.size - bArr.size)
    }
}
