package com.vellania.imc.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Puts the home screen's pages below the view that takes the top inset edge (the custom message banner that
 * MainWebActivity adds) and shortens them by its height, so their end stays above the bottom navigation.
 */
class BelowTopEdgeBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
        (dependency.layoutParams as? CoordinatorLayout.LayoutParams)?.insetEdge == Gravity.TOP

    private fun banner(parent: CoordinatorLayout, child: View): View? =
        parent.getDependencies(child).firstOrNull { it.visibility != View.GONE }

    override fun onMeasureChild(parent: CoordinatorLayout, child: View, parentWidthMeasureSpec: Int, widthUsed: Int,
                                parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        val banner = banner(parent, child) ?: return false
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed + banner.measuredHeight)
        return true
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        val banner = banner(parent, child) ?: return false
        parent.onLayoutChild(child, layoutDirection)
        child.offsetTopAndBottom(banner.measuredHeight)
        return true
    }
}
