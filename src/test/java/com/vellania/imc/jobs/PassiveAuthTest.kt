package com.vellania.imc.jobs

import com.vellania.imc.AppRun
import com.vellania.imc.R
import com.vellania.imc.activities.EnrollmentQuestionsActivity
import com.vellania.imc.activities.PassiveAuthActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: a user still to be verified passes the device-profile check after login. */
@RunWith(RobolectricTestRunner::class)
class PassiveAuthTest {

    @Test
    fun pendingUserSendsTheDeviceProfileAndGoesOnToTheQuestions() {
        val check = AppRun.login("ben.pending", "Welcome1!", PassiveAuthActivity::class.java)
        AppRun.tap(check.findViewById(R.id.btn_pre_passive_auth_start)!!)
        AppRun.until { AppRun.stub.requests().firstOrNull { it.startsWith("POST /app/passive-authentication/verification") } }
        repeat(5) { AppRun.later(3) } // each step of the check stays 3 s on screen
        // The questions screen is asked for (it opens once Iconify's icon module is registered, issue 15).
        AppRun.until { shadowOf(check).nextStartedActivity?.takeIf { it.component?.className == EnrollmentQuestionsActivity::class.java.name } }
        assertTrue(AppRun.stub.requests().any { it.startsWith("POST /app/passive-authentication/verification?RTN=90000101") })
        val ben = AppRun.data.getAsJsonArray("users")[1].asJsonObject
        assertTrue(ben.toString(), ben["deviceProfile"].asString.isNotBlank())
    }
}
