package retry

import enrollment.view.BaseView
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * A retryWhen function that shows each error on [view] and hands it on to the next retryWhen.
 */
class RetryPolicy<T>(private val view: BaseView?) : Function<Observable<Throwable>, ObservableSource<*>> {
    override fun apply(errors: Observable<Throwable>): ObservableSource<*> = errors.flatMap { error ->
        view?.showError(error)
        Observable.error<T>(error)
    }
}
