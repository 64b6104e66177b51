/*
 * Runs a six-digit PIN screen that either creates a new PIN or checks an existing one, and can
 * also offer fingerprint sign-in. To create a PIN, the user types it twice and both entries must
 * match. onCreate reads the hasPIN and USER_ENABLED_BIO flags from encrypted preferences, and
 * onViewCreated builds the PIN field and wires up the keypad. Both must run before any button
 * press, because the handlers use the preferences and the field. Each digit goes through
 * onDigitPressed, which keeps enteredPin, firstPin, confirmingPin and failedAttempts in step with
 * the dashed display. On success the fragment removes itself and reports to the Callback, while
 * sign-out passes through a confirmation dialog to the SignOutListener.
 */
package com.vellania.imc.fragments

import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import app.analytics.AnalyticsTracker
import app.enrollment.ui.ScreenType as AnalyticsEvent
import app.enrollment.ui.AppFonts
import app.enrollment.ui.BrandedView
import app.enrollment.ui.viewBinding
import app.ui.attrs.BrandingStore
import biometric.auth.BiometricAuthHelper

import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.FragmentPinEntryBinding
import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.TextInputFormField
import com.fentara.util.setMaxLength

/**
 * The branding styles the PIN field and the toolbar colour. Acting as the dialog's DeleteListener
 * is how a confirmed sign-out reaches onDelete.
 */
