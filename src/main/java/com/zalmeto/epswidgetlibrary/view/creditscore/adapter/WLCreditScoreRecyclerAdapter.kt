/*
 * Renders every credit score item with one of three row layouts, chosen once for the whole list.
 * updateData stores the list, picks the layout from its first item and the matching-frequency
 * flag, and refreshes. getItemViewType, onCreateViewHolder and onBindViewHolder then all switch on
 * that same choice, so holder creation and binding stay in step.
 */
package com.zalmeto.epswidgetlibrary.view.creditscore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmeto.epswidgetlibrary.databinding.WidgetCreditscore1bListItemBinding
import com.zalmeto.epswidgetlibrary.databinding.WidgetCreditscore3bListItemBinding
import com.zalmeto.epswidgetlibrary.databinding.WidgetCreditscore3bMismatchedFrequencyItemBinding
import com.zalmeto.epswidgetlibrary.view.creditscore.WLCreditScoreItem
import com.zalmeto.epswidgetlibrary.view.creditscore.adapter.utils.CreditListType
import com.zalmeto.epswidgetlibrary.view.creditscore.adapter.viewholders.CreditScore1BViewHolder
import com.zalmeto.epswidgetlibrary.view.creditscore.adapter.viewholders.CreditScore3BMismatchFrequencyViewHolder
import com.zalmeto.epswidgetlibrary.view.creditscore.adapter.viewholders.CreditScore3BViewHolder

internal class WLCreditScoreRecyclerAdapter(private var dataSource: ArrayList<WLCreditScoreItem> = ArrayList(),
                                            private val matchingFrequency: Boolean,
                                            private val onScoreModelIconClicked: () -> Unit
                                           ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until the first updateData; every switch treats null like CS_1B through its else
     * branch.
     */
    private var creditListType: CreditListType? = null

    /**
     * Only the first item decides, and it must exist. Example: transUnionValue "" and equifaxValue
     * null give CS_1B, while a non-blank transUnionValue with matchingFrequency false gives
     * CS_3B_MISMATCH_FREQ.
     */
    private fun getCreditListType(list: ArrayList<WLCreditScoreItem>, matchingFrequency: Boolean): CreditListType {
        return if (list[0].transUnionValue.isNullOrBlank() &&
            list[0].equifaxValue.isNullOrBlank()) {
            CreditListType.CS_1B
        } else if (matchingFrequency) CreditListType.CS_3B else CreditListType.CS_3B_MISMATCH_FREQ
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    /**
     * Every position gets the same type, but each layout has its own number. That way a recycled
     * holder of one layout is never handed to another layout's cast in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (creditListType) {
            CreditListType.CS_3B_MISMATCH_FREQ -> 2
            CreditListType.CS_3B -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (creditListType) {

            CreditListType.CS_3B_MISMATCH_FREQ -> (holder as CreditScore3BMismatchFrequencyViewHolder).bind(dataSource[position])

            CreditListType.CS_3B -> (holder as CreditScore3BViewHolder).bind(dataSource[position])

            else ->  (holder as CreditScore1BViewHolder).bind(dataSource[position])
        }
    }

    /**
     * viewType is not read; the layout comes from creditListType, and only the 1B and mismatch
     * holders get the icon click callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (creditListType) {

            CreditListType.CS_3B_MISMATCH_FREQ -> {
                val bindingBottom =
                    WidgetCreditscore3bMismatchedFrequencyItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                CreditScore3BMismatchFrequencyViewHolder(bindingBottom, onScoreModelIconClicked)
            }

            CreditListType.CS_3B -> {
                val bindingCS3B = WidgetCreditscore3bListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                CreditScore3BViewHolder(bindingCS3B)
            }

            else -> {

                val bindingCS1B = WidgetCreditscore1bListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                CreditScore1BViewHolder(bindingCS1B, onScoreModelIconClicked)
            }
        }
    }

    /**
     * Keeps the caller's list itself, not a copy. An empty list skips getCreditListType, which
     * would fail on list[0], and falls back to CS_1B.
     */
    fun updateData(creditScoreData: ArrayList<WLCreditScoreItem>) {
        this.dataSource = creditScoreData
        this.creditListType =  if (creditScoreData.isNotEmpty()) getCreditListType(dataSource, matchingFrequency) else CreditListType.CS_1B
        notifyDataSetChanged()
    }

}
