package com.vellania.imc.application

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.vellania.imc.AppRun
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): runs the app under Robolectric from the manifest's launcher against the
 * stub server, follows the screens it opens, and saves a PNG of the screen it reaches (-Dstart.png,
 * default target/start.png). Not a test: it runs only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var activity = AppRun.start()
        println("Start: ${app.javaClass.simpleName}, then ${activity.javaClass.simpleName}")
        while (true) {
            val next = waitForNextScreen(activity) ?: break
            activity = AppRun.open(next)
            println("Start: ${activity.javaClass.simpleName}")
        }

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("start.png") ?: "target/start.png").absoluteFile
        out.parentFile?.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Start: reached ${activity.javaClass.simpleName}; screenshot saved to $out")
    }

    /** The screen this one opens within a few seconds (its network calls answered), or null if it stays. */
    private fun waitForNextScreen(activity: Activity): Intent? {
        val deadline = System.currentTimeMillis() + 8_000
        while (System.currentTimeMillis() < deadline) {
            AppRun.idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        return null
    }
}
