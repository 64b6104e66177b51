package security.biometric

/**
 * Whether a biometric prompt unlocks the cipher to store a secret or to read it back.
 */
enum class EncryptionMode {
    ENCRYPT,
    DECRYPT
}
