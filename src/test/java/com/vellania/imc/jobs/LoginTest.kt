/*
 * Robolectric tests of signing in through LoginActivity against AppRun's stub server. The tests
 * change the seed user's record in the stub's data, such as roles or a second-factor flag, and
 * then check which screen the login opens. The helper enterPin taps digits on the PIN fragment's
 * pad. The last test builds and confirms a PIN on the home screen, then uses it on a fresh login
 * screen, which has to sign in through the refresh endpoint.
 */
package com.vellania.imc.jobs

import android.text.method.PasswordTransformationMethod
import android.view.ViewGroup
import android.widget.TextView
import com.vellania.imc.AppRun
import com.vellania.imc.AppRun.button
import com.vellania.imc.AppRun.editText
import com.vellania.imc.R
import com.vellania.imc.activities.LoginActivity
import com.vellania.imc.activities.LoginExtrasWebActivity
import com.vellania.imc.activities.MainWebActivity
import androidx.fragment.app.FragmentActivity
import com.vellania.imc.activities.PhoneVerificationActivity
import com.zalmeto.internal.services.authentication.models.UserPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog

/** Logging in from the app's start, and where the server's answer leads. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Looks a user up in the stub's data by userId; first() throws when none matches.
     */
    private fun user(id: String) = AppRun.data.getAsJsonArray("users").map { it.asJsonObject }.first { it["userId"].asString == id }

    @Test
    fun seedUserLogsInWithPassword() {
        val home = AppRun.login()
        assertTrue(AppRun.stub.requests().any { it.startsWith("POST /app/login/v2") })
        // The signed-in session's first name must match the stub's seed user.
        assertEquals("Ann", home.mPresenter.session.fullName["firstName"])
    }

    @Test
    fun wrongPasswordShowsTheServersErrorAndAnEmptyFieldKeepsLoginOff() {
        val login = AppRun.submit(AppRun.launch(LoginActivity::class.java), "ann.example", "wrong")
        // Polls until the latest dialog is showing; its message is the text the server returned
        // for the wrong password.
        val dialog = AppRun.until { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("The user ID or password is incorrect.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.dismiss()
        // The password field stays a hidden text field after the failed attempt.
        val password = login.findViewById<ViewGroup>(R.id.llLoginPassword)!!.editText()!!
        assertTrue(password.transformationMethod is PasswordTransformationMethod)

        // Submitting an empty password must leave the login button disabled.
        AppRun.submit(login, "ann.example", "")
        assertFalse(login.findViewById<android.view.View>(R.id.imcpbLogin)!!.button()!!.isEnabled)
        // Only the wrong-password attempt reached the server, so exactly one login POST is
        // recorded.
        assertEquals(1, AppRun.stub.requests().count { it.startsWith("POST /app/login/v2") })
    }

    @Test
    fun aPhoneToVerifyOpensThePhoneChoice() {
        // Adding this role to the seed user's record in the stub is the only change before the
        // login.
        user("ann.example").getAsJsonArray("roles").add("ROLE_PORTAL_NEEDS_PHONE_VALIDATION")
        val phones = AppRun.login(next = PhoneVerificationActivity::class.java)
        @Suppress("DEPRECATION")
        val choice = phones.intent.getSerializableExtra("USER_PHONES") as Array<*>
        // The phones arrive as a serialized array, and single() also asserts there is exactly one.
        assertEquals("5550100001", (choice.single() as UserPhone).number)
    }

    @Test
    fun aSecondFactorOpensTheLoginExtrasPage() {
        user("ann.example").addProperty("twoFactor", true)
        val page = AppRun.login(next = LoginExtrasWebActivity::class.java)
        assertEquals("/login/two-factor", page.intent.getStringExtra("EXTRA_KEY_PATH"))
    }

    /** Taps the digits of [pin] on the PIN pad that [screen] shows. */
    private fun enterPin(screen: android.app.Activity, pin: String) {
        // Waits until the PIN fragment has a view before tapping any digit.
        val pad = AppRun.until { (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("pin_entry_fragment_tag")?.view }
        // Only digits 0 to 5 have a button here. digit - '0' indexes the list, so '3' taps
        // button3, and a digit of 6 or more would throw IndexOutOfBoundsException.
        val ids = listOf(R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5)
        for (digit in pin) AppRun.tap(pad.findViewById(ids[digit - '0'])!!)
        AppRun.idle()
    }

    @Test
    fun aPinMadeAfterLoginSignsInAgainThroughTheRefreshToken() {
        // A device without biometrics: the home screen offers the PIN instead of biometric sign-in.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(false)
        val home = AppRun.login()
        // Only two digits are entered, so the shown PIN can be checked part-way through.
        enterPin(home, "12")
        // Each digit fills the next place of the shown PIN.
        val pad = (home as FragmentActivity).supportFragmentManager.findFragmentByTag("pin_entry_fragment_tag")!!.view!!
        // The shown PIN has six places, and unfilled places show "-": after "12" the text is
        // "12----".
        assertEquals("12----", pad.editText()!!.text.toString())
        // "3450" completes the six digits 123450; the next call enters the same six again to
        // confirm them.
        enterPin(home, "3450")
        enterPin(home, "123450") // confirmed
        // Launches the login screen again, as a later start of the app would.
        val login = AppRun.launch(LoginActivity::class.java) // the app opened again later
        enterPin(login, "123450")
        AppRun.follow(login, MainWebActivity::class.java)
        // The PIN sign-in must have gone through the refresh endpoint.
        assertTrue(AppRun.stub.requests().toString(), AppRun.stub.requests().any { it.startsWith("GET /app/login/refresh") })
    }
}