class PinEntryFragment(private val branding: Branding) :
    Hilt_PinEntryFragment(R.layout.fragment_pin_entry), BrandedView,
    MonitoredInfoDialogFragment.DeleteListener {

    lateinit var pinEntryField: TextInputFormField

    lateinit var mPreferences: SharedPreferences

    lateinit var fpm: FingerprintManagerCompat

    /**
     * Set from the hasPIN preference in onCreate. False puts the screen in create mode; true means
     * each entry is checked with BrandingStore.validatePin.
     */
    private var hasPin = false
    private var biometricEnabled = false

    /**
     * Only setAuthCallback can assign this, but any caller can read it.
     */
    var callback: Callback? = null
        private set
    private var signOutListener: SignOutListener? = null

    private lateinit var dialog: MonitoredInfoDialogFragment
    private lateinit var diaglogBodyText: String
    private lateinit var biometricAuthenticator: BiometricAuthHelper

    /**
     * A PIN success passes the typed pin. A fingerprint success passes no crypto object and an
     * empty pin. onPinFailed(true) is sent only after the stored PIN has been wiped.
     */
    interface Callback {
        fun authenticationPinSucceeded(
            authenticationType: AnalyticsTracker.AuthenticationType,
            cryptoObject: FingerprintManagerCompat.CryptoObject? = null,
            pin: String = ""
        )
        fun onPinFailed(locked: Boolean)
    }

    interface SignOutListener {
        fun onSignOut()
    }

    companion object

    /**
     * Holds the digits typed so far, up to six. The display mirrors it with one dash per missing
     * digit, so "12" shows as "12----".
     */
    private var enteredPin = ""
    /**
     * Only ever incremented in this class. With a stored PIN, the third wrong entry triggers the
     * lockout branch.
     */
    private var failedAttempts = 0
    /**
     * Alias of the AES-256-GCM master key in the Android keystore. It is created if absent and
     * resolved when the fragment is constructed.
     */
    private val encryptionKey: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    /**
     * Holds the first entry while a new PIN is being confirmed. Empty means the next six digits
     * count as the first entry.
     */
    private var firstPin: String = ""
    /**
     * True between the first and second entries of a new PIN. This lets back navigation return to
     * the first step instead of leaving the screen.
     */
    private var confirmingPin = false

    fun setAuthCallback(callback: Callback) {
        this.callback = callback
    }

    fun setSignOutCallback(signOut: SignOutListener) {
        signOutListener = signOut
    }

    /**
     * Returning true consumes the back press. Returning false leaves it to the host, which happens
     * whenever no confirmation is in progress.
     */
    override fun handleBackPressed(): Boolean {
        if (confirmingPin) {
            resetToSignOutState()
            confirmingPin = false
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enteredPin = ""
        // Both keys and values in the "imc_prefs" file are encrypted with the master key above,
        // and the PIN flags are read from here.
        mPreferences =
            EncryptedSharedPreferences.create(
                "imc_prefs",
                encryptionKey,
                ImcApplication.instance.baseContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        hasPin = mPreferences.getBoolean("hasPIN", false)
        biometricEnabled = mPreferences.getBoolean("USER_ENABLED_BIO", false)
        // The sign-out dialog text is fixed here, once per creation, from the biometric flag.
        diaglogBodyText =
            if (mPreferences.getBoolean("USER_ENABLED_BIO", false))
                getString(R.string.biometric_dialog_sign_out_body_text)
            else
                getString(R.string.sign_out_dialog_body_text)
    }

    private val binding by viewBinding(FragmentPinEntryBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pinEntryField = TextInputFormField(createPinElement())

        binding.etlayoutPinEntry.addView(pinEntryField.inflateFormView(requireContext(), branding))

        pinEntryField.inputEditText.textSize = 28f
        pinEntryField.inputEditText.letterSpacing = 1.15f
        // With TYPE_NULL the soft keyboard does not edit the field, so its text changes only
        // through the keypad handlers.
        pinEntryField.inputEditText.inputType = InputType.TYPE_NULL
        // Six dashes act as placeholders that onDigitPressed replaces one at a time.
        pinEntryField.setText("------")
        pinEntryField.inputEditText.setMaxLength(6)
        pinEntryField.inputEditText.textAlignment = View.TEXT_ALIGNMENT_CENTER


        binding.toolbarPinEntryToolbar.background =
            ColorDrawable(branding.theme.colors.primaryColor())
        binding.pinEntryToolbarText.typeface = AppFonts.robotoMedium
        binding.pinEntrySignOutText.typeface = AppFonts.robotoRegular

        // With no stored PIN, the screen starts in the create prompt with the sign-out link shown.
        if (!hasPin) {
            resetToSignOutState()
        }

        fpm = FingerprintManagerCompat.from(requireActivity().applicationContext)
        // Fingerprint sign-in needs hardware, an enrolled finger and an existing PIN. If those
        // hold but the user has not enabled it, the button's visibility is left unchanged.
        if (fpm.isHardwareDetected() && fpm.hasEnrolledFingerprints() && hasPin) {
            if (biometricEnabled) {
                startBiometricAuth()
                binding.buttonBiometric.visibility = View.VISIBLE
            }
        } else {
            binding.buttonBiometric.visibility = View.INVISIBLE
        }

        // All ten digit buttons share one listener, which reads the digit from the button's own
        // text.
        val digitClick = View.OnClickListener { onDigitPressed(binding, it) }
        // Tint the toolbar's navigation icon
        binding.toolbarPinEntryToolbar?.navigationIcon?.setTint(
            resources.getColor(R.color.white, null)
        )

        binding.toolbarPinEntryToolbar?.setNavigationOnClickListener { onBackClicked(it) }

        bindButtons(
            binding.button0 to digitClick,
            binding.button1 to digitClick,
            binding.button2 to digitClick,
            binding.button3 to digitClick,
            binding.button4 to digitClick,
            binding.button5 to digitClick,
            binding.button6 to digitClick,
            binding.button7 to digitClick,
            binding.button8 to digitClick,
            binding.button9 to digitClick
        )

        binding.buttonDeleteBack.setOnClickListener { onDeleteClicked(it) }
        binding.buttonBiometric.setOnClickListener { onBiometricClicked(it) }
        binding.pinEntrySignOutText.setOnClickListener { onSignOutClicked(it) }
        binding.textviewForgotpin.setOnClickListener{ onForgotPinClicked(it) }
        binding.textviewForgotpin.typeface = AppFonts.robotoRegular
    }

    /**
     * Clears the stored flag and PIN, then closes the screen without calling either callback.
     */
    private fun onForgotPinClicked(it: View) {
        mPreferences.edit().putBoolean("hasPIN", false).apply()
        mPreferences.edit().putString("PIN", "").apply()
        firstPin = ""
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()

    }
    /**
     * Builds a new helper on each call. On success the fragment removes itself before reporting
     * FINGERPRINT.
     */
    private fun startBiometricAuth() {
        biometricAuthenticator = BiometricAuthHelper.create(requireActivity(), this, object : BiometricAuthHelper.AuthListener {
            override fun onSuccess() {
                activity?.supportFragmentManager?.beginTransaction()?.remove(this@PinEntryFragment)?.commit()
                callback?.authenticationPinSucceeded(AnalyticsTracker.AuthenticationType.FINGERPRINT)
            }
        })
        // Starts only while the fragment is attached to a context.
        context?.let { biometricAuthenticator.decrypt(it) }
    }

    private fun bindButtons(vararg pairs: Pair<Button, View.OnClickListener>) {
        pairs.forEach { (button, listener) ->
            button.setOnClickListener(listener)
            button.typeface = AppFonts.robotoMedium
        }
    }

    /**
     * Returns to the first-entry prompt and empties firstPin, so the next six digits start a new
     * creation. It does not clear enteredPin.
     */
    private fun resetToSignOutState() {
        binding.pinEntrySignOutText.visibility = View.VISIBLE
        binding.pinEntryBottomView.visibility = View.GONE
        binding.pinEntryInfoText.visibility = View.VISIBLE
        binding.pinEntryInfoText.text = getString(R.string.pin_entry_text)
        binding.pinEntryToolbarText.text = getString(R.string.pin_entry_toolbar_text)
        pinEntryField.setText("------")
        firstPin = ""
    }

    private fun onBackClicked(it: View) {
        activity?.onBackPressed()
    }

    /**
     * At six digits the method picks one of three cases: first entry of a new PIN, confirmation of
     * that PIN, or a check against BrandingStore.
     */
    private fun onDigitPressed(binding: FragmentPinEntryBinding, it: View) {
        val pinButton = it as Button
        if (enteredPin.length < 6) {
            enteredPin += pinButton.text
            val str =
                pinEntryField.inputEditText.text.toString().replaceFirst('-', pinButton.text[0], true)
            pinEntryField.inputEditText.setText(str)
            pinEntryField.inputEditText.setSelection(pinEntryField.inputEditText.text.toString().length)
            if (enteredPin.length == 6) {
                // First pass of creation: the six digits move into firstPin and the display resets
                // for the confirmation entry.
                if (!hasPin && firstPin.isNullOrEmpty()) {
                    confirmingPin = true
                    pinEntryField.setText("")
                    binding.pinEntryToolbarText.text = getString(R.string.pin_entry_confirm_toolbar_text)
                    binding.pinEntryInfoText.text = getString(R.string.pin_entry_create_text)
                    firstPin = enteredPin
                    enteredPin = ""
                    pinEntryField.setText("------")
                    AnalyticsTracker.reportScreenChange(AnalyticsEvent.MOBILE_PIN_1, AnalyticsEvent.MOBILE_PIN_2)
                } else {
                    // Confirmation matched, so the PIN is saved in preferences and in
                    // BrandingStore, cached there too, and the screen closes with a PIN success.
                    if (!hasPin && firstPin.isNotEmpty() && enteredPin == firstPin) {
                        mPreferences.edit().putBoolean("hasPIN", true).apply()
                        mPreferences.edit().putString("PIN", enteredPin).apply()
                        BrandingStore.savePin(enteredPin, true)
                        firstPin = ""
                        AnalyticsTracker.reportMobilePinVerification(AnalyticsTracker.AuthResult.SUCCESS)
                        BrandingStore.cachePin(enteredPin)
                        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
                        callback?.authenticationPinSucceeded(
                            AnalyticsTracker.AuthenticationType.PIN,
                            pin = enteredPin
                        )
                    } else {
                        // On a mismatch enteredPin becomes empty, so the check below fails. That
                        // counts an attempt and sends onPinFailed(false), since hasPin is false.
                        // firstPin is kept, so the next entry is compared with it again.
                        if (!hasPin && firstPin.isNotEmpty() && enteredPin != firstPin) {
                            AnalyticsTracker.reportMobilePinVerification(
                                AnalyticsTracker.AuthResult.FAILURE
                            )
                            binding.pinEntryInfoText.text =
                                resources.getString(R.string.pin_entry_incorrect_pin_text)
                            enteredPin = ""
                            pinEntryField.setText("------")
                        }

                        // This path is reached both for an existing PIN and for the emptied
                        // mismatch entry. The isNotEmpty test keeps the second case from
                        // succeeding.
                        val pinVerified = BrandingStore.validatePin(enteredPin)
                        if (enteredPin.isNotEmpty() && pinVerified) {
                            mPreferences.edit().putBoolean("hasPIN", true).apply()
                            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
                            callback?.authenticationPinSucceeded(
                                AnalyticsTracker.AuthenticationType.PIN,
                                pin = enteredPin
                            )
                        } else {
                            enteredPin = ""
                            pinEntryField.setText("------")
                            // With a stored PIN, attempts 1 and 2 report onPinFailed(false). On
                            // the third, the PIN is erased, onPinFailed(true) is sent, and then
                            // the screen closes.
                            failedAttempts++
                            if (hasPin && failedAttempts > 2) {
                                mPreferences.edit().putBoolean("hasPIN", false).apply()
                                mPreferences.edit().putString("PIN", "").apply()
                                firstPin = ""
                                callback?.onPinFailed(true)
                                activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
                            } else {
                                callback?.onPinFailed(false)
                            }
                        }
                    }
                }
            }
        } else {
            // Reached only when six digits are already held, which the paths above allow only
            // after a success. The new digit starts a fresh entry and is shown alone, without
            // dashes.
            pinEntryField.setText("")
            enteredPin = ""
            enteredPin += pinButton.text
            pinEntryField.setText(pinButton.text.toString())
        }
    }

    /**
     * Does nothing when no digits are typed. It keeps the typed prefix of the display and pads it
     * back to six characters.
     */
    private fun onDeleteClicked(it: View) {
        if (enteredPin.isNotEmpty()) {
            enteredPin = enteredPin.substring(0, enteredPin.length - 1)
            // Pad the remaining positions with placeholder dashes
            var placeholder = ""
            // Adds one dash per missing digit. After deleting from "123" the range is 1..4, giving
            // "12----".
            for (i in 1..6 - enteredPin.length) {
                placeholder += "-"
            }
            pinEntryField.inputEditText.setText(
                pinEntryField.inputEditText.text?.subSequence(
                    0,
                    enteredPin.length
                ).toString() + placeholder
            )
            pinEntryField.inputEditText.setSelection(pinEntryField.inputEditText.text.toString().length)
            pinEntryField.inputEditText.typeface = AppFonts.robotoRegular
            pinEntryField.errorTextView.typeface = AppFonts.robotoRegular
            pinEntryField.titleView.typeface = AppFonts.robotoRegular
        }
    }

    private fun onBiometricClicked(it: View) {
        startBiometricAuth()
    }

    private fun onSignOutClicked(it: View) {
        showInfoDialog(
            getString(R.string.sign_out_dialog_title),
            diaglogBodyText,
            true
        )
    }

    /**
     * Keeps the dialog in a field and shows it with the "monitoredInfoDialog" tag only when the
     * fragment has an activity.
     */
    private fun showInfoDialog(title: String, body: String, isConfirm: Boolean) {
        val fm = activity?.supportFragmentManager
        dialog = MonitoredInfoDialogFragment.newInstance(
            deleteListener = this@PinEntryFragment,
            title = title,
            body = body,
            isConfirmMode = isConfirm,
            tooltipImageRes = R.drawable.ic_sign_out
        )
        fm?.let { dialog.show(it, "monitoredInfoDialog") }
    }

    /**
     * Describes the field as element "PIN" of type "pin", with one NotBlank constraint.
     */
    private fun createPinElement(): EnrollmentElement {
        val cstrs = mutableListOf<EnrollmentConstraint>()
        cstrs.add(EnrollmentConstraint("PIN is Required", null, null, "NotBlank", null, null))
        return EnrollmentElement("PIN", null, null, null, cstrs, "pin")
    }

    /**
     * Called by the sign-out dialog once the user confirms, and forwarded to the SignOutListener
     * if one is set.
     */
    override fun onDelete() {
        signOutListener?.onSignOut()
    }
}
