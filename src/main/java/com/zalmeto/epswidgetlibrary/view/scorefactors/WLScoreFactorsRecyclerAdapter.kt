/*
 * Feeds score factor items into a RecyclerView. onCreateViewHolder inflates one list item binding
 * per holder, and onBindViewHolder hands the item at each position to ScoreFactorsViewHolder.bind,
 * which fills in the text and picks the styling. updateData swaps in the whole list and triggers a
 * full rebind.
 */
package com.zalmeto.epswidgetlibrary.view.scorefactors

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLRecyclerViewHolder
import com.zalmeto.epswidgetlibrary.databinding.WidgetScoreFactorsListItemBinding

import java.util.ArrayList

class WLScoreFactorsRecyclerAdapter(
    private var dataSource: ArrayList<WLScoreFactorsItem> = arrayListOf()
) : RecyclerView.Adapter<WLScoreFactorsRecyclerAdapter.ScoreFactorsViewHolder>() {

    override fun onBindViewHolder(holder: ScoreFactorsViewHolder, position: Int) {
        holder.bind(dataSource[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreFactorsViewHolder {
        // attachToParent is false because the RecyclerView adds item views to itself.
        val binding = WidgetScoreFactorsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ScoreFactorsViewHolder(binding)
    }

    override fun getItemCount() = dataSource.size

    fun updateData(scoreFactorsData: ArrayList<WLScoreFactorsItem>) {
        // The list is stored by reference, so later changes the caller makes to it are read on the
        // next bind.
        this.dataSource = scoreFactorsData
        notifyDataSetChanged()
    }

    class ScoreFactorsViewHolder(
        private val binding: WidgetScoreFactorsListItemBinding
    ) : WLRecyclerViewHolder<WLScoreFactorsItem>(binding) {

        override fun bind(dataModel: WLScoreFactorsItem) {
            with(binding) {
                scoreFactorName.text = dataModel.factorName
                scoreFactorValue.text = dataModel.value
                // Both branches set the background, value colour and rating label, so a recycled
                // holder never keeps the previous item's styling. True gives the positive
                // background, dark_mint value text and the good string; false gives the negative
                // background, pale_red text and fair.
                if (dataModel.isPositive) {
                    scoreFactorRating.background = ContextCompat.getDrawable(itemView.context, R.drawable.score_factor_bg_positive)
                    scoreFactorValue.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_mint))
                    scoreFactorRating.text = itemView.context.getString(R.string.good)
                } else {
                    scoreFactorRating.background = ContextCompat.getDrawable(itemView.context, R.drawable.score_factor_bg_negative)
                    scoreFactorValue.setTextColor(ContextCompat.getColor(itemView.context, R.color.pale_red))
                    scoreFactorRating.text = itemView.context.getString(R.string.fair)
                }
            }
        }

        override fun applyGlobalTheme() {
        }
    }
}
