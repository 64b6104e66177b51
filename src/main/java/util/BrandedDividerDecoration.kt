/*
 * Reserves space below rows in getItemOffsets and paints a bar in the brand colour into that space
 * in onDraw. Both methods ask skip, so the reserved space and the drawing agree on which rows have
 * a divider.
 */
package util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vellania.imc.api.dto.Branding

/**
 * A 1dp divider in the brand's utility colour under each item of a vertical list; with [skipLast] the last item
 * (the footer) gets none.
 */
class BrandedDividerDecoration(
    context: Context,
    branding: Branding,
    private val skipLast: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * 1dp is converted to pixels and truncated, but never drops below 1; at density 0.75 it gives
     * 0.75, which truncates to 0 and is raised to 1.
     */
    private val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics).toInt().coerceAtLeast(1)
    private val paint = Paint().apply { color = branding.theme.colors.utility() }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!skip(parent.getChildAdapterPosition(view), state)) {
            outRect.bottom = height
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (skip(parent.getChildAdapterPosition(child), state)) continue
            // The bar begins below the child's bottom margin, which is the top of the space
            // getItemOffsets reserved.
            val top = (child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin).toFloat()
            canvas.drawRect(left, top, right, top + height, paint)
        }
    }

    /**
     * Compares against the state's current item count, so whichever row is last at layout time
     * loses its divider as items are added or removed.
     */
    private fun skip(position: Int, state: RecyclerView.State): Boolean = skipLast && position == state.itemCount - 1
}
