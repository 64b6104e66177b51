/*
 * Sends user phone, profile-completion, opt-out and subscriber-update requests through an
 * authenticated request builder made from `AppContext.holder.current()`, and reports each outcome
 * to an optional `UserServiceListener`. Calls that take an `EPSUserToken` add the RTN query pair,
 * the token and a serialized body; the two parameterless GET calls use the current session instead
 * and send no RTN. Several callbacks have a fallback: when no value came back, they run the
 * model's `Deserializer` on the raw response again. The top-level extension functions at the end
 * let callers pass a lambda instead of a listener.
 */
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
import auth.AuthenticatedRequest as RequestBuilder
import com.zalmeto.epsintegration.services.EPSService
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.request.AppContext

/**
 *  The User Service provides access to a set of user-specific operations.
 */
class UserService(private val partnerRTN: String) : EPSService, Serializable {


    /**
     * `!!` relies on `canonicalName`, which Java returns as null only for local, anonymous or
     * hidden classes. A named class like this one always has one.
     */
    companion object {
        val TAG = UserService::class.java.canonicalName!!
    }

    /**
     * Overrides the `EPSService` tag with the companion value, so the instance and static tags are
     * the same string.
     */
    override val TAG = Companion.TAG

    /**
     * Type-safe operations supported by this service.
     */
    enum class Operations(val value: String) {
        /**
         * `add` and `delete` both use this path. The HTTP verb comes from the builder call (`post`
         * or `delete`), not from the enum.
         */
        UserTelephones("/user/telephones"),
        DeferPhoneVerification("/remind-me-later"),
        ProfileCompletion("/api/profile-completion"),
        OptOut("/api/profile-completion/opt-out"),
        SubscriberUpdate("/api/subscriber/personal")
    }

    /**
     * Only the token-based calls pass these params, so `deferPhoneVerification` and
     * `getProfileCompletion` send no RTN.
     */
    private fun partnerParams(): List<Pair<String, String>> {
        return listOf(Pair("RTN", partnerRTN))
    }

    /**
     * Add a Phone to a Profile.
     * @param token the Profile Token.
     * @param phone the phone to add.
     * @param listener a listener for the operation.
     */
    fun add(
        token: EPSUserToken,
        phone: Phone,
        listener: UserServiceListener<UserTelephonesResponse>? = null
    ) {

        val body = phone.body()

        // The body is serialized before the builder is made, and `withToken` sends the raw
        // `token.value`.
        val builder = RequestBuilder(
            AppContext.holder.current()
                .post(Operations.UserTelephones.value, partnerParams())
        )
            .withToken(token.value)
            .withBody(body)

        // A null first component means the deserializer produced no value. The raw `input` is then
        // deserialized again, and the `result` error is passed alongside, so a listener can
        // receive both a value and an error.
        builder.send(UserTelephonesResponse.Deserializer()) { _, input, result ->
            if (result.component1() == null) {
                // A new, unowned scope is made per call, so the job runs regardless of the
                // caller's lifecycle, and the listener is invoked on an IO thread.
                CoroutineScope(Dispatchers.IO).launch {
                    val response = UserTelephonesResponse.Deserializer().deserialize(input)
                    listener?.onCompletion(input, response, result.component2())
                }
            } else {
                // When a value is present, the listener runs directly on whatever thread `send`
                // uses for its callback, not on IO.
                listener?.onCompletion(input, result.component1(), result.component2()
                )
            }
        }
    }

    /**
     * Defer Phone Verification.
     * @param listener a listener for the operation.
     */
    fun deferPhoneVerification(listener: UserServiceListener<UserTelephonesResponse>? = null) {

        // Authenticates with the current session rather than a token, and adds no body or partner
        // params.
        val builder = RequestBuilder(
            AppContext.holder.current()
                .get(Operations.DeferPhoneVerification.value)
        )
            .withSession(AppContext.holder.current().session())

        // Unlike `add`, there is no second deserialization. Every outcome, value or error, is
        // forwarded as-is on an IO thread.
        builder.send(UserTelephonesResponse.Deserializer()) { _, input, result ->
            CoroutineScope(Dispatchers.IO).launch {
                listener?.onCompletion(input, result.component1(), result.component2())
            }
        }
    }

    /**
     * Delete a Phone from a Profile.
     * @param token the Profile Token.
     * @param phone the phone to delete.
     * @param listener a listener for the operation.
     */
    fun delete(
        token: EPSUserToken,
        phone: Phone,
        listener: UserServiceListener<UserTelephonesResponse>? = null
    ) {

        val body = phone.body()

        val builder = RequestBuilder(
            AppContext.holder.current()
                .delete(Operations.UserTelephones.value, partnerParams())
        )
            .withToken(token.value)
            .withBody(body)

        // Uses the same fallback as `add`: re-deserialize on IO when no value came back, otherwise
        // report directly.
        builder.send(UserTelephonesResponse.Deserializer()) { _, input, result ->
            if (result.component1() == null) {
                CoroutineScope(Dispatchers.IO).launch {
                    val response = UserTelephonesResponse.Deserializer().deserialize(input)
                    listener?.onCompletion(input, response, result.component2())
                }
            } else {
                listener?.onCompletion(input, result.component1(), result.component2()
                )
            }
        }
    }

