/*
 * Supplies Roboto typefaces loaded from the app's assets through the application instance; each
 * property read or call creates a new Typeface.
 */
package app.enrollment.ui

import android.graphics.Typeface
import com.vellania.imc.application.ImcApplication

object AppFonts {
    /**
     * JvmName keeps this getter from clashing on the JVM with the getRobotoMedium function.
     */
    @get:JvmName("robotoMediumTypeface")
    val robotoMedium: Typeface get() = getRobotoMedium()

    @get:JvmName("robotoRegularTypeface")
    val robotoRegular: Typeface get() = getRobotoRegular()

    fun getRobotoMedium(): Typeface {
        return Typeface.createFromAsset(ImcApplication.getInstance()
            .applicationContext.assets, "fonts/roboto_medium.ttf")
    }

    fun getRobotoRegular(): Typeface {
        return Typeface.createFromAsset(ImcApplication.getInstance()
            .applicationContext.assets, "fonts/Roboto-Regular.ttf")
    }
}
