package app.ui.attrs

import com.vellania.imc.R
import com.vellania.imc.application.ImcApplication

/**
 * Colours read from the application's theme.
 */
object ThemeAttrs {
    /**
     * The launch screen's top-to-bottom gradient: the theme's colorPrimaryDark, then colorPrimary.
     */
    val gradientColors: IntArray
        get() {
            val attributes = ImcApplication.getInstance().theme
                .obtainStyledAttributes(intArrayOf(R.attr.colorPrimary, R.attr.colorPrimaryDark))
            try {
                return intArrayOf(attributes.getColor(1, 0), attributes.getColor(0, 0))
            } finally {
                attributes.recycle()
            }
        }
}
