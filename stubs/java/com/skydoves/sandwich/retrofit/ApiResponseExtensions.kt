// Stand-in for Sandwich 2.x retrofit module (com.github.skydoves:sandwich-retrofit, not served by Maven
// Central): the accessors that read the retrofit Response carried by an ApiResponse.
package com.skydoves.sandwich.retrofit

import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.StatusCode
import okhttp3.ResponseBody
import retrofit2.Response

private val ApiResponse.Failure.Error.response: Response<*>
    get() = payload as? Response<*>
        ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")

val Response<*>.statusCode: StatusCode
    get() = StatusCode.entries.firstOrNull { it.code == code() } ?: StatusCode.Unknown

val ApiResponse.Failure.Error.statusCode: StatusCode
    get() = response.statusCode

val ApiResponse.Failure.Error.errorBody: ResponseBody?
    get() = response.errorBody()

val ApiResponse.Failure.Error.raw: okhttp3.Response
    get() = response.raw()
