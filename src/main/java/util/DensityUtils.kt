package util

import kotlin.math.roundToInt

/**
 * Pixel sizes computed in floating point, as whole pixels.
 */
object DensityUtils {
    fun roundToPx(px: Float): Int = px.roundToInt()
}
