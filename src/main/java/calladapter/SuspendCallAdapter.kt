package calladapter

import app.result.Result
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * Adapts `suspend fun x(): Result<T>`: the response, or the failure of the call, comes back as a
 * [Result], so the call itself never throws.
 */
class SuspendCallAdapter<T : Any>(
    private val resultType: Type,
    private val coroutineScope: CoroutineScope
) : CallAdapter<T, Call<Result<T>>> {

    override fun responseType(): Type = resultType

    override fun adapt(call: Call<T>): Call<Result<T>> = ResultCall(call, coroutineScope)

    private class ResultCall<T : Any>(
        private val proxy: Call<T>,
        private val coroutineScope: CoroutineScope
    ) : Call<Result<T>> {
        override fun enqueue(callback: Callback<Result<T>>) {
            coroutineScope.launch {
                val result = try {
                    proxy.awaitResponse().toResult()
                } catch (e: Exception) {
                    Result.failure(e)
                }
                callback.onResponse(this@ResultCall, Response.success(result))
            }
        }

        override fun execute(): Response<Result<T>> = Response.success(
            try {
                proxy.execute().toResult()
            } catch (e: Exception) {
                Result.failure(e)
            }
        )

        override fun clone(): Call<Result<T>> = ResultCall(proxy.clone(), coroutineScope)

        override fun isExecuted(): Boolean = proxy.isExecuted

        override fun cancel() = proxy.cancel()

        override fun isCanceled(): Boolean = proxy.isCanceled

        override fun request(): Request = proxy.request()

        override fun timeout(): Timeout = proxy.timeout()
    }
}

/**
 * A 2xx response is a Success holding the body, with the response as its tag; any other is a
 * ValueFailure holding the response.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> Response<T>.toResult(): Result<T> =
    if (isSuccessful) Result.Success(body() as T, this) else Result.Failure.ValueFailure(this)
