/*
 * Keeps the signed-in user's session state. Part of it lives in SharedPreferences: the session
 * flag, subscriber number, last sign-in, roles, user and refresh tokens, PIN and biometric keys.
 * The rest lives only in fields of this instance: feature flags, names, subtype and the
 * duplicate-session flag, and these start empty with every new Session. saveSessionCredentials is
 * the sign-in path: it stores the subscriber number, sets the session flag, then rotates the
 * sign-in dates. hasValidSession and subscriberNumber read preferences lazily and cache the
 * result. Every write uses apply(), so the in-memory preferences change at once and the disk write
 * is queued.
 */
package com.vellania.imc.api

import android.content.SharedPreferences
import android.text.TextUtils
import app.ui.attrs.BrandingStore
import com.zalmeto.internal.services.authentication.models.Subtype
import com.zalmeto.networking.models.EPSRefreshToken
import com.google.gson.Gson
import java.util.Date

class Session(private val sharedPreferences: SharedPreferences) {

    companion object {
        private const val PREFS_LAST_SIGN_IN: String = "last_sign_in"
        private const val PREFS_KEY_HAS_SESSION = "has_session"
        const val TAPPED_DISMISS_LOCK_UNLOCK = "tapped_dismiss_on_lock_unlock"
        private const val PREFS_KEY_ROLES = "user_roles"
        private const val PREFS_KEY_USER_TOKEN = "user_token"

        private const val PREFS_KEY_PIN = "PIN"
        private const val PREFS_KEY_REFRESH_TOKEN = "refresh_token"
        private const val PREFS_KEY_SUBSCRIBER_NUM = "subscriber_number"
    }

    /**
     * Null means not read yet. hasValidSession fills it from preferences on its first call, and
     * later calls return the cached value without reading the key again.
     */
    private var mHasValidSession: Boolean? = null
    private var mSubscriberNumber: String? = null
    /**
     * Holds the sign-in time from before the current one. saveSignInDates copies it in just before
     * storing the new time, and it stays null until that runs.
     */
    var mLastSignIn: String? = null
    private var mFirstName: String? = null
    /**
     * saveFullName fills this with the keys firstName, lastName, phone and email. It is never
     * written to preferences.
     */
    private var mFullName: MutableMap<String, String?> = mutableMapOf()

    private var mIdentityHealthScoreEnabled = false
    private var mElreRaEnabled = false
    private var mDigitalIdentityManagerEnabled = false
    private var mEmailAsUserId = false
    private var mPhoneEditEnable = false
    private var concurrentState = false
    private var mSubtype: Subtype? = null

    val subtype: Subtype?
        get() = mSubtype

    /**
     * The order matters for the dates: saveSignInDates reads the old time before writing the new
     * one, so mLastSignIn ends up with the previous sign-in, not this one.
     */
    fun saveSessionCredentials(subscriberNum: String?) {
        saveSubscriberNumber(subscriberNum)
        setHasValidSession(true)
        saveSignInDates()
    }

    private fun saveSignInDates() {
        // On a first sign-in nothing is stored, so the default single space is returned; it is not
        // empty, and mLastSignIn becomes " ".
        val lastSignIn = sharedPreferences.getString(PREFS_LAST_SIGN_IN, " ")
        if (lastSignIn != null && lastSignIn.isNotEmpty()) {
            mLastSignIn = lastSignIn
        }
        sharedPreferences
            .edit()
            .putString(PREFS_LAST_SIGN_IN, Date().toString())
            .apply()
    }

    /**
     * False removes the key instead of writing false. hasValidSession reads a missing key as
     * false, so both give the same answer to a fresh instance.
     */
    private fun setHasValidSession(hasSession: Boolean) {
        mHasValidSession = hasSession
        if (hasSession) {
            sharedPreferences
                .edit()
                .putBoolean(PREFS_KEY_HAS_SESSION, true)
                .apply()
        } else {
            sharedPreferences
                .edit()
                .remove(PREFS_KEY_HAS_SESSION)
                .apply()
        }
    }

