package app.partnerinfo

import api.ApiSuccessMapper
import api.ApiResult.SuccessResult
import app.result.Result
import com.zalmeto.internal.services.partnerinformation.models.Terms
import model.lookup.ModeResolver
import retrofit2.Response

/**
 * A success tag that is not a Response throws IllegalArgumentException. The status code
 * always comes from ModeResolver on that tag.
 */
object TermsSuccessMapper : ApiSuccessMapper<Terms> {
    override fun map(apiSuccessResponse: Result.Success<Terms>) =
        SuccessResult(
            data = apiSuccessResponse.data,
            statusCode = ModeResolver.from(
                apiSuccessResponse.tag as? Response<*>
                    ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")
            ).code
        )
}
