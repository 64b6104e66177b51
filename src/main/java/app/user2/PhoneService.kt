/*
 * Declares the suspend calls for profile completion, OTP resend, user update, opt-out, and adding
 * or removing a phone. Each returns an ApiResult, and only getProfileCompletion fixes its payload
 * type, to ProfileCompletion.
 */
package app.user2

import api.ApiResult
import com.zalmeto.internal.services.user.models.OptOutRequest
import com.zalmeto.internal.services.user.models.Phone
import com.zalmeto.internal.services.user.models.ProfileCompletion
import com.zalmeto.internal.services.user.models.UserRequest

/**
 * The user's account calls as the screens make them.
 */
interface PhoneService {
    suspend fun getProfileCompletion(): ApiResult<ProfileCompletion>

    suspend fun resendOtp(): ApiResult<*>

    suspend fun updateUser(request: UserRequest): ApiResult<*>

    suspend fun optOut(request: OptOutRequest): ApiResult<*>

    suspend fun addPhone(phone: Phone): ApiResult<*>

    suspend fun removePhone(phone: Phone): ApiResult<*>
}
