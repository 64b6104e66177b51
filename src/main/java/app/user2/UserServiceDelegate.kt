/*
 * Adapts RemoteUserService to PhoneService: each override forwards its argument to one remote
 * call, sometimes under another name, and returns that call's ApiResult without inspecting it.
 */
package app.user2

import api.ApiResult
import app.user.RemoteUserService
import com.zalmeto.internal.services.user.models.OptOutRequest
import com.zalmeto.internal.services.user.models.Phone
import com.zalmeto.internal.services.user.models.ProfileCompletion
import com.zalmeto.internal.services.user.models.UserRequest

class UserServiceDelegate(
    private val source: RemoteUserService
) : PhoneService {
    /**
     * The cast is unchecked because generics are erased at runtime, so a payload of another type
     * fails only where a caller reads it as ProfileCompletion.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getProfileCompletion(): ApiResult<ProfileCompletion> {
        return source.`getProfileCompletion`() as ApiResult<ProfileCompletion>
    }

    override suspend fun resendOtp(): ApiResult<*> {
        return source.`deferredPhoneVerification`()
    }

    override suspend fun updateUser(request: UserRequest): ApiResult<*> {
        return source.`updateSubscriberInfo`(request)
    }

    override suspend fun optOut(request: OptOutRequest): ApiResult<*> {
        return source.`optOutElements`(request)
    }

    override suspend fun addPhone(phone: Phone): ApiResult<*> {
        return source.`addPhone`(phone)
    }

    override suspend fun removePhone(phone: Phone): ApiResult<*> {
        return source.`deletePhone`(phone)
    }
}
