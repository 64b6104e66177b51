/*
 * Encrypts and decrypts Base64 text with AES in CBC mode with PKCS5 padding, deriving the key from
 * a caller's PIN plus a fixed suffix. Both directions share one fixed IV. Each returns a pair
 * whose flag is true on success; any exception is logged and becomes an empty string with false,
 * so callers must check the flag rather than the text.
 */
package app.enrollment.ui

import android.util.Base64
import logging.Logger
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    private val sessionId = UUID.randomUUID().toString()
    private val sessionSuffix = sessionId.substring((sessionId.length - 10))
    private val iv = IvParameterSpec(ByteArray(16))

    private val cipherTextA =
        "i8wCuuKSBJMIM8QvJwhzSgFAkme/YJr0i1+L5h979GZK+TnhpgaMIQUySfR5cepL"
    private val cipherTextB =
        "4dxaQW8haHB1VBtOy31qW6UWVNJrUCYac6H/RdvisOcaGu+Qq5PIhbjl5pTJ3GEw"
    private const val keyMaterial = "lZd08Xit6duVFhIN"
    private const val testPin = "Test1234"

    fun getCipherTextB() = cipherTextB
    fun getCipherTextA() = cipherTextA

    // The AES key is the PIN followed by the first 10 characters of keyMaterial.
    fun decryptWithPin(pin: String, data: String): Pair<String, Boolean> {
        return decrypt(data, pin + keyMaterial.substring(0, 10))
    }

    fun encryptWithPin(data: String, pin: String): Pair<String, Boolean> {
        return encrypt(data, pin + keyMaterial.substring(0, 10))
    }

    private fun decrypt(data: String, key: String): Pair<String, Boolean> {
        try {
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

            cipher.init(Cipher.DECRYPT_MODE, buildAesKey(key), iv)

            val original = cipher.doFinal((Base64.decode(data, Base64.DEFAULT)))
            return String(original) to true
        } catch (e: Exception) {
            Logger.log(e.message)
            return "" to false
        }
    }

    private fun encrypt(data: String, key: String): Pair<String, Boolean> {
        try {
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, buildAesKey(key), iv)

            // Base64.DEFAULT wraps the output with line breaks; decrypt decodes with the same
            // flag, so the two round-trip.
            return String(
                Base64.encode(cipher.doFinal(data.toByteArray()), Base64.DEFAULT)
            ) to true
        } catch (e: Exception) {
            Logger.log(e.message)
            return "" to false
        }
    }

    private fun buildAesKey(key: String): SecretKeySpec {
        // The key bytes come straight from the UTF-8 string, so their count must be a valid AES
        // key length: a 6-character ASCII PIN plus the 10 suffix characters gives 16 bytes,
        // AES-128, while a 4-character PIN gives 14 bytes and init throws, ending in the false
        // result.
        return SecretKeySpec(key.toByteArray(), "AES")
    }
}
