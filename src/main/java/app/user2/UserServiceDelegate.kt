package app.user2

import app.user.RemoteUserService
import com.zalmeto.internal.services.user.models.OptOutRequest
import com.zalmeto.internal.services.user.models.Phone
import com.zalmeto.internal.services.user.models.UserRequest

/**
 * Each method forwards its call and argument unchanged to the remote user service. It returns that
 * result as is, null included, and adds no checks or retries.
 */
class UserServiceDelegate(
    private val source: RemoteUserService
) : PhoneService {
    override suspend fun fetchUser(): Any? {
        return source.`fetchUser`()
    }

    override suspend fun fetchSettings(): Any? {
        return source.`fetchSettings`()
    }

    override suspend fun updateUser(request: UserRequest): Any? {
        return source.`updateUser`(request)
    }

    override suspend fun optOut(request: OptOutRequest): Any? {
        return source.`optOut`(request)
    }

    override suspend fun addPhone(phone: Phone): Any? {
        return source.`addPhone`(phone)
    }

    override suspend fun removePhone(phone: Phone): Any? {
        return source.`removePhone`(phone)
    }
}
