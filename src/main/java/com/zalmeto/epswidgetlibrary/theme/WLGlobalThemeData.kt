/*
 * Holds mutable global theme values, with colours as packed colour ints and corner radius and
 * border width as floats.
 */
package com.zalmeto.epswidgetlibrary.theme

import android.graphics.Color

data class WLGlobalThemeData(
    var primaryColor: Int = Color.BLACK,
    var secondaryColor: Int = Color.GRAY,

    var primaryTextColor: Int = Color.BLACK,
    var secondaryTextColor: Int = Color.GRAY,

    var viewCornerRadius: Float = 8F,
    var viewBorderColor: Int = Color.BLUE,
    var viewBorderWidth: Float = 1F
)
