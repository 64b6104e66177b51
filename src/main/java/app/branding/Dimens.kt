package app.branding

import app.util.DimensionConverter
import kotlin.math.roundToInt

/**
 * Sizes given in dp, in whole pixels.
 */
object Dimens {
    fun stroke(dp: Int): Int = DimensionConverter.instance.dpToPx(dp).roundToInt()
}
