package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Tints one layer of a layer-list drawable and puts the result as the background of view.
 */
class DrawableTinter(
    private val context: Context,
    @DrawableRes drawableRes: Int,
    private val view: View
) {
    private val drawable: LayerDrawable = ContextCompat.getDrawable(context, drawableRes)!!.mutate() as LayerDrawable

    private var layer: Drawable = drawable

    /**
     * Selects the layer whose android:id has this name.
     */
    fun layer(idName: String): DrawableTinter {
        val id = context.resources.getIdentifier(idName, "id", context.packageName)
        layer = drawable.findDrawableByLayerId(id)
        return this
    }

    fun tint(@ColorInt color: Int) {
        layer.setTint(color)
        view.background = drawable
    }
}