    fun loggedOut() {
        invalidateSession()
    }

    fun invalidateSession() {
        setHasValidSession(false)
    }

    fun hasValidSession(): Boolean {
        // The key is only read while the cache is null. After setHasValidSession runs, the field
        // already holds the value.
        if (mHasValidSession == null) {
            mHasValidSession = sharedPreferences.getBoolean(PREFS_KEY_HAS_SESSION, false)
        }
        return mHasValidSession!!
    }

    fun clearDismiss() {
        sharedPreferences.edit().putBoolean(TAPPED_DISMISS_LOCK_UNLOCK, false).apply()
    }

    /**
     * Null when saveUserRoles has never run or was given a null array.
     */
    val userRoles: Set<String?>?
        get() = sharedPreferences.getStringSet(PREFS_KEY_ROLES, null)

    fun clearPin() {
        sharedPreferences.edit().putBoolean("hasPIN", false).apply()
        sharedPreferences.edit().putString(PREFS_KEY_PIN, "").apply()
    }

    val userToken: String?
        get() = sharedPreferences.getString(PREFS_KEY_USER_TOKEN, "")
    /**
     * Parses the JSON text written by saveRefreshToken back into an EPSRefreshToken, using a new
     * Gson on every read.
     */
    val refreshToken: EPSRefreshToken?
        get() {
            val tokenStr = sharedPreferences.getString(PREFS_KEY_REFRESH_TOKEN, " ")
            return Gson().fromJson(tokenStr, EPSRefreshToken::class.java)
        }

    /**
     * Checks only that the key exists. The token may still be expired; hasValidRefreshToken
     * compares its date.
     */
    fun hasRefreshToken(): Boolean {
        val refreshToken: String? = sharedPreferences.getString(PREFS_KEY_REFRESH_TOKEN, null)
        return refreshToken != null
    }

    fun hasDuplicateSession(): Boolean {
        return concurrentState
    }

    fun hasUserToken(): Boolean {
        val userToken = sharedPreferences.getString(PREFS_KEY_USER_TOKEN, null)
        return userToken != null
    }

    fun hasValidRefreshToken(): Boolean {
        // True only when the token, its body and its expiration are all present and the expiration
        // is later than now. Any missing part gives false.
        return refreshToken?.body?.expiration?.after(Date()) ?: false
    }

    fun hasValidUserToken(): Boolean {
        // Answers from BrandingStore, not from the token stored under PREFS_KEY_USER_TOKEN.
        return BrandingStore.isUserTokenValid()
    }

    fun getIdentityHealthScoreEnabled(): Boolean {
        return mIdentityHealthScoreEnabled
    }

    fun saveIdentityHealthScoreEnabled(IdentityHealthScoreEnabled: Boolean) {
        mIdentityHealthScoreEnabled = IdentityHealthScoreEnabled
    }

    fun getElreRaEnabled(): Boolean {
        return mElreRaEnabled
    }

    fun saveElreRaEnabled(mElreRaEnabled: Boolean) {
        this.mElreRaEnabled = mElreRaEnabled
    }

    fun getDigitalIdentityManagerEnabled(): Boolean {
        return mDigitalIdentityManagerEnabled
    }

    fun saveDigitalIdentityManagerEnabled(DigitalIdentityManagerEnabled: Boolean) {
        mDigitalIdentityManagerEnabled = DigitalIdentityManagerEnabled
    }

    fun getPhoneEditEnable(): Boolean {
        return mPhoneEditEnable
    }

    fun savePhoneEditEnable(phoneEditEnable: Boolean) {
        mPhoneEditEnable = phoneEditEnable
    }

    val emailAsUserId: Boolean
        get() = mEmailAsUserId

    fun saveEmailAsUserId(emailAsUserId: Boolean) {
        mEmailAsUserId = emailAsUserId
    }

    fun getmFirstName(): String? {
        return mFirstName
    }

