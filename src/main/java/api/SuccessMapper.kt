package api

import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.mappers.ApiSuccessModelMapper
import model.lookup.ModeResolver
import retrofit2.Response

object SuccessMapper : ApiSuccessModelMapper<Any?, ApiResult.SuccessResult<Any?>> {
    override fun map(apiSuccessResponse: ApiResponse.Success<Any?>): ApiResult.SuccessResult<Any?> {
        val data = apiSuccessResponse.data
        val tag = apiSuccessResponse.tag
        // Only a success whose tag is a Retrofit Response can be mapped; any other tag, including
        // null, throws IllegalArgumentException.
        val arr = (tag as? Response<*>)
            ?: throw IllegalArgumentException(
                "You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class."
            )
        // The status code comes from the mode resolved from that tag.
        val statusCode = ModeResolver.fromValue(arr).code
        return ApiResult.SuccessResult(data, statusCode)
    }
}
