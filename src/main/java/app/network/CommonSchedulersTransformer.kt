/*
 * Exposes the shared RxSchedulers transformers for Single and Observable streams through RxUtils,
 * adding no logic of its own.
 */
package app.network

import rx.RxSchedulers
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer

class CommonSchedulersTransformer : RxUtils {

    override fun <T> singleTransformer(): SingleTransformer<T, T> = RxSchedulers.singleTransformer()

    override fun <T> observableTransformer(): ObservableTransformer<T, T> = RxSchedulers.observableTransformer()
}
