package app.user

import api.ApiResult
import com.zalmeto.internal.services.user.models.OptOutRequest
import com.zalmeto.internal.services.user.models.Phone
import com.zalmeto.internal.services.user.models.UserRequest

/**
 * The user's account from the internal user service: profile completion, personal details,
 * monitored-element opt-out and the phone numbers.
 */
interface RemoteUserService {
    suspend fun deferredPhoneVerification(): ApiResult<*>

    suspend fun getProfileCompletion(): ApiResult<*>

    suspend fun updateSubscriberInfo(request: UserRequest): ApiResult<*>

    suspend fun optOutElements(request: OptOutRequest): ApiResult<*>

    suspend fun addPhone(phone: Phone): ApiResult<*>

    suspend fun deletePhone(phone: Phone): ApiResult<*>
}
