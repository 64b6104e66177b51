/*
 * Hosts the phone verification flow in one container, swapping fragments as the injected presenter
 * calls back through the ConfirmationView methods. applyBranding stores the branding, adds the
 * first verification fragment and sets up the toolbar, so the other methods need it to have run
 * first. Fragments are found by the tag constants, and most screen changes remove the current
 * fragment and clear the back stack before adding the next one. The actionType and errorCount
 * fields persist between calls and steer the back button and the error dialog.
 */
package com.vellania.imc.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.lifecycle.lifecycleScope
import app.alerts.PhoneVerificationPresenter
import app.branding.addFragmentWithTag
import app.branding.replaceFragmentWithTagToBackStack
import app.branding.showInfoToast
import app.branding.showMessageToast
import app.enrollment.ui.ActivityViewBindingDelegate
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.ActivityPhoneverificationBinding
import com.vellania.imc.fragments.PhoneValidationFragment
import com.vellania.imc.fragments.PhoneVerificationDifferentNumberFragment
import com.vellania.imc.fragments.PhoneVerificationErrorDialogFragment
import com.vellania.imc.fragments.PhoneVerificationFragment
import com.vellania.imc.fragments.PhoneVerificationMethodFragment
import com.vellania.imc.fragments.PhoneVerificationRemovalFragment
import com.zalmeto.internal.services.authentication.models.UserPhone
import dagger.hilt.android.AndroidEntryPoint
import enrollment.view.ConfirmationView
import javax.inject.Inject
import kotlinx.coroutines.launch
import verification.PhoneActionType

@AndroidEntryPoint
class PhoneVerificationActivity : Hilt_PhoneVerificationActivity(), ConfirmationView {

    /**
     * The presenter is passed into every fragment built here, attached in initScreen and detached
     * in onDestroy.
     */
    @Inject
    lateinit var phoneVerificationPresenter: PhoneVerificationPresenter

    /**
     * Assigned only in applyBranding; the toolbar, fragment factories and MainWeb intents all read
     * it, so calling them earlier throws an uninitialized-property exception.
     */
    private lateinit var branding: Branding
    /**
     * Filled in onCreate from the intent extra and handed to the verification, removal and
     * different-number fragments.
     */
    private lateinit var userPhones: List<UserPhone>

    private val binding by ActivityViewBindingDelegate(this, ActivityPhoneverificationBinding::inflate)
    /**
     * Starts as REMOVE and is switched to ADD by the back handling and phone-action callbacks;
     * onBackPressed reads it when one back-stack entry is left.
     */
    private var actionType = PhoneActionType.REMOVE
    /**
     * Counts validation errors shown by showMessage; the error dialog opens when it reaches
     * exactly 3.
     */
    private var errorCount = 0

