package app.ui.attrs

import android.content.SharedPreferences
import app.di.StorageModule
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.application.ImcApplication
import com.zalmeto.networking.models.EPSUserToken
import network.request.AppContext

/**
 * The user's sign-in state as the screens read it: the branding last loaded, the user token
 * (held by AppContext, which the EPS requests carry) and the mobile PIN (kept under "PIN" in the
 * app's encrypted preferences, where the PIN screens keep it).
 */
object BrandingStore {
    private var branding: Branding? = null

    /** The PIN entered in this run of the app; null until one is saved or cached. */
    private var cachedPin: String? = null

    private val preferences: SharedPreferences
        get() = StorageModule.provideEncryptedPreferences(ImcApplication.getInstance())

    fun save(branding: Branding) {
        this.branding = branding
    }

    fun getBranding(): Branding? = branding

    /**
     * Stores the user token; null clears it.
     */
    fun saveUserToken(token: EPSUserToken?) {
        AppContext.instance.setToken(token ?: EPSUserToken.empty)
    }

    /**
     * True while the user token held by AppContext has not expired.
     */
    fun isUserTokenValid(): Boolean = AppContext.instance.token.body?.isValid() == true

    /**
     * Saves the PIN and whether the user has one, and keeps it for this run.
     */
    fun savePin(pin: String, hasPin: Boolean) {
        preferences.edit().putString("PIN", pin).putBoolean("hasPIN", hasPin).apply()
        cachedPin = pin
    }

    fun cachePin(pin: String) {
        cachedPin = pin
    }

    /**
     * True when [pin] is the user's PIN; an empty PIN never is.
     */
    fun validatePin(pin: String): Boolean =
        pin.isNotEmpty() && pin == (cachedPin ?: preferences.getString("PIN", null))

    /**
     * The user token that [pin] unlocks: the current one when [pin] is the user's PIN, else null.
     */
    fun parseToken(pin: String): EPSUserToken? = if (validatePin(pin)) AppContext.instance.token else null
}
