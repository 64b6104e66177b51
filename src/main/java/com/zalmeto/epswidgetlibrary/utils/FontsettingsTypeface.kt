package com.zalmeto.epswidgetlibrary.utils

import android.content.Context
import android.graphics.Typeface

/**
 * This class is used to get the Typeface instance using bundled roboto font files
 * */
internal object FontsettingsTypeface {
    /**
     * Each call reads the font asset again and returns a new Typeface, with no caching.
     */
    fun boldTypeFace(context: Context): Typeface =
        Typeface.createFromAsset(context.assets, "fonts/roboto_medium.ttf")

    fun clearTypeFace(context: Context): Typeface =
        Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
}
