package security.biometric

import javax.crypto.Cipher

/**
 * The AES/GCM ciphers behind biometric sign-in, with the data they encrypt and decrypt.
 */
interface CipherProvider {
    fun createEncryptCipher(): Cipher

    fun encrypt(plainData: String, cipher: Cipher): EncryptedData

    fun createDecryptCipher(initializationVector: ByteArray): Cipher

    fun decrypt(encryptedData: ByteArray, cipher: Cipher): String

    fun setAuthTimeout(timeout: Int)

    /**
     * The ways of authenticating that the sign-in allows: 2 = biometrics, 1 = device credential.
     */
    var flags: Int

    companion object {
        private val keystoreCipher: CipherProvider by lazy { KeystoreCipher() }

        fun getInstance(): CipherProvider = keystoreCipher
    }

    /**
     * Generates a fresh keystore key for each encryption; decryption uses the latest key.
     */
    private class KeystoreCipher : BiometricCipher() {
        override fun ensureKey() = generateKey()
    }
}
