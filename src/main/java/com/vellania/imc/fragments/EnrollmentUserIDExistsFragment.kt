/*
 * Shows the enrollment page for a user ID that already exists: a title, a subtitle, help text with
 * links and two buttons. onViewCreated sets the fonts and wires both buttons, then asks the
 * presenter to show this view. The showPage override fills the widgets from the EnrollmentPage and
 * the theme, and it routes taps on links in the help text back to mPresenter.navigateTo. One
 * button leaves for the login screen, and the other submits the page through the presenter.
 */
package com.vellania.imc.fragments

import app.alerts.EnrollmentPresenter
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import com.vellania.imc.R
import com.vellania.imc.activities.LoginActivity
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentEnrollmentUserIdExistsBinding
import com.fentara.enrollment.page.EnrollmentPage
import com.fentara.enrollment.page.PageType
import com.fentara.util.EnrollmentTextUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import enrollment.view.EnrollmentPageView

@AndroidEntryPoint
class EnrollmentUserIDExistsFragment :
    Hilt_EnrollmentUserIDExistsFragment(R.layout.fragment_enrollment_user_id_exists),
    EnrollmentPageView {

    @Inject
    lateinit var mPresenter: EnrollmentPresenter

    private val binding: FragmentEnrollmentUserIdExistsBinding by viewBinding(FragmentEnrollmentUserIdExistsBinding::bind)

    override val pageType: PageType
        get() = PageType.INTERNAL_USER_ID_EXISTS_PAGE

    val contentView: View?
        get() = view

    override fun showPage(page: EnrollmentPage, branding: Branding) {
        binding.textviewUserexistspageTitle.also {
            applyTitleStyle(it, branding.theme)
            it.text = page.title
        }

        binding.textviewUserexistspageSubtitle.also {
            applySubtitleStyle(it, branding.theme)
            it.text = page.subtitle
        }

        // The handholding text is turned into linked text by EnrollmentTextUtils, and a tap on a
        // link passes that link's target to the presenter for navigation.
        binding.textviewUserexistspageHandholding.also {
            applyHandholdingStyle(it, branding.theme)
            it.text = EnrollmentTextUtils.parseLinkedText(page.handholding) { target ->
                mPresenter.navigateTo(target)
            }
            // Without LinkMovementMethod, a TextView does not send taps to the clickable spans in
            // its text, so the links would not respond.
            it.movementMethod = LinkMovementMethod.getInstance()
        }

        // The exit button shows the page's cta text and uses the filled theme.
        binding.progressbuttonUserexistspageExit.also {
            it.applyTheme(branding.theme)
            it.text = page.cta
        }

        // The continue button uses the text theme, and its label comes from the app's login string
        // rather than from the page.
        binding.progressbuttonUserexistspageContinue.also {
            it.applyTextTheme(branding.theme)
            it.text = getString(R.string.login)
        }
    }

    override fun showError(e: Throwable?) {

    }

    fun onPageShown() {

    }

    fun onPageHidden() {

    }

    override fun applyBranding(branding: Branding) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textviewUserexistspageHandholding.typeface = AppFonts.robotoRegular
        binding.textviewUserexistspageTitle.typeface = AppFonts.robotoRegular
        binding.textviewUserexistspageSubtitle.typeface = AppFonts.robotoRegular

        // The continue button submits the page through the presenter, just as the CTA on the error
        // page does.
        binding.progressbuttonUserexistspageContinue.setOnClickListener {
            mPresenter.validateAndSubmitPage(this)
        }

        // Exit skips the presenter: it starts LoginActivity and then finishes the host activity,
        // and the finish is skipped if the fragment is detached.
        binding.progressbuttonUserexistspageExit.setOnClickListener {
            startActivity(LoginActivity.newIntent(activity))
            activity?.finish()
        }

        mPresenter.showPage(this)
    }
}
