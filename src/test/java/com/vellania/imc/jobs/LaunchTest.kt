/*
 * Robolectric tests of the app's launch against AppRun's stub server. Each test changes the stub's
 * branding data or the network before launching, then checks where the launch lands. The offline
 * test stops the stub and marks the default network inactive, so the launch screen has to show its
 * failure view.
 */
package com.vellania.imc.jobs

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.vellania.imc.AppRun
import com.vellania.imc.R
import com.vellania.imc.activities.ForcedUpgradeActivity
import com.vellania.imc.activities.LoginActivity
import com.vellania.imc.activities.PrepayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launch loads the branding, applies it and routes on it. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun launchAppliesTheBrandingAndRoutesToLogin() {
        // The label is set in the stub's branding before the launch, so the login screen can only
        // show it if the launch fetched and applied the branding.
        AppRun.data.getAsJsonObject("branding").getAsJsonObject("labels").addProperty("resetPassword", "Lost it?")
        val login = AppRun.launch(LoginActivity::class.java)
        // ifEmpty turns a blank label into null, so the poll waits until the field has been
        // filled.
        assertEquals("Lost it?", AppRun.until { login.findViewById<TextView>(R.id.txtvLoginForgotpassword)!!.text.toString().ifEmpty { null } })
        assertTrue(AppRun.started.any { it.component?.className == PrepayActivity::class.java.name })
        // The prelogin request must be the first one the stub recorded.
        assertTrue(AppRun.stub.requests().first().startsWith("GET /app/prelogin?RTN=90000101"))
    }

    @Test
    fun aMinimumVersionAboveTheAppsForcesTheUpgrade() {
        AppRun.data.getAsJsonObject("branding").getAsJsonObject("version").addProperty("min", "4.3.1")
        AppRun.launch(ForcedUpgradeActivity::class.java)
    }

    @Test
    fun offlineTheLaunchShowsTheNetworkFailureView() {
        // With the stub stopped, no request can get an answer.
        AppRun.stub.stop()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setDefaultNetworkActive(false)
        val launch = AppRun.start()
        // Waits until the failure view is visible, then compares its title with the string
        // resource.
        AppRun.until { launch.findViewById<View>(R.id.failure_view)!!.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(launch.getString(R.string.title_failure_view), launch.findViewById<TextView>(R.id.failure_view_title)!!.text.toString())
    }
}