    fun saveFirstName(firstName: String?) {
        mFirstName = firstName
    }

    val fullName: Map<String, String?>
        get() = mFullName

    /**
     * Phone and email default to empty strings. A call with only two arguments therefore
     * overwrites earlier phone and email values with "".
     */
    fun saveFullName(firstName: String?, lastName: String?, phone: String? = "", email: String? = "") {
        mFullName["firstName"] = firstName
        mFullName["lastName"] = lastName
        mFullName["phone"] = phone
        mFullName["email"] = email
    }

    fun saveRefreshToken(epsRefreshToken: EPSRefreshToken?) {
        // Gson writes a null token as the text null, so the key is still present and
        // hasRefreshToken then returns true.
        val tokenStr = Gson().toJson(epsRefreshToken)
        sharedPreferences.edit().putString(PREFS_KEY_REFRESH_TOKEN, tokenStr).apply()
    }

    fun clearRefreshToken() {
        // Passing null to putString removes the key, so hasRefreshToken returns false afterwards.
        sharedPreferences.edit().putString(PREFS_KEY_REFRESH_TOKEN, null).apply()
    }

    val subscriberNumber: String?
        get() {
            // Reads preferences again whenever the cache is null or empty, so an empty cached
            // value never hides a stored number.
            if (TextUtils.isEmpty(mSubscriberNumber)) {
                mSubscriberNumber = sharedPreferences.getString(PREFS_KEY_SUBSCRIBER_NUM, null)
            }
            return mSubscriberNumber
        }

    fun saveSubscriberNumber(subscriberNumber: String?) {
        mSubscriberNumber = subscriberNumber
        // Null and empty both remove the key instead of storing "". This matches the getter, which
        // treats both as absent.
        if (TextUtils.isEmpty(mSubscriberNumber)) {
            sharedPreferences.edit().remove(PREFS_KEY_SUBSCRIBER_NUM).apply()
        } else {
            sharedPreferences.edit().putString(PREFS_KEY_SUBSCRIBER_NUM, subscriberNumber).apply()
        }
    }

    fun saveUserRoles(roles: Array<out String?>?) {
        // toSet drops duplicate roles. A null array passes null, which removes the key.
        sharedPreferences.edit().putStringSet(PREFS_KEY_ROLES, roles?.toSet()).apply()
    }

    fun saveUserToken(token: String) {
        sharedPreferences.edit().putString(PREFS_KEY_USER_TOKEN, token).apply()
        // Storing a new token also resets profile_complete to false. setUserToken writes the token
        // without this reset.
        sharedPreferences.edit().putBoolean("profile_complete", false).apply()
    }

    fun setDuplicateSession(concurrentState: Boolean) {
        // Kept only in memory; hasDuplicateSession returns it.
        this.concurrentState = concurrentState
    }

    fun setUserToken(userToken: String?) {
        sharedPreferences.edit().putString(PREFS_KEY_USER_TOKEN, userToken).apply()
    }

    fun clearUserToken() {
        sharedPreferences.edit().putString(PREFS_KEY_USER_TOKEN, null).apply()
        sharedPreferences.edit().putBoolean("profile_complete", false).apply()
    }

    fun clearLastLogin() {
        sharedPreferences.edit().putString(PREFS_LAST_SIGN_IN, null).apply()
    }

    fun clearBiometricSettings() {
        // Turns off the two biometric choice flags and removes the three stored strings, since
        // putString with null removes each key.
        sharedPreferences.edit().putBoolean("USER_ENABLED_BIO", false).apply()
        sharedPreferences.edit().putBoolean("NOT_NOW_BIO", false).apply()
        sharedPreferences.edit().putString("initializationVector", null).apply()
        sharedPreferences.edit().putString("cipherText", null).apply()
        sharedPreferences.edit().putString("hashText", null).apply()
    }

    fun saveSubtypeDetails(subtype: Subtype?) {
        // Kept only in memory and read back through subtype.
        mSubtype = subtype
    }
}
