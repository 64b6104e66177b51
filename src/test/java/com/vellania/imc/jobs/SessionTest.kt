/*
 * Two Robolectric tests of the session. Signing out from the menu must reach the prepay landing
 * and call the stub's logout endpoint. A short user token survives one session check and, once
 * lapsed, sends the app to the launcher.
 */
package com.vellania.imc.jobs

import com.vellania.imc.AppRun
import com.vellania.imc.R
import com.vellania.imc.activities.LaunchActivity
import com.vellania.imc.activities.LoginActivity
import com.vellania.imc.activities.PrepayActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Log out, and the session check that keeps a live session and ends a lapsed one. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @Test
    fun signOutEndsTheSessionAndReturnsToTheLanding() {
        val home = AppRun.login()
        shadowOf(home).clickMenuItem(R.id.action_sign_out)
        AppRun.follow(home, PrepayActivity::class.java)
        assertTrue(AppRun.stub.requests().any { it.startsWith("GET /logout") })
    }

    @Test
    fun theSessionCheckKeepsALiveSessionAndSendsALapsedOneToLogin() {
        // Shortening the first stub user's token to ten seconds lets it lapse within the test.
        AppRun.data.getAsJsonArray("users")[0].asJsonObject.addProperty("tokenSeconds", 10)
        val signedIn = System.currentTimeMillis()
        val home = AppRun.login()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        AppRun.later(61)
        assertNull(app.peekNextStartedActivity()) // still signed in: the check looks again later

        // Sleeps until half a second past the ten-second token life, counted from just before
        // sign-in.
        Thread.sleep(signedIn + 10_500 - System.currentTimeMillis()) // the user token lapses
        AppRun.later(61)
        AppRun.follow(home, LaunchActivity::class.java)
    }
}
