/*
 * Decides whether a token is still usable by its expiration date.
 */
package com.zalmeto.epsintegration.services.utils;

import com.zalmeto.networking.models.EPSUserToken;
import com.zalmeto.networking.models.UserTokenBody;

import java.util.Date;

public final class ServiceExtensionsKt {
    public static final boolean isValid(EPSUserToken token) {
        Date expiration;
        UserTokenBody body = token == null ? null : token.getBody();
        // A null token, body or expiration gives false, and an expiration equal to the current
        // instant also gives false because after is strict.
        return body != null && (expiration = body.getExpiration()) != null && expiration.after(new Date());
    }
}
