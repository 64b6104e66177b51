/*
 * Shows a loading screen whose animation is chosen from an AuthStepState, and sets fonts on its
 * two text views once the view exists.
 */
package com.vellania.imc.widgets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.vellania.imc.R
import com.vellania.imc.api.dto.AuthStepState
import com.vellania.imc.databinding.LoginInterstitialBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding

class LoginInterstitial : Fragment(R.layout.login_interstitial) {
    private val binding: LoginInterstitialBinding by viewBinding(LoginInterstitialBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lifecycleScope uses Main.immediate, so this coroutine sets and starts the animation
        // before launch returns, then suspends in the delay.
        val uiJob: Job = lifecycleScope.launch() {
            startAnimation(AuthStepState.VERIFICATION_TAKING_LONG_TIME)
        }
        // This coroutine is dispatched rather than run at once, so it starts after the typefaces
        // are set and restarts the same animation.
        lifecycleScope.launch ( Dispatchers.Main) {
            startAnimation(AuthStepState.VERIFICATION_TAKING_LONG_TIME)
            uiJob.join()
        }
        binding.interstitialTitle.typeface = AppFonts.robotoMedium
        binding.txtvMakingSure.typeface = AppFonts.robotoRegular
    }

    private suspend fun startAnimation(state: AuthStepState) {
        binding.loginLoadingAnimation.setAnimation(state.rawValue)
        binding.loginLoadingAnimation.playAnimation()
        // Both coroutines belong to the fragment's lifecycleScope, so this wait is cancelled when
        // the fragment is destroyed.
        delay(3000)
    }

    companion object {
        const val LOGIN_INTERSTITIAL_TAG = "login_interstitial_tag"
    }
}
