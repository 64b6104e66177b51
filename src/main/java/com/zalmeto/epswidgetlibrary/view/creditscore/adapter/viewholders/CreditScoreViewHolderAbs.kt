/*
 * Shared helpers for credit-score list view holders, used to fill bureau names, scores, ratings,
 * score changes and update dates into the views of a ViewBinding, and to drive a Lottie gauge. A
 * score is placed in one of five bands from 300 to 850; the band picks the animation file, and the
 * score's offset from 300 sets the frame where playback stops. Date text is parsed with fixed
 * patterns in the default locale and shown as a short month name, day and four-digit year.
 * Subclasses pass in their own views, and all helpers read resources through the binding's root
 * context.
 */
package com.zalmeto.epswidgetlibrary.view.creditscore.adapter.viewholders

import android.text.Html
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.zalmeto.epswidgetlibrary.R.drawable
import com.zalmeto.epswidgetlibrary.R.string
import com.zalmeto.epswidgetlibrary.contract.WLDataModel
import com.zalmeto.epswidgetlibrary.contract.WLRecyclerViewHolder
import com.zalmeto.epswidgetlibrary.view.creditscore.WLCreditScoreItem
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

internal abstract class CreditScoreViewHolderAbs<T : WLDataModel>(
    open val binding: ViewBinding
) : WLRecyclerViewHolder<T>(binding) {

    /**
     * Each concrete holder supplies its own typeface handling; no helper shown here calls it.
     */
    abstract fun updateFontFace()

    internal fun setBureauName(
        bureauNameTv: TextView?,
        bureauName: String,
        nameAndTitleTv: TextView? = null
    ) {
        // Html.fromHtml parses this markup, so the name is shown with a superscript registered
        // mark after it.
        val reservedSymbol = "<sup>\u00AE</sup>"
        val spannableString = SpannableString(reservedSymbol)
        spannableString.setSpan(RelativeSizeSpan(2f), 0, 0, 0)
        // The same text goes to both views, and a null view is skipped.
        bureauNameTv?.text = Html.fromHtml(bureauName + spannableString)
        nameAndTitleTv?.text = Html.fromHtml(bureauName + spannableString)
    }

    @Throws(ParseException::class)
    internal fun getLastUpdate(dataModel: WLCreditScoreItem): String? {
        val dateFormat = SimpleDateFormat(CUSTOM_DATE_TIME_FORMAT, Locale.getDefault())
        // SimpleDateFormat.parse throws ParseException when there is no matching date at the start
        // of the text, including for a null lastUpdated, which becomes an empty string here.
        val lastUpdatedDate = dateFormat.parse(dataModel.lastUpdated.orEmpty())

        // Elapsed milliseconds divided by a whole day truncate toward zero, so 36 hours ago gives
        // "1".
        return (
            (Calendar.getInstance().timeInMillis - (lastUpdatedDate?.time ?: 0L)) / ONE_DAY_IN_MS
        ).toString()
    }

    /**
     * The month index is zero-based, as in Date.getMonth, so 0 gives the first short month name of
     * the default locale; an index outside the array gives an empty string.
     */
    private fun getMonthString(month: Int): String = DateFormatSymbols().shortMonths.getOrNull(
        month
    ).orEmpty()

    internal fun getUpdateFrequency(frequencyValue: String?): String? {
        // Rejects null, non-numeric, blank and values of 98 or more, so no frequency text is shown
        // for them.
        if (frequencyValue == null || frequencyValue.toIntOrNull() == null ||
            frequencyValue.isBlank() || frequencyValue.toInt() >= MAX_FREQUENCY_VALUE
        ) {
            return null
        }
        // Matching is on the raw string, so "01" is not monthly and falls to the custom text, as
        // does "24", which yields update_custom_months filled with "24".
        return when (frequencyValue) {
            FREQUENCY_MONTHLY -> context.getString(string.update_monthly)
            FREQUENCY_QUARTERLY -> context.getString(string.update_quarterly)
            FREQUENCY_BIANNUALLY -> context.getString(string.update_biannually)
            FREQUENCY_ANNUALLY -> context.getString(string.update_annually)
            else -> {
                context.getString(string.update_custom_months, frequencyValue)
            }
        }
    }

    internal fun setBureauScores(
        score: String?,
        bureauCreditScoreRatingText: String?,
        bureauCreditScoreTextView: TextView,
        bureauCreditScoreRatingTextView: TextView
    ) {
        when {
            // With no score, the number view is shrunk, unpadded and hidden, and the rating view
            // shows the no-score message in its place.
            score.isNullOrBlank() -> {
                with(bureauCreditScoreTextView) {
                    setTextSize(COMPLEX_UNIT_SP, CREDIT_NO_SCORE_TEXT_SIZE)
                    setPadding(0, 0, 0, 0)
                    visibility = View.GONE
                }
                bureauCreditScoreRatingTextView.text = binding.root.context.resources.getString(
                    string.no_score_available
                )
            }
            else -> {
                with(bureauCreditScoreTextView) {
                    text = score
                    setTextSize(COMPLEX_UNIT_SP, BUREAU_SCORE_TEXT_SIZE)
                    visibility = View.VISIBLE
                }
                bureauCreditScoreRatingTextView.text = bureauCreditScoreRatingText
            }
        }
    }

    internal fun LottieAnimationView.setChartData(averageScore: Int?) {
        // Any score of at least 300 goes through getProgressFrame; above 850 no band matches, so
        // no animation file is set and the max frame is 0.
        if (averageScore != null && averageScore >= CREDIT_SCORE_RANGE.first) {
            // The argument runs first, so getProgressFrame loads the band's animation before the
            // max frame is applied to it.
            setMaxFrame(getProgressFrame(this, averageScore))
            speed = ANIM_SPEED
            playAnimation()
        } else {
            // Missing or too low score: play only the start of the very poor animation
            setAnimation(ANIMATION_VERY_POOR)
            setMaxFrame(10)
            playAnimation()
        }
    }

    internal fun LottieAnimationView.setSelectedChartData(
        experian: Int?,
        transunion: Int?,
        equifax: Int?,
        selectedBureau: String
    ) {
        // The bureau is matched by case-insensitive substring, and any name without experian or
        // transunion is treated as Equifax; a null score for the chosen bureau leaves the view
        // untouched.
        if (selectedBureau.lowercase(Locale.ROOT).contains(EXPERIAN)) {
            if (experian != null) {
                setMaxFrame(getProgressFrame(this, experian))
                speed = ANIM_SPEED
                playAnimation()
            }
        } else if (selectedBureau.lowercase(Locale.ROOT).contains(TRANSUNION)) {
            if (transunion != null) {
                setMaxFrame(getProgressFrame(this, transunion))
                speed = ANIM_SPEED
                playAnimation()
            }
        } else {
            if (equifax != null) {
                setMaxFrame(getProgressFrame(this, equifax))
                speed = ANIM_SPEED
                playAnimation()
            }
        }
    }

    internal fun setLastAndNextUpdatedDatesUI(
        lastUpdated: String?,
        frequencyValue: String?,
        nextUpdateTextView: TextView,
        lastUpdatedTextView: TextView
    ) {
        // This pattern reads only the date part, and the same formatter is used for both the last
        // and the next update.
        val dateFormat = SimpleDateFormat(CUSTOM_DATE_FORMAT, Locale.getDefault())

        // get last updated date for bureau
        if (!lastUpdated.isNullOrBlank()) {
            // Date.year counts from 1900, so 1900 is added back to get a four-digit year.
            dateFormat.parse(lastUpdated)?.let {
                lastUpdatedTextView.text =
                    binding.root.context.resources.getString(
                        string.updated,
                        ("${getMonthString(it.month)} ${it.date}"),
                        (it.year + 1900).toString()
                    )
            }
        } else {
            // A blank or null lastUpdated clears the text, and the next-update step then counts
            // from the epoch.
            lastUpdatedTextView.text = ""
        }
        // get next update date for bureau
        frequencyValue?.toIntOrNull()?.let { frequency ->
            if (!frequencyValue.isNullOrBlank() && frequency < MAX_FREQUENCY_VALUE) {
                // Calendar.add moves forward by whole months and clamps the day, so the 31st plus
                // one month lands on the last day of a shorter month.
                val calendar = Calendar.getInstance()
                // A blank last date falls back to Date(0), the epoch.
                val oldTime = lastUpdated?.takeIf { it.isNotBlank() }?.let { dateFormat.parse(it) } ?: Date(0)
                calendar.time = oldTime
                calendar.add(Calendar.MONTH, frequency)
                nextUpdateTextView.text =
                    context.resources.getString(
                        string.append_dot_next_updated_text,
                        (
                            binding.root.context.resources.getString(
                                string.next_update,
                                ("${getMonthString(calendar.time.month)} ${calendar.time.date}"),
                                (calendar.time.year + 1900).toString()
                            )
                            )
                    )
                nextUpdateTextView.visibility = View.VISIBLE
            } else {
                // When the frequency is not an integer, the outer let is skipped, so this view
                // keeps its previous visibility.
                nextUpdateTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Loads the band's animation file into the view and returns the stop frame, scaled linearly
     * from the score's offset above 300.
     */
    private fun getProgressFrame(
        lottieAnimationView: LottieAnimationView,
        averageScore: Int
    ): Int {
        val animationFrame = when {
            // For example, 400 gives (400 - 300) / 199 * 73 = 36.68, truncated to frame 36.
            VERY_POOR_RANGE.contains(averageScore) -> {
                // 73 - Skip to a frame where very poor ends
                lottieAnimationView.setAnimation(ANIMATION_VERY_POOR)
                ((averageScore - CREDIT_SCORE_RANGE.first) / 199.0f * 73).toInt()
            }
            POOR_RANGE.contains(averageScore) -> {
                // 110 - Skip to a frame where poor ends
                lottieAnimationView.setAnimation(ANIMATION_POOR)
                ((averageScore - CREDIT_SCORE_RANGE.first) / 300.0f * 110).toInt()
            }
            FAIR_RANGE.contains(averageScore) -> {
                // 132 - Skip to a frame where fair ends
                lottieAnimationView.setAnimation(ANIMATION_FAIR)
                ((averageScore - CREDIT_SCORE_RANGE.first) / 360.0f * 132).toInt()
            }
            // For example, 700 gives (700 - 300) / 480 * 176 = 146.67, truncated to frame 146.
            GOOD_RANGE.contains(averageScore) -> {
                // 176 - Skip to a frame where good ends
                lottieAnimationView.setAnimation(ANIMATION_GOOD)
                ((averageScore - CREDIT_SCORE_RANGE.first) / 480.0f * 176).toInt()
            }
            VERY_GOOD_RANGE.contains(averageScore) -> {
                // 201 - Skip to a frame where very good ends
                lottieAnimationView.setAnimation(ANIMATION_VERY_GOOD)
                ((averageScore - CREDIT_SCORE_RANGE.first) / 550.0f * 201).toInt()
            }
            else -> 0
        }
        return animationFrame
    }

    /**
     * A positive change shows its value with an up arrow, and a negative one shows its absolute
     * value with a down arrow, so -7 shows "7". Zero shows a dash with no arrow.
     */
    internal fun updateDeltaUi(
        deltaTextView: TextView,
        deltaImageView: ImageView,
        delta: Int?
    ) {
        when {
            delta != null && delta > 0 -> {
                deltaTextView.text = "$delta"
                deltaImageView.setImageResource(drawable.arrow_up)
                deltaImageView.visibility = View.VISIBLE
            }
            delta == 0 -> {
                deltaTextView.text = "-"
                deltaImageView.visibility = View.GONE
            }
            delta != null -> {
                deltaTextView.text = "${abs(delta)}"
                deltaImageView.setImageResource(drawable.arrow_down)
                deltaImageView.visibility = View.VISIBLE
            }
            else -> {
                // A null change gets the smaller no-score size, a 40-pixel left inset and a dash,
                // and INVISIBLE keeps the arrow's space in the layout.
                with(deltaTextView) {
                    setTextSize(COMPLEX_UNIT_SP, CREDIT_NO_SCORE_TEXT_SIZE)
                    setPadding(40, 0, 0, 0)
                    text = "-"
                }
                deltaImageView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * This member extension is chosen over the standard one inside this class and returns null
     * instead of throwing for text that is not a base-10 Int, such as "12a" or a value beyond the
     * Int range.
     */
    fun String.toIntOrNull(): Int? = try {
        this.toInt()
    } catch (e: NumberFormatException) {
        null
    }

    /**
     * The binding's root context is read on first use and then reused by getUpdateFrequency and
     * the next-update text.
     */
    private val context by lazy {
        binding.root.context
    }

    companion object {
        const val CREDIT_SCORE_TEXT_SIZE = 40f
        const val CREDIT_NO_SCORE_TEXT_SIZE = 16f
        const val BUREAU_SCORE_TEXT_SIZE = 24f
        const val CREDIT_RATING_TEXT_SIZE = 18f
        const val CREDIT_RATING_NO_SCORE_TEXT_SIZE = 11f
        const val SINGLE_CREDIT_NO_SCORE_TEXT_SIZE = 20f
        const val SINGLE_CREDIT_RATING_NO_SCORE_TEXT_SIZE = 14f

        // animation json keys
        private const val ANIMATION_VERY_POOR = "very_poor.json"
        private const val ANIMATION_POOR = "poor.json"
        private const val ANIMATION_FAIR = "fair.json"
        private const val ANIMATION_GOOD = "good.json"
        private const val ANIMATION_VERY_GOOD = "very_good.json"

        /**
         * The bands join without gaps from 300 to 850, so each score in that span belongs to
         * exactly one band.
         */
        private val VERY_POOR_RANGE = IntRange(300, 499)
        private val POOR_RANGE = IntRange(500, 600)
        private val FAIR_RANGE = IntRange(601, 660)
        private val GOOD_RANGE = IntRange(661, 780)
        private val VERY_GOOD_RANGE = IntRange(781, 850)
        val CREDIT_SCORE_RANGE = IntRange(
            VERY_POOR_RANGE.first,
            VERY_GOOD_RANGE.last
        )

        private const val ANIM_SPEED = 6f

        private const val CUSTOM_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        private const val CUSTOM_DATE_FORMAT = "yyyy-MM-dd"
        /**
         * 86,400,000 fits in an Int, and dividing a Long difference by it gives a Long.
         */
        private const val ONE_DAY_IN_MS = 1000 * 60 * 60 * 24
        private const val BASE_YEAR = 1900
        /**
         * Frequencies of this value or above are not shown, as no-frequency in getUpdateFrequency
         * and as a hidden next-update view.
         */
        private const val MAX_FREQUENCY_VALUE = 98

        private const val EXPERIAN = "experian"
        private const val TRANSUNION = "transunion"

        /**
         * These are compared as strings against the raw frequency text, not as numbers.
         */
        private const val FREQUENCY_MONTHLY = "1"
        private const val FREQUENCY_QUARTERLY = "3"
        private const val FREQUENCY_BIANNUALLY = "6"
        private const val FREQUENCY_ANNUALLY = "12"
    }
}
