/*
 * Adds spacing around the items of a linear RecyclerView. The first item gets a leading offset, a
 * vertical list ends with lastPositionOffset, and every other gap uses space.
 */
package com.zalmeto.epswidgetlibrary.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearItemDecoration(
    val firstPositionOffset: Int,
    val lastPositionOffset: Int,
    val space: Int,
    val orientation: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Uses lastPositionOffset as the gap between items as well.
     */
    constructor(
        firstPositionOffset: Int,
        lastPositionOffset: Int,
        orientation: Int
    ) : this(firstPositionOffset, lastPositionOffset, lastPositionOffset, orientation)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view)
        val lastPosition = if (parent.adapter != null) parent.adapter!!.itemCount - 1 else -1

        if (orientation == RecyclerView.VERTICAL) {
            if (position == 0) {
                outRect.top = firstPositionOffset
            }
            // Example: with three items, first 16, last 24 and space 8, item 0 gets top 16 and
            // bottom 8, item 1 gets bottom 8, and item 2 gets bottom 24.
            outRect.bottom = if (position == lastPosition) lastPositionOffset else space
        } else {
            if (position == 0) {
                outRect.left = firstPositionOffset
            }
            outRect.right = space
        }
    }
}
