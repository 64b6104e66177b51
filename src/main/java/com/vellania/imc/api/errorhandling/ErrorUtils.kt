/*
 * Converts the error body of a failed Retrofit response into an ErrorResponse through the Retrofit
 * instance stored by setRetrofit, and never returns null.
 */
package com.vellania.imc.api.errorhandling

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import com.vellania.imc.api.dto.ErrorResponse
import java.io.IOException

object ErrorUtils {
    private var retrofit: Retrofit? = null
    @JvmStatic
    fun setRetrofit(mRetrofit: Retrofit?) {
        retrofit = mRetrofit
    }

    fun parseErrorResponse(response: Response<*>): ErrorResponse {
        val mRetrofit = retrofit ?: return ErrorResponse()
        val converter: Converter<ResponseBody, ErrorResponse> =
            mRetrofit.responseBodyConverter(
                ErrorResponse::class.java,
                arrayOfNulls(0)
            )
        // A missing instance, a missing error body, a null conversion or an IOException each fall
        // back to an empty ErrorResponse().
        return try {
            val errorBody: ResponseBody = response.errorBody() ?: return ErrorResponse()
            converter.convert(errorBody) ?: ErrorResponse()
        } catch (e: IOException) {
            ErrorResponse()
        }
    }
}
