package app.user2

import api.ApiResult
import com.zalmeto.internal.services.user.models.OptOutRequest
import com.zalmeto.internal.services.user.models.Phone
import com.zalmeto.internal.services.user.models.UserRequest

/**
 * The user's account calls as the screens make them.
 */
interface PhoneService {
    suspend fun fetchUser(): ApiResult<*>

    suspend fun fetchSettings(): ApiResult<*>

    suspend fun updateUser(request: UserRequest): ApiResult<*>

    suspend fun optOut(request: OptOutRequest): ApiResult<*>

    suspend fun addPhone(phone: Phone): ApiResult<*>

    suspend fun removePhone(phone: Phone): ApiResult<*>
}
