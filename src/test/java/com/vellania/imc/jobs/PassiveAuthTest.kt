package com.vellania.imc.jobs

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.fentara.widget.ProgressButton
import com.vellania.imc.AppRun
import com.vellania.imc.AppRun.find
import com.vellania.imc.R
import com.vellania.imc.activities.EnrollmentQuestionsActivity
import com.vellania.imc.activities.PassiveAuthActivity
import com.vellania.imc.activities.MainWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user still to be verified passes the device-profile check after login, then the identity questions. */
@RunWith(RobolectricTestRunner::class)
class PassiveAuthTest {

    /** Signs the pending user in and runs the device check through its steps. */
    private fun deviceCheck(): PassiveAuthActivity {
        val check = AppRun.login("ben.pending", "Welcome1!", PassiveAuthActivity::class.java)
        AppRun.tap(check.findViewById(R.id.btn_pre_passive_auth_start)!!)
        AppRun.until { AppRun.stub.requests().firstOrNull { it.startsWith("POST /app/passive-authentication/verification") } }
        repeat(5) { AppRun.later(3) } // each step of the check stays 3 s on screen
        return check
    }

    @Test
    fun pendingUserSendsTheDeviceProfileAndGoesOnToTheQuestions() {
        val check = deviceCheck()
        // The questions screen is asked for (it opens once Iconify's icon module is registered).
        AppRun.until { shadowOf(check).nextStartedActivity?.takeIf { it.component?.className == EnrollmentQuestionsActivity::class.java.name } }
        assertTrue(AppRun.stub.requests().any { it.startsWith("POST /app/passive-authentication/verification?RTN=90000101") })
        val ben = AppRun.data.getAsJsonArray("users")[1].asJsonObject
        assertTrue(ben.toString(), ben["deviceProfile"].asString.isNotBlank())
    }

    @Test
    fun pendingUserAnswersTheQuestionsAndReachesTheHomeScreen() {
        val questions = AppRun.follow(deviceCheck(), EnrollmentQuestionsActivity::class.java)
        val pager = questions.findViewById<ViewGroup>(R.id.enrollment_question_viewpager)!!
        val next = questions.findViewById<ProgressButton>(R.id.enrollment_question_button)!!
        for ((label, answer) in listOf("Continue" to "Elm Road", "Submit" to "1990")) {
            val choice = AppRun.until { (0 until pager.childCount).map { pager.getChildAt(it).find(RadioGroup::class.java)!! }
                .flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) as RadioButton } }.firstOrNull { it.text == answer } }
            AppRun.tap(choice)
            assertEquals(label, next.text)
            AppRun.tap(next.button)
        }
        // The button is filled with the brand's primary button colour, which its white words read on.
        assertEquals(0xFF0B5FA5.toInt(), (next.button.background as GradientDrawable).color?.defaultColor)
        AppRun.follow(questions, MainWebActivity::class.java)
        // While the answers were sent, only the progress showed: the subtitle went with the questions.
        assertEquals(View.INVISIBLE, questions.findViewById<View>(R.id.identity_verification_subtitle)!!.visibility)
        assertTrue(AppRun.stub.requests().any { it.startsWith("POST /app/enrollment/verification/submission") })
        // The server took the answers as right: the user is no longer pending.
        val roles = AppRun.data.getAsJsonArray("users")[1].asJsonObject["roles"].asJsonArray.map { it.asString }
        assertTrue(roles.toString(), "ROLE_PORTAL_USER" in roles && "ROLE_PORTAL_USER_PENDING_AUTH" !in roles)
    }
}
