package com.zalmeto.epsintegration.services.userstates

import api.toBearerHeader
import api.validateToken
import ea.f_2
import ea.i_2
import network.request.AppContext
import app.result.Result

interface EPSUserStateService {

    /**
     * The Authorization default is built from the current environment's token on every call.
     */
    @f_2("/user/roles")
    suspend fun getUserState(
        @i_2("Authorization")
        token: String = toBearerHeader(validateToken(AppContext.currentContext.environment.value))
    ): Result<List<String>>
}
