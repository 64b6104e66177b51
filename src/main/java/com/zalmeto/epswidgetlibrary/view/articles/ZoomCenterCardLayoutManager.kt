/*
 * A horizontal LinearLayoutManager that shrinks each child by its distance from the middle of the
 * list. Scaling is redone on every scroll, and once after each layout through a zero scroll.
 */
package com.zalmeto.epswidgetlibrary.view.articles

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.min

/**
 * Custom LayoutManager for the center zooming effect
 */
class ZoomCenterCardLayoutManager(
    context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    private val mShrinkAmount = 0.075f
    private val mShrinkDistance = 0.75f

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        // A scroll of 0 moves nothing, but it rescales the newly laid-out children.
        scrollHorizontallyBy(0, recycler, state)
    }

    override fun scrollHorizontallyBy(
        dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?
    ): Int {
        val midPoint: Float = width / 2f
        val d0 = 0.0f
        val d1: Float = mShrinkDistance * midPoint
        val s0 = 1.0f
        val s1: Float = 1.0f - mShrinkAmount
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)!!
            val childMidpoint = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
            val d = min(d1, abs(midPoint - childMidpoint))
            // Scale falls linearly from 1 to 0.925 as the distance grows to d1. For example, with
            // width 1000, d1 is 375; a centre at 200 gives d 300 and scale 1 - 0.075 × 0.8 = 0.94.
            val scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
            child.scaleX = scale
            child.scaleY = scale
        }
        // Scales are worked out from positions before this scroll's dx is applied.
        return super.scrollHorizontallyBy(dx, recycler, state)
    }
}
