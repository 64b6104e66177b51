package api

/**
 * The call forms of [String.validateToken] and [String.toBearerHeader].
 */
fun validateToken(token: String): String = token.validateToken()

fun toBearerHeader(token: String): String = token.toBearerHeader()
