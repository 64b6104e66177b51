package com.vellania.imc

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import app.enrollment.ui.ScreenType
import com.vellania.imc.activities.LoginActivity
import com.vellania.imc.activities.MainWebActivity
import com.vellania.imc.skacore.SkActivityManager
import com.vellania.imc.skacore.widget.ErrorBannerManager
import com.vellania.imc.stub.StubServer
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.net.URI
import app.util.UrlHelper
import com.vellania.imc.api.ApiUrl

/**
 * Runs the app in a Robolectric test as a device does, against the stub server in this process.
 * Before Robolectric creates each test's application, [Fresh] restarts the stub (fresh seed state, no requests)
 * on the same port and points the app at it (imc.base.url), unless the test class named another server.
 * [launch] starts the app from the manifest's launcher and follows the screens it opens; [login] signs a seed
 * user in through LoginActivity's form.
 */
object AppRun {
    /** The stub server the app talks to; its state and requests are fresh for each test. */
    val stub = StubServer()
    private var port = 0
    private var pinned = false

    /** The stub's data (users, alerts, ...) as the app's requests left it. */
    val data get() = stub.data()

    /** Every intent the app started while [follow] watched it (screens and outside views alike), oldest first. */
    val started = mutableListOf<Intent>()

    /** The controller of each screen that [open] created, to move it through its lifecycle as the system does. */
    val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    /** Installed through META-INF/services; Robolectric calls it before it creates each test's application. */
    class Fresh : TestEnvironmentLifecyclePlugin {
        override fun onSetupApplicationState() {
            // A test class that names its own server (imc.base.url set in its @BeforeClass) keeps it. The app keeps
            // the base URL in statics (UrlHelper), so the stub keeps its port for the whole run.
            val named = System.getProperty("imc.base.url")
            stub.stop()
            if (port == 0 && named != null) port = URI(named).port
            if (named == null || named == System.getProperty("imc.base.url.stub")) {
                port = stub.start(port)
                System.setProperty("imc.base.url", stub.baseUrl())
                System.setProperty("imc.base.url.stub", stub.baseUrl())
            }
            // UrlHelper keeps the first address it sees for the run: pin it to this port before any test class loads it.
            if (!pinned) {
                pinned = true
                ApiUrl.setBaseUrl(System.getProperty("imc.base.url"))
                UrlHelper.getAbsoluteUrl("")
            }
            started.clear()
            controllers.clear()
            // On a device each run starts in a fresh process: the app's process-wide managers bind to the first
            // application they see, so they are let go before each test's application starts.
            for (holder in listOf(SkActivityManager::class.java, ErrorBannerManager::class.java)) {
                holder.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            }
            // So does the home screen's screen history (its companion), which the PIN offer reads.
            MainWebActivity::class.java.getDeclaredField("currentScreen").apply { isAccessible = true }.set(null, ScreenType.LOGIN)
            MainWebActivity.screenStack.clear()
        }
    }

    /**
     * Grants what install and the user would (HIDE_OVERLAY_WINDOWS, POST_NOTIFICATIONS) and opens the manifest's
     * launcher activity (with [intent] if given).
     */
    fun start(intent: Intent? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS, Manifest.permission.POST_NOTIFICATIONS)
        // Frames come as the clock moves (idle), as on a device: endless animations (the dashboard's) end no idle.
        ShadowChoreographer.setPaused(true)
        return open(intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** [start]s the app and follows the screens it opens until one of class [screen]. */
    fun <T : Activity> launch(screen: Class<T>, intent: Intent? = null): T = follow(start(intent), screen)

    /**
     * From the launcher, types [user] and [password] into LoginActivity's own fields, clicks its login button and
     * returns the screen of class [next] that the app opens after login.
     */
    fun <T : Activity> login(user: String = "ann.example", password: String = "Passw0rd!", next: Class<T>): T =
        follow(submit(launch(LoginActivity::class.java), user, password), next)

    fun login(user: String = "ann.example", password: String = "Passw0rd!"): MainWebActivity =
        login(user, password, MainWebActivity::class.java)

    /** Clicks [view] as a finger does: only when it is enabled. */
    fun tap(view: View) {
        if (view.isEnabled) view.performClick()
    }

    /** Fills LoginActivity's username and password fields (once the branding has laid them out) and clicks login. */
    fun submit(login: LoginActivity, user: String, password: String): LoginActivity {
        val username = until { login.findViewById<ViewGroup>(R.id.llLoginUsername)!!.editText() }
        username.setText(user)
        login.findViewById<ViewGroup>(R.id.llLoginPassword)!!.editText()!!.setText(password)
        tap(login.findViewById<ViewGroup>(R.id.imcpbLogin)!!.button()!!)
        return login
    }

    /** Creates, starts and resumes the activity that [intent] names (or that the manifest resolves it to). */
    fun open(intent: Intent): Activity {
        val name = intent.component?.className
            ?: RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        val controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup()
        controllers[controller.get()] = controller
        return controller.get()
    }

    /** Follows the screens the app opens, from [from], until one of class [screen] is open; fails after [seconds]. */
    fun <T : Activity> follow(from: Activity, screen: Class<T>, seconds: Int = 10): T {
        var current = from
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!screen.isInstance(current)) {
            check(System.currentTimeMillis() < deadline) {
                "Stayed on ${current.javaClass.simpleName}, expected ${screen.simpleName}; stub saw ${stub.requests()}"
            }
            idle()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: continue
            started += next
            if (next.component?.packageName == current.packageName) current = open(next)
        }
        return screen.cast(current)
    }

    /** Runs the main looper until [value] gives non-null (network answers come on other threads); fails after [seconds]. */
    fun <T> until(seconds: Int = 10, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "Timed out; stub saw ${stub.requests()}" }
        }
    }

    /** Runs what is due on the main looper within the next frames, then gives background threads a moment. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /** Moves the main looper's clock [seconds] on (timers, delays) and runs what fell due. */
    fun later(seconds: Long) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds))
        idle()
    }

    /** The first view of class [type] in this view's tree (itself included), or null. */
    fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    fun View.editText(): EditText? = find(EditText::class.java)
    fun View.button(): Button? = find(Button::class.java)
}
