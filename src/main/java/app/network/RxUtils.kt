package app.network

import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer

/**
 * The threading that the Api applies to its Rx calls.
 */
interface RxUtils {
    fun <T> singleTransformer(): SingleTransformer<T, T>

    fun <T> observableTransformer(): ObservableTransformer<T, T>
}
