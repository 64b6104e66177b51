/*
 * Loads the Roboto font resource, falling back to creating a typeface from the asset path
 * font/roboto.xml when the resource lookup returns null.
 */
package com.fentara.util

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.fentara.R

object FontsettingsTypeface {
    fun clearTypeFace(context: Context): Typeface {
        return ResourcesCompat.getFont(context, R.font.roboto)
                ?: Typeface.createFromAsset(context.assets, "font/roboto.xml")
    }
}
