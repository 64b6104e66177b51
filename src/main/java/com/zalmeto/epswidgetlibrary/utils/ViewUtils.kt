package com.zalmeto.epswidgetlibrary.utils

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.drawable.DrawableCompat

/**
 * A lazy view binding function which finds the view with the given id on first access,
 * without thread-safety synchronization.
 * */

internal fun<T : View> View.bind(id : Int): Lazy<T> = lazy(mode = LazyThreadSafetyMode.NONE) { findViewById<T>(id)!! }


/**
 * Walks up the view hierarchy looking for a CoordinatorLayout or the content FrameLayout,
 * falling back to the last FrameLayout found on the way.
 * */
internal fun findSuitableParent(view: View?): ViewGroup? {
    // This is overwritten at each non-content FrameLayout on the way up, so the highest one wins.
    var fallback: ViewGroup? = null
    var view1: View? = view
    do {
        if (view1 is CoordinatorLayout) {
            // A CoordinatorLayout is used directly
            return view1
        } else if (view1 is FrameLayout) {
            if (view1.id == android.R.id.content) {
                // If we've hit the decor content view, then we didn't find a CoL in the
                // hierarchy, so use it.
                return view1
            } else {
                // It's not the content view but we'll use it as our fallback
                fallback = view1
            }
        }

        // The loop runs once even for null input, which then returns null.
        if (view1 != null) {
            // Else, we will loop and crawl up the view hierarchy and try to find a parent
            val parent = view1.parent
            // A parent that is not a View ends the walk.
            view1 = if (parent is View) parent else null
        }
    } while (view1 != null)

    // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
    return fallback
}


/**
 * Applies srcTint extension function on a imageView instance, tinting its drawable
 * with the given color in SRC_ATOP mode
 * */
internal fun ImageView.srcTint(@ColorInt color: Int) {
    val buttonDrawable = drawable
    val wrappedDrawable =  DrawableCompat.wrap(buttonDrawable)
    // SRC_ATOP keeps the drawable's own transparency, so only its opaque pixels take the color.
    DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_ATOP)
    DrawableCompat.setTint(wrappedDrawable,color)
    // The view must hold the wrapped drawable, or the tint is never drawn.
    setImageDrawable(wrappedDrawable)
    invalidate()
}
