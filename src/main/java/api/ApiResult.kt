/*
 * Models a network call outcome as a failure with message, optional body and status, a thrown
 * exception, or a success with optional data. The failure and exception cases keep a mutable error
 * that extension functions fill in later.
 */
package api

import com.zalmeto.networking.core.EPSError

sealed interface ApiResult<out T> {

    val statusCode: Int

    data class FailResult<out T>(val message: String, val errorBody: T?, override val statusCode: Int) :
        ApiResult<T> {
        var error: EPSError? = null

        override fun toString(): String =
            "Fail(message=$message, errorBody=$errorBody, statusCode=$statusCode)"
    }


    data class ExceptionResult(
        val throwable: Throwable,
        val message: String?
    ) : ApiResult<Nothing> {
        /**
         * Fixed at -1, since an exception result has no response status.
         */
        override val statusCode: Int = -1

        var error: EPSError? = null

        override fun toString(): String = "Exception(throwable=$throwable, message=$message)"
    }

    data class SuccessResult<out T>(val data: T?, override val statusCode: Int) : ApiResult<T> {
        override fun toString(): String = "Success(data=$data, statusCode=$statusCode)"
    }
}
