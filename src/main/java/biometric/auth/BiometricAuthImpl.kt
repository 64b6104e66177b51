/*
 * Supplies the concrete authenticator choices and cipher setup for the biometric helper. Both
 * prompt entry points return early unless biometrics are allowed and prompt info can be built.
 * Each then creates a cipher (a fresh one for encryption, one from the stored initialization
 * vector for decryption), sets the mode the callback reads and shows the prompt with that cipher.
 */
package biometric.auth

import android.content.Context
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import security.biometric.EncryptionMode

class BiometricAuthImpl : BiometricAuthHelper {

    constructor(activity: FragmentActivity, fragment: Fragment?, listener: AuthListener) : super(activity, fragment, listener)

    /**
     * True only when buildFlags sets the 2 bit, that is, when biometricAllowed is true.
     */
    private fun hasBiometricFlag() = (buildFlags() and 2) != 0
    private fun buildAuthenticators(): Int {
        // Example: biometric and fallback allowed but not yet authenticated gives BIOMETRIC_STRONG
        // or DEVICE_CREDENTIAL.
        var authenticatorFlags = if (isBiometricAllowed()) BIOMETRIC_STRONG else 0
        if (isFallbackAllowed()) authenticatorFlags = authenticatorFlags or DEVICE_CREDENTIAL
        if (isAuthenticated()) authenticatorFlags = authenticatorFlags or BIOMETRIC_WEAK
        return authenticatorFlags
    }
    // Cipher provider flags: 2 = biometric allowed, 1 = fallback allowed
    private fun buildFlags(): Int {
        var flags = if (isBiometricAllowed()) 2 else 0
        // Both allowed gives 3, biometric alone gives 2, and neither gives 0.
        flags = flags or if (isFallbackAllowed()) 1 else 0
        return flags
    }

    override fun configureBuilder(builder: BiometricPrompt.PromptInfo.Builder) {
        // canAuthenticate checks the same mask, so the check matches the prompt.
        builder.setAllowedAuthenticators(buildAuthenticators())
    }

    override fun decrypt(context: Context) {
        if (!hasBiometricFlag()) return

        val promptInfo = buildPromptInfo(context) ?: return
        val encryptedInitializationVector = prefs.getString("initializationVector", "")
        val cipher = cipherProvider.createDecryptCipher(Base64.decode(encryptedInitializationVector, Base64.NO_WRAP))
        val cryptoObject = BiometricPrompt.CryptoObject(cipher)
        encryptionMode = EncryptionMode.DECRYPT
        // An IllegalArgumentException here is swallowed, so no prompt appears and no callback
        // runs.
        try { getBiometricPrompt().authenticate(promptInfo, cryptoObject) } catch (t: IllegalArgumentException) {}
    }

    override fun encrypt(context: Context) {
        if (!hasBiometricFlag()) return

        val promptInfo = buildPromptInfo(context) ?: return
        // Only the encrypt path assigns the flags, and it does so before the cipher is created.
        cipherProvider.flags = buildFlags()
        val cipher = cipherProvider.createEncryptCipher()
        val cryptoObject = BiometricPrompt.CryptoObject(cipher)
        encryptionMode = EncryptionMode.ENCRYPT
        try { getBiometricPrompt().authenticate(promptInfo, cryptoObject) } catch (t: IllegalArgumentException) {}
    }

    override fun canAuthenticate(context: Context) = BiometricManager.from(context).canAuthenticate(buildAuthenticators())
}