    /**
     * Get Profile Completion.
     * @param listener a listener for the operation.
     */
    fun getProfileCompletion(listener: UserServiceListener<ProfileCompletion>? = null) {

        val builder = RequestBuilder(
            AppContext.holder.current()
                .get(Operations.ProfileCompletion.value)
        )
            .withSession(AppContext.holder.current().session())

        // Every outcome is delivered on `Dispatchers.Main`, so this listener may touch UI. This
        // differs from `deferPhoneVerification`, which delivers on IO.
        builder.send(ProfileCompletion.Deserializer()) { _, input, result ->
            CoroutineScope(Dispatchers.Main).launch {
                listener?.onCompletion(input, result.component1(), result.component2())
            }
        }
    }

    /**
     * Opt out Profile Elements.
     * @param token the Profile Token.
     * @param optOutRequest a request for the elements to opt out.
     * @param listener a listener for the operation.
     */
    fun optOutElements(
        token: EPSUserToken,
        optOutRequest: OptOutRequest,
        listener: UserServiceListener<ProfileCompletion>? = null
    ) {

        val body = optOutRequest.body()

        val builder = RequestBuilder(
            AppContext.holder.current()
                .post(Operations.OptOut.value, partnerParams())
        )
            .withToken(token.value)
            .withBody(body)

        // Uses the same re-deserialization fallback as `add`, with the `ProfileCompletion`
        // deserializer.
        builder.send(ProfileCompletion.Deserializer()) { _, input, result ->
            if (result.component1() == null) {
                CoroutineScope(Dispatchers.IO).launch {
                    val response = ProfileCompletion.Deserializer().deserialize(input)
                    listener?.onCompletion(input, response, result.component2())
                }
            } else {
                listener?.onCompletion(input, result.component1(), result.component2()
                )
            }
        }

    }

    /**
     * Update Profile Details.
     * @param token the Profile Token.
     * @param userRequest request to update the SubscriberInformation.
     * @param listener a listener for the operation.
     */
    fun updateSubscriberInfo(
        token: EPSUserToken,
        userRequest: UserRequest,
        listener: UserServiceListener<UserResponse>? = null
    ) {

        val body = userRequest.body()

        val builder = RequestBuilder(
            AppContext.holder.current()
                .put(Operations.SubscriberUpdate.value, partnerParams())
        )
            .withToken(token.value)
            .withBody(body)

        // Has three outcomes: an empty body gives a null value, a null value with a non-empty body
        // is re-deserialized, and a present value is passed through.
        builder.send(UserResponse.Deserializer()) { _, input, result ->
            if (result.component1() == null) {
                // An empty body skips deserialization entirely. The listener gets a null value
                // plus the error, on the callback's own thread.
                if (input.body().isEmpty()) {
                    listener?.onCompletion(input, null, result.component2())
                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        val response = UserResponse.Deserializer().deserialize(input)
                        // Deserialization stays on IO, and only the listener call is moved to
                        // Main. This is the only fallback here that switches threads back.
                        withContext(Dispatchers.Main) {
                            listener?.onCompletion(input, response, result.component2())
                        }
                    }
                }
            } else {
                listener?.onCompletion(input, result.component1(), result.component2()
                )
            }
        }
    }

    /**
     * Interface for handling the completion of a UserService request.
     */
    interface UserServiceListener<T> {

        /**
         * The result of the UserService request.
         * @param input the deserialization input.
         * @param value an optional result object of the type requested.
         * @param error an optional Error object.
         */
        fun onCompletion(input: Response, value: T?, error: EPSError?)
    }
}

/**
 * A lambda is not a `UserServiceListener`, so calls with a lambda resolve to this extension. The
 * inner `this.getProfileCompletion(object ...)` call resolves to the member because the argument
 * is a listener.
 */
fun UserService.getProfileCompletion(completion: (Response, ProfileCompletion?, EPSError?) -> Unit) {
    this.getProfileCompletion(
        object : UserService.UserServiceListener<ProfileCompletion> {
            // The parameter is named `profileCompletion` rather than `value`. Kotlin binds
            // overrides by position, so this still overrides the interface method.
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
 * The lambda runs on the same threads as the member's listener: Main for parsed bodies, and the
 * callback thread otherwise.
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

/**
 * This forwards all three callback arguments unchanged. Threading follows the member's fallback
 * logic.
 */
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
 * The completion always runs on an IO thread, because the member launches on `Dispatchers.IO` for
 * every result.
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

/**
 * Wraps the listener-based `add`. The lambda runs on IO in the fallback case and on the callback
 * thread otherwise.
 */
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

/**
 * Mirrors the `add` wrapper for the DELETE request with a body.
 */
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
