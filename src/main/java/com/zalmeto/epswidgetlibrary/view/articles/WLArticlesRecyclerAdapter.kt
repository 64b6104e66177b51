/*
 * Shows article items as rows of a RecyclerView and turns row taps into calls on one click
 * listener. The adapter holds the current list; each bind passes the item to
 * ArticleViewHolder.bind and then attaches a click handler for that row's position. New data
 * arrives only through updateData, which swaps the whole list.
 */
package com.zalmeto.epswidgetlibrary.view.articles

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.zalmeto.epswidgetlibrary.R
import com.zalmeto.epswidgetlibrary.contract.WLRecyclerViewHolder
import com.zalmeto.epswidgetlibrary.databinding.WidgetArticlesListItemBinding
import com.zalmeto.epswidgetlibrary.utils.FontsettingsTypeface

/**
 * Recycler view adapter class to implement the articles recycler view widget
 */
class WLArticlesRecyclerAdapter(
    private val mContext: Context,
    private var dataSource: List<WLArticlesItem> = ArrayList(),
    private var listener: OnArticlesItemClickedListener
) :
    RecyclerView.Adapter<WLArticlesRecyclerAdapter.ArticleViewHolder>() {

    /**
     * Binding comes first and the click handler second, so each reuse of a holder gets both fresh
     * content and the position it now shows.
     */
    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        holder.bind(dataModel = dataSource[position])
        holder.setListener(listener, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val view = LayoutInflater.from(parent.context)
        val binding = WidgetArticlesListItemBinding.inflate(view, parent, false)
        // The same listener goes to every holder, and it is the one each tap reaches.
        return ArticleViewHolder(binding = binding, onArticlesItemClickedListener = listener)
    }

    override fun getItemCount(): Int = dataSource.size

    class ArticleViewHolder(
        private val binding: WidgetArticlesListItemBinding,
        private val onArticlesItemClickedListener: OnArticlesItemClickedListener,
    ) : WLRecyclerViewHolder<WLArticlesItem>(binding = binding) {

        /**
         * Fonts are set again on each bind, because recycled rows may be reused at any position.
         */
        override fun bind(dataModel: WLArticlesItem) {
            binding.apply {
                val articlesItem = dataModel
                title.apply {
                    typeface = FontsettingsTypeface.boldTypeFace(context)
                }
                subtitle.apply {
                    typeface = FontsettingsTypeface.boldTypeFace(context)
                }
                readMore.apply {
                    typeface = FontsettingsTypeface.clearTypeFace(context)
                }

                articleImage.setImageDrawable(articlesItem.articleImage)
                title.text = articlesItem.articleCenterTitle
                subtitle.text = articlesItem.articleCenterContent
                // The link text is the same string resource for every item and does not come from
                // the data model.
                readMore.text = binding.root.context.getString(
                    R.string.find_out_more
                )
            }
            applyGlobalTheme()
        }

        override fun applyGlobalTheme() {
        }

        fun setListener(listener: OnArticlesItemClickedListener, position: Int) {
            itemView.setOnClickListener {
                // The position is the one captured at the last bind. The row's image view is
                // passed along with it.
                onArticlesItemClickedListener.onArticleClicked(position, binding.articleImage)
            }
        }
    }

    /**
     * Replaces the list reference rather than copying it, and notifyDataSetChanged makes every
     * visible row rebind.
     */
    fun updateData(dataSource: List<WLArticlesItem>) {
        this.dataSource = dataSource
        notifyDataSetChanged()
    }

    interface OnArticlesItemClickedListener {
        fun onArticleClicked(position: Int, sharedImage: ImageView)
    }
}
