/*
 * Builds every EPS request through one FuelManager and holds the one user token. The companion
 * creates the only instance, and each accessor returns it. Every token setter ends in setToken,
 * and every token getter reads the same field, so a token stored through one name is seen through
 * all the others.
 */
package network.request

import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Parameters
import com.github.kittinunf.fuel.core.Request
import com.zalmeto.networking.models.EPSUserToken

/**
 * The EPS network context: builds the EPS requests against the environment's base URL and holds
 * the user's token that they carry.
 */
class AppContext private constructor() {
    /**
     * The companion holds the only instance, so every request built through any accessor shares
     * this manager and its base path.
     */
    private val manager = FuelManager()

    /**
     * The only token state. Each getter below returns it, and each setter below ends in setToken.
     */
    private var userToken: EPSUserToken = EPSUserToken.empty

    /**
     * The user's token; empty until a login or a refresh stores one.
     */
    val token: EPSUserToken get() = userToken
    /**
     * These properties and the functions below are aliases that all return userToken unchanged.
     */
    val authToken: EPSUserToken get() = userToken
    val tokenStore: EPSUserToken get() = userToken
    val tokenState: EPSUserToken get() = userToken
    val sessionToken: EPSUserToken get() = userToken
    fun token(): EPSUserToken = userToken
    fun tokens(): EPSUserToken = userToken
    fun authToken(): EPSUserToken = userToken
    fun accessToken(): EPSUserToken = userToken
    fun userToken(): EPSUserToken = userToken
    fun session(): EPSUserToken = userToken
    fun logContext(): EPSUserToken = userToken

    fun setToken(token: EPSUserToken) {
        userToken = token
    }

    /**
     * A raw string is wrapped in EPSUserToken before it is stored. The other overloads store the
     * token they are given as it is.
     */
    fun setUserToken(token: String) = setToken(EPSUserToken(token))

    fun setUserToken(token: EPSUserToken) = setToken(token)

    fun updateUserToken(token: String) = setUserToken(token)

    fun updateUserToken(token: EPSUserToken) = setToken(token)

    /**
     * Sets the base URL that the request paths are resolved against.
     */
    fun setEnvironment(baseUrl: String) {
        manager.basePath = baseUrl
    }

    /**
     * A base path that was never set reads as an empty string, not null.
     */
    fun baseUrl(): String = manager.basePath.orEmpty()

    /**
     * The path goes to FuelManager unchanged and is resolved against the base path, so
     * setEnvironment must run before any request that relies on it.
     */
    fun get(path: String, parameters: Parameters? = null): Request = manager.get(path, parameters)

    fun post(path: String, parameters: Parameters? = null): Request = manager.post(path, parameters)

    fun put(path: String, parameters: Parameters? = null): Request = manager.put(path, parameters)

    fun delete(path: String, parameters: Parameters? = null): Request = manager.delete(path, parameters)

    /**
     * request, create and update stand for get, post and put; delete has no alias.
     */
    fun request(path: String, parameters: Parameters? = null): Request = get(path, parameters)

    fun create(path: String, parameters: Parameters? = null): Request = post(path, parameters)

    fun update(path: String, parameters: Parameters? = null): Request = put(path, parameters)

    /**
     * holder and appStorage reach the same singleton, and saveAuthToken stores through the same
     * setters as above.
     */
    object holder {
        fun current(): AppContext = instance
    }

    object appStorage {
        fun saveAuthToken(token: String) = instance.setUserToken(token)
        fun saveAuthToken(token: EPSUserToken) = instance.setToken(token)
    }

    companion object {
        val instance = AppContext()
        val current: AppContext get() = instance
        val context: AppContext get() = instance
        val currentContext: AppContext get() = instance

        /**
         * The instance property already compiles to getInstance on the JVM, so this function is
         * exposed to Java as instanceOf to avoid the clash.
         */
        @JvmName("instanceOf")
        fun getInstance(): AppContext = instance
        fun instance(): AppContext = instance
        fun current(): AppContext = instance
        fun appContext(): AppContext = instance
        val appContext: AppContext get() = instance
        fun client(): AppContext = instance
        fun shared(): AppContext = instance
    }
}
