package util

import android.content.Context
import android.graphics.Typeface

/**
 * Loads the fonts that the branding names from the app's assets.
 */
object UserRepository {
    @JvmStatic
    fun loadTypeface(context: Context, path: String): Typeface = Typeface.createFromAsset(context.assets, path)
}
