/*
 * Groups the client, TLS settings, executors and transformers used to run requests, along with
 * changeable settings and listener lists. Work runs in the background through submit on
 * executorService, and results come back through runOnCallbackExecutor on callbackExecutor.
 * Equality and hashing cover only the constructor values.
 */
package network.request

import com.github.kittinunf.fuel.core.Client
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory

/**
 * Holds the configuration used to execute network requests.
 */
class RequestExecutionOptions(
    val client: Client,
    val socketFactory: SSLSocketFactory?,
    val hostnameVerifier: HostnameVerifier?,
    private val executorService: ExecutorService,
    private val callbackExecutor: Executor,
    val requestTransformer: (Any?) -> Any?,
    val responseTransformer: (Any?, Any?) -> Any?,
) {
    val beforeRequestListeners = ListenerList<Request>()
    val afterResponseListeners = ListenerList<Any?>()
    /**
     * By default a response passes the filter unless ResponseChecks marks it as a stream or as an
     * auth failure. The setter is private, so only this class can replace the filter.
     */
    var responseFilter: (Response) -> Boolean = ResponseFilter
        private set
    var cacheEnabled: Boolean? = null
        private set
    var retryEnabled: Boolean? = null
        private set
    var connectTimeout: Int = 30000
    var readTimeout: Int = 30000
    var gzipEnabled: Boolean? = null
        private set
    val listeners: Collection<(Request) -> Unit> = ArrayList()
    /**
     * Calls every listener in iteration order with the same request; if one listener throws, the
     * listeners after it are not called.
     */
    val requestDispatcher = { request: Request ->
        for (listener in listeners) {
            listener(request)
        }
    }

    private object ResponseFilter : (Response) -> Boolean {
        override fun invoke(response: Response): Boolean {
            return !(ResponseChecks.isStream(response) || ResponseChecks.isAuthFailure(
                response
            ))
        }
    }

    /**
     * Wraps f in a Runnable; the callbackExecutor supplied decides when and on which thread it
     * runs.
     */
    fun runOnCallbackExecutor(f: () -> Unit) {
        callbackExecutor.execute { f() }
    }

    /**
     * Returns the Future at once; call get on it to wait for the task and read its result.
     */
    fun <T> submit(task: Callable<T>): Future<T> {
        return executorService.submit(task)
    }

    /**
     * Compares only the seven constructor values; the listeners, filter, timeouts and nullable
     * flags have no effect on equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RequestExecutionOptions) return false
        if (client != other.client) return false
        if (socketFactory != other.socketFactory) return false
        if (hostnameVerifier != other.hostnameVerifier) return false
        if (executorService != other.executorService) return false
        if (callbackExecutor != other.callbackExecutor) return false
        if (requestTransformer != other.requestTransformer) return false
        return responseTransformer == other.responseTransformer
    }

    override fun hashCode(): Int {
        var result = client.hashCode()
        // A null TLS value adds 0, which matches equals treating two nulls as equal; for example,
        // a null socketFactory turns result r into 31*r.
        result = 31 * result + (socketFactory?.hashCode() ?: 0)
        result = 31 * result + (hostnameVerifier?.hashCode() ?: 0)
        result = 31 * result + executorService.hashCode()
        result = 31 * result + callbackExecutor.hashCode()
        result = 31 * result + requestTransformer.hashCode()
        result = 31 * result + responseTransformer.hashCode()
        return result
    }

    override fun toString(): String {
        return "EPSRequestExecutionOptions(client=$client, socketFactory=$socketFactory, hostnameVerifier=$hostnameVerifier, executorService=$executorService, callbackExecutor=$callbackExecutor, requestTransformer=$requestTransformer, responseTransformer=$responseTransformer)"
    }
}
