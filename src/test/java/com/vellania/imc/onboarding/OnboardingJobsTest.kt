package com.vellania.imc.onboarding

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import app.enrollment.ui.LinkClickMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.fentara.widget.ProgressButton
import com.vellania.imc.AppRun
import com.vellania.imc.R
import com.vellania.imc.activities.BundleDetailsPopupActivity
import com.vellania.imc.activities.EnrollmentActivity
import com.vellania.imc.activities.EnrollmentLegalDocActivity
import com.vellania.imc.activities.MemberValidationActivity
import com.vellania.imc.activities.PassiveAuthActivity
import com.vellania.imc.activities.PrepayActivity
import com.vellania.imc.activities.ProductSelectionActivity
import com.vellania.imc.activities.PromoCodeActivity
import com.vellania.imc.fragments.EnrollmentPinEntryFragment
import com.zalmeto.internal.services.promocode.models.PromoCodeResponse
import java.util.Calendar
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** From the launcher through the prepay pages, plans, promo code and member number to enrolment. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    private val s = Screens(stub)

    /** LaunchActivity → the prepay carousel (a new user has no refresh token). */
    private fun prepay(): Activity {
        s.launch()
        val prepay = s.next()
        assertTrue(prepay is PrepayActivity)
        return prepay
    }

    private fun plans(): Activity {
        val prepay = prepay()
        assertTrue(s.shows(prepay, "We watch for your information on the dark web."))
        s.click(prepay, "See plans")
        val plans = s.next()
        assertTrue(plans is ProductSelectionActivity)
        assertTrue(s.texts(plans).toString(), s.shows(plans, "Identity theft insurance"))
        return plans
    }

    /**
     * The start of the new user's way: the member number (an unknown one is refused), the
     * server's enrolment pages, a taken user ID, the card (a wrong security code is refused), the terms page and the
     * legal documents its links open, a submission the server
     * refuses (an enrolled SSN) and its fix, and the new account signed in on the server.
     */
    @Test
    fun newUserValidatesTheMemberNumberAndEnrols() {
        val plans = plans()
        plans.findViewById<View>(R.id.cta)!!.performClick()
        val member = s.next()
        assertTrue(member is MemberValidationActivity)
        s.type(member, "MBR#", "M99999")
        s.later(3000)
        s.click(member, "NEXT")
        assertTrue(s.texts(member).toString(), s.shows(member, "We could not find that member number."))
        // A member number of a plan that came after the plans were shown has no bundle here: it is refused, no crash.
        val allPlans = stub.data().getAsJsonArray("plans")
        allPlans.add(allPlans[0].deepCopy().apply { asJsonObject.getAsJsonArray("prices")[0].asJsonObject.addProperty("TypeNumber", 9) })
        stub.data().getAsJsonObject("memberNumbers").addProperty("M10009", 9)
        s.type(member, "MBR#", "M10009")
        s.later(3000)
        s.click(member, "NEXT")
        assertTrue(s.texts(member).toString(), s.shows(member, "Something went wrong. Please try again."))
        s.type(member, "MBR#", "M10002")
        s.later(3000)
        s.click(member, "NEXT")
        val enrolment = s.next()
        assertEquals(1, enrolment.intent.getIntExtra("subtype", 0))

        val seen = enrol(enrolment)
        assertTrue(seen.toString(), seen.containsAll(listOf("Your name", "Choose a security question", "User ID exists",
            "Fix submission errors", "This Social Security number is already enrolled.", "Billing", cvvMessage, "Terms and conditions")))
        assertTrue(seen.toString(), seen.containsAll(listOf("legal:terms", "legal:privacy")))
        assertTrue(stub.requests().toString(), s.requested("POST /user/exists?RTN=90000101&userId=ann.example"))
        assertEquals(2, stub.requests().count { it.startsWith("POST /app/enrollment/submit/1") })
        // The account is made and signed in; the plan asks for the device check next.
        val user = stub.data().getAsJsonArray("users").map { it.asJsonObject }.single { it["userId"].asString == "nia.newman" }
        assertEquals("xxx-xx-6789", user["ssn"].asString)
        assertEquals(PassiveAuthActivity::class.java.name, s.nextIntent().component!!.className)
    }

    @Test
    fun planDetailsPopupStartsEnrolmentWithThatPlan() {
        val plans = plans()
        s.click(plans, "Detail")
        val popup = s.next()
        assertTrue(popup is BundleDetailsPopupActivity)
        assertTrue(s.texts(popup).toString(), s.shows(popup, "Lost wallet assistance"))
        s.click(popup, "Select")
        val enrolment = s.nextIntent()
        assertEquals(EnrollmentActivity::class.java.name, enrolment.component!!.className)
        assertEquals(1, enrolment.getIntExtra("subtype", 0))
    }

    @Test
    fun promoCodeUnknownShowsTheErrorAndAValidOneApplies() {
        val prepay = prepay()
        s.click(prepay, "Get started")
        s.click(prepay, "I have a promo code")
        s.type(prepay, "", "NOPE1")
        s.click(prepay, "Apply")
        // The refusal (the failed response, as the presenter passes it on) shows under the field.
        val pin = (prepay as PrepayActivity).supportFragmentManager.fragments.filterIsInstance<EnrollmentPinEntryFragment>().single()
        assertTrue(s.idleUntil { pin.textInputField.errorTextView.isShown && "code=400" in pin.textInputField.errorTextView.text })
        s.type(prepay, "", "WELCOME")
        s.click(prepay, "Apply")
        val promo = s.nextIntent()
        assertEquals(PromoCodeActivity::class.java.name, promo.component!!.className)
        val response = promo.getParcelableExtra<PromoCodeResponse>("PromoCodeActivity")!!
        assertEquals("Example Credit Union", response.validPartners!!.single()!!.name)
    }

    /** What a new user types, by field label; the first user ID and SSN are taken, their second values are free. */
    private val values = mutableMapOf("Email" to "nia@example.com", "User ID" to "ann.example", "First name" to "Nia",
        "Last name" to "Newman", "Street address" to "1 Main St", "City" to "Springfield", "ZIP" to "90001",
        "Mobile phone" to "5550100009", "Social Security" to "111221234",
        "Password" to "Passw0rd!x", "Answer" to "Rex", "Card number" to "4111111111111111", "Expiration" to "12/30",
        "Security code" to "1234")
    private val cvvMessage = "Enter the 3-digit code from the back of the card (4 digits for American Express)."

    /** Fills the enrolment pages page by page until the account is made; returns the texts shown on the way. */
    private fun enrol(a: Activity): Set<String> {
        val seen = mutableSetOf<String>()
        var error: View? = null
        for (page in 1..24) {
            s.idleUntil(800) { false }
            val texts = s.texts(a)
            seen += texts
            println("JOB page $page: $texts")
            if ("User ID exists" in texts) values["User ID"] = "nia.newman"
            if ("Fix submission errors" in texts) values["Social Security"] = "123456789"
            val dob = s.views(a).filterIsInstance<EditText>().firstOrNull { s.labelOf(it).startsWith("Date of birth") && it.text.isEmpty() }
            if (dob != null) {
                // A birth date of last year is refused under the field; a right one then clears that error.
                for (year in listOf(Calendar.getInstance().get(Calendar.YEAR) - 1, 1990)) {
                    dob.performClick()
                    val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
                    picker.updateDate(year, 0, 2)
                    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                    s.later(1000)
                    s.views(a).last { it is ProgressButton }.callOnClick()
                    s.idleUntil(800) { false }
                    val shown = error ?: s.views(a).single { it is TextView && it.text == "Please ensure your birthdate year is correct." }
                    assertEquals(year == 1990, shown.visibility != View.VISIBLE)
                    error = shown
                }
                continue
            }
            for (f in s.views(a).filterIsInstance<EditText>()) {
                val label = s.labelOf(f)
                val value = values.entries.firstOrNull { label.startsWith(it.key) }?.value
                if (value != null && f.text.toString() != value) f.setText(value)
            }
            if ("Not now" in texts) { s.click(a, "Not now"); continue }
            s.views(a).filterIsInstance<CompoundButton>().filter { it !is RadioButton && !it.isChecked }.forEach { it.performClick() }
            s.views(a).filterIsInstance<RadioGroup>().filter { it.checkedRadioButtonId == -1 }.forEach { s.all(it).filterIsInstance<RadioButton>().first().performClick() }
            s.views(a).firstOrNull { it.id == R.id.edittext_enrollmentpopupinput_inputview && (it as TextView).text.isEmpty() }?.let { state ->
                state.performClick()
                val list = s.all(shadowOf(s.app).latestPopupWindow.contentView).filterIsInstance<ListView>().first()
                val i = (0 until list.adapter.count).first { list.adapter.getItem(it) == "California" }
                list.performItemClick(list.adapter.getView(i, null, list), i, i.toLong())
            }
            if (cvvMessage in texts) values["Security code"] = "123"
            // The legal documents, from the links in a page's text (the password page's hand-holding, the terms page).
            for (link in s.views(a).filterIsInstance<TextView>()) {
                for (span in (link.text as? Spanned)?.getSpans(0, link.text.length, ClickableSpan::class.java).orEmpty()) {
                    tapLink(link, span)
                    val legal = s.nextIntent()
                    assertEquals(EnrollmentLegalDocActivity::class.java.name, legal.component!!.className)
                    val target = legal.getStringExtra("com.vellania.imc.activities.EnrollmentLegalDocActivity.KEY_TARGET")!!
                    if ("legal:$target" in seen) continue
                    val doc = s.open(legal)
                    val text = if ("terms" in target) "These are the terms" else "We use your information"
                    assertTrue(s.texts(doc).toString(), s.shows(doc, text))
                    seen += "legal:$target"
                }
            }
            if (stub.requests().count { it.startsWith("POST /app/enrollment/submit") } == 2 && s.idleUntil(3000) { shadowOf(s.app).peekNextStartedActivity() != null }) return seen
            // A page without a button (the security question) goes on once its answer is chosen.
            val cta = s.views(a).lastOrNull { it is ProgressButton && it.id != R.id.progressbutton_userexistspage_exit } as ProgressButton?
            s.later(1000)
            cta?.callOnClick()
        }
        return seen
    }

    /**
     * Taps the link as the view's movement method does once it has found the span under the finger (Robolectric's text
     * layout can't find a letter's position): a link movement method clicks the span; the terms page's method hands the
     * span's URL to the page's listener.
     */
    private fun tapLink(view: TextView, span: ClickableSpan) {
        val method = view.movementMethod
        if (method is LinkClickMovementMethod && span is URLSpan) {
            val listener = LinkClickMovementMethod::class.java.getDeclaredField("mOnLinkClickedListener").apply { isAccessible = true }
            (listener.get(method) as LinkClickMovementMethod.OnLinkClickedListener).onLinkClicked(span.url)
        } else {
            span.onClick(view)
        }
    }

    companion object {
        private val stub get() = AppRun.stub

        /** Answers come a little later, as over a network (the plan pages are laid out before the plans arrive). */
        @BeforeClass @JvmStatic
        fun slowServer() { System.setProperty("stub.latency.ms", "100") }

        @AfterClass @JvmStatic
        fun fastServer() { System.clearProperty("stub.latency.ms") }
    }
}
