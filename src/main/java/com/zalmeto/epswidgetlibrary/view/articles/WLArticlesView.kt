/*
 * Horizontal article carousel widget whose rows zoom toward the centre. The init block builds the
 * adapter with an empty list, the zooming layout manager and the spacing, so the list starts
 * invisible. updateData later pushes new items through the adapter and shows the list only when it
 * is non-empty. Row taps return here through the adapter callback and go on to the optional public
 * listener.
 */
package com.zalmeto.epswidgetlibrary.view.articles

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmeto.epswidgetlibrary.contract.WLWidget
import com.zalmeto.epswidgetlibrary.databinding.WidgetArticlesViewBinding
import com.zalmeto.epswidgetlibrary.decorations.LinearItemDecoration
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import com.zalmeto.epswidgetlibrary.utils.dpToPixel

/**
 * Recycler view implementation to display the articles list
 */
class WLArticlesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WLWidget<WLArticlesModel>(context, attrs, defStyleAttr),
    WLArticlesRecyclerAdapter.OnArticlesItemClickedListener {

    /**
     * The binding is created lazily by the delegate for this view and is used as its root.
     */
    private val binding: WidgetArticlesViewBinding by ViewBindingDelegateForCustomView(
        WidgetArticlesViewBinding::class.java,
        getContext(),
        this
    )

    /**
     * Assigned in init, so updateData can use it at any time after construction.
     */
    private lateinit var recyclerAdapter: WLArticlesRecyclerAdapter

    var listener: WLArticlesListener? = null

    init {
        setupRecyclerView(context, ArrayList())
    }

    override fun updateData(dataModel: WLArticlesModel) {
        binding.articlesRecycler.apply {
            val newArticleList = dataModel.items
            recyclerAdapter.updateData(newArticleList)
            // INVISIBLE rather than GONE, so an empty carousel still keeps its space in the
            // layout.
            visibility = if (newArticleList.isNotEmpty())
                View.VISIBLE
            else
                View.INVISIBLE
        }
    }

    private fun setupRecyclerView(
        context: Context, list: ArrayList<WLArticlesItem>
    ) {
        recyclerAdapter = WLArticlesRecyclerAdapter(context, list, this)

        val layoutManager = ZoomCenterCardLayoutManager(
            context, null, 0, 0
        )

        layoutManager.apply {
            orientation = LinearLayoutManager.HORIZONTAL
            // This only records a pending start item and offset; they take effect at the next
            // layout pass.
            scrollToPositionWithOffset(1, 96)
        }

        binding.articlesRecycler.apply {
            adapter = recyclerAdapter
            // 16 dp is converted to pixels for the current display before it goes to the
            // decoration.
            addItemDecoration(LinearItemDecoration(0, dpToPixel(16, context), 0))
            visibility = if (list.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            setLayoutManager(layoutManager)
        }
    }

    /**
     * Makes the list visible even when it holds no items, overriding the visibility set by
     * updateData.
     */
    override fun applyGlobalTheme() {
        binding.apply {
            articlesRecycler.apply {
                visibility = View.VISIBLE
            }
        }
    }

    override fun getRootView(): ViewGroup {
        return binding.root
    }

    override fun onArticleClicked(position: Int, sharedImage: ImageView) {
        // If no listener has been set, the tap is dropped.
        listener?.onArticlesItemClicked(position, sharedImage)
    }

    interface WLArticlesListener {
        fun onArticlesItemClicked(position: Int, sharedImage: ImageView)
    }
}
