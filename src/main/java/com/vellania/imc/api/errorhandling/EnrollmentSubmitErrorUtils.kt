/*
 * Converts the error body of a failed Retrofit response into an EnrollmentSubmissionResponse,
 * using the Retrofit instance kept in this singleton. Until setRetrofit stores an instance, every
 * parse returns null.
 */
package com.vellania.imc.api.errorhandling

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import com.vellania.imc.api.dto.EnrollmentSubmissionResponse
import java.io.IOException

object EnrollmentSubmitErrorUtils {

    private var retrofit: Retrofit? = null

    @JvmStatic
    fun setRetrofit(mRetrofit : Retrofit? ){
        retrofit = mRetrofit
    }

    fun parseErrorResponse(response: Response<*>): EnrollmentSubmissionResponse? {
        val mRetrofit = retrofit ?: return null
        // The converter is looked up on every call from the stored instance's converter factories,
        // and the empty array means no annotations.
        val converter: Converter<ResponseBody, EnrollmentSubmissionResponse> =
            mRetrofit.responseBodyConverter(EnrollmentSubmissionResponse::class.java, arrayOf())
        try {
            val errorBody = response.errorBody()
            return if (errorBody != null) {
                // A missing error body or an IOException yields null.
                converter.convert(errorBody)
            } else null
        } catch (e: IOException) {
            return null
        }
    }

}
