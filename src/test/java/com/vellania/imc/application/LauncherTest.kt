package com.vellania.imc.application

import android.Manifest
import android.app.Activity
import android.os.Looper
import com.vellania.imc.stub.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start of the program: the application and the launcher activity that the manifest names, with the
 * dependency graph in between, ask the server for the branding.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Test
    fun launcherAsksTheServerForTheBranding() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ImcApplication)
        // Granted at install on a device (a normal permission that the manifest asks for).
        shadowOf(app).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup()

        val deadline = System.currentTimeMillis() + 10_000
        while (stub.requests().none { it.startsWith("GET /app/prelogin?") } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(stub.requests().toString(), stub.requests().any { it.startsWith("GET /app/prelogin?") && "RTN=90000101" in it })
    }

    companion object {
        private val stub = StubServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            stub.start(0)
            System.setProperty("imc.base.url", stub.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("imc.base.url")
            stub.stop()
        }
    }
}
