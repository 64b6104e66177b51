/*
 * Restyles a ProgressButton's button and progress indicator from a `Branding.Theme`, with three
 * variants: filled, filled with a valid/invalid colour, and text only. Each variant sets the font
 * and text colour and tints the indeterminate drawable, and the two filled variants also set the
 * same letter spacing.
 */
package com.vellania.imc.skacore.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.vellania.imc.api.dto.Branding
import com.fentara.widget.ProgressButton

class ImcProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ProgressButton(context, attrs, defStyleAttr) {

    /**
     * `ColorStateList` picks the first matching spec, so the disabled entry must come before the
     * empty spec, which matches every other state. `mapOf` keeps insertion order, so keys and
     * values stay aligned. Disabled uses primary at alpha 170 of 255, and the rest use opaque
     * primary.
     */
    private fun createTintList(colors: Branding.Theme.Colors): ColorStateList {
        return mapOf(
            intArrayOf(-android.R.attr.state_enabled)
                    to ColorUtils.setAlphaComponent(colors.primaryColor(), 170),

            intArrayOf()
                    to ColorUtils.setAlphaComponent(colors.primaryColor(), 255)
        ).let {
            ColorStateList(
                it.keys.toTypedArray(),
                it.values.toIntArray()
            )
        }
    }

    fun applyTheme(theme: Branding.Theme) {
        // `SRC_ATOP` keeps the background's shape while recolouring it with the tint.
        button.backgroundTintMode = PorterDuff.Mode.SRC_ATOP
        button.backgroundTintList = createTintList(theme.colors)
        theme.fonts.headerLarge().applyToText(button)
        button.setTextColor(theme.colors.headerFont())
        button.letterSpacing = 0.085f

        progressIndicator.indeterminateDrawable
            .apply { DrawableCompat.setTint(this, theme.colors.headerFont()) }
    }

    fun applyThemeState(
        theme: Branding.Theme,
        valid: Boolean,
    ) {
        val color =
            if (valid)
                // The default colour comes from the empty-state entry, which is opaque primary. An
                // invalid state uses the utility colour instead.
                createTintList(theme.colors).defaultColor
            else
                theme.colors.utility()

        theme.fonts.headerLarge().applyToText(button)
        button.setTextColor(theme.colors.headerFont())
        // The SRC blend filter replaces the background's colours with `color`, overriding any tint
        // list.
        button.background.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC)
        )
        button.letterSpacing = 0.085f

        progressIndicator.indeterminateDrawable
            .apply { DrawableCompat.setTint(this, theme.colors.headerFont()) }
    }

    fun applyTextTheme(theme: Branding.Theme) {
        // Removing the background leaves only text, whose colour follows the enabled state through
        // the tint list.
        button.background = null
        theme.fonts.headerSmall().applyToText(button)
        button.setTextColor(createTintList(theme.colors))

        progressIndicator.indeterminateDrawable
            .apply {
                DrawableCompat.setTint(this, theme.colors.primaryColor())
            }
    }
}
