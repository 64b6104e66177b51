/*
 * Pairs the ciphertext with the IV needed to build its decrypt cipher.
 */
package security.biometric

class EncryptedData(
    val encrypted: ByteArray,
    val initializationVector: ByteArray
)
