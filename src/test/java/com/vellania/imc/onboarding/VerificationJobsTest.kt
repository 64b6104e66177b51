package com.vellania.imc.onboarding

import android.content.Intent
import com.vellania.imc.AppRun
import com.vellania.imc.R
import com.vellania.imc.activities.IdVerificationErrorActivity
import com.vellania.imc.activities.LoginActivity
import com.vellania.imc.activities.MainWebActivity
import com.vellania.imc.activities.PhoneVerificationActivity
import java.io.PrintStream
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 25 and the identity-check error screen: what a user passes after signing in, before the account. */
@RunWith(RobolectricTestRunner::class)
class VerificationJobsTest {
    private val s = Screens(AppRun.stub)
    private val stub = AppRun.stub

    /** The identity-check error screen sends the user back to the login screen. */
    @Test
    fun idVerificationErrorGoesBackToLogin() {
        val error = s.open(Intent(s.app, IdVerificationErrorActivity::class.java))
        s.press(error, R.id.done_button)
        assertEquals(LoginActivity::class.java.name, s.nextIntent().component!!.className)
    }

    @Test
    fun signInAsksForThePhoneAndTheCodeTheServerSentVerifiesIt() {
        val phone = AppRun.login("cleo.phone", "Welcome1!", PhoneVerificationActivity::class.java)

        s.later(1500)
        s.press(phone, R.id.imcpb_phone_verification_cta)
        assertTrue(s.texts(phone).toString(), s.idleUntil { s.requested("POST /user/telephones") && phone.findViewById<android.view.View>(R.id.imcpb_phone_verification_method_cta) != null })
        // The code is sent by text message (the method chosen by default); the user enters it on the code screen.
        s.press(phone, R.id.imcpb_phone_verification_method_cta)
        assertTrue(s.idleUntil { phone.findViewById<android.view.View>(R.id.imcpbPhoneValidationCta) != null })
        val code = Regex("one-time code for cleo.phone to 5550100003 by sms: (\\S+)").findAll(printed).last().groupValues[1]
        phone.findViewById<android.view.ViewGroup>(R.id.llPhoneValidationContainer)!!.let { s.all(it) }
            .filterIsInstance<android.widget.EditText>().single().setText(code)
        s.press(phone, R.id.imcpbPhoneValidationCta)
        assertEquals(MainWebActivity::class.java.name, s.nextIntent().component!!.className)
    }

    companion object {
        /** What the server prints (it prints each one-time code it sends, as a text message would carry it). */
        private val printed = StringBuffer()
        private val out = System.out

        @BeforeClass @JvmStatic
        fun watchTheServer() {
            System.setOut(object : PrintStream(out, true) {
                override fun println(x: String?) { printed.append(x).append('\n'); super.println(x) }
            })
        }

        @AfterClass @JvmStatic
        fun stopWatching() = System.setOut(out)
    }
}
