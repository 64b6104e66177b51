package retry

import enrollment.view.BaseView
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * A retryWhen function that retries after a delay, up to [maxRetries] times, showing [view]'s
 * loading state while it waits; after that the error is handed on. With [exponential] the delay
 * doubles on each retry.
 */
class RetryWithDelay<T>(
    private val maxRetries: Int,
    private val exponential: Boolean,
    private val view: BaseView?
) : Function<Observable<Throwable>, ObservableSource<*>> {
    private var retries = 0

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> = errors.flatMap { error ->
        if (retries < maxRetries) {
            val delay = if (exponential) RETRY_DELAY_MS shl minOf(retries, MAX_DOUBLINGS) else RETRY_DELAY_MS
            retries++
            view?.showLoading()
            Observable.timer(delay, TimeUnit.MILLISECONDS)
        } else {
            Observable.error<T>(error)
        }
    }

    private companion object {
        const val RETRY_DELAY_MS = 3000L
        const val MAX_DOUBLINGS = 5
    }
}
