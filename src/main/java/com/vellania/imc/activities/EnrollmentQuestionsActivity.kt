/*
 * Runs an identity-verification question flow as the view for EnrollmentVerificationPresenter. The
 * presenter drives it through the EnrollmentStepView callbacks, and the activity turns each
 * callback into pager moves, answer icons, alerts or a switch between content, progress, retry and
 * failure panels. applyBranding stores the branding, colours the views and only then calls
 * loadEnrollmentVerification, so any callback caused by that load already sees the stored
 * branding. The branding and dashboardEnabled fields carry data from applyBranding to showSteps,
 * the failure subtitle and finishStep.
 */
package com.vellania.imc.activities

import app.adapters.EnrollmentQuestionPagerAdapter
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.vellania.imc.R
import com.vellania.imc.adapters.CustomViewPager
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.EnrollmentVerification.Question
import com.vellania.imc.api.errorhandling.exceptions.NoConnectivityException
import com.vellania.imc.databinding.ActivityEnrollmentQuestionsBinding
import com.joanzapata.iconify.IconDrawable
import com.joanzapata.iconify.fonts.FontAwesomeIcons
import dagger.hilt.android.AndroidEntryPoint
import app.enrollment.ui.ActivityViewBindingDelegate
import app.branding.showMessageToast
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.alerts.EnrollmentVerificationPresenter
import enrollment.view.EnrollmentStepView

@AndroidEntryPoint
class EnrollmentQuestionsActivity : Hilt_EnrollmentQuestionsActivity(), EnrollmentStepView {

    /**
     * Injected by Hilt and attached to this view in initScreen; every button and page listener
     * forwards to it.
     */
    @Inject lateinit var presenter: EnrollmentVerificationPresenter

    /**
     * Every view access in this class goes through this binding.
     */
    private val binding: ActivityEnrollmentQuestionsBinding by ActivityViewBindingDelegate(this, ActivityEnrollmentQuestionsBinding::inflate)
    private lateinit var enrollmentPagerAdapter: EnrollmentQuestionPagerAdapter
    /**
     * Stays null until applyBranding runs; it is read for the failure subtitle and passed as is to
     * the pager adapter.
     */
    private var branding: Branding? = null
    /**
     * Set from the branding and forwarded unchanged as the "dashboardEnabled" extra in finishStep.
     */
    private var dashboardEnabled: Boolean? = null

