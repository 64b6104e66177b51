package com.zalmeto.epsintegration.services.refresh;

import Y8.d_2;

import app.result.Result;

import com.zalmeto.epsintegration.services.refresh.models.RefreshResponse;
import com.zalmeto.epsintegration.services.utils.ApiEndPoints;

import ea.i_2;
import ea.o_2;

/**
 * Calls the login refresh path with the current token in the Authorization header.
 */
public interface EPSRefreshService {
    /**
     * Annotation arguments must be compile-time constants, so LOGIN_REFRESH must stay a static
     * final String literal.
     */
    @o_2(ApiEndPoints.LOGIN_REFRESH)
    public Object refresh(@i_2("Authorization") String authorization, d_2<? super Result<RefreshResponse>> continuation);
}
