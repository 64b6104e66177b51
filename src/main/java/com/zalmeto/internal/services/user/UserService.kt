package com.zalmeto.internal.services.user

import com.zalmeto.internal.services.user.models.OptOutRequest
import com.zalmeto.internal.services.user.models.Phone
import com.zalmeto.internal.services.user.models.ProfileCompletion
import com.zalmeto.internal.services.user.models.UserRequest
import com.zalmeto.internal.services.user.models.UserResponse
import com.zalmeto.internal.services.user.models.UserTelephonesResponse
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.models.EPSUserToken

/**
 * Adapts the listener-based call to a Kotlin lambda. The network response, result and error pass
 * through unchanged, so callers must still check the nullable result and error themselves.
 */
fun UserService.getProfileCompletion(completion: (Response, ProfileCompletion?, EPSError?) -> Unit) {
    // This resolves to the member taking a UserServiceListener, not back to this extension,
    // because the argument is a listener object rather than a function, so there is no recursion.
    this.getProfileCompletion(
        object : UserService.UserServiceListener<ProfileCompletion> {
            override fun onCompletion(
                input: Response,
                profileCompletion: ProfileCompletion?,
                error: EPSError?
            ) {
                // Runs once for each listener callback; no result or error is filled in or
                // inferred here.
                completion(input, profileCompletion, error)
            }
        }
    )
}

/**
 * The token is handed to the member call as given; it is not read or validated here.
 */
fun UserService.updateSubscriberInfo(
    token: EPSUserToken,
    userRequest: UserRequest,
    completion: (Response, UserResponse?, EPSError?) -> Unit
) {
    this.updateSubscriberInfo(
        token,
        userRequest,
        object : UserService.UserServiceListener<UserResponse> {
            override fun onCompletion(
                input: Response,
                response: UserResponse?,
                error: EPSError?
            ) {
                completion(input, response, error)
            }
        }
    )
}

fun UserService.optOutElements(
    token: EPSUserToken,
    optOutRequest: OptOutRequest,
    completion: (Response, ProfileCompletion?, EPSError?) -> Unit
) {
    this.optOutElements(
        token,
        optOutRequest,
        object : UserService.UserServiceListener<ProfileCompletion> {
            override fun onCompletion(
                input: Response,
                profileCompletion: ProfileCompletion?,
                error: EPSError?
            ) {
                completion(input, profileCompletion, error)
            }
        }
    )
}

/**
 * Unlike add and delete, this takes no token argument.
 */
fun UserService.deferPhoneVerification(completion: (Response, UserTelephonesResponse?, EPSError?) -> Unit) {
    this.deferPhoneVerification(object : UserService.UserServiceListener<UserTelephonesResponse> {
        override fun onCompletion(
            input: Response,
            response: UserTelephonesResponse?,
            error: EPSError?
        ) {
            completion(input, response, error)
        }
    })
}

fun UserService.add(
    token: EPSUserToken,
    phone: Phone,
    completion: (Response, UserTelephonesResponse?, EPSError?) -> Unit
) {
    this.add(
        token,
        phone,
        object : UserService.UserServiceListener<UserTelephonesResponse> {
            override fun onCompletion(
                input: Response,
                response: UserTelephonesResponse?,
                error: EPSError?
            ) {
                completion(input, response, error)
            }
        }
    )
}

fun UserService.delete(
    token: EPSUserToken,
    phone: Phone,
    completion: (Response, UserTelephonesResponse?, EPSError?) -> Unit
) {
    this.delete(token, phone, object : UserService.UserServiceListener<UserTelephonesResponse> {
        override fun onCompletion(
            input: Response,
            response: UserTelephonesResponse?,
            error: EPSError?
        ) {
            completion(input, response, error)
        }
    })
}
