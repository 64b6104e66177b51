package app.enrollment.ui

import android.graphics.Typeface
import com.vellania.imc.application.ImcApplication

object AppFonts {
    val robotoMedium: Typeface
        get() = Typeface.createFromAsset(ImcApplication.getInstance()
            .applicationContext.assets, "fonts/roboto_medium.ttf")

    val robotoRegular: Typeface
        get() = Typeface.createFromAsset(ImcApplication.getInstance()
            .applicationContext.assets, "fonts/Roboto-Regular.ttf")

    @JvmName("robotoMediumOf")
    fun getRobotoMedium(): Typeface = robotoMedium

    @JvmName("robotoRegularOf")
    fun getRobotoRegular(): Typeface = robotoRegular
}
