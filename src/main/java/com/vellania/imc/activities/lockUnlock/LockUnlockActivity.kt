/*
 * Lets the user lock or unlock their credit file with a long press on a widget button, and shows
 * the current state. The status string comes from the "lockUnlockStatus" extra. It drives the
 * summary text, the button model, the "when to lock" banner and the protection-level fragment. A
 * completed long press starts the button animation, asks LockUnlockPresenter to change the state
 * and sets an OK result. The presenter, attached in initScreen, answers through the MessageView
 * callbacks, which stop the animation and refresh the screen. mLockStatus and mBranding are shared
 * by all of these paths. The banner's dismissal is kept in the "tapped_dismiss_on_lock_unlock"
 * preference.
 */
package com.vellania.imc.activities.lockUnlock

import com.vellania.imc.activities.BaseBrandedActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.alerts.LockUnlockPresenter
import app.branding.showPhoneToast
import app.enrollment.ui.ActivityViewBindingDelegate
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ActivityLockUnlockBinding
import com.vellania.imc.fragments.CreditLockInfoFragment
import com.vellania.imc.fragments.ProtectionLevelFragment
import com.zalmeto.epswidgetlibrary.view.containersection.WLContainerSectionModel
import com.zalmeto.epswidgetlibrary.view.lockUnlock.WLLockUnlockButton
import com.zalmeto.epswidgetlibrary.view.lockUnlock.WLLockUnlockButtonModel
import dagger.hilt.android.AndroidEntryPoint
import enrollment.view.MessageView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LockUnlockActivity : Hilt_LockUnlockActivity(), MessageView,
    WLLockUnlockButton.WLLockUnlockButtonListener {
    /*--------------------------------------- ATTRIBUTES -----------------------------------------*/

    @Inject
    lateinit var mPresenter: LockUnlockPresenter
    /**
     * Only the exact value "Unlocked" counts as unlocked; any other string is treated as locked.
     * It is set from the intent and replaced by updateLockStatus.
     */
    private lateinit var mLockStatus: String
    /**
     * Assigned in applyBranding. initScreen checks it is initialized, while showMessage,
     * updateLockStatus and onResume read it directly.
     */
    private lateinit var mBranding: Branding

    private val binding by ActivityViewBindingDelegate(this, ActivityLockUnlockBinding::inflate)

    /*---------------------------------------- BRANDING ------------------------------------------*/

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        this.mBranding = branding
        // The translucent flag is cleared and the system-bar flag added so that statusBarColor is
        // actually drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = branding.theme.colors.primaryColor()

        binding.tbLockUnlock.apply {
            background = ColorDrawable(branding.theme.colors.primaryColor())
            navigationIcon?.setTint(branding.theme.colors.headerFont())
        }
    }

    /*--------------------------------- ACTIVITY IMPLEMENTATION ----------------------------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the fizz transition applies to the entry of this screen.
        overridePendingTransition(R.anim.fizz_out, R.anim.fizz_in)
        super.onCreate(savedInstanceState)
        // Assigns only when the extra is present; a missing extra leaves mLockStatus unset.
        intent.getStringExtra("lockUnlockStatus")?.let { mLockStatus = it }

        // Registers this activity for the button's long-press callback, onLongPressComplete.
        binding.btnLockUnlock.listener = this
    }

    override fun initScreen() {
        mPresenter.attachView(this)
        binding.tbLockUnlock.setNavigationOnClickListener(::onBackClick)
        // Runs before the banner check because showWhenToLock also reads mLockStatus to choose its
        // text.
        updateSummary()

        // The banner appears on every launch until the user dismisses it once; the preference then
        // keeps it hidden.
        if (!preferences.getBoolean("tapped_dismiss_on_lock_unlock", false)) {
            showWhenToLock()
        }

        if (this::mBranding.isInitialized) {
            showInfoFragments(mBranding)
        }
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    /*--------------------------------- MESSAGE VIEW IMPLEMENTATION ------------------------------*/

    override fun showMessage(title: String?, message: String?) {
        // Stops the spinner and shows the support-phone toast; the title and message arguments are
        // not displayed.
        binding.btnLockUnlock.stopLULAnimation()
        showPhoneToast(mBranding.supportPhone)
    }

    /**
     * Presenter callback with the new state. It hides loading, stops the animation, stores the
     * status, then refreshes the summary, banner and fragments from it.
     */
    override fun updateLockStatus(lockStatus: String) {
        hideLoading()
        binding.btnLockUnlock.stopLULAnimation()

        this.mLockStatus = lockStatus
        updateSummary()

        if (!preferences.getBoolean("tapped_dismiss_on_lock_unlock", false))
            showWhenToLock()

        // The fragments are replaced only while the window's root view is shown.
        if (this.window.decorView.rootView.isShown) {
            showInfoFragments(mBranding)
        }
    }

    /*----------------------------- LOCK/UNLOCK BUTTON LISTENER IMPL -----------------------------*/

    override fun onLongPressComplete() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // A single 200 ms vibration at the default amplitude confirms the long press.
        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))

        binding.btnLockUnlock.startLULAnimation()

        lifecycleScope.launch(Dispatchers.Main) {

            // Sends true when the current status is "Unlocked" and false for any other value. The
            // coroutine is tied to lifecycleScope, so it is cancelled if the activity is
            // destroyed.
            mPresenter.updateLockState(
                when (mLockStatus) {
                    "Unlocked" -> true
                    else -> false
                }
            )
        }
        // Runs right after launch returns, before the dispatched coroutine starts. The caller
        // therefore receives LOCK_STATUS_UPDATED=true whatever updateLockState later reports.
        val intent = Intent()
        intent.putExtra("LOCK_STATUS_UPDATED", true)
        setResult(Activity.RESULT_OK, intent)
    }

    /*------------------------------ WIDETTE LIBRARY IMPLEMENTATION ------------------------------*/

    private fun updateSummary() {
        val summarySection = WLContainerSectionModel("Summary")
        val lockUnlockButton = WLLockUnlockButtonModel(mLockStatus)
        val summaryText = listOf(
            "Your Experian credit file is unlocked",
            "Your Experian credit file is locked"
        )

        binding.txtvCreditLockSummaryTitle.apply {
            // The slide animations are set on each call, so every text change slides in from the
            // left and out to the right.
            setInAnimation(this@LockUnlockActivity, android.R.anim.slide_in_left)
            setOutAnimation(this@LockUnlockActivity, android.R.anim.slide_out_right)
        }

        binding.csvLockUnlockAct.configure(summarySection)

        // Example: "Unlocked" gives index 0, the unlocked sentence; "Locked" or any other value
        // gives 1, the locked sentence.
        val statusIndex =
            when (mLockStatus) {
                "Unlocked" -> 0
                else -> 1
            }

        binding.txtvCreditLockSummaryTitle.setText(summaryText[statusIndex])
        binding.btnLockUnlock.configure(lockUnlockButton)
    }

    /*---------------------------------- INFO FRAGMENTS LOADING ----------------------------------*/

    @SuppressLint("CommitTransaction")
    private fun showInfoFragments(branding: Branding) {
        // Two separate transactions replace the info and protection-level containers. The tags let
        // either fragment be found by the fragment manager later.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_info_container_lock_unlock,
                CreditLockInfoFragment.newInstance(branding),
                "credit_lock_info_fragment"
            )
            .setCustomAnimations(R.anim.awcs_hold, R.anim.awcs_fade_out)
            .commit()

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_protection_level_container_lock_unlock,
                ProtectionLevelFragment.newInstance(branding, mLockStatus),
                "protection_level_fragment"
            )
            .setCustomAnimations(R.anim.awcs_hold, R.anim.awcs_fade_out)
            .commit()
    }

    /*-------------------------------- WHEN TO LOCK/UNLOCK HANDLING --------------------------------*/

    private fun showWhenToLock() {
        binding.flWhenToLock.visibility = View.VISIBLE
        binding.txtvDismissWhenToLock.setOnClickListener(::onDismissClick)

        // Exact match like updateSummary: only "Unlocked" shows the when-to-unlock texts; every
        // other status shows the when-to-lock texts.
        if (mLockStatus == "Unlocked") {
            binding.txtvWhenToLock.text =
                resources.getString(R.string.credit_lock_unlock_when_to_unlock)
            binding.txtvWhenToLockBody.text =
                resources.getString(R.string.credit_lock_unlock_when_to_unlock_info)
        } else {
            binding.txtvWhenToLock.text =
                resources.getString(R.string.credit_lock_unlock_when_to_lock)
            binding.txtvWhenToLockBody.text =
                resources.getString(R.string.credit_lock_unlock_when_to_lock_info)
        }
    }

    /*--------------------------------- BUTTON CLICK HANDLING ----------------------------------*/

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Runs the shared back animation, detaches the presenter so it stops calling this view,
        // then finishes the activity.
        onBackPressed()
        mPresenter.detachView(this)
        finish()
    }

    private fun onDismissClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // apply() writes the flag in the background; the banner is hidden immediately without
        // waiting for the write.
        preferences.edit().putBoolean("tapped_dismiss_on_lock_unlock", true).apply()
        binding.flWhenToLock.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()

        // Hides the banner again on every return to the screen once it has been dismissed.
        if (preferences.getBoolean("tapped_dismiss_on_lock_unlock", false)) {
            binding.flWhenToLock.visibility = View.GONE
        }

        // Reloads both info fragments on each resume, using the stored branding and the current
        // lock status.
        showInfoFragments(mBranding)
    }
}
