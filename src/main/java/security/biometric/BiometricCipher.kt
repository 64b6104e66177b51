/*
 * Encrypts and decrypts UTF-8 strings with an AES-GCM key that lives in the Android keystore under
 * a fixed alias and can be used only after user authentication. Subclasses decide in ensureKey
 * when generateKey runs, and createEncryptCipher calls ensureKey before it initializes a cipher
 * that picks its own IV. encrypt returns the ciphertext together with that IV. To decrypt, the
 * stored IV goes to createDecryptCipher and the resulting cipher goes to decrypt.
 */
package security.biometric

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

abstract class BiometricCipher : CipherProvider {
    companion object {
        private const val KEY_BIOMETRICS = "key-biometric-sample"
    }

    // Makes sure the key exists before an encrypt cipher is created.
    abstract fun ensureKey()

    protected fun generateKey() {
        val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyGen.init(createKeySpec())
        keyGen.generateKey()
    }

    private fun createKeySpec(): KeyGenParameterSpec {
        return KeyGenParameterSpec.Builder(
            KEY_BIOMETRICS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setRandomizedEncryptionRequired(true)
            .setUserAuthenticationRequired(true)
            .setUserAuthenticationValidityDurationSeconds(authTimeout)
            .setInvalidatedByBiometricEnrollment(false)
            .build()
    }

    private fun getSecretKey(): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // Before the keystore can be accessed, it must be loaded.
        keyStore.load(null)
        // This throws if no key exists under the alias, because a null result cannot be cast to
        // SecretKey, and the decrypt path never calls ensureKey.
        return keyStore.getKey(KEY_BIOMETRICS, null) as SecretKey
    }

    override fun createEncryptCipher(): Cipher {
        ensureKey()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey())
        return cipher
    }

    override fun encrypt(plainData: String, cipher: Cipher): EncryptedData {
        val encryptedData = cipher.doFinal(plainData.toByteArray(Charsets.UTF_8))
        return EncryptedData(encryptedData, cipher.iv)
    }

    override fun createDecryptCipher(initializationVector: ByteArray): Cipher {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The tag is 128 bits, and the IV must be the one returned with the ciphertext.
        val spec = GCMParameterSpec(128, initializationVector)
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), spec)
        return cipher
    }

    override fun decrypt(encryptedData: ByteArray, cipher: Cipher): String {
        return String(
            cipher.doFinal(encryptedData),
            Charsets.UTF_8
        )
    }

    /**
     * This value is read only when the key spec is built, so setAuthTimeout must run before
     * generateKey, or else -1 goes into the spec.
     */
    private var authTimeout: Int = -1

    override var flags: Int = 0

    override fun setAuthTimeout(timeout: Int) {
        authTimeout = timeout
    }

}
