package network.adapter

import app.result.CoroutineScopeProvider
import app.result.Result
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import calladapter.FlowCallAdapter
import calladapter.SuspendCallAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Retrofit call adapter factory that handles only Call<Result<T>> and Deferred<Result<T>> return
 * types and adapts them using one shared coroutine scope. Call goes to SuspendCallAdapter and
 * Deferred goes to FlowCallAdapter, and each adapter is given the inner type T. Returning null
 * leaves every other return type to the factories Retrofit tries next.
 */
class CoroutineCallAdapterFactory private constructor(private val coroutineScope: CoroutineScope) :
    CallAdapter.Factory() {

    companion object {
        /**
         * Without an argument, the scope is the provider's default scope.
         */
        fun create(coroutineScope: CoroutineScope = CoroutineScopeProvider.instance.defaultScope()): CoroutineCallAdapterFactory = CoroutineCallAdapterFactory(coroutineScope)
    }

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val rawReturnType = getRawType(returnType)

        if (rawReturnType == Call::class.java) {
            // The cast throws ClassCastException if Call is declared without a type argument.
            val callType = getParameterUpperBound(0, returnType as ParameterizedType)

            if (getRawType(callType) != Result::class.java) {
                return null
            }

            // For Call<Result<User>>, callType is Result<User> and resultType is User.
            val resultType = getParameterUpperBound(0, callType as ParameterizedType)
            return SuspendCallAdapter<Type>(resultType, coroutineScope)
        }
        // Same rule for Deferred<Result<T>>; any other type argument is left to other factories.
        if (rawReturnType == Deferred::class.java) {
            val flowType = getParameterUpperBound(0, returnType as ParameterizedType)

            if (getRawType(flowType) != Result::class.java) {
                return null
            }

            val resultType = getParameterUpperBound(0, flowType as ParameterizedType)
            return FlowCallAdapter<Type>(resultType, coroutineScope)
        }

        return null
    }

}
