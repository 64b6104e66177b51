/*
 * Binds one credit score item, which carries separate Experian, TransUnion and Equifax figures,
 * into a card with a tab for each bureau, one shared score area and a score wheel. bind fills the
 * shared area from the Experian fields and hides the TransUnion and Equifax tabs when their values
 * are blank. It then installs click listeners on the three tabs. Each listener calls resetViews,
 * highlights its own tab and refills the same shared views from that bureau's fields, so the
 * shared area shows whichever bureau was bound or tapped last. Formatting of dates, deltas, bureau
 * names and frequency comes from inherited helpers.
 */
package com.zalmeto.epswidgetlibrary.view.creditscore.adapter.viewholders

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.StringRes
import com.zalmeto.epswidgetlibrary.R as ResourceIds
import com.zalmeto.epswidgetlibrary.databinding.WidgetCreditscore3bMismatchedFrequencyItemBinding
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface
import com.zalmeto.epswidgetlibrary.view.creditscore.WLCreditScoreItem

/**
 * onScoreModelIconClicked takes no arguments and is invoked whenever the score model label is
 * tapped, whichever tab is active.
 */
internal class CreditScore3BMismatchFrequencyViewHolder(
    override val binding: WidgetCreditscore3bMismatchedFrequencyItemBinding,
    private val onScoreModelIconClicked: (() -> Unit)
) : CreditScoreViewHolderAbs<WLCreditScoreItem>(binding) {
    /**
     * EQUIFAX and TRANSUNION are fallback tab labels for when the item has no title for that
     * bureau. VANTAGE30 is matched as a case-sensitive substring of the score model.
     */
    companion object {
        const val EQUIFAX = "Equifax"
        const val TRANSUNION = "TransUnion"
        const val VANTAGE30 = "Vantage30"
    }

    /**
     * Taken from the root view and used for every string lookup and typeface in this holder.
     */
    private val context: Context = binding.root.context

    /**
     * Starts false, and the listener blocks in bind run only while it is false.
     */
    private var mMatchingFrequency = false

    /**
     * Called again each time the holder is recycled, so every view whose text, visibility or
     * background an earlier item or tap could have changed is set again here.
     */
    override fun bind(dataModel: WLCreditScoreItem) {
        /**
         * If equifax value in response is null hide equifax textView.
         */
        if (dataModel.equifaxValue.isNullOrBlank()) {
            // A tab is hidden for a null, empty or whitespace-only value, so a blank bureau cannot
            // be tapped.
            binding.bureauTopFilters.txtvEquifax.visibility = View.GONE
        } else {
            binding.bureauTopFilters.txtvEquifax.visibility = View.VISIBLE
        }

        /**
         * If transunion value in response is null hide transunion textView.
         */
        if (dataModel.transUnionValue.isNullOrBlank()) {
            // The second separator is hidden and shown together with the TransUnion tab.
            binding.bureauTopFilters.viewBureauSep2.visibility = View.GONE
            binding.bureauTopFilters.txtvTransunion.visibility = View.GONE
        } else {
            binding.bureauTopFilters.viewBureauSep2.visibility = View.VISIBLE
            binding.bureauTopFilters.txtvTransunion.visibility = View.VISIBLE
        }

        updateFontFace()

        // resetViews restores the text sizes and paddings that setNoScoreUi may have changed for
        // the previous item. Clearing all three backgrounds afterwards leaves no tab highlighted
        // after a rebind, although the Experian figures are the ones shown.
        resetViews()
        binding.bureauTopFilters.txtvExperian.setBackgroundResource(0)
        binding.bureauTopFilters.txtvTransunion.setBackgroundResource(0)
        binding.bureauTopFilters.txtvEquifax.setBackgroundResource(0)
        binding.bureauTopFilters.viewBureauSeparation1.visibility = View.VISIBLE

        /**
         * If value in response is blank show the no-score message.
         */
        if (!dataModel.value.isNullOrBlank()) {
            binding.experianCreditScoreValue.text = dataModel.value
            binding.experianScoreJudgement.text = dataModel.rating
        } else {
            // A blank Experian value shows the no-score text in the smaller sizes set by
            // setNoScoreUi instead of a number.
            setNoScoreUi(ResourceIds.string.contact_experian_directly_for_information)
        }
        val date = dataModel.date
        val frequency = dataModel.frequency

        val txtvNextUpdate = binding.txtvNextUpdate
        val txtvLastUpdate = binding.txtvLastUpdate

        setLastAndNextUpdatedDatesUI(date, frequency, txtvNextUpdate, txtvLastUpdate)
        /**
         * Show the VantageScore 3.0 label for Vantage30 score models.
         */
        if (dataModel.scoreModel != null) {
            // For example, "Vantage30" and "Vantage30Plus" both show the vantagescore_3_0 string,
            // while "vantage30" does not match and is shown as it is. A null score model leaves
            // the label text unchanged.
            if (dataModel.scoreModel.contains(VANTAGE30)) {
                binding.txtvScoreModel.text = context.resources.getString(ResourceIds.string.vantagescore_3_0)
            } else {
                binding.txtvScoreModel.text = dataModel.scoreModel
            }
        }

        // A null result from getUpdateFrequency hides the frequency view. Any other result is
        // shown, so the helper is called twice for the same input.
        if (getUpdateFrequency(dataModel.frequency) != null) {
            binding.txtvFrequency.visibility = View.VISIBLE
            binding.txtvFrequency.text = getUpdateFrequency(dataModel.frequency)
        } else {
            binding.txtvFrequency.visibility = View.GONE
        }

        updateDeltaUi(binding.experianScoreChange, binding.experianChangeSymbol, dataModel.delta)

        // Parsing gives 720 for "720", and null for a blank value or a non-numeric one such as
        // "N/A". The wheel therefore gets null for any bureau without a usable number.
        val scoreInt = if (!dataModel.value.isNullOrBlank()) dataModel.value!!.toIntOrNull() else null

        val scoreInt2 = if (!dataModel.transUnionValue.isNullOrBlank()) dataModel.transUnionValue!!.toIntOrNull() else null

        val scoreInt3 = if (!dataModel.equifaxValue.isNullOrBlank()) dataModel.equifaxValue!!.toIntOrNull() else null

        // A null Experian title is passed as an empty string rather than replaced with a default
        // label.
        setBureauName(binding.bureauTopFilters.txtvExperian, dataModel.title ?: "", null)

        // The label is read from the Experian tab after setBureauName above sets its text, so
        // this call sees the text for this bind's item.
        binding.scoreWheelAnimation.setSelectedChartData(
            scoreInt,
            scoreInt2,
            scoreInt3,
            binding.bureauTopFilters.txtvExperian.text.toString()
        )

        // Blank TransUnion and Equifax titles fall back to the companion constants, so these tabs
        // always get a label.
        setBureauName(
            binding.bureauTopFilters.txtvTransunion,
            if (dataModel.transUnionTitle.isNullOrBlank()) TRANSUNION else dataModel.transUnionTitle,
            null
        )

        setBureauName(
            binding.bureauTopFilters.txtvEquifax,
            if (dataModel.equifaxTitle.isNullOrBlank()) EQUIFAX else dataModel.equifaxTitle,
            null
        )

        // Each lambda below captures this bind's dataModel. Because setOnClickListener keeps only
        // one listener per view, rebinding replaces these listeners and a tap never reads an
        // earlier item.
        if (!mMatchingFrequency) {
            /**
             * Handling onClickListener event for score model textView.
             *
             */
            binding.txtvScoreModel.setOnClickListener {
                onScoreModelIconClicked.invoke()
            }

            // Selecting Experian highlights its tab, clears the other two backgrounds and redraws
            // the shared area from the Experian fields, in the same way as the initial bind.
            binding.bureauTopFilters.txtvExperian.setOnClickListener {
                resetViews()
                binding.bureauTopFilters.txtvExperian.setBackgroundResource(ResourceIds.drawable.top_lightgray_credit_bkg)
                binding.bureauTopFilters.txtvTransunion.setBackgroundResource(0)
                binding.bureauTopFilters.txtvEquifax.setBackgroundResource(0)
                // With Experian selected, the first separator is hidden. The second is shown only
                // when the TransUnion tab itself is visible, matching the visibility rule applied
                // in bind.
                binding.bureauTopFilters.viewBureauSeparation1.visibility = View.GONE
                if (!dataModel.transUnionValue.isNullOrBlank()) {
                    binding.bureauTopFilters.viewBureauSep2.visibility = View.VISIBLE
                }

                if (!dataModel.value.isNullOrBlank()) {
                    binding.experianCreditScoreValue.text = dataModel.value
                    binding.experianScoreJudgement.text = dataModel.rating
                } else {
                    setNoScoreUi(ResourceIds.string.contact_experian_directly_for_information)
                }

                updateDeltaUi(binding.experianScoreChange, binding.experianChangeSymbol, dataModel.delta)

                val date = dataModel.date
                val frequency = dataModel.frequency

                val txtvNextUpdate = binding.txtvNextUpdate
                val txtvLastUpdate = binding.txtvLastUpdate

                setLastAndNextUpdatedDatesUI(date, frequency, txtvNextUpdate, txtvLastUpdate)
                /**
                 * Show the VantageScore 3.0 label for Vantage30 score models.
                 * */
                if (dataModel.scoreModel != null) {
                    if (dataModel.scoreModel.contains(VANTAGE30)) {
                        binding.txtvScoreModel.text = context.resources.getString(ResourceIds.string.vantagescore_3_0)
                    } else {
                        binding.txtvScoreModel.text = dataModel.scoreModel
                    }
                }

                if (getUpdateFrequency(dataModel.frequency) != null) {
                    binding.txtvFrequency.visibility = View.VISIBLE
                    binding.txtvFrequency.text = getUpdateFrequency(dataModel.frequency)
                } else {
                    binding.txtvFrequency.visibility = View.GONE
                }

                binding.txtvScoreModel.setOnClickListener {
                    onScoreModelIconClicked.invoke()
                }

                // Every tab passes all three parsed scores in the same order (Experian,
                // TransUnion, Equifax). Only the label argument, taken from the tapped tab's text,
                // differs between tabs.
                val scoreInt = if (!dataModel.value.isNullOrBlank()) dataModel.value!!.toIntOrNull() else null

                val scoreInt2 = if (!dataModel.transUnionValue.isNullOrBlank()) dataModel.transUnionValue!!.toIntOrNull() else null

                val scoreInt3 = if (!dataModel.equifaxValue.isNullOrBlank()) dataModel.equifaxValue!!.toIntOrNull() else null

                binding.scoreWheelAnimation.setSelectedChartData(
                    scoreInt,
                    scoreInt2,
                    scoreInt3,
                    binding.bureauTopFilters.txtvExperian.text.toString()
                )
            }

            // Selecting Equifax fills the shared views from the equifax fields: value, rating,
            // delta, date, frequency and score model.
            binding.bureauTopFilters.txtvEquifax.setOnClickListener {
                resetViews()
                binding.bureauTopFilters.txtvEquifax.setBackgroundResource(ResourceIds.drawable.top_lightgray_credit_bkg)
                binding.bureauTopFilters.viewBureauSeparation1.visibility = View.VISIBLE
                // With Equifax selected, the first separator stays visible and the second is
                // hidden.
                binding.bureauTopFilters.viewBureauSep2.visibility = View.GONE
                binding.bureauTopFilters.txtvExperian.setBackgroundResource(0)
                binding.bureauTopFilters.txtvTransunion.setBackgroundResource(0)
                if (!dataModel.equifaxValue.isNullOrBlank()) {
                    binding.experianCreditScoreValue.text = dataModel.equifaxValue
                    binding.experianScoreJudgement.text = dataModel.equifaxRating
                } else {
                    // The no-score message names Equifax, so the hint matches the selected tab.
                    setNoScoreUi(ResourceIds.string.contact_equifax_directly_for_information)
                }

                updateDeltaUi(binding.experianScoreChange, binding.experianChangeSymbol, dataModel.equifaxDelta)

                val date = dataModel.equifaxDate
                val frequency = dataModel.equifaxFrequency

                val txtvNextUpdate = binding.txtvNextUpdate
                val txtvLastUpdate = binding.txtvLastUpdate

                setLastAndNextUpdatedDatesUI(date, frequency, txtvNextUpdate, txtvLastUpdate)

                if (getUpdateFrequency(dataModel.equifaxFrequency) != null) {
                    binding.txtvFrequency.visibility = View.VISIBLE
                    binding.txtvFrequency.text = getUpdateFrequency(dataModel.equifaxFrequency)
                } else {
                    binding.txtvFrequency.visibility = View.GONE
                }

                binding.txtvScoreModel.setOnClickListener {
                    onScoreModelIconClicked.invoke()
                }

                // If equifaxScoreModel is null, the score model label keeps whatever text the
                // previous tab or bind left in it.
                if (dataModel.equifaxScoreModel != null) {
                    if (dataModel.equifaxScoreModel.contains(VANTAGE30)) {
                        binding.txtvScoreModel.text = context.resources.getString(ResourceIds.string.vantagescore_3_0)
                    } else {
                        binding.txtvScoreModel.text = dataModel.equifaxScoreModel
                    }
                }

                val scoreInt = if (!dataModel.value.isNullOrBlank()) dataModel.value!!.toIntOrNull() else null

                val scoreInt2 = if (!dataModel.transUnionValue.isNullOrBlank()) dataModel.transUnionValue!!.toIntOrNull() else null

                val scoreInt3 = if (!dataModel.equifaxValue.isNullOrBlank()) dataModel.equifaxValue!!.toIntOrNull() else null

                binding.scoreWheelAnimation.setSelectedChartData(
                    scoreInt,
                    scoreInt2,
                    scoreInt3,
                    binding.bureauTopFilters.txtvEquifax.text.toString()
                )
            }

            // Selecting TransUnion fills the shared views from the transUnion fields and follows
            // the same step order as the other tabs.
            binding.bureauTopFilters.txtvTransunion.setOnClickListener {
                resetViews()
                binding.bureauTopFilters.txtvTransunion.setBackgroundResource(ResourceIds.drawable.top_lightgray_credit_bkg)
                // With TransUnion selected, both separators are hidden.
                binding.bureauTopFilters.viewBureauSeparation1.visibility = View.GONE
                binding.bureauTopFilters.viewBureauSep2.visibility = View.GONE
                binding.bureauTopFilters.txtvExperian.setBackgroundResource(0)
                binding.bureauTopFilters.txtvEquifax.setBackgroundResource(0)
                if (!dataModel.transUnionValue.isNullOrBlank()) {
                    binding.experianCreditScoreValue.text = dataModel.transUnionValue
                    binding.experianScoreJudgement.text = dataModel.transUnionRating
                } else {
                    setNoScoreUi(ResourceIds.string.contact_transunion_directly_for_information)
                }

                updateDeltaUi(binding.experianScoreChange, binding.experianChangeSymbol, dataModel.transUnionDelta)

                val date = dataModel.transUnionDate
                val frequency = dataModel.transUnionFrequency

                val txtvNextUpdate = binding.txtvNextUpdate
                val txtvLastUpdate = binding.txtvLastUpdate

                setLastAndNextUpdatedDatesUI(date, frequency, txtvNextUpdate, txtvLastUpdate)

                // As with Equifax, a null transUnionScoreModel leaves the label text from the
                // previous state.
                if (dataModel.transUnionScoreModel != null) {
                    if (dataModel.transUnionScoreModel.contains(VANTAGE30)) {
                        binding.txtvScoreModel.text = context.resources.getString(ResourceIds.string.vantagescore_3_0)
                    } else {
                        binding.txtvScoreModel.text = dataModel.transUnionScoreModel
                    }
                }

                if (getUpdateFrequency(dataModel.transUnionFrequency) != null) {
                    binding.txtvFrequency.visibility = View.VISIBLE
                    binding.txtvFrequency.text = getUpdateFrequency(dataModel.transUnionFrequency)
                } else {
                    binding.txtvFrequency.visibility = View.GONE
                }

                binding.txtvScoreModel.setOnClickListener {
                    onScoreModelIconClicked.invoke()
                }

                val scoreInt = if (!dataModel.value.isNullOrBlank()) dataModel.value!!.toIntOrNull() else null

                val scoreInt2 = if (!dataModel.transUnionValue.isNullOrBlank()) dataModel.transUnionValue!!.toIntOrNull() else null

                val scoreInt3 = if (!dataModel.equifaxValue.isNullOrBlank()) dataModel.equifaxValue!!.toIntOrNull() else null

                binding.scoreWheelAnimation.setSelectedChartData(
                    scoreInt,
                    scoreInt2,
                    scoreInt3,
                    binding.bureauTopFilters.txtvTransunion.text.toString()
                )
            }
        }
        if (!mMatchingFrequency) {
            /**
             * Handling onClickListener event for score model textView.
             *
             */
            binding.txtvScoreModel.setOnClickListener {
                onScoreModelIconClicked.invoke()
            }
        }
    }

    /**
     * Returns false for null or empty input and for text that toIntOrNull cannot parse. Otherwise
     * it returns whether the number is in CREDIT_SCORE_RANGE. For example, "abc" gives false
     * without checking the range.
     */
    private fun isCreditScoreInRange(score: String?): Boolean {
        if (score.isNullOrEmpty()) {
            return false
        }

        return score.toIntOrNull()?.let { CREDIT_SCORE_RANGE.contains(it) } ?: false
    }

    /**
     * Puts the shared score area back to its default state. Every view is made visible and every
     * text is cleared, so no value from a bureau with missing data is left on screen. It must run
     * before a fill, because the fills only set the fields they have data for.
     */
    private fun resetViews() {
        binding.experianChangeSymbol.visibility = View.VISIBLE
        binding.experianCreditScoreValue.visibility = View.VISIBLE
        binding.experianScoreJudgement.visibility = View.VISIBLE
        binding.experianScoreChange.visibility = View.VISIBLE
        binding.txtvLastUpdate.visibility = View.VISIBLE
        binding.txtvNextUpdate.visibility = View.VISIBLE
        binding.txtvFrequency.visibility = View.VISIBLE
        binding.experianScoreChange.text = ""
        binding.experianCreditScoreValue.text = ""
        binding.experianScoreJudgement.text = ""
        binding.txtvLastUpdate.text = ""
        binding.txtvNextUpdate.text = ""
        binding.txtvFrequency.text = ""
        // The wheel's max frame is set to 0 on every reset, before setSelectedChartData is called
        // with the new scores.
        binding.scoreWheelAnimation.setMaxFrame(0)
        // Restores the default sizes in dip. setNoScoreUi sets sizes in sp, so both kinds of unit
        // can appear on these views over time.
        binding.experianCreditScoreValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40f)
        binding.experianScoreJudgement.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        // Padding is zeroed on the value, change and judgement views each time, whatever an
        // earlier state set.
        binding.experianCreditScoreValue.setPadding(0, 0, 0, 0)
        binding.experianScoreChange.setPadding(0, 0, 0, 0)
        binding.experianScoreJudgement.setPadding(0, 0, 0, 0)
    }

    /**
     * Shows the generic no-score text in the value view and the bureau-specific hint passed as
     * stringId in the judgement view. It shrinks both to 16sp and 11sp, which stay in place until
     * the next resetViews.
     */
    private fun setNoScoreUi(@StringRes stringId: Int) {
        binding.experianCreditScoreValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.experianScoreJudgement.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        binding.experianCreditScoreValue.text = context.resources.getString(ResourceIds.string.no_score_available)
        binding.experianScoreJudgement.text = context.resources.getString(stringId)
    }

    override fun applyGlobalTheme() {
    }

    /**
     * Runs on every bind. It applies bold and clear typefaces from FontsettingsTypeface to the
     * score, tab and update views.
     */
    override fun updateFontFace() {
        binding.experianScoreChange.typeface = FontsettingsTypeface.clearTypeFace(context)
        binding.experianCreditScoreValue.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.experianScoreJudgement.typeface = FontsettingsTypeface.boldTypeFace(context)
        // This second assignment to experianScoreChange replaces the clear typeface set above, so
        // the change text ends up bold.
        binding.experianScoreChange.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.bureauTopFilters.txtvExperian.typeface = FontsettingsTypeface.clearTypeFace(context)
        binding.bureauTopFilters.txtvTransunion.typeface = FontsettingsTypeface.clearTypeFace(context)
        binding.bureauTopFilters.txtvEquifax.typeface = FontsettingsTypeface.clearTypeFace(context)
        binding.txtvLastUpdate.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.txtvNextUpdate.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.txtvFrequency.typeface = FontsettingsTypeface.boldTypeFace(context)
        binding.txtvScoreModel.typeface = FontsettingsTypeface.clearTypeFace(context)
    }
}
