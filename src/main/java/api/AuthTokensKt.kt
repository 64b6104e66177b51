package api

/** Validates that a token is non-null and non-blank. */
fun String.validateToken(): String {
    // An empty or whitespace-only token throws IllegalArgumentException; any other is returned
    // unchanged.
    require(isNotBlank()) { "Token cannot be blank" }
    return this
}

/** Wraps a raw access token with the "Bearer " prefix. */
fun String.toBearerHeader(): String = "Bearer $this"
