package app.partnerinfo

import api.ApiSuccessMapper
import api.ApiResult.SuccessResult
import app.result.Result
import com.zalmeto.internal.services.partnerinformation.models.PrivacyPolicy
import model.lookup.ModeResolver
import retrofit2.Response

/**
 * The status code is read from the success tag, which must be a Response. Any other tag
 * throws IllegalArgumentException instead of producing a SuccessResult.
 */
object PrivacyPolicySuccessMapper : ApiSuccessMapper<PrivacyPolicy> {
    override fun map(apiSuccessResponse: Result.Success<PrivacyPolicy>) =
        SuccessResult(
            data = apiSuccessResponse.data,
            statusCode = ModeResolver.from(
                apiSuccessResponse.tag as? Response<*>
                    ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")
            ).code
        )
}
