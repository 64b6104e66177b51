/*
 * Base presenter that holds a weakly referenced view, the Api and a shared CompositeDisposable for
 * subclasses. attachView stores the view and then loads branding. Branding is fetched once and
 * cached, so later attaches reapply the cached value without a request. detachView clears every
 * tracked subscription and drops the view, after which view returns null. shouldThrottle is a
 * separate time gate that subclasses can consult before making calls.
 */
package app.alerts

import android.os.SystemClock
import app.analytics.AnalyticsTracker
import app.util.UrlHelper
import com.vellania.imc.api.Api
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.rx.errorhandling.exceptions.RxFatalException
import app.config.repository.ConfigsRepository
import enrollment.view.BaseView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

abstract class BrandingPresenter2(mApi: Api, private val repo: ConfigsRepository) {
    /**
     * A WeakReference does not keep the view alive, so view can turn null even without detachView.
     */
    private var viewRef: WeakReference<BaseView>? = null
    /**
     * This is assigned only when a branding request is made, so reading it first throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var brandingSubscription : Disposable
    protected var disposables: CompositeDisposable = CompositeDisposable()
    protected var branding: Branding? = null
        set(value) {field = value}
    private var lastRequestTime = 0L
    protected var api: Api = mApi
        private set
    private var throttleIntervalMs = 3000

    // True while the last accepted call is younger than the throttle interval.
    fun shouldThrottle(): Boolean{
        // Rejected calls do not move lastRequestTime. With an accepted call at 10000 ms, a call at
        // 12000 ms (2000 < 3000) is throttled and one at 13000 ms passes.
        return if (SystemClock.elapsedRealtime() - lastRequestTime < throttleIntervalMs) true
        else {
            lastRequestTime = SystemClock.elapsedRealtime()
            false
        }
    }

    protected open fun loadBranding() {
        // A cached branding is applied straight away, and the return skips the network request.
        branding?.let {
            view?.applyBranding(it)
            return
        }
        val disposable = api.getBranding(false)
            .flatMap { response ->
                if (response.code() == 200)
                    Observable.just(response.body())
                else {
                    // A non-200 response is reported to analytics with the prelogin URL before the
                    // stream fails.
                    val urlString = UrlHelper.appendPathAndQueryToBaseUrl("app/prelogin")
                    AnalyticsTracker.reportCommunicationErrorDetails(null, urlString.toString())
                    Observable.error(RxFatalException("Unhandled response code [${response.code()}] when retrieving branding"))
                }
            }
            .subscribe(
                {
                    branding = it
                    view?.applyBranding(branding!!)
                },
                { throwable -> view?.showError(throwable) }
            )
        brandingSubscription = disposable

        disposables.add(brandingSubscription)
    }

    open val view: BaseView?
        get() = viewRef?.get()

    @get:JvmName("api2Of")
    val api2: Api get() = api

    fun attachView(view: BaseView) {
        // The reference is set first so that loadBranding can apply branding to this view.
        viewRef = WeakReference(view)
        loadBranding()
    }

    open fun detachView(view: BaseView) {
        // clear() disposes the current subscriptions but leaves the container usable for a later
        // attach.
        disposables.clear()
        viewRef?.clear()
        viewRef = null
    }
}
