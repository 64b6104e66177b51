package retry

import com.vellania.imc.rx.errorhandling.exceptions.RxInstantRetryException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * A retryWhen function: an RxInstantRetryException is retried at once while fewer than
 * [maxRetries] retries were made; every other error is handed on.
 */
class RetryCounter(private val maxRetries: Int) : Function<Observable<Throwable>, ObservableSource<*>> {
    private var retries = 0

    fun shouldRetryInstantly(): Boolean = retries < maxRetries

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> = errors.flatMap { error ->
        if (error is RxInstantRetryException && shouldRetryInstantly()) {
            retries++
            Observable.just(error)
        } else {
            Observable.error<Throwable>(error)
        }
    }
}
