/*
 * Shows a branded prompt that asks the user to turn on biometric sign-in, and records the user's
 * answer in encrypted preferences. onViewCreated fills the texts and icon from mBranding, styles
 * the enable button, opens mPreferences and then attaches the two click handlers. Enable starts a
 * BiometricAuthHelper encrypt flow, and its onSuccess callback stores USER_ENABLED_BIO. "Not now"
 * stores NOT_NOW_BIO straight away. Both paths report to analytics, remove the fragment and then
 * run the mobile PIN check. mBranding must be assigned, through newInstance, before the view is
 * created, because every step reads it.
 */
package com.vellania.imc.fragments

import app.analytics.AnalyticsTracker
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import biometric.auth.BiometricAuthHelper
import com.vellania.imc.R
import com.vellania.imc.activities.MainWebActivity
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.FragmentBiometricPermBinding
import app.enrollment.ui.AppFonts
import app.enrollment.ui.ScreenType as Screen
import app.enrollment.ui.viewBinding

class BiometricPermFragment : Fragment(R.layout.fragment_biometric_perm) {

    // region Properties

    private val binding by viewBinding(FragmentBiometricPermBinding::bind)
    lateinit var mBranding: Branding
    lateinit var mPreferences: SharedPreferences
    /**
     * Evaluated when the fragment is constructed: it fetches the AES-256-GCM master key from the
     * Android Keystore, or creates it, and holds the alias string that EncryptedSharedPreferences
     * needs.
     */
    private val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    private lateinit var biometricAuthenticator: BiometricAuthHelper

    // endregion

    companion object {
        /**
         * Assigns mBranding directly on the new instance rather than through fragment arguments.
         */
        fun newInstance(branding: Branding): BiometricPermFragment {
            val fragment = BiometricPermFragment()
            fragment.mBranding = branding
            return fragment
        }
    }

    // Callback(s)

    private fun onEnableClicked(view: View) {
        startBiometricAuth()
    }

    private fun onNotNowClicked(view: View) {
        mPreferences.edit().putBoolean("NOT_NOW_BIO", true).apply()
        // commit() is asynchronous, so the fragment is still attached when promptMobilePinIfNeeded
        // reads activity on the next lines; if activity is null, nothing is removed.
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
        AnalyticsTracker.reportBiometricPermissionsLater()
        promptMobilePinIfNeeded()
    }

    // Methods

    private fun startBiometricAuth() {
        activity?.let {
            // A new helper is created on each tap, and only onSuccess is handled here, so any
            // other outcome leaves the screen as it is.
            biometricAuthenticator = BiometricAuthHelper.create(it, listener = object : BiometricAuthHelper.AuthListener {
                override fun onSuccess() {
                    mPreferences.edit().putBoolean("USER_ENABLED_BIO", true).apply()
                    AnalyticsTracker.reportBiometricPermissionsActivate()
                    // this@BiometricPermFragment is required because plain this inside the object
                    // expression refers to the listener.
                    activity?.supportFragmentManager?.beginTransaction()?.remove(this@BiometricPermFragment)?.commit()
                    promptMobilePinIfNeeded()
                }
            })

            // encrypt starts the biometric prompt, and the result comes back only through the
            // listener above.
            context?.let { context ->
                biometricAuthenticator.encrypt(context)
            }
        }
    }

    private fun styleEnableButton() {
        val primaryColor = mBranding.buttons.primary.bgColor()
        val bg = GradientDrawable().apply {
            color = ColorStateList.valueOf(primaryColor)
            // The radius is in raw pixels, not dp, which rounds the button ends into a pill at
            // common button heights.
            cornerRadius = 64f
        }
        binding.btnBiometricPermCta.background = bg
    }

    private fun promptMobilePinIfNeeded() {
        // The PIN step runs only under MainWebActivity, only when branding allows a mobile PIN,
        // and only when hasPIN is false or missing. It then shows PIN entry and reports the screen
        // move from LOGIN to MOBILE_PIN_1.
        if (activity is MainWebActivity) {
            if (mBranding.allowMobilePin() &&
                !mPreferences.getBoolean("hasPIN", false)
            ) {
                (activity as MainWebActivity).showPinEntry(mBranding)
                AnalyticsTracker.reportScreenChange(
                    Screen.LOGIN,
                    Screen.MOBILE_PIN_1
                )
            }
        }
    }

    private fun applyBiometricContent() {
        // Resolves the icon by its drawable name from branding; a name with no match gives 0, and
        // fpResId is null only when context is null.
        var fpResId = context?.resources?.getIdentifier(
            mBranding.biometrics.touchIdIcon,
            "drawable",
            context?.packageName
        )

        binding.run {
            fpResId?.let {
                biometricIcon.setImageResource(it)
            }
            // The replacement is case-sensitive: "Enable TouchID" becomes "Enable Fingerprint",
            // but "touchid" stays as it is.
            txtvBiometricPermDesc.text = mBranding.biometrics.touchIdPageDescription
                .replace("TouchID", "Fingerprint")
            txtvBiometricPermTitle.text = mBranding.biometrics.touchIdPageTitle
                .replace("TouchID", "Fingerprint")

            btnBiometricPermCta.text = mBranding.biometrics.primaryButtonText
            btnBiometricPermCta.typeface = AppFonts.getRobotoRegular()

            txtvBiometricPermNotNow.text = mBranding.biometrics.secondaryButtonText
            txtvBiometricPermNotNow.setTextColor(mBranding.buttons.primary.bgColor())
            txtvBiometricPermNotNow.typeface = AppFonts.getRobotoRegular()

            letsProtectYourAccount.typeface = AppFonts.getRobotoRegular()
            letsProtectYourAccount.typeface = AppFonts.getRobotoRegular()
            setUpBiometric.typeface = AppFonts.getRobotoMedium()
            loginQuickyBiometric.typeface = AppFonts.getRobotoRegular()

            // The Android 10 layout is always the one shown; this method does not check the OS
            // version.
            llBiometricPerm.isGone = true
            llBiometricPermForAndroid10.isVisible = true

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBiometricContent()
        styleEnableButton()
        // Created before the click listeners are attached, so both handlers can rely on
        // mPreferences. It uses the application context, AES256-SIV for keys and AES256-GCM for
        // values.
        mPreferences = EncryptedSharedPreferences.create(
            "imc_prefs",
            masterKeyAlias,
            ImcApplication.getInstance().baseContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        binding.btnBiometricPermCta.setOnClickListener { onEnableClicked(it) }
        binding.txtvBiometricPermNotNow.setOnClickListener { onNotNowClicked(it) }
    }

}
