/*
 * Lists the external environments with their base URLs and finds the one whose URL equals a given
 * string exactly.
 */
package com.zalmeto.networking.models

enum class ExtEnvironment(val value: String) {
    STAGING("https://preprod.example"),
    PRODUCTION("https://live.example"),
    QAM("https://test-handset.example"),
    MINT("https://sandbox.example");
    companion object {
        fun matchesWith(url:String): ExtEnvironment {
            for (environment in ExtEnvironment.values()) {
                if (environment.value == url) return environment
            }
            // No exact match throws, with the string as the message.
            throw   IllegalArgumentException(url)
        }
    }
}
