package com.vellania.imc.application

import com.vellania.imc.AppRun
import com.vellania.imc.activities.LaunchActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start of the program: the application and the launcher activity that the manifest names, with the
 * dependency graph in between, ask the server for the branding.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Test
    fun launcherAsksTheServerForTheBranding() {
        assertTrue(RuntimeEnvironment.getApplication() is ImcApplication)
        AppRun.launch(LaunchActivity::class.java)
        AppRun.until { AppRun.stub.requests().firstOrNull { it.startsWith("GET /app/prelogin?") && "RTN=90000101" in it } }
    }
}
