package app.network

import rx.RxSchedulers
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer

/**
 * Both transformers come from RxSchedulers, so every caller shares one threading setup.
 */
class CommonSchedulersTransformer : SchedulersProvider {

    override fun singleSchedulers(): SingleTransformer<Any> = RxSchedulers.singleTransformer()

    override fun observableSchedulers(): ObservableTransformer<Any> = RxSchedulers.observableTransformer()
}
