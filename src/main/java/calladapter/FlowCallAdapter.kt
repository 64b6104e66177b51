package calladapter

import app.result.Result
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.awaitResponse

/**
 * Adapts `fun x(): Deferred<Result<T>>`: the call runs in [coroutineScope] and its response, or its
 * failure, completes the Deferred as a [Result].
 */
class FlowCallAdapter<T : Any>(
    private val resultType: Type,
    private val coroutineScope: CoroutineScope
) : CallAdapter<T, Deferred<Result<T>>> {

    override fun responseType(): Type = resultType

    override fun adapt(call: Call<T>): Deferred<Result<T>> = coroutineScope.async {
        try {
            call.awaitResponse().toResult()
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