    /**
     * Thrown by checkVisibility for any value other than VISIBLE or INVISIBLE, so View.GONE is
     * rejected.
     */
    class InvalidVisibilityArgumentException : IllegalArgumentException(
            "Passed a bad visibility value. Must be either View.VISIBLE or View.INVISIBLE")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
    }

    /**
     * With a null listener the OK button only closes the dialog; no caller in this class passes a
     * listener.
     */
    private fun showAlert(title: String, message: String, listener: ((DialogInterface, Int) -> Unit)? = null) {
        val builder = AlertDialog.Builder(this).apply {
            setPositiveButton(getString(R.string.okButtonLabel), listener?.let { l -> DialogInterface.OnClickListener(l) })
            setTitle(title)
            setMessage(message)
        }

        builder.create().show()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.enrollmentQuestionToolbar)
        val actionBar = supportActionBar
        actionBar?.let {
            it.setTitle(getString(R.string.idVerificationTitle))
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }

        // On any page after the first, the arrow hands the current page index to
        // presenter.goToQuestion instead of leaving. For example, on page 2 it calls
        // goToQuestion(2), and only page 0 falls back to onBackPressed.
        binding.enrollmentQuestionToolbar.setNavigationOnClickListener {
            if (binding.enrollmentQuestionViewpager.currentItem != 0) {
                presenter.goToQuestion(binding.enrollmentQuestionViewpager.currentItem)
            } else {
                onBackPressed()
            }
        }
    }

    private fun showCompleteFailureSubtitle(message: String?) {
        // The subtitle is chosen in order: the given message, then the branding's "manual_auth"
        // logout cause, then the default string. A missing branding, map or key gives "", which
        // skips to the next choice.
        val manualAuthCause = branding?.logoutCauses?.get("manual_auth") ?: ""
        when {
            !message.isNullOrEmpty() -> binding.completeFailureSubtitle.text = message
            manualAuthCause.isNotEmpty() -> binding.completeFailureSubtitle.text = manualAuthCause
            else -> binding.completeFailureSubtitle.text = getString(R.string.unable_to_proceed_subtitle)
        }
    }

    private fun showNoConnectivity() {
        showMessageToast(true)
    }

    private fun setCompleteFailureVisibility(visibility: Int) {
        checkVisibility(visibility)

        binding.closeViewButton.visibility = visibility
        binding.completeFailureViewContainer.visibility = visibility
    }

    private fun setProgressVisibility(visibility: Int) {
        checkVisibility(visibility)

        binding.progressBar.visibility = visibility
    }

    private fun setContentVisibility(visibility: Int) {
        checkVisibility(visibility)

        binding.enrollmentQuestionViewpager.visibility = visibility
        binding.enrollmentQuestionContinueButtonContainer.visibility = visibility
        binding.enrollmentQuestionButton.visibility = visibility
    }

    private fun setRetryVisibility(visibility: Int) {
        checkVisibility(visibility)

        binding.enrollmentQuestionsMainRetryContainer.visibility = visibility
    }

    private fun setSubtitleVisibility(visibility: Int) {
        checkVisibility(visibility)

        binding.identityVerificationSubtitle.visibility = visibility
    }

    /**
     * Panels only switch between VISIBLE and INVISIBLE, so hidden views keep their layout space.
     */
    private fun checkVisibility(visibility: Int) {
        if (!(visibility == View.VISIBLE || visibility == View.INVISIBLE)) {
            throw InvalidVisibilityArgumentException()
        }
    }

    override fun initScreen() {
        // The view is attached before any listener below can call the presenter.
        presenter.attachView(this)
        binding.enrollmentQuestionButton.setOnClickListener {
            // advanceQuestion runs on the main thread, as it moves the pager and its views. The
            // page index is read when the coroutine runs, not at click time.
            lifecycleScope.launch(Dispatchers.Main) {
                presenter.advanceQuestion(binding.enrollmentQuestionViewpager.getCurrentItem())
            }
        }
        binding.enrollmentQuestionsMainRetryButton.setOnClickListener {
            presenter.loadEnrollmentVerification()
        }
        binding.closeViewButton.setOnClickListener {
            presenter.routeAfterBranding()
        }
    }

    /**
     * Shows the upload popup with a single OK button and no progress bar.
     */
    override fun showProgress() {
        showAlert(getString(R.string.uploadPopupTitle), getString(R.string.uploadPopupText))
    }

    /**
     * Only hides the progress bar and leaves the other panels as they are.
     */
    override fun showLoading() {
        setProgressVisibility(View.INVISIBLE)
    }

    override fun setEnabled(enabled: Boolean) {
        binding.enrollmentQuestionButton.isEnabled = enabled
    }

    /**
     * Resets every RadioButton in the page's choices group except the one at index to a thin grey
     * circle, so the chosen one keeps whatever updateProgress drew. Index is matched against the
     * child position, so non-RadioButton children still count. For example, with children
     * [RadioButton, RadioButton, RadioButton] and index 1, children 0 and 2 are reset. If the page
     * has no R.id.choices view, the !! throws.
     */
    override fun showStep(position: Int, index: Int) {
        val view = binding.enrollmentQuestionViewpager.getChildAt(position)
        val choices = view.findViewById<RadioGroup>(R.id.choices)!!

        for (i in 0 until choices.childCount) {
            val button = choices.getChildAt(i)

            if (button !is RadioButton) {
                continue
            }

            if (i == index) {
                continue
            }

            button.setButtonDrawable(IconDrawable(this, FontAwesomeIcons.fa_circle_thin).sizeDp(24)
                    .color(ContextCompat.getColor(this, R.color.grey_2)))
        }
    }

    /**
     * Moving the pager to a new page fires onPageSelected, which asks the presenter for a new
     * continue label; selectStep does the same.
     */
    override fun showCount(position: Int) {
        binding.enrollmentQuestionViewpager.currentItem = position
    }

    override fun showTitle(buttonText: String) {
        binding.enrollmentQuestionButton.text = buttonText
    }

    /**
     * Hides everything except the progress bar, via goNext.
     */
    override fun hideLoading() {
        goNext()
    }

    /**
     * Opens LoginActivity and finishes this activity, so Back does not return to the questions.
     */
    override fun showSuccess() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }

    /**
     * Shows only the complete-failure panel and close button; the close button routes on through
     * presenter.routeAfterBranding.
     */
    override fun showWarning(message: String?) {
        showCompleteFailureSubtitle(message)
        setSubtitleVisibility(View.INVISIBLE)
        setContentVisibility(View.INVISIBLE)
        setProgressVisibility(View.INVISIBLE)
        setRetryVisibility(View.INVISIBLE)
        setCompleteFailureVisibility(View.VISIBLE)
    }

    /**
     * A connectivity failure also shows a toast. Every failure ends with only the retry panel
     * visible, and its button reloads the verification.
     */
    override fun showFailure(throwable: Throwable) {
        if (throwable is NoConnectivityException) {
            showNoConnectivity()
        }
        setSubtitleVisibility(View.INVISIBLE)
        setContentVisibility(View.INVISIBLE)
        setRetryVisibility(View.VISIBLE)
        setProgressVisibility(View.INVISIBLE)
        setCompleteFailureVisibility(View.INVISIBLE)
    }

    /**
     * A connectivity error shows only the toast. Any other error shows an alert, which uses the
     * default message when the given one is null or empty.
     */
    override fun showErrorMessage(throwable: Throwable, message: String?) {
        if (throwable is NoConnectivityException) {
            showNoConnectivity()
        } else {
            showAlert(getString(R.string.uploadErrorTitle),
                    if (message.isNullOrEmpty()) getString(R.string.uploadErrorMessage) else message)
        }
    }

    /**
     * Shows the subtitle and the question content and hides the retry, progress and failure
     * panels, which is the normal answering state.
     */
    override fun hideKeyboard() {
        setSubtitleVisibility(View.VISIBLE)
        setContentVisibility(View.VISIBLE)
        setRetryVisibility(View.INVISIBLE)
        setProgressVisibility(View.INVISIBLE)
        setCompleteFailureVisibility(View.INVISIBLE)
    }

    /**
     * NEW_TASK together with CLEAR_TASK drops this activity and everything below it from the task
     * before MainWebActivity opens.
     */
    override fun finishStep() {
        val intent = Intent(this, MainWebActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("dashboardEnabled", dashboardEnabled)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }

    override fun refreshStep() {
        showAlert(getString(R.string.restartEnrollmentTitle), getString(R.string.restartEnrollmentMessage))
    }

    /**
     * Toolbar, progress bar and buttons are recoloured before loading starts, so the first screen
     * already carries the brand colours.
     */
    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        this.branding = branding

        binding.progressBar.indeterminateDrawable?.setColorFilter(branding.theme.colors.primaryColor(), PorterDuff.Mode.SRC_ATOP)

        binding.enrollmentQuestionToolbar.visibility = View.VISIBLE
        binding.enrollmentQuestionToolbar.setBackgroundColor(branding.theme.colors.primaryColor())
        binding.enrollmentQuestionToolbar.setTitleTextColor(branding.theme.colors.textColor())
        binding.enrollmentQuestionToolbar.navigationIcon?.setColorFilter(branding.theme.colors.textColor(), PorterDuff.Mode.SRC_ATOP)

        binding.enrollmentQuestionsMainRetryButton.setBackgroundColor(branding.buttons.secondary.bgColor())
        binding.enrollmentQuestionsMainRetryButton.setTextColor(branding.buttons.secondary.textColor())
        binding.enrollmentQuestionButton.button.setTextColor(branding.buttons.primary.textColor())
        // The same shape is set on both buttons. The close button's setBackgroundColor then
        // replaces its background with a plain colour, so the rounded primary shape stays only on
        // enrollmentQuestionButton.
        val shape = GradientDrawable().apply {
            setColor(branding.buttons.primary.bgColor())
            cornerRadius = resources.getDimension(R.dimen.enrollmentQuestionCornerRadius)
        }
        binding.enrollmentQuestionButton.button.background = shape

        binding.closeViewButton.button.background = shape
        binding.closeViewButton.button.setBackgroundColor(branding.buttons.secondary.bgColor())
        binding.closeViewButton.button.setTextColor(branding.buttons.secondary.textColor())
        binding.closeViewButton.button.letterSpacing = 0.085f
        binding.enrollmentQuestionButton.button.letterSpacing = 0.085f

        dashboardEnabled = branding.dashboardEnabled

        // start enrollment after branding is applied
        presenter.loadEnrollmentVerification()
    }

    /**
     * Goes to PrepayActivity and finishes this activity.
     */
    override fun goBack() {
        val intent = Intent(this, PrepayActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }

    /**
     * Leaves only the progress bar visible while the presenter works.
     */
    override fun goNext() {
        setSubtitleVisibility(View.INVISIBLE)
        setContentVisibility(View.INVISIBLE)
        setRetryVisibility(View.INVISIBLE)
        setProgressVisibility(View.VISIBLE)
        setCompleteFailureVisibility(View.INVISIBLE)
    }

    override fun selectStep(position: Int) {
        binding.enrollmentQuestionViewpager.currentItem = position
    }

    /**
     * The adapter gets the branding as it is now, which is null if applyBranding has not yet run.
     */
    override fun showSteps(questions: List<Question>) {
        val yesText = getString(R.string.alert_yes)
        enrollmentPagerAdapter = EnrollmentQuestionPagerAdapter(this, questions, presenter, branding, yesText)

        binding.enrollmentQuestionViewpager.run {
            // A limit equal to the question count keeps every page alive, so icons set by showStep
            // and updateProgress survive swipes.
            offscreenPageLimit = questions.size
            pageMargin = resources.getDimensionPixelSize(R.dimen.enrollment_question_view_pager_margin)
            clipToPadding = false
            // Swiping starts limited to SwipeDirection.LEFT; the listener and updateProgress widen
            // it to ALL.
            setAllowedSwipeDirection(CustomViewPager.SwipeDirection.LEFT)
            adapter = enrollmentPagerAdapter
        }

        val pageListener = object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // This is checked on every scroll callback, so the direction follows
                // presenter.isAllAnswered() both ways while the user drags.
                if (presenter.isAllAnswered()) {
                    binding.enrollmentQuestionViewpager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.ALL)
                } else {
                    binding.enrollmentQuestionViewpager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.LEFT)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {

                val nextStepText: String = getString(R.string.enrollment_questions_next)
                val completeText: String = getString(R.string.enrollment_questions_complete)

                // The presenter gets both labels and the position, and decides which text the
                // continue button shows.
                presenter.updateContinueLabel(position, completeText, nextStepText)
            }
        }
        binding.enrollmentQuestionViewpager.addOnPageChangeListener(pageListener)
        // Adding a listener does not report the page already shown, so it is called once by hand
        // to set the first label.
        pageListener.onPageSelected(binding.enrollmentQuestionViewpager.currentItem)
    }

    /**
     * Marks the chosen child with a grey check circle, leaving non-RadioButton children alone.
     * canSwipe can only widen swiping to ALL; a false value changes nothing, and the page listener
     * narrows it again on the next scroll if not all questions are answered.
     */
    override fun updateProgress(position: Int, index: Int, canSwipe: Boolean) {
        val view = binding.enrollmentQuestionViewpager.getChildAt(position)
        val choices = view.findViewById<RadioGroup>(R.id.choices)!!
        val button = choices.getChildAt(index)

        val drawable = IconDrawable(this, FontAwesomeIcons.fa_check_circle).sizeDp(24)
                .color(ContextCompat.getColor(this, R.color.grey_2))

        if (button is RadioButton) {
            button.setButtonDrawable(drawable)
        }

        if (canSwipe) {
            binding.enrollmentQuestionViewpager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.ALL)
        }
    }
}
