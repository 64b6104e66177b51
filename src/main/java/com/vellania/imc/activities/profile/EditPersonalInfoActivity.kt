/*
 * Shows an edit form for a subscriber's first name, last name, email and phone, prefilled from the
 * SubscriberInfoItem passed in the launching intent under "SUBSCRIBER_INFO". onCreate stores that
 * item, then builds each field with the add helpers and appends its view to the body layout; the
 * email field is skipped when the presenter reports email as the user id. Pressing save runs each
 * name field's validate, records the results in flag fields, and calls the injected presenter's
 * saveProfile in a coroutine. The presenter answers through the ActivityView callbacks:
 * onFieldsChanged returns the edited item to the caller with RESULT_OK and finishes, while
 * showError and setEnabled report problems and progress.
 */
package com.vellania.imc.activities.profile

import com.vellania.imc.activities.BaseActivity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.vellania.imc.R
import com.vellania.imc.api.Session
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.SubscriberInfoItem
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.ActivityEditPersonalInfoBinding
import com.fentara.dto.EnrollmentConstraint
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.EmailField
import com.fentara.enrollment.fields.PhoneNumberField
import com.fentara.enrollment.fields.TextInputFormField
import com.zalmeto.epswidgetlibrary.view.snackbar.WLSnackbar

import app.branding.restartApp
import app.branding.showMessageToast

import dagger.hilt.android.AndroidEntryPoint

import app.enrollment.ui.ActivityViewBindingDelegate
import app.enrollment.ui.AppFonts
import app.enrollment.ui.CenteredDrawableWrapper
import app.enrollment.ui.PhoneFormatUtils

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

import com.vellania.imc.mvp.viewcontracts.profile.EditPersonalInfoContract.ActivityView as ViewListener

import presenter.EditPersonalInfoPresenter

@AndroidEntryPoint
@Suppress("TooManyFunctions")
class EditPersonalInfoActivity : Hilt_EditPersonalInfoActivity(), ViewListener {
    private val binding: ActivityEditPersonalInfoBinding by ActivityViewBindingDelegate(this, ActivityEditPersonalInfoBinding::inflate)
    /**
     * The field objects are created in onCreate and are null before that, so they are reached
     * through safe calls, apart from the !! right after each one is built.
     */
    private var firstNameField: TextInputFormField? = null
    private var lastNameField: TextInputFormField? = null
    private var phoneField: PhoneNumberField? = null
    private var emailField: EmailField? = null

    /**
     * Connected to this view through attachView in initScreen.
     */
    @Inject
    lateinit var mPresenter: EditPersonalInfoPresenter

    /**
     * Read for the session's cached first name and phone and for whether phone editing is enabled.
     */
    @Inject
    lateinit var mSession: Session

    /**
     * Read from the intent in onCreate before any field is added, because the add helpers prefill
     * from it; onFieldsChanged writes the saved values back into it.
     */
    private var subscriber: SubscriberInfoItem? = null
    /**
     * Both name flags start false, so save sends nothing until both names have passed validation.
     */
    private var firstNameValid = false
    private var lastNameValid = false
    /**
     * Starts true and is set to true again in onCreate when no email field is shown; saveProfile
     * receives it unchanged.
     */
    private var emailValid = true

    /**
     * Builds the email field with a single constraint of type "Email" whose message and pattern
     * are empty, prefills it from subscriber.email and appends its view to the body layout.
     */
    private fun addEmailField() {
        val constraint = EnrollmentConstraint("", "", true, "Email", null, null)
        val constraints = ArrayList<EnrollmentConstraint>()
        constraints.add(constraint)
        this.emailField = EmailField(
            EnrollmentElement(
                "emailFieldId",
                "Email",
                getString(R.string.hint_email),
                null,
                constraints,
                "emailinput"
            )
        )
        val fieldView = emailField!!.inflateFormView(this, null)
        emailField?.tooltipView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        emailField?.inputEditText?.setText(subscriber?.email)
        binding.llEditPersonalInfoActBody.addView(fieldView)
    }

