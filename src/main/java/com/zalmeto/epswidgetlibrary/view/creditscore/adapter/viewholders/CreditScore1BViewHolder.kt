/*
 * Binds one credit score item to a single-bureau layout with a score wheel, number, judgement
 * line, score model, update frequency, dates and change delta. Each bind first resets fonts. If a
 * value is present, it restores the layout's captured text sizes and alignment. If not, it
 * switches to smaller sp sizes and shows a centred contact message. A non-empty rating then
 * replaces whatever judgement text that branch set. The date and delta views are filled by helpers
 * inherited from CreditScoreViewHolderAbs.
 */
package com.zalmeto.epswidgetlibrary.view.creditscore.adapter.viewholders

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.databinding.WidgetCreditscore1bListItemBinding
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface
import com.zalmeto.epswidgetlibrary.view.creditscore.WLCreditScoreItem

/**
 * Shows a single Experian score with its score model, update frequency and dates.
 */
internal class CreditScore1BViewHolder(
    override val binding: WidgetCreditscore1bListItemBinding,
    private val onScoreModelIconClicked: () -> Unit
) : CreditScoreViewHolderAbs<WLCreditScoreItem>(binding) {

    /**
     * This is matched as a substring of the item's score model, so any model name that contains it
     * shows the vantagescore_3_0 string resource instead of the raw model text.
     */
    companion object {
        const val VANTAGE30 = "Vantage30"
    }

    private val context = binding.root.context

    // Layout sizes and alignment, restored when an item with a score is bound.
    private val defaultValueTextSize = binding.experianCreditScoreValue.textSize
    /**
     * TextView.textSize reports pixels, which is why these captured values are restored with
     * COMPLEX_UNIT_PX rather than sp.
     */
    private val defaultJudgementTextSize = binding.experianScoreJudgement.textSize
    private val defaultJudgementAlignment = binding.experianScoreJudgement.textAlignment

    init {
        // The wheel holds zero until bind passes the item's own value.
        binding.scoreWheelAnimation.setChartData(0)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(dataModel: WLCreditScoreItem) {

        // Define the Font family for the views of this viewHolder
        updateFontFace()

        setBureauName(binding.txtvExperian, dataModel.title.orEmpty())

        if (!dataModel.value.isNullOrEmpty()) {
            // A numeric value is normalised through Int, so "0720" shows as "720"; a value that
            // does not parse, such as "N/A", is shown unchanged.
            binding.experianCreditScoreValue.text =
                dataModel.value.toIntOrNull()?.toString() ?: dataModel.value
            // Restoring is needed because bind can run again on these same views after a no-score
            // item shrank and centred them.
            binding.experianCreditScoreValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultValueTextSize)
            binding.experianScoreJudgement.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultJudgementTextSize)
            binding.experianScoreJudgement.textAlignment = defaultJudgementAlignment
            binding.experianScoreJudgement.text = ""
        } else {
            binding.experianCreditScoreValue.text = ""
            // Without a score, the value and judgement shrink (in sp) and
            // the judgement centres the contact message.
            binding.experianCreditScoreValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, SINGLE_CREDIT_NO_SCORE_TEXT_SIZE)
            binding.experianScoreJudgement.setTextSize(TypedValue.COMPLEX_UNIT_SP, SINGLE_CREDIT_RATING_NO_SCORE_TEXT_SIZE)
            binding.experianScoreJudgement.textAlignment = View.TEXT_ALIGNMENT_CENTER
            binding.experianScoreJudgement.text =
                context.resources.getString(R.string.contact_experian_directly_for_information)
        }

        // This runs after both branches, so a non-empty rating replaces the blank judgement or the
        // contact message; an empty rating keeps them.
        if (dataModel.rating.isNotEmpty()) binding.experianScoreJudgement.text = dataModel.rating

        // A null model leaves the score model text as it was.
        dataModel.scoreModel?.let {
            if (dataModel.scoreModel!!.contains(VANTAGE30)) binding.txtvScoreModel.text =
                context.resources.getString(R.string.vantagescore_3_0)
            else binding.txtvScoreModel.text = dataModel.scoreModel
        }

        // A null frequency label hides the view with GONE, so it takes no space in the layout.
        if (getUpdateFrequency(dataModel.frequency) != null) {
            binding.txtvFrequency.visibility = View.VISIBLE
            binding.txtvFrequency.text = getUpdateFrequency(dataModel.frequency)
        } else {
            binding.txtvFrequency.visibility = View.GONE
        }

        // Blank or non-numeric values reach the chart as null.
        binding.scoreWheelAnimation.setChartData(dataModel.value?.toIntOrNull())

        setLastAndNextUpdatedDatesUI(
            dataModel.date,
            dataModel.frequency,
            binding.txtvNextUpdate,
            binding.txtvLastUpdate
        )

        // Delta and Symbol
        updateDeltaUi(
            binding.experianScoreChange,
            deltaImageView = binding.experianChangeSymbol,
            delta = dataModel.delta
        )

        // Each bind sets a fresh listener, replacing the one from the previous bind.
        binding.txtvScoreModel.setOnClickListener { onScoreModelIconClicked() }
    }

    override fun applyGlobalTheme() {
        // No global theme is applied to this widget.
    }

    /**
     * This is called at the start of every bind, so the typefaces are set again each time the
     * holder is reused.
     */
    override fun updateFontFace() {
        // Change font for textviews within the viewholder.
        binding.experianScoreChange.typeface = FontsettingsTypeface.clearTypeFace(context)
        binding.experianCreditScoreValue.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.experianScoreJudgement.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.experianScoreChange.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.txtvLastUpdate.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.txtvNextUpdate.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.txtvFrequency.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.txtvScoreModel.typeface = FontsettingsTypeface.clearTypeFace(context)
    }
}
