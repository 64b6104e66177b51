package com.zalmeto.internal.services.internalRefresh

import app.result.Result

import com.zalmeto.internal.services.authentication.models.EPSLoginResponse

import ea.f_2
import ea.i_2
import ea.t_2

interface InternalLocalRefreshService {
    /**
     * Same path and verbose=true default as InternalRefreshService.Operations.Refresh.
     */
    @f_2("/app/login/refresh")
    suspend fun refresh(@i_2("Authorization") value: String, @t_2("verbose") verbose: Boolean = true) : Result<EPSLoginResponse>
}
