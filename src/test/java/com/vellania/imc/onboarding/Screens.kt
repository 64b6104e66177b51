package com.vellania.imc.onboarding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.vellania.imc.AppRun
import com.vellania.imc.stub.StubServer
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives the app's screens under Robolectric against an in-process stub server (until the shared AppRun harness). */
class Screens(val stub: StubServer) {
    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until the condition holds or the deadline passes; returns the condition. */
    fun idleUntil(ms: Long = 5000, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + ms
        while (true) {
            AppRun.idle()
            if (condition()) return true
            if (System.currentTimeMillis() > deadline) return false
        }
    }

    /** Lets that much time pass on the device (its clock and what is due on the main looper). */
    fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** The screens started since the last call, the newest first. */
    fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /** Waits for a screen to be started and returns its intent (the newest, when several were). */
    fun nextIntent(ms: Long = 5000): Intent {
        var intents = emptyList<Intent>()
        idleUntil(ms) { intents = started(); intents.isNotEmpty() }
        return intents.firstOrNull() ?: throw AssertionError("no screen was started")
    }

    fun next(ms: Long = 5000): Activity = open(nextIntent(ms))

    /** LaunchActivity from the manifest's launcher entry, with what a device grants at install and the user allows. */
    fun launch(): Activity {
        shadowOf(app).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS, Manifest.permission.POST_NOTIFICATIONS)
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    fun views(a: Activity): List<View> = all(a.window.decorView).filter { it.isShown }
    fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    fun texts(a: Activity): List<String> = views(a).filter { it is TextView && it !is EditText }.map { (it as TextView).text.toString() }

    fun shows(a: Activity, text: String, ms: Long = 3000) = idleUntil(ms) { texts(a).any { text in it } }

    fun click(a: Activity, text: String) {
        idleUntil(3000) { views(a).any { it is TextView && it.text.toString() == text } }
        val view = views(a).lastOrNull { it is TextView && it.text.toString() == text }
        assertNotNull("no '$text' on ${a.javaClass.simpleName}: ${texts(a)}", view)
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types into the input field whose label (the nearest text above it in its field) starts with the given words. */
    fun type(a: Activity, label: String, value: String) {
        val field = views(a).filterIsInstance<EditText>().firstOrNull { labelOf(it).startsWith(label) }
        assertNotNull("no field '$label' on ${a.javaClass.simpleName}: ${views(a).filterIsInstance<EditText>().map { labelOf(it) }}", field)
        field!!.setText(value)
    }

    fun labelOf(e: View): String {
        var parent = e.parent as? ViewGroup
        while (parent != null) {
            val labels = all(parent).filter { it is TextView && it !is EditText && it.text.isNotBlank() }
            if (labels.isNotEmpty()) return (labels.first() as TextView).text.toString()
            parent = parent.parent as? ViewGroup
        }
        return ""
    }

    /** Presses a button (a progress button through its inner button, which drops presses while it loads). */
    fun press(a: Activity, id: Int) {
        idleUntil(3000) { a.findViewById<View>(id)?.isShown == true }
        val v = a.findViewById<View>(id) ?: throw AssertionError("no button $id on ${a.javaClass.simpleName}: ${texts(a)}")
        if (v is com.fentara.widget.ProgressButton) v.callOnClick() else v.performClick()
        AppRun.idle()
    }

    fun requested(prefix: String) = stub.requests().any { it.startsWith(prefix) }
}
