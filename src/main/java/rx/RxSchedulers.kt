/*
 * Provides the IO-then-main-thread scheduler pair as transformers for Single and Observable
 * chains, to apply with compose.
 */
package rx

import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Subscribes on the IO scheduler and delivers results on the main thread.
 */
object RxSchedulers {
    fun <T> singleTransformer(): SingleTransformer<T, T> =
        SingleTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    fun <T> observableTransformer(): ObservableTransformer<T, T> =
        ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    /**
     * This is observableTransformer under a second name, so callers of either get the same
     * threading.
     */
    fun <T> applySchedulers(): ObservableTransformer<T, T> = observableTransformer()
}
