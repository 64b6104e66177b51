/*
 * Runs the passive authentication screen: an intro layout with a start button gives way to a
 * progress layout whose Lottie animations and texts are replaced for each AuthStepState the
 * presenter sends. The injected presenter is attached in initScreen and drives the flow through
 * the AuthStepView callbacks. Those callbacks either show a step or move on to the enrollment
 * questions, the ID verification error or the main web screen, finishing this activity each time.
 * Branding received in applyBranding is kept and later used to recolor animation layers through
 * Lottie value callbacks, so it must arrive before any step is shown.
 */
package com.vellania.imc.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.alerts.PassiveAuthPresenter
import app.enrollment.ui.ActivityViewBindingDelegate
import com.airbnb.lottie.LottieAnimationView
import com.vellania.imc.R
import com.vellania.imc.api.dto.AuthStepState
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ActivityPassiveAuthBinding
import enrollment.view.AuthStepView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import javax.inject.Inject
import kotlinx.coroutines.delay

class PassiveAuthActivity : AuthStepView, Hilt_PassiveAuthActivity() {

    @Inject
    lateinit var mPresenter: PassiveAuthPresenter

    private val passiveAuthBinding by ActivityViewBindingDelegate(this, ActivityPassiveAuthBinding::inflate)
    /**
     * Set only in applyBranding; reading it in showAuthStep or openMainWeb before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBranding: Branding

    override fun initScreen() {
        mPresenter.attachView(this)
    }

    override fun showLoading() { }

    /**
     * Loads the bar animation and the step's main animation, recolors both, sets the texts and
     * starts playback. It then suspends for 3000 ms, so the step stays on screen at least that
     * long before the awaiting coroutine continues.
     */
    override suspend fun showAuthStep(authStep: AuthStepState) {

        with(passiveAuthBinding) {
            lavLoadingIndicator.setAnimation("Passive_Auth_Animation_Indeterminate_Bar.json")
            applyBarColors(lavLoadingIndicator)
            // The bar animation is the same for every step; only the main animation, its color key
            // paths and the texts come from authStep.
            lavMainAnimation.setAnimation(authStep.rawValue)
            applyMainColors(lavMainAnimation, authStep)

            txtvStepTitle.text = authStep.stepTitle
            txtvStepDescription.text = authStep.stepDescription

            lavLoadingIndicator.playAnimation()
            lavMainAnimation.playAnimation()
        }
        delay(3000)
    }

    /**
     * Colors the indeterminate bar: layers under the first key path get the primary bar color and
     * the background layer gets the secondary one. The leading and trailing ** wildcards match the
     * named layer at any depth and everything beneath it.
     */
    fun applyBarColors(animationBar: LottieAnimationView) {
        val primaryColor = mBranding.theme.colors.passiveAuthBarPrimary()
        val trackColor = mBranding.theme.colors.passiveAuthBarSecondary()
        applyKeyPathColor(
            animationBar,
            primaryColor,
            listOf(KeyPath("**", "PassiveAuth_Animation_Indetgerminate_Bar_Desktop Outlines", "**"))
        )

        applyKeyPathColor(
            animationBar,
            trackColor,
            listOf(KeyPath("**", "Indeterminate_Bar_Background Outlines", "**"))
        )
    }

    /**
     * The step supplies the three key-path lists, so which layers count as primary, secondary or
     * circle can differ per animation, while the colors themselves come from branding.
     */
    fun applyMainColors(animationMain: LottieAnimationView, authStep: AuthStepState) {
        val primaryColor = mBranding.theme.colors.passiveAuthPrimary()
        val trackColor = mBranding.theme.colors.passiveAuthSecondary()
        val circleColor = mBranding.theme.colors.passiveAuthCircle()
        applyKeyPathColor(animationMain, primaryColor, authStep.animationPrimaryKeys)
        applyKeyPathColor(animationMain, trackColor, authStep.animationSecondaryKeys)
        applyKeyPathColor(animationMain, circleColor, authStep.animationTertiaryKeys)
    }

    /**
     * Registers one callback per key path for both fill and stroke color, so shapes drawn either
     * way pick up the color. Each callback returns the captured color whenever Lottie asks for the
     * value.
     */
    fun applyKeyPathColor(
        animationView: LottieAnimationView,
        color: Int?,
        keyPaths: List<KeyPath>,
    ) {
        keyPaths.forEach {
            animationView.addValueCallback(it, LottieProperty.COLOR) { color }
            animationView.addValueCallback(it, LottieProperty.STROKE_COLOR) { color }
        }
    }

    /**
     * Like the other navigation methods, it starts the next screen with a slide in from the right
     * and finishes this one, so back does not return here.
     */
    override suspend fun openEnrollmentQuestions() {
        val intent = Intent(this, EnrollmentQuestionsActivity::class.java)
        val init: (Intent) -> Unit = {}
        init(intent)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        finish()
    }

    override fun openIdVerificationError() {
        val intent = Intent(this, IdVerificationErrorActivity::class.java)
        val init: (Intent) -> Unit = {}
        init(intent)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(passiveAuthBinding) {
            // The toolbar binding is nullable, so this setup is skipped in layouts that lack the
            // toolbar.
            tbPrePassiveAuth?.apply {
                navigationIcon?.setTint(this@PassiveAuthActivity.resources.getColor(R.color.white, null))
                setNavigationOnClickListener { onBackPressed() }
            }
            // Swaps the intro layout for the progress layout before starting the flow, so the
            // first step is drawn into a visible view.
            btnPrePassiveAuthStart.setOnClickListener {
                rlPrePassiveAuthMain.visibility = View.GONE
                llPassiveAuthMain.visibility = View.VISIBLE
                mPresenter.startAuthFlow()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells the presenter to cancel its jobs so they do not outlive this screen.
        mPresenter.cancelJobs()
    }

    override suspend fun openMainWeb() {
        val intent = Intent(this, MainWebActivity::class.java)
        val init: (Intent) -> Unit = {
            it.putExtra("dashboardEnabled", mBranding.dashboardEnabled)
        }
        init(intent)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        finish()
    }

    /**
     * Stores the branding for the later animation recoloring, then styles the start button with
     * the primary color, the large header font and the header font color.
     */
    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        this.mBranding = branding
        with(passiveAuthBinding) {
            btnPrePassiveAuthStart.setBackgroundColor(branding.theme.colors.primaryColor())
            branding.theme.fonts.headerLarge().applyToText(btnPrePassiveAuthStart)
            btnPrePassiveAuthStart.setTextColor(branding.theme.colors.headerFont())
            btnPrePassiveAuthStart.letterSpacing = 0.085f
        }
    }
}
