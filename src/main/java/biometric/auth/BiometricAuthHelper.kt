/*
 * Runs a biometric prompt tied to a cipher, and uses it to enroll and later verify a random token
 * kept in encrypted shared preferences. In encrypt mode, a successful prompt creates a UUID and
 * stores it in plain form with its ciphertext and initialization vector, then calls the listener.
 * In decrypt mode, the stored ciphertext is decrypted with the prompt's cipher, and the listener
 * fires only if the result matches the stored token. Subclasses choose the authenticators and
 * build the cipher, and must set encryptionMode before showing the prompt because the shared
 * callback reads it.
 */
package biometric.auth

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.analytics.AnalyticsTracker
import app.analytics.Outcome
import app.analytics.ResultCode
import com.vellania.imc.R
import com.vellania.imc.application.ImcApplication
import java.util.UUID
import security.biometric.CipherProvider
import security.biometric.EncryptedData
import security.biometric.EncryptionMode

abstract class BiometricAuthHelper(
    activity: FragmentActivity,
    fragment: Fragment?,
    protected val listener: AuthListener
) {

    /**
     * Called only after an encrypt run stores its token or a decrypt run matches it; errors,
     * misreads and mismatches never reach it.
     */
    interface AuthListener {
        fun onSuccess()
    }

    companion object {
        /**
         * Always returns BiometricAuthImpl.
         */
        fun create(activity: FragmentActivity, fragment: Fragment? = null, listener: AuthListener): BiometricAuthHelper {
            return BiometricAuthImpl(activity, fragment, listener)
        }
    }

    private val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    /**
     * Opened with the application context; key names use deterministic AES256-SIV so lookups by
     * name work, and values use AES256-GCM.
     */
    val prefs: SharedPreferences = EncryptedSharedPreferences.create(
        "imc_prefs",
        masterKeyAlias,
        ImcApplication.instance.baseContext,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    protected val cipherProvider: CipherProvider = CipherProvider.getInstance()
    protected lateinit var encryptedData: EncryptedData
    /**
     * Lateinit: if the callback reads it before a subclass sets it,
     * UninitializedPropertyAccessException is thrown.
     */
    protected lateinit var encryptionMode: EncryptionMode
    /**
     * With these defaults the subclass allows only BIOMETRIC_STRONG and uses flag value 2.
     */
    private var authenticated: Boolean = false
    private var fallbackAllowed: Boolean = false
    private var confirmationRequired: Boolean = false
    private var capitalizeTitle: Boolean = true
    private var biometricAllowed: Boolean = true

    private val authCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            AnalyticsTracker.reportSignIn(
                AnalyticsTracker.AuthenticationType.FINGERPRINT,
                Outcome.ERROR,
                ResultCode.ERROR
            )
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            // Without a cipher the result is dropped silently and the listener is not called.
            val cipher = result.cryptoObject?.cipher ?: return
            when (encryptionMode) {
                EncryptionMode.ENCRYPT -> {
                    // A random token is stored in plain and encrypted form; decrypting it later proves a biometric unlock
                    val hashText = UUID.randomUUID().toString()
                    // The three values are written by separate apply calls, and a later decrypt
                    // needs all of them.
                    prefs.edit().putString("hashText", hashText).apply()
                    encryptedData = cipherProvider.encrypt(hashText, cipher)
                    val cipherText = encryptedData.encrypted
                    val initializationVector = encryptedData.initializationVector
                    prefs.edit().putString("cipherText", Base64.encodeToString(cipherText, Base64.NO_WRAP)).apply()
                    prefs.edit().putString("initializationVector", Base64.encodeToString(initializationVector, Base64.NO_WRAP)).apply()
                    listener.onSuccess()
                }
                EncryptionMode.DECRYPT -> {
                    val plainText: String =
                        cipherProvider.decrypt(Base64.decode(prefs.getString("cipherText", ""), Base64.NO_WRAP), cipher)
                    // On a mismatch nothing is called or reported.
                    if (plainText == prefs.getString("hashText", "")) {
                        listener.onSuccess()
                    }
                }
            }
        }

        override fun onAuthenticationFailed() {
            AnalyticsTracker.reportSignIn(
                AnalyticsTracker.AuthenticationType.FINGERPRINT,
                Outcome.FAILURE,
                ResultCode.MISREAD
            )
        }
    }

    /**
     * Declared after authCallback because property initializers run top to bottom; when a fragment
     * is given, the prompt follows the fragment's lifecycle.
     */
    private val biometricPrompt: BiometricPrompt =
        if (fragment != null) {
            BiometricPrompt(fragment, ContextCompat.getMainExecutor(fragment.requireContext()), authCallback)
        } else {
            BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), authCallback)
        }

    abstract fun configureBuilder(builder: BiometricPrompt.PromptInfo.Builder)
    abstract fun decrypt(context: Context)
    abstract fun encrypt(context: Context)
    abstract fun canAuthenticate(context: Context): Int

    protected fun getBiometricPrompt(): BiometricPrompt {
        return biometricPrompt
    }

    fun isAuthenticated(): Boolean {
        return authenticated
    }

    fun isFallbackAllowed(): Boolean {
        return fallbackAllowed
    }

    fun isBiometricAllowed(): Boolean {
        return biometricAllowed
    }

    /**
     * Returns null when build rejects the settings, for example a negative button combined with
     * DEVICE_CREDENTIAL; the callers then skip the prompt.
     */
    protected fun buildPromptInfo(context: Context): BiometricPrompt.PromptInfo? {
        val builder = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.fingerprint_dialog_title))
            .setNegativeButtonText(context.getString(R.string.use_password))
            .setConfirmationRequired(false)
            .apply { setConfirmationRequired(confirmationRequired) }
        // Runs after the defaults so the subclass can add the allowed authenticators.
        configureBuilder(builder)

        if (capitalizeTitle) {
            // For an app name such as MY APP this yields My app.
            val t = context.getString(R.string.app_name)
                .lowercase()
                .replaceFirstChar {
                    it.uppercase()
                }

            builder.setDescription(t)
        }

        return try {
            builder.build()
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