    /**
     * With isVisible true, removes the first added fragment in the order validation,
     * different-number, method, then clears the back stack; in every case it re-adds the
     * verification fragment if it is missing and sets the toolbar up button.
     */
    private fun updateFragmentVisibility(isVisible: Boolean) {
        val phoneVerificationFragment =
            supportFragmentManager.findFragmentByTag(VERIFICATION_FRAGMENT)
        val phoneValidationFragment = supportFragmentManager.findFragmentByTag(VALIDATION_FRAGMENT)
        val differentNumberFragment =
            supportFragmentManager.findFragmentByTag(DIFFERENT_NUMBER_FRAGMENT)
        val methodFragment = supportFragmentManager.findFragmentByTag(METHOD_FRAGMENT)
        if (isVisible) {
            when {
                phoneValidationFragment?.isAdded == true -> {
                    actionType = PhoneActionType.ADD
                    supportFragmentManager.beginTransaction().remove(phoneValidationFragment)
                        .commit()
                    // Runs the removal now so that the following popBackStack and later tag
                    // lookups see the fragment gone.
                    supportFragmentManager.executePendingTransactions()
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }

                differentNumberFragment?.isAdded == true -> {
                    supportFragmentManager.beginTransaction().remove(differentNumberFragment)
                        .commit()
                    supportFragmentManager.executePendingTransactions()
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }

                methodFragment?.isAdded == true -> {
                    // The different-number fragment was looked up before anything was removed, so
                    // a method screen opened without one switches to ADD, and one that has it
                    // keeps the current actionType.
                    if (differentNumberFragment == null) actionType = PhoneActionType.ADD
                    supportFragmentManager.beginTransaction().remove(methodFragment).commit()
                    supportFragmentManager.executePendingTransactions()
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        }
        // The tag lookup ran before the removals above, so a verification fragment removed earlier
        // by showMethodFragment or onPhoneActionSelected is rebuilt here with ADD and put on the
        // back stack, hiding the up button.
        if (phoneVerificationFragment == null) {
            replaceFragmentWithTagToBackStack(
                R.id.flPhoneVerificationContainer,
                PhoneVerificationFragment.newInstance(
                    branding,
                    phoneVerificationPresenter,
                    userPhones,
                    PhoneActionType.ADD
                ),
                VERIFICATION_FRAGMENT
            )
            supportFragmentManager.executePendingTransactions()
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setHomeButtonEnabled(false)
        } else {
            // This local shadows the parameter: the up button shows only when a verification
            // fragment exists under its tag but is not currently added.
            val isVisible = !phoneVerificationFragment.isAdded
            supportActionBar?.setDisplayHomeAsUpEnabled(isVisible)
            supportActionBar?.setHomeButtonEnabled(isVisible)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.tbPhoneVerification)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Tints the platform back arrow with the header font color so it matches the branded
        // toolbar.
        val upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material)
        upArrow?.setTint(branding.theme.colors.headerFont())
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        // After applyBranding has added and executed the verification fragment, the lookup finds
        // it added, so the up button starts hidden.
        updateFragmentVisibility(false)
    }

    private fun handleNavigationClick(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        // The fragment cleanup runs first, so the entry count read next reflects the rebuilt
        // stack.
        updateFragmentVisibility(true)
        val backStackCount = supportFragmentManager.backStackEntryCount

        // With exactly one entry left, REMOVE resends the OTP and ADD resets actionType to REMOVE;
        // in neither case does the activity go back, and only other counts reach super.
        if (backStackCount == 1 && actionType != PhoneActionType.ADD) lifecycleScope.launch {
            phoneVerificationPresenter.resendOtp()
        }
        else if (backStackCount == 1 && actionType == PhoneActionType.ADD) {
            actionType = PhoneActionType.REMOVE
        }
        else {
            super.onBackPressed()
        }
    }

    fun showRemovalFragment() {
        addFragmentWithTag(
            PhoneVerificationRemovalFragment.newInstance(
                branding,
                phoneVerificationPresenter,
                userPhones
            ), R.id.flPhoneVerificationContainer,
            REMOVAL_FRAGMENT
        )
    }

    override fun showValidationFragment() {
        addFragmentWithTag(
            PhoneValidationFragment.createInstance(
                branding,
                phoneVerificationPresenter
            ), R.id.flPhoneVerificationContainer,
            VALIDATION_FRAGMENT
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each parcelable in the extra is cast to UserPhone, so an element of another type throws
        // ClassCastException; a missing extra gives an empty list.
        userPhones = intent
            .getParcelableArrayExtra(INTENT_USER_PHONES)
            ?.map {
                it as UserPhone
            }
            .orEmpty()

        // Starts the application-wide session check only when the presenter reports valid tokens.
        if (phoneVerificationPresenter.hasValidTokens()) ImcApplication.app.startSessionCheck()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching on destroy stops the presenter from calling back into this finished activity.
        phoneVerificationPresenter.detachView(this)
    }

    private fun showErrorDialog() {
        // Shown under the fixed tag "errorDialog" on the activity's fragment manager.
        val errorDialog = PhoneVerificationErrorDialogFragment(branding)
        errorDialog.show(supportFragmentManager, "errorDialog")

    }

    override fun showMethodFragment(phoneNumber: String, networkType: String) {
        val verificationFragment =
            supportFragmentManager.findFragmentByTag(VERIFICATION_FRAGMENT)

        // Removes the verification fragment if present, runs the removal and clears the back
        // stack, then adds the method fragment for the given number and network type.
        if (verificationFragment != null) {
            supportFragmentManager.beginTransaction().remove(verificationFragment).commit()
        }
        supportFragmentManager.executePendingTransactions()
        supportFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
        addFragmentWithTag(
            PhoneVerificationMethodFragment.newInstance(
                branding,
                phoneVerificationPresenter,
                phoneNumber,
                networkType
            ),
            R.id.flPhoneVerificationContainer,
            METHOD_FRAGMENT
        )
    }

    /**
     * Stores the branding, colors the toolbar and adds the verification fragment in ADD mode under
     * its tag.
     */
    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        this.branding = branding
        binding.tbPhoneVerification.setBackgroundColor(branding.theme.colors.primaryColor())
        binding.txtvPhoneVerificationToolbarTitle.setTextColor(branding.theme.colors.headerFont())
        addFragmentWithTag(
            PhoneVerificationFragment.newInstance(
                branding,
                phoneVerificationPresenter,
                userPhones,
                PhoneActionType.ADD
            ), R.id.flPhoneVerificationContainer,
            VERIFICATION_FRAGMENT
        )
        // Runs the add at once so setupToolbar's tag lookup in updateFragmentVisibility finds the
        // fragment.
        supportFragmentManager.executePendingTransactions()
        setupToolbar()
        binding.tbPhoneVerification.setNavigationOnClickListener { handleNavigationClick(it) }
    }

    override fun initScreen() {
        phoneVerificationPresenter.attachView(this)
    }

    override fun openMainWeb() {
        val intent = Intent(this, MainWebActivity::class.java).apply {
            // CLEAR_TOP reuses an existing MainWebActivity in the task instead of stacking a new
            // one.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra(INTENT_DASHBOARD_ENABLED, branding.dashboardEnabled)
        }

        startActivity(intent)
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
    }

    override fun openMainWebDelayed() {
        // After 500 ms, clears the task, starts MainWebActivity with the phoneVerificationSuccess
        // flag and finishes this activity.
        Handler().postDelayed({
            val intent = Intent(this, MainWebActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra("phoneVerificationSuccess", true)
                putExtra(INTENT_DASHBOARD_ENABLED, branding.dashboardEnabled)
            }

            startActivity(intent)
            overridePendingTransition(R.anim.fadein, R.anim.fadeout)
            finish()
        }, 500)
    }

    override fun showInfo() {
        showInfoToast()
    }

    override fun showToast() {
        showMessageToast(true)
    }

    override fun showLoading() {
        binding.flPhoneVerificationLoading.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.flPhoneVerificationLoading.visibility = View.VISIBLE
    }

    override fun showMessage(title: String?, message: String?) {
        // Writes the message into the code field of every PhoneValidationFragment in the fragment
        // list, adding one to errorCount for each fragment updated.
        supportFragmentManager.fragments
            .asSequence()
            .mapNotNull { it as? PhoneValidationFragment }
            .forEach {
                it.mPhoneCodeField.errorMessage = message
                it.mPhoneCodeField.errorTextView.text = message
                it.mPhoneCodeField.errorTextView.visibility = View.VISIBLE
                // With a single validation fragment, the third error shows the dialog; later
                // errors do not reach 3 again unless setErrorCount lowers the count.
                errorCount++
                if (errorCount == 3) {
                    showErrorDialog()
                }
            }
    }

    /**
     * Lets callers reset or change the count checked by showMessage.
     */
    fun setErrorCount(errorCount: Int) {
        this.errorCount = errorCount
    }

    /**
     * Like showMethodFragment, clears the verification fragment and back stack, then adds the
     * different-number fragment.
     */
    override fun onPhoneActionSelected(phoneVerificationActionType: PhoneActionType) {
        this.actionType = phoneVerificationActionType
        val verificationFragment =
            supportFragmentManager.findFragmentByTag(VERIFICATION_FRAGMENT)
        if (verificationFragment != null) {
            supportFragmentManager.beginTransaction().remove(verificationFragment).commit()
        }
        supportFragmentManager.executePendingTransactions()
        supportFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)

        addFragmentWithTag(
            PhoneVerificationDifferentNumberFragment.newInstance(
                branding,
                phoneVerificationPresenter,
                userPhones
            ),
            R.id.flPhoneVerificationContainer,
            DIFFERENT_NUMBER_FRAGMENT
        )
        actionType = PhoneActionType.ADD
    }

    companion object {
        private const val INTENT_USER_PHONES = "USER_PHONES"
        private const val INTENT_DASHBOARD_ENABLED = "dashboardEnabled"
        /**
         * These tags link the add calls with findFragmentByTag; renaming one breaks the lookups in
         * updateFragmentVisibility and the removal methods.
         */
        private const val VERIFICATION_FRAGMENT = "VERIFICATION_FRAGMENT"
        private const val VALIDATION_FRAGMENT = "VALIDATION_FRAGMENT"
        private const val DIFFERENT_NUMBER_FRAGMENT = "DIFFERENT_NUMBER_FRAGMENT"
        private const val METHOD_FRAGMENT = "METHOD_FRAGMENT"
        private const val REMOVAL_FRAGMENT = "REMOVAL_FRAGMENT"
    }
}
