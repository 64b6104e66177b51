/*
 * Builds one ViewPager page per enrollment question. Each page shows a numbered title, the
 * question text and a radio group of answer buttons made in code, and each answer tap goes to the
 * EnrollmentVerificationPresenter. Pages are attached in instantiateItem and removed in
 * destroyItem. The returned root view also serves as the page key that isViewFromObject checks.
 * Branding only decides whether the answer buttons get the custom circle icon.
 */
package app.adapters

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import app.alerts.EnrollmentVerificationPresenter
import app.enrollment.ui.AppFonts
import app.util.DimensionConverter
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.EnrollmentVerification
import com.vellania.imc.databinding.ViewEnrollmentQuestionBinding
import com.joanzapata.iconify.IconDrawable
import com.joanzapata.iconify.fonts.FontAwesomeIcons

class EnrollmentQuestionPagerAdapter(private val context: Context,
                                      private var questionList: List<EnrollmentVerification.Question>,
                                      private val presenter: EnrollmentVerificationPresenter,
                                      private val branding: Branding?,
                                      private val questionTitleFormat: String) : PagerAdapter() {

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val binding = ViewEnrollmentQuestionBinding.inflate(LayoutInflater.from(collection.context), collection, false)

        // questionTitleFormat receives the 1-based page number and then the total; page 0 of 3
        // questions passes 1 and 3.
        val questionTitle = String.format(questionTitleFormat, position + 1, questionList.size)

        binding.enrollmentQuestionTitle.text = questionTitle
        binding.enrollmentQuestionTitle.typeface = AppFonts.getRobotoMedium()
        binding.questionContent.text = questionList[position].question
        binding.questionContent.typeface = AppFonts.getRobotoRegular()

        binding.questionAnswersRadioGroup.background = AppCompatResources.getDrawable(context, R.color.radio_group_background)

        // Each answer button is bound to the page position, not to its own index
        for (answer in questionList[position].answers) {
            val answerButton = createAnswerButton(position, answer)

            binding.questionAnswersRadioGroup.addView(answerButton)
        }

        // PagerAdapter expects instantiateItem to attach the page to the container itself;
        // destroyItem later removes this same view.
        collection.addView(binding.root)

        return binding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return questionList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // An identity check is enough because instantiateItem returns the page view itself as its
        // key.
        return view === `object`
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return questionList[position].question
    }

    /**
     * First records the answer against this page's question, then reports progress, then reports
     * the selection, passing the answer's choice id as an Int to both.
     */
    private fun handleAnswerClick(position: Int, answer: EnrollmentVerification.Question.Answer, view: View) {
        presenter.addAnswer(questionList[position], answer)
        presenter.updateProgress(position, answer.answerChoiceId.toInt())
        presenter.onAnswerSelected(position, answer.answerChoiceId.toInt())
    }

    private fun createAnswerButton(position: Int, answer: EnrollmentVerification.Question.Answer): RadioButton {
        val btn = RadioButton(context, null, 0, R.style.AppTheme)

        val rbLayoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)

        val iconDrawable = IconDrawable(context, FontAwesomeIcons.fa_circle_thin).sizeDp(24).color(ContextCompat.getColor(context, R.color.neutral_bell))

        // position is the page index, so no button on the first page gets a top margin and every
        // button on later pages gets 8dp.
        if (position != 0) {
            rbLayoutParams.topMargin = DimensionConverter.instance.dpToPx(8).toInt()
        }

        // The 8dp bottom margin and 6dp left padding apply to every button, whatever the page.
        rbLayoutParams.bottomMargin = DimensionConverter.instance.dpToPx(8).toInt()

        btn.setPadding(DimensionConverter.instance.dpToPx(6).toInt(), 0, 0, 0)
        btn.layoutParams = rbLayoutParams

        // With branding, the radio mark is replaced by a 24dp thin-circle icon tinted
        // neutral_bell; without branding, the style's default mark stays.
        if (branding != null) {
            btn.setButtonDrawable(iconDrawable)

            btn.buttonDrawable?.colorFilter = BlendModeColorFilter(ContextCompat.getColor(context, R.color.neutral_bell), BlendMode.SRC_ATOP)
        }

        btn.text = answer.answer

        btn.setOnClickListener {
            handleAnswerClick(position, answer, it)
        }

        return btn
    }
}
