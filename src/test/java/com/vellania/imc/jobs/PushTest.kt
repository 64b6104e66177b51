/*
 * Drives a launch marked as coming from a push notification into the login screen. It checks that
 * an app-open event with the push method reaches the log under the "Pendo" tag, then signs in and
 * checks the contact's named user ID.
 */
package com.vellania.imc.jobs

import com.urbanairship.UAirship
import com.vellania.imc.AppRun
import com.vellania.imc.activities.LaunchActivity
import com.vellania.imc.activities.LoginActivity
import com.vellania.imc.activities.MainWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The app opened from a push notification reports that source, and login names the push channel after the subscriber. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun launchFromNotificationIsReportedAndLoginRegistersTheChannel() {
        // Resetting the contact's identity first means the final assertion passes only if this
        // sign-in sets it.
        UAirship.shared().contact.identify(null)
        val fromPush = LaunchActivity.withPushSource(LaunchActivity.newIntent(RuntimeEnvironment.getApplication()))
        val login = AppRun.launch(LoginActivity::class.java, fromPush)
        assertTrue(ShadowLog.getLogsForTag("Pendo").any { "App Open" in it.msg && "Method=Push Notification" in it.msg })

        AppRun.follow(AppRun.submit(login, "ann.example", "Passw0rd!"), MainWebActivity::class.java)
        assertEquals("100000001", UAirship.shared().contact.namedUserId)
    }
}
