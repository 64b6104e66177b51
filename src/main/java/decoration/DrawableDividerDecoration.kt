/*
 * Reserves a gap of the divider's intrinsic height below each item but the last, then paints the
 * divider into that gap.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] under each item of a vertical list except the last, across the list's width
 * inside its padding.
 */
class DrawableDividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isLast(parent.getChildAdapterPosition(view), state)) {
            outRect.bottom = divider.intrinsicHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (isLast(parent.getChildAdapterPosition(child), state)) continue
            // The divider starts below the bottom margin because the offset from getItemOffsets
            // lies outside the child's margins, so the divider fills exactly that gap.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }

    /**
     * Compares against state.itemCount, the count for the current layout pass. With five items,
     * only position 4 is last.
     */
    private fun isLast(position: Int, state: RecyclerView.State): Boolean = position == state.itemCount - 1
}
