/*
 * Validates raw tokens and formats bearer values. of and fromToken both reject blank input with
 * IllegalArgumentException, while bearer, toHeader and toRequestValue only add the prefix and do
 * no check.
 */
package app.auth2

import org.apache.commons.lang3.StringUtils

object AuthTokens {
    fun requireNotBlank(token: String): String {
        StringUtils.isBlank(token).let { isBlank ->
            if (isBlank) {
                throw IllegalArgumentException("Token cannot be blank")
            }
        }

        return token
    }

    fun bearer(token: String): String = "Bearer $token"

    fun of(token: String): String = requireNotBlank(token)
    fun fromToken(token: String): String = requireNotBlank(token)
    fun toHeader(token: String): String = bearer(token)
    fun toRequestValue(token: String): String = bearer(token)
}
