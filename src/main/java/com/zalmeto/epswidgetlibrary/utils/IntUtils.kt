/*
 * Converts between dp and pixels by scaling with the screen density in dpi over the default 160
 * dpi, truncating toward zero.
 */
package com.zalmeto.epswidgetlibrary.utils

import android.content.Context
import android.util.DisplayMetrics

/**
 * Internal DPI conversion functions
 * */

internal fun dpToPixel(dp: Int, context: Context): Int {
    val density = context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
    // At 480 dpi the factor is 3.0, so 10 dp gives 30 px.
    return (dp * density).toInt()
}

internal fun pixelToDp(px: Int, context: Context): Int {
    val density = context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
    // At factor 3.0, 5 px gives 1.67, which truncates to 1 dp.
    return (px / density).toInt()
}
