/*
 * Binds one item holding up to three bureau scores to a side-by-side layout: Experian in the base
 * fields, TransUnion and Equifax in their prefixed fields. Bind first shows or hides each bureau's
 * container depending on whether its value is blank. It then fills the Experian value and
 * judgement inline, using a single-bureau no-score style only when both other values are null.
 * TransUnion and Equifax values, ratings and deltas go through setBureauScores and updateDeltaUi
 * from CreditScoreViewHolderAbs. Their names fall back to fixed labels when titles are missing,
 * and fonts are reapplied on every bind.
 */
package com.zalmeto.epswidgetlibrary.view.creditscore.adapter.viewholders

import android.util.TypedValue
import android.view.View
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.databinding.WidgetCreditscore3bListItemBinding
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface
import com.zalmeto.epswidgetlibrary.view.creditscore.WLCreditScoreItem

/**
 * Shows the Experian, TransUnion and Equifax scores side by side.
 */
internal class CreditScore3BViewHolder(
    override val binding: WidgetCreditscore3bListItemBinding
) : CreditScoreViewHolderAbs<WLCreditScoreItem>(binding) {

    /**
     * These are the fallback bureau names, used when the item's TransUnion or Equifax title is
     * null or blank.
     */
    companion object {
        const val TRANSUNION = "TransUnion"
        const val EQUIFAX = "Equifax"
    }

    private val context = binding.root.context

    override fun bind(dataModel: WLCreditScoreItem) {

        // Hide the score container of each bureau without a score value.
        if (dataModel.value.isNullOrBlank()) {
            binding.experianScoreContainer.visibility = View.GONE
        } else {
            binding.experianScoreContainer.visibility = View.VISIBLE
        }
        // isNullOrBlank also treats whitespace-only values as missing, so a value of " " hides its
        // container.
        if (dataModel.transUnionValue.isNullOrBlank()) {
            binding.transunionScoreContainer.visibility = View.GONE
        } else {
            binding.transunionScoreContainer.visibility = View.VISIBLE
        }
        if (dataModel.equifaxValue.isNullOrBlank()) {
            binding.equifaxScoreContainer.visibility = View.GONE
        } else {
            binding.equifaxScoreContainer.visibility = View.VISIBLE
        }

        // Define the Font family for the views of this viewHolder
        updateFontFace()

        // This uses isNullOrEmpty rather than the blank check above, so a whitespace-only value is
        // written as text into a container that is already hidden.
        if (!dataModel.value.isNullOrEmpty()) {
            binding.experianCreditScoreValue.text = dataModel.value.toIntOrNull()?.toString() ?: dataModel.value
        } else {
            // This is the default no-score judgement; the single-bureau branch below replaces it
            // with the contact message.
            binding.experianScoreJudgement.text =
                context.resources.getString(R.string.no_score_available)
            // Only null counts as absent here: a TransUnion value of "" still selects the
            // multi-bureau branch, even though its container is hidden.
            if (dataModel.transUnionValue == null && dataModel.equifaxValue == null) {
                // These sizes are in scaled pixels (sp), so they follow the user's font scale.
                binding.experianCreditScoreValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, SINGLE_CREDIT_NO_SCORE_TEXT_SIZE)
                binding.experianScoreJudgement.setTextSize(TypedValue.COMPLEX_UNIT_SP, SINGLE_CREDIT_RATING_NO_SCORE_TEXT_SIZE)
                binding.experianScoreJudgement.textAlignment = View.TEXT_ALIGNMENT_CENTER
                binding.experianScoreJudgement.text =
                    context.resources.getString(R.string.contact_experian_directly_for_information)
            } else {
                // With other bureaus present, the Experian number is hidden and given a smaller
                // size. setPadding takes raw pixels, so the left inset of 40 does not scale with
                // screen density.
                binding.experianCreditScoreValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, CREDIT_NO_SCORE_TEXT_SIZE)
                binding.experianCreditScoreValue.setPadding(40, 0, 0, 0)
                binding.experianScoreChange.setPadding(0, 0, 0, 0)
                binding.experianCreditScoreValue.visibility = View.GONE
            }
        }

        // A non-empty rating overrides either no-score message.
        if (dataModel.rating.isNotEmpty()) binding.experianScoreJudgement.text = dataModel.rating

        // Delta and Symbol
        updateDeltaUi(
            binding.experianScoreChange,
            deltaImageView = binding.experianChangeSymbol,
            delta = dataModel.delta
        )

        // Score charts
        binding.experianChart.setChartData(dataModel.value?.toIntOrNull())
        // Blank or non-numeric values reach each chart as null.
        binding.transunionChart.setChartData(dataModel.transUnionValue?.toIntOrNull())
        binding.equifaxChart.setChartData(dataModel.equifaxValue?.toIntOrNull())

        // Bureau Name
        setBureauName(binding.experianBureauName, dataModel.title.orEmpty())
        // Null and blank titles both fall back to the constant, so a title of "  " shows
        // "TransUnion".
        setBureauName(binding.transunionBureauName, dataModel.transUnionTitle.let {
            if (it != null && !it.isBlank()) it
            else TRANSUNION
        })

        setBureauName(binding.equifaxBureauName, dataModel.equifaxTitle.let {
            if (it != null && !it.isBlank()) it
            else EQUIFAX
        })

        // Bureau Score
        setBureauScores(
            score = dataModel.transUnionValue,
            bureauCreditScoreRatingText = dataModel.transUnionRating,
            bureauCreditScoreTextView = binding.transunionCreditScoreValue,
            bureauCreditScoreRatingTextView = binding.transunionScoreJudgement
        )

        // Score text views are filled by the shared helper, which receives the raw nullable value
        // and rating.
        setBureauScores(
            score = dataModel.equifaxValue,
            bureauCreditScoreRatingText = dataModel.equifaxRating,
            bureauCreditScoreTextView = binding.equifaxCreditScoreValue,
            bureauCreditScoreRatingTextView = binding.equifaxScoreJudgement
        )

        // Bureau Delta.
        updateDeltaUi(
            binding.transunionScoreChange,
            deltaImageView = binding.transunionChangeSymbol,
            delta = dataModel.transUnionDelta
        )
        // Each bureau's delta is drawn into its own change text and symbol views.
        updateDeltaUi(
            binding.equifaxScoreChange,
            deltaImageView = binding.equifaxChangeSymbol,
            delta = dataModel.equifaxDelta
        )
    }

    override fun applyGlobalTheme() {
        // No global theme is applied to this widget.
    }

    /**
     * This runs at the start of every bind and reapplies typefaces to the bureau name, value,
     * judgement and change views of each of the three bureaus.
     */
    override fun updateFontFace() {
        // Change font for textviews within the viewholder.
        binding.experianScoreChange.typeface = FontsettingsTypeface.clearTypeFace(context)
        binding.experianCreditScoreValue.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.experianBureauName.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.experianScoreJudgement.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.experianScoreChange.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.transunionBureauName.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.transunionScoreChange.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.transunionCreditScoreValue.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.transunionScoreJudgement.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.equifaxBureauName.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.equifaxScoreChange.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.equifaxCreditScoreValue.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.equifaxScoreJudgement.typeface = FontsettingsTypeface.boldTypeFace(context)
    }
}
