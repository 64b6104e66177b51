package app.enrollment.ui

import android.graphics.Typeface
import com.vellania.imc.application.ImcApplication

object AppFonts {
    fun robotoMedium(): Typeface {
        return Typeface.createFromAsset(ImcApplication.getInstance()
            .applicationContext.assets, "fonts/roboto_medium.ttf")
    }

    fun robotoRegular(): Typeface {
        return Typeface.createFromAsset(ImcApplication.getInstance()
            .applicationContext.assets, "fonts/Roboto-Regular.ttf")
    }

    fun getRobotoMedium(): Typeface = robotoMedium()

    fun getRobotoRegular(): Typeface = robotoRegular()
}
