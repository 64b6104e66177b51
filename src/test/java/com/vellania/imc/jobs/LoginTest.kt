package com.vellania.imc.jobs

import com.vellania.imc.AppRun
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 3: logging in from the app's start. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun seedUserLogsInWithPassword() {
        AppRun.login()
        assertTrue(AppRun.stub.requests().toString(), AppRun.stub.requests().any { it.startsWith("POST /app/login/v2") })
    }
}