    /**
     * Builds the required first-name field with a "Regex" constraint admitting letters,
     * apostrophes and whitespace, puts a red asterisk on its error line and prefills
     * subscriber.firstName.
     */
    private fun addFirstNameField() {
        val drawable = ContextCompat.getDrawable(
            ImcApplication.app.baseContext,
            R.drawable.red_asterisk
        )
        // setCompoundDrawables draws nothing for a drawable without bounds, so both the drawable
        // and its wrapper get explicit bounds from the intrinsic size.
        val d = drawable?.let { CenteredDrawableWrapper(it) }
        drawable?.let { it.setBounds(0, 0, it.intrinsicHeight, it.intrinsicWidth) }
        drawable?.let { d?.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
        val constraint = EnrollmentConstraint(
            "Only letters, period, space, and apostrophe are allowed.",
            "/^[a-zA-Z'\\s]+$/",
            true,
            "Regex",
            null,
            null
        )
        val constraints = ArrayList<EnrollmentConstraint>()
        constraints.add(constraint)
        this.firstNameField = TextInputFormField(
            EnrollmentElement(
                "firstNameFieldId",
                "First Name",
                "",
                null,
                constraints,
                "textinput"
            )
        )
        val fieldView = firstNameField!!.inflateFormView(this, null)
        // The plain setCompoundDrawables is used rather than the WithIntrinsicBounds variant, so
        // the bounds set above decide the asterisk's size.
        firstNameField?.errorTextView?.setCompoundDrawables(d, null, null, null)
        firstNameField?.inputEditText?.setText(subscriber?.firstName)
        binding.llEditPersonalInfoActBody.addView(fieldView)
    }

    /**
     * Same construction as addFirstNameField, with the last-name id and title and prefilled from
     * subscriber.lastName.
     */
    private fun addLastNameField() {
        val drawable = ContextCompat.getDrawable(
            ImcApplication.app.baseContext,
            R.drawable.red_asterisk
        )
        val d = drawable?.let { CenteredDrawableWrapper(it) }
        drawable?.let { it.setBounds(0, 0, it.intrinsicHeight, it.intrinsicWidth) }
        drawable?.let { d?.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
        val constraint = EnrollmentConstraint(
            "Only letters, period, space, and apostrophe are allowed.",
            "/^[a-zA-Z'\\s]+$/",
            true,
            "Regex",
            null,
            null
        )
        val constraints = ArrayList<EnrollmentConstraint>()
        constraints.add(constraint)
        this.lastNameField = TextInputFormField(
            EnrollmentElement(
                "lastNameFieldId",
                "Last Name",
                "",
                null,
                constraints,
                "textinput"
            )
        )
        val fieldView = lastNameField!!.inflateFormView(this, null)
        lastNameField?.errorTextView?.setCompoundDrawables(d, null, null, null)
        lastNameField?.inputEditText?.setText(subscriber?.lastName)
        binding.llEditPersonalInfoActBody.addView(fieldView)
    }

    /**
     * The phone field has no constraints, and onSaveClicked never calls its validate; the number
     * is only trimmed by stripLeadingOne on save.
     */
    private fun addPhoneField() {
        phoneField = PhoneNumberField(
            EnrollmentElement(
                getString(R.string.phone),
                getString(R.string.title_phone),
                getString(R.string.hint_phone_number),
                null,
                null,
                getString(R.string.type_phone)
            )
        )
        val fieldView = phoneField!!.inflateFormView(this, null)
        phoneField?.tooltipView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        phoneField?.inputEditText?.let { PhoneFormatUtils.attachWatchers(it) }

        // A non-empty session phone overrides the subscriber's phone: with a subscriber phone of
        // "5551234567" and a session phone of "", the subscriber's number is shown; with a session
        // phone of "5559876543", that number is shown instead.
        var cachedPhone = subscriber?.phone
        val sessionPhone =  mSession.fullName["phone"]
        if (!sessionPhone.isNullOrEmpty()) {
            cachedPhone = mSession.fullName["phone"]
        }

        phoneField?.inputEditText?.setText(cachedPhone)
        // Three outcomes: a known number locks the input; no number with phone editing disabled
        // hides the title, input and tooltip; no number with editing enabled leaves the input
        // editable. The view is added to the layout in every case.
        if (!cachedPhone.isNullOrEmpty()) {
            lockPhoneField()
        } else if (cachedPhone.isNullOrEmpty() && !mSession.getPhoneEditEnable()) {
            hidePhoneField()
        }
        binding.llEditPersonalInfoActBody.addView(fieldView)
    }

    /**
     * Turning off focus, click and long-click keeps the keyboard and text selection away, so the
     * shown number cannot be changed, while the text stays visible.
     */
    private fun lockPhoneField() {
        phoneField?.inputEditText?.apply {
            isActivated = false
            isFocusable = false
            isClickable = false
            isLongClickable = false
            isFocusableInTouchMode = false
        }
    }

    /**
     * Removes at most one leading "1": "15551234567" becomes "5551234567", "1155" becomes "155",
     * and "" is returned as it is.
     */
    private fun stripLeadingOne(value: String): String {
        if (value.startsWith("1")) {
            return value.substring(1)
        }
        return value
    }

    /**
     * Hides only the title, input and tooltip; the field's other views, such as its error text,
     * keep their visibility.
     */
    private fun hidePhoneField() {
        phoneField?.inputEditText?.visibility = View.GONE
        phoneField?.titleView?.visibility = View.GONE
        phoneField?.tooltipView?.visibility = View.GONE
    }

    /**
     * True only when the value contains no apostrophe at all; "O'Neil" gives false, so save shows
     * profile_name_apostrophe_error for it instead of the field's own regex message.
     */
    private fun hasNoApostrophe(value: String): Boolean {
        return !(value.contains("\'") || value.startsWith("\'"))
    }

    private fun onNavigateBack(view: View) {
        onBackPressed()
    }

    /**
     * A name counts as valid only when its validation passes and it has no apostrophe. On failure
     * the apostrophe message takes precedence over the validator's, and an empty validator message
     * leaves the error line as it was. Saving goes ahead only when both name flags are true and an
     * email is known.
     */
    private fun onSaveClicked(view: View) {
        firstNameField?.validate()?.subscribe { result ->
            if (result.isValid && hasNoApostrophe(firstNameField?.value ?: "")) {
                firstNameValid = true
            } else {
                firstNameValid = false
                val hasNoApostrophe = hasNoApostrophe(firstNameField?.value ?: "")
                if (!hasNoApostrophe) {
                    firstNameField?.errorTextView?.visibility = View.VISIBLE
                    firstNameField?.errorMessage = getString(R.string.profile_name_apostrophe_error)
                    firstNameField?.errorTextView?.typeface = AppFonts.getRobotoRegular()
                } else {
                    if (result.errorMessage?.isNotEmpty() == true) {
                        firstNameField?.errorTextView?.visibility = View.VISIBLE
                        firstNameField?.errorMessage = result.errorMessage
                    }
                }
            }
        }

        // Mirrors the first-name check for the last name, but leaves the error text typeface
        // unchanged.
        lastNameField?.validate()?.subscribe { result ->
            if (result.isValid && hasNoApostrophe(lastNameField?.value ?: "")) {
                lastNameValid = true
            } else {
                lastNameValid = false
                val hasNoApostrophe = hasNoApostrophe(lastNameField?.value ?: "")
                if (!hasNoApostrophe) {
                    lastNameField?.errorTextView?.visibility = View.VISIBLE
                    lastNameField?.errorMessage = getString(R.string.profile_name_apostrophe_error)
                } else {
                    if (result.errorMessage?.isNotEmpty() == true) {
                        lastNameField?.errorTextView?.visibility = View.VISIBLE
                        lastNameField?.errorMessage = result.errorMessage
                    }
                }
            }
        }

        // An invalid email shows the validator's message when it has one; the email result does
        // not decide whether the save below is sent.
        emailField?.validate()?.subscribe { result ->
            if (!result.isValid) {
                if (result.errorMessage?.isNotEmpty() == true) {
                    emailField?.errorTextView?.visibility = View.VISIBLE
                    emailField?.errorMessage = result.errorMessage
                }
            } else {
                emailValid = false
            }
        }

        // Each save sets these flags from the names as they are now.
        if (firstNameValid and lastNameValid) {
            // The phone field's value, with one leading "1" stripped, is sent as the phone; it is
            // null only when no phone field exists.
            val phone = phoneField?.let { stripLeadingOne(it.value) }
            // Without an email field, because email is the user id, the subscriber's existing
            // email is sent; if that is also null, no save request is made and nothing is shown.
            val email = emailField?.value ?: subscriber?.email
            if (email != null) {
                // The request runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed first. The names are taken from the input text rather than from the
                // fields' value.
                lifecycleScope.launch {
                    mPresenter.saveProfile(
                        "${firstNameField?.inputEditText?.text}",
                        "${lastNameField?.inputEditText?.text}",
                        phone,
                        email,
                        emailValid
                    )
                }
            }
        }
    }

    private fun onCancelClicked(view: View) {
        onBackPressed()
    }

    /**
     * Copies the saved values into the subscriber received in the intent, returns it to the caller
     * under the same "SUBSCRIBER_INFO" key with RESULT_OK, then closes the screen; if no
     * subscriber came in, the extra is null.
     */
    override fun onFieldsChanged(firstName: String, lastName: String, phone: String?, email: String?) {
        val result = Intent()
        subscriber?.firstName = firstName
        subscriber?.lastName = lastName
        subscriber?.phone = phone
        subscriber?.email = email
        result.putExtra("SUBSCRIBER_INFO", subscriber)
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * Shows the message in a red snackbar whose OK action dismisses it.
     */
    override fun showError(value: String) {
        WLSnackbar.make(
            binding.rootview,
            value,
            getString(R.string.wl_snackbar_button_ok),
            color = getColor(R.color.main_red)
        ).apply {
            show()
            setAction {
                dismiss()
            }
        }
    }

    override fun showLoading() {
    }

    /**
     * Passing true shows the flBaseLoading overlay, and passing false hides it.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.flBaseLoading.root.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun onComplete() {
        showMessageToast(true)
    }

    override fun initScreen() {
        mPresenter.attachView(this)
    }

    /**
     * overridePendingTransition takes effect once finishing has started, so the slide-down exit
     * animation is set after super.onBackPressed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_animation_hold, R.anim.activity_animation_slide_down)
    }

    @Suppress("ComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.activity_animation_slide_up, R.anim.no_animation)
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the personal data out of screenshots and the recent-apps thumbnail.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // mSession can be used here because Hilt fills the @Inject fields inside super.onCreate. A
        // null first name in the session triggers restartApp.
        if (mSession.fullName["firstName"] == null) {
            restartApp()
        }
        phoneField?.inputEditText?.isActivated = false
        this.subscriber = intent.getParcelableExtra("SUBSCRIBER_INFO")
        // Writes the incoming subscriber's names, phone and email to the session before the fields
        // are built; addPhoneField later reads "phone" back from mSession.fullName.
        mSession.saveFullName(subscriber?.firstName, subscriber?.lastName, subscriber?.phone, subscriber?.email)

        binding.tbEditPersonalInfoAct.setNavigationOnClickListener { onNavigateBack(it) }
        binding.tbEditPersonalInfoTitle.typeface = AppFonts.getRobotoMedium()
        firstNameField?.let {field ->
            field.errorTextView?.typeface = AppFonts.getRobotoRegular()
            field.inputEditText?.typeface = AppFonts.getRobotoRegular()
            field.titleView?.typeface = AppFonts.getRobotoRegular()
            field.tooltipView?.typeface = AppFonts.getRobotoRegular()
        }
        lastNameField?.let {field ->
            field.errorTextView?.typeface = AppFonts.getRobotoRegular()
            field.inputEditText?.typeface = AppFonts.getRobotoRegular()
            field.titleView?.typeface = AppFonts.getRobotoRegular()
            field.tooltipView?.typeface = AppFonts.getRobotoRegular()
        }
        emailField?.let {field ->
            field.errorTextView?.typeface = AppFonts.getRobotoRegular()
            field.inputEditText?.typeface = AppFonts.getRobotoRegular()
            field.titleView?.typeface = AppFonts.getRobotoRegular()
            field.tooltipView?.typeface = AppFonts.getRobotoRegular()
        }

        // The order of these calls sets the order on screen: first name, last name, optional
        // email, phone.
        addFirstNameField()
        addLastNameField()
        // When email is the user id, no email field is made, emailValid is set to true and save
        // sends the subscriber's stored email.
        if (!mPresenter.isEmailAsUserId()) {
            addEmailField()
        } else {
            emailValid = true
        }
        addPhoneField()
        binding.btnEditPersonalInfoActSaveAndClose.typeface = AppFonts.getRobotoMedium()
        binding.btnEditPersonalInfoActCancel.typeface = AppFonts.getRobotoMedium()
        // Only save gets its click handler here; the cancel button's handler is set in
        // applyBranding.
        binding.btnEditPersonalInfoActSaveAndClose.setOnClickListener { onSaveClicked(it) }
    }

    override fun onDestroy() {
        overridePendingTransition(R.anim.activity_animation_hold, R.anim.activity_animation_slide_down)
        super.onDestroy()
    }

    /**
     * Colors the status bar, toolbar, save button fill and cancel outline and text with the
     * brand's primary color, and tints the navigation icon with the header font color.
     */
    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        val primaryColor = branding.theme.colors.primaryColor()
        // statusBarColor takes effect only with FLAG_TRANSLUCENT_STATUS cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = primaryColor
        }

        binding.tbEditPersonalInfoAct.apply {
            background = ColorDrawable(primaryColor)
            navigationIcon?.setTint(branding.theme.colors.headerFont())
        }
        binding.btnEditPersonalInfoActCancel.setOnClickListener { onCancelClicked(it) }
        // SRC_ATOP paints the primary color over the opaque pixels of the button background, so
        // the button keeps its shape.
        binding.btnEditPersonalInfoActSaveAndClose.background.colorFilter = PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
        // Converts 2dp to pixels: a density of 3.0 gives 6px, and 2.75 gives 5.5, which rounds to
        // 6. The cast on the next line requires the cancel button's background to be a
        // GradientDrawable.
        val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).roundToInt()
        (binding.btnEditPersonalInfoActCancel.background as GradientDrawable).setStroke(strokeWidth, primaryColor)
        binding.btnEditPersonalInfoActCancel.setTextColor(primaryColor)
    }
}
