package com.vellania.imc.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import com.fentara.widget.ProgressButton
import com.vellania.imc.AppRun
import com.vellania.imc.R
import com.vellania.imc.activities.IdVerificationErrorActivity
import com.vellania.imc.activities.LoginActivity
import com.vellania.imc.activities.MainWebActivity
import com.vellania.imc.activities.PhoneVerificationActivity
import java.io.PrintStream
import com.vellania.imc.widgets.PhoneVerificationRemoveConfDialog
import com.vellania.imc.widgets.PhoneVerificationRmlDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The phone check and the identity-check error screen: what a user passes after signing in, before the account. */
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
        // The user asks for the code by an automated call (text message is chosen first) and enters it on the code screen.
        s.click(phone, "Automated phone call")
        s.press(phone, R.id.imcpb_phone_verification_method_cta)
        assertTrue(s.idleUntil { phone.findViewById<android.view.View>(R.id.imcpbPhoneValidationCta) != null })
        val code = Regex("one-time code for cleo.phone to 5550100003 by call: (\\S+)").findAll(printed).last().groupValues[1]
        phone.findViewById<android.view.ViewGroup>(R.id.llPhoneValidationContainer)!!.let { s.all(it) }
            .filterIsInstance<android.widget.EditText>().single().setText(code)
        s.press(phone, R.id.imcpbPhoneValidationCta)
        assertEquals(MainWebActivity::class.java.name, s.nextIntent().component!!.className)
    }

    /** "Remind me later" on the phone screen and on the method screen: each dialog's link defers the check at the server. */
    @Test
    fun remindMeLaterDefersThePhoneCheck() {
        val phone = AppRun.login("cleo.phone", "Welcome1!", PhoneVerificationActivity::class.java)
        s.later(1500)
        remindMeLater(phone, R.id.txtv_phone_verification_remind_me, 1)
        s.press(phone, R.id.imcpb_phone_verification_cta)
        assertTrue(s.idleUntil { phone.findViewById<android.view.View>(R.id.imcpb_phone_verification_method_cta) != null })
        remindMeLater(phone, R.id.txtv_phone_verification_method_remind_me, 2)
        assertTrue(AppRun.data.getAsJsonArray("users")[2].asJsonObject["phoneVerificationDeferred"].asBoolean)
    }

    /** The same link on the screen for another number. */
    @Test
    fun remindMeLaterFromTheOtherNumberScreen() {
        val phone = AppRun.login("cleo.phone", "Welcome1!", PhoneVerificationActivity::class.java)
        s.later(1500)
        s.press(phone, R.id.ll_phone_verification_different_number)
        remindMeLater(phone, R.id.txtv_phone_verification_different_number_remind_me, 1)
    }

    /** A user with more than two phones removes one (the removal screen's confirmation) and goes on to the home screen. */
    @Test
    fun aUserWithManyPhonesRemovesOne() {
        val phone = AppRun.login("dan.phones", "Welcome1!", PhoneVerificationActivity::class.java)
        s.later(1500)
        s.press(phone, R.id.ll_phone_verification_different_number)
        val landline = AppRun.until { s.views(phone).filterIsInstance<RadioButton>().firstOrNull { it.text.endsWith("0006") } }
        AppRun.tap(landline)
        s.press(phone, R.id.imcpb_phone_verification_removal_cta)
        val dialog = ShadowDialog.getLatestDialog() as PhoneVerificationRemoveConfDialog
        dialog.findViewById<ProgressButton>(R.id.imcpbPhoneVerificationRemoveConfCta)!!.callOnClick()
        assertEquals(MainWebActivity::class.java.name, s.nextIntent().component!!.className)
        val phones = AppRun.data.getAsJsonArray("users")[3].asJsonObject.getAsJsonArray("phones").map { it.asJsonObject["Number"].asString }
        assertEquals(listOf("5550100004", "5550100005"), phones)
    }

    /** Opens the dialog from [link], taps its "Remind me later" and sees the [times]th request reach the server. */
    private fun remindMeLater(phone: Activity, link: Int, times: Int) {
        s.press(phone, link)
        val dialog = ShadowDialog.getLatestDialog() as PhoneVerificationRmlDialog
        AppRun.tap(dialog.findViewById<View>(R.id.txtvPhoneVerificationRmlRemindMe)!!)
        assertTrue(s.idleUntil { stub.requests().count { it.startsWith("GET /remind-me-later") } == times })
        assertFalse(dialog.isShowing)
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
