/*
 * Runs a two-step PIN change screen driven entirely by on-screen digit buttons. onCreate opens the
 * encrypted preferences and snapshots the stored PIN. onViewCreated builds the masked six-dash
 * field and wires one shared click handler to all ten digit buttons. That handler stores the first
 * six digits in firstPin and switches to confirmation, then writes a matching second entry under
 * "PIN" and removes the fragment. isConfirmingPin is shared with navigateBack, so the toolbar and
 * hardware back either return to the first step or close the screen.
 */
package com.vellania.imc.fragments

import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.analytics.AnalyticsTracker
import app.enrollment.ui.ScreenType as AnalyticsEvent
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding
import app.ui.attrs.BrandingStore
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.FragmentPinEntryBinding
import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.TextInputFormField
import com.fentara.util.setMaxLength
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdatePinFragment(private val branding: Branding): Hilt_UpdatePinFragment(R.layout.fragment_pin_entry) {
    private val binding by viewBinding(FragmentPinEntryBinding::bind)
    /**
     * Becomes true once the first six digits are accepted; navigateBack reads it to decide between
     * returning to the first step and closing.
     */
    private var isConfirmingPin = false
    /**
     * Holds the digits typed in the current step, from zero to six characters; the visible field
     * mirrors it, with dashes filling the remaining places.
     */
    private var enteredPin = ""
    /**
     * Key alias from MasterKeys, resolved when the fragment is constructed, and used to open the
     * encrypted preferences in onCreate.
     */
    private val storageKey: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    /**
     * Empty means the first step is active; six digits means the next full entry is compared
     * against it.
     */
    private var firstPin = ""
    lateinit var pinEntryField: TextInputFormField
    /**
     * Counts entries that went through the failure branch; the third one clears the stored PIN and
     * closes the screen.
     */
    private var failedAttemptCount = 0
    lateinit var mPreferences: SharedPreferences
    /**
     * Snapshot of the stored PIN taken in onCreate; later writes to preferences do not update it.
     */
    private var savedPin = ""


    companion object {

    }

    /**
     * Resets the screen to the first step, restoring the six-dash placeholder and clearing
     * firstPin. It uses pinEntryField, so it can only run after onViewCreated has assigned that
     * field. It leaves isConfirmingPin unchanged, so callers reset that flag themselves.
     */
    private fun showEditMode() {
        with(binding) {
            pinEntrySignOutText.visibility = View.GONE
            pinEntryBottomView.visibility = View.GONE
            pinEntryInfoText.visibility = View.VISIBLE
            pinEntryInfoText.text = getString(R.string.enter_new_pin)
            pinEntryToolbarText.text = "Edit PIN"
            pinEntryField.setText("------")

            pinEntrySignOutText.typeface = AppFonts.robotoRegular
            pinEntryInfoText.typeface = AppFonts.robotoRegular
            pinEntryToolbarText.typeface = AppFonts.robotoMedium
            pinEntryField.inputEditText.typeface = AppFonts.robotoRegular

        }
        firstPin = ""
    }

    /**
     * Describes the PIN field for TextInputFormField: the id "PIN", the type "pin" and a single
     * NotBlank constraint.
     */
    private fun createPinElement(): EnrollmentElement {
        val constraints = mutableListOf<EnrollmentConstraint>()
        constraints += EnrollmentConstraint(
            message = "PIN is Required",
            pattern = null,
            match = null,
            type = "NotBlank",
            min = null,
            max = null
        )

        return EnrollmentElement(
            id = "PIN",
            title = null,
            tooltip = null,
            choices = null,
            constraints = constraints,
            type = "pin",
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enteredPin = ""
        // The file "imc_prefs" uses AES256_SIV for keys and AES256_GCM for values; the same "PIN"
        // entry is read here and written in the confirm, failure and forgot-PIN paths.
        mPreferences = EncryptedSharedPreferences.create(
            "imc_prefs",
            storageKey,
            ImcApplication.instance.baseContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // A missing entry yields "", and the elvis operator also turns a null result into "", so
        // savedPin is never null.
        savedPin = mPreferences.getString("PIN", "") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {

            // The field is built in code and added to etlayoutPinEntry. TYPE_NULL keeps the soft
            // keyboard from editing it, so digits arrive only through the keypad buttons, and the
            // six-character limit matches the six dashes.
            pinEntryField = TextInputFormField(createPinElement()).also { field ->
                etlayoutPinEntry.addView(field.inflateFormView(requireContext(), branding))
                field.inputEditText.textSize = 28f
                field.inputEditText.letterSpacing = 1.15f
                field.inputEditText.inputType = InputType.TYPE_NULL
                field.setText("------")
                field.inputEditText.setMaxLength(6)
                field.inputEditText.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }

            toolbarPinEntryToolbar?.background = ColorDrawable(branding.theme.colors.primaryColor())

            showEditMode()
            buttonBiometric.visibility = View.INVISIBLE

            // Shared by all digit buttons. Starting from "------", pressing 4 and then 7 gives
            // enteredPin "47", and the display becomes "47----" because each press replaces the
            // leftmost dash.
            val onNumberClicked: (View) -> Unit = { view ->
                val button = view as Button
                if (enteredPin.length < 6) {
                    enteredPin += button.text
                    val currentValue = pinEntryField.inputEditText.text.toString()
                    val updatedValue = (currentValue.replaceFirst('-', button.text[0], true))
                    pinEntryField.inputEditText.setText(updatedValue)
                    pinEntryField.inputEditText.setSelection(pinEntryField.inputEditText.text.toString().length)
                    // Once six digits are in, there are three outcomes: accept as the first entry,
                    // accept as a matching confirmation, or treat as a failure.
                    if (enteredPin.length == 6) {
                        // First entry: keep it and ask for confirmation
                        if(firstPin.isNullOrEmpty()){
                            isConfirmingPin = true
                            pinEntryField.setText("")
                            pinEntryToolbarText.text = getString(R.string.confirm_new_pin)
                            pinEntryInfoText.text = getString(R.string.update_pin_confirm_pin)
                            firstPin = enteredPin
                            enteredPin = ""
                            pinEntryField.setText("------")
                            AnalyticsTracker.reportScreenChange(AnalyticsEvent.MOBILE_PIN_1, AnalyticsEvent.MOBILE_PIN_2)
                        } else if(firstPin.isNotEmpty() && enteredPin == firstPin) {
                            if(savedPin.isNotEmpty()) {
                                val token = BrandingStore.parseToken(savedPin)
                                BrandingStore.savePin(enteredPin, true)
                                BrandingStore.saveUserToken(token)
                            }
                            mPreferences.edit().putString("PIN", enteredPin).apply()
                            firstPin = ""
                            AnalyticsTracker.reportMobilePinVerification(AnalyticsTracker.AuthResult.SUCCESS)
                            activity?.supportFragmentManager?.beginTransaction()?.remove(this@UpdatePinFragment)?.commit()
                        } else {
                            // On a mismatch, the failure is reported and the display is reset,
                            // while firstPin is kept so the next six digits are still compared
                            // against it.
                            if (firstPin.isNotEmpty() && enteredPin != firstPin){
                                AnalyticsTracker.reportMobilePinVerification(AnalyticsTracker.AuthResult.FAILURE)
                                pinEntryInfoText.text = resources.getString(R.string.update_pin_doesnt_match)
                                enteredPin = ""
                                pinEntryField.setText("------")
                            }
                            // The current entry is compared with the PIN in preferences; a match
                            // closes the screen without counting a failure.
                            if(enteredPin.isNotEmpty() && enteredPin == mPreferences.getString("PIN", null)) {
                                activity?.supportFragmentManager?.beginTransaction()?.remove(this@UpdatePinFragment)?.commit()
                            } else {
                                enteredPin = ""
                                pinEntryField.setText("------")
                                // The counter is not reset within this fragment, so the third pass
                                // through this branch (count 3 > 2) blanks the stored PIN and
                                // removes the fragment. The toast is still shown.
                                failedAttemptCount++
                                // Reset the PIN after three failed attempts
                                if(failedAttemptCount > 2) {
                                    mPreferences.edit().putString("PIN", "").apply()
                                    firstPin = ""
                                    activity?.supportFragmentManager?.beginTransaction()?.remove(this@UpdatePinFragment)?.commit()
                                }
                                Toast.makeText(context, getString(R.string.pin_doesnt_match), Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                } else {
                    // Reached only when enteredPin already holds six digits; the pressed digit
                    // starts a fresh entry, and the field shows just that digit.
                    pinEntryField.setText("")
                    enteredPin = ""
                    enteredPin += button.text
                    pinEntryField.setText(button.text.toString())
                }

            }
            // The navigation icon is tinted for contrast, and the toolbar back arrow uses the same
            // navigateBack as the hardware back key.
            toolbarPinEntryToolbar?.run {
                navigationIcon?.setTint(
                    this@UpdatePinFragment.resources.getColor(
                        R.color.colorTextLight,
                        null
                    )
                )
                setNavigationOnClickListener {
                    navigateBack()
                }
            }


            button0.setOnClickListener(onNumberClicked)
            button0.typeface = AppFonts.robotoRegular
            button1.setOnClickListener(onNumberClicked)
            button1.typeface = AppFonts.robotoRegular
            button2.setOnClickListener(onNumberClicked)
            button2.typeface = AppFonts.robotoRegular
            button3.setOnClickListener(onNumberClicked)
            button3.typeface = AppFonts.robotoRegular
            button4.setOnClickListener(onNumberClicked)
            button4.typeface = AppFonts.robotoRegular
            button5.setOnClickListener(onNumberClicked)
            button5.typeface = AppFonts.robotoRegular
            button6.setOnClickListener(onNumberClicked)
            button6.typeface = AppFonts.robotoRegular
            button7.setOnClickListener(onNumberClicked)
            button7.typeface = AppFonts.robotoRegular
            button8.setOnClickListener(onNumberClicked)
            button8.typeface = AppFonts.robotoRegular
            button9.setOnClickListener(onNumberClicked)
            button9.typeface = AppFonts.robotoRegular
            // Removes the last digit and refills the remaining places with dashes. For example,
            // "472" becomes "47", padding is "----", and the display becomes "47" + "----" =
            // "47----". It does nothing when no digit has been entered.
            buttonDeleteBack.setOnClickListener {
                if (enteredPin.isNotEmpty()) {
                    enteredPin = enteredPin.substring(0, enteredPin.length - 1)
                    var value = ""
                    for (i in 1..6 - enteredPin.length) value += "-"

                    pinEntryField.inputEditText.setText(pinEntryField.inputEditText.text?.subSequence(0, enteredPin.length)?.toString() + value)
                    pinEntryField.inputEditText.setSelection(pinEntryField.inputEditText.text.toString().length)
                }
            }
            textviewForgotpin.setOnClickListener {
                // Clears the stored PIN and closes this screen
                mPreferences.edit().putString("PIN", "").apply()
                firstPin = ""
                activity?.supportFragmentManager?.beginTransaction()?.remove(this@UpdatePinFragment)?.commit()
            }
        }
    }

    /**
     * The root view is made focusable and given focus so that its key listener receives the back
     * key. Only ACTION_DOWN of KEYCODE_BACK is consumed; every other key returns false and passes
     * on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                navigateBack()
                true
            } else {
                false
            }
        }
    }

    /**
     * showEditMode clears firstPin and the display before the flag is dropped, so the next six
     * digits count as a new first entry.
     */
    private fun navigateBack() {
        // In confirmation mode - return back to entering the new PIN
        if (isConfirmingPin) {
            showEditMode()
            isConfirmingPin = false
            // Otherwise - close this screen
        } else if (!isConfirmingPin) {
            activity?.supportFragmentManager?.beginTransaction()?.remove(this@UpdatePinFragment)?.commit()
        }
    }
}
