/*
 * Robolectric tests of the profile screens against AppRun's stub server, on a 400dp by 3000dp
 * screen so that RecyclerViews lay out every row for the helpers to read. Each test reaches its
 * screen through profile(), which signs the seed user in and opens ProfileActivity, or through
 * monitored(), which goes on to the monitored-information screen. After each action the test calls
 * settle() or polls the stub's recorded requests until the expected one arrives. The helpers find
 * views by id and by shown text in full view-tree walks, so the first match in depth-first order
 * wins.
 */
package com.vellania.imc.jobs

import android.app.Activity
import android.content.Intent
import app.enrollment.ui.SlugFormatter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.vellania.imc.AppRun
import com.vellania.imc.AppRun.stub
import com.vellania.imc.R
import com.vellania.imc.activities.LoginActivity
import com.vellania.imc.activities.MainWebActivity
import com.vellania.imc.activities.profile.ChildFamilyActivity
import com.vellania.imc.activities.profile.EditPersonalInfoActivity
import com.vellania.imc.activities.profile.MissingItemsActivity
import com.vellania.imc.activities.profile.MonitoredLocationDetailActivity
import com.vellania.imc.activities.profile.PlanTypeActivity
import com.vellania.imc.activities.profile.PrivacyLegalActivity
import com.vellania.imc.activities.profile.ProfileActivity
import com.vellania.imc.activities.profile.SettingsActivity
import com.vellania.imc.activities.profile.SupportActivity
import com.vellania.imc.mvvm.ModifiedMonitoredInfoActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The profile and the pages a user opens from it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ProfileJobsTest {

    @Test
    fun profileHubShowsTheAccountAndSignsOut() {
        val profile = profile()
        // The name, plan and percentage come from the stub's subscriber and service-details
        // answers, which the next assert shows were fetched.
        assertEquals("Ann Example", text(profile, R.id.txtv_profile_act_name))
        assertEquals("Premium", text(profile, R.id.txtv_profile_act_plan))
        assertEquals("46%", text(profile, R.id.txtv_act_pct))
        assertTrue(stub.requests().toString(), stub.requests().containsAll(listOf("GET /app/subscriber", "GET /api/bundle/service-details")))
        // Signing out first asks for confirmation in the monitoredInfoDialog fragment, and only
        // the dialog's yes button leads to the logout request.
        profile.findViewById<View>(R.id.profile_sign_out_text)!!.performClick()
        settle()
        val dialog = (profile as FragmentActivity).supportFragmentManager.findFragmentByTag("monitoredInfoDialog")!!
        dialog.requireView().findViewById<View>(R.id.txtvYesDelete)!!.performClick()
        // Waits until the stub has recorded a logout GET.
        AppRun.until { stub.requests().firstOrNull { it.startsWith("GET /logout") } }
    }

    @Test
    fun childMonitoringOpensItsServicePage() {
        // The child limit is changed in the stub's data before the profile is opened, so the
        // screens that follow read the new value.
        AppRun.data.getAsJsonObject("monitoringConfig").getAsJsonObject("child").addProperty("maxChildren", 2)
        val profile = profile()
        row(profile, profile.getString(R.string.txt_profile_child)).performClick()
        val child = AppRun.follow(profile, ChildFamilyActivity::class.java)
        // Waits until the progress bar is gone, which is when the child page has its data.
        AppRun.until { child.findViewById<View>(R.id.progress_bar)!!.takeIf { it.visibility == View.GONE } }
        child.findViewById<View>(R.id.btnChildFamilyWeb)!!.performClick()
        // The started intent wraps another intent in EXTRA_INTENT; the wrapped one holds the
        // page's URI.
        val page = shadowOf(child).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The expected URI is the string resource with the slug of "Child monitoring" appended.
        assertEquals(child.getString(R.string.child_family_web_url) + SlugFormatter.toSlug("Child monitoring"), page.data.toString())
    }

    @Test
    fun planTypeShowsThePlan() {
        val profile = profile()
        profile.findViewById<View>(R.id.txtv_profile_act_plan)!!.performClick()
        val plan = AppRun.follow(profile, PlanTypeActivity::class.java)
        settle()
        assertEquals("Premium", text(plan, R.id.txtv_plan_title))
        // The price is compared as the text the screen shows.
        assertEquals("19.99", text(plan, R.id.txtv_plan_price))
    }

    @Test
    fun privacyAndLegalShowTheServerDocuments() {
        val profile = profile()
        profile.findViewById<View>(R.id.legal_profile_layout)!!.performClick()
        val legal = AppRun.follow(profile, PrivacyLegalActivity::class.java)
        settle()
        assertEquals("Privacy policy", text(legal, R.id.txtv_privacy_policy))
        assertEquals("Terms and conditions", text(legal, R.id.txtv_terms_of_use))
        legal.findViewById<View>(R.id.txtv_privacy_policy)!!.performClick()
        settle()
        // single() asserts there is exactly one WebView in the document fragment's tree.
        val document = all(legal.findViewById(R.id.flDocumentFragment)!!).filterIsInstance<android.webkit.WebView>().single()
        assertTrue(stub.requests().toString(), stub.requests().containsAll(listOf("GET /api/privacy-policy", "GET /app/terms-and-conditions")))
        // The policy is loaded as HTML data with a base URL, so its text is read from
        // lastLoadDataWithBaseURL.
        assertTrue("We use your information only to provide the service." in shadowOf(document).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun supportServicesOpenTheirDetail() {
        val profile = profile()
        row(profile, profile.getString(R.string.txt_profile_support)).performClick()
        val support = AppRun.follow(profile, SupportActivity::class.java)
        settle()
        val items = support.findViewById<RecyclerView>(R.id.rv_support_items)!!
        // Each row is compared by its first shown text, with trailing spaces kept as the rows show
        // them.
        assertEquals(listOf("Lost Wallet ", "Identity Restoration ", "Identity Theft Insurance"),
            (0 until items.childCount).map { texts(items.getChildAt(it)).first() })
        // The first row opens its detail in MonitoredLocationDetailActivity.
        items.getChildAt(0).performClick()
        val detail = AppRun.follow(support, MonitoredLocationDetailActivity::class.java)
        settle()
        assertTrue(texts(detail.window.decorView).toString(), "Lost wallet assistance" in texts(detail.window.decorView))
    }

    @Test
    fun primaryEmailIsEditedInSettingsAndShowsThereAndOnItsCard() {
        val monitored = monitored()
        openType(monitored, "Email addresses")
        card(monitored, "ann@example.com").findViewById<View>(R.id.edit_in_settings)!!.performClick()
        val settings = AppRun.follow(monitored, SettingsActivity::class.java)
        // The system pauses the screen under settings and resumes it on the way back (the card rebuilds then).
        AppRun.controllers.getValue(monitored).pause()
        settle()
        settings.findViewById<View>(R.id.txtv_settings_act_personal_edit)!!.performClick()
        val edit = AppRun.follow(settings, EditPersonalInfoActivity::class.java)
        settle()
        val fields = all(edit.window.decorView).filterIsInstance<EditText>()
        // The edit form's EditTexts are listed in view-tree order: first name, last name, email
        // and phone.
        assertEquals(listOf("Ann", "Example", "ann@example.com", "(555) 010-0001"), fields.map { it.text.toString() })
        // Each save checks the names as they are then: a first name that passed once and was then changed to one
        // the form refuses is not sent.
        val save = edit.findViewById<View>(R.id.btn_edit_personal_info_act_save_and_close)!!
        fields[1].setText("O'Neil")
        save.performClick()
        fields[0].setText("Ann'ie")
        fields[1].setText("Example")
        save.performClick()
        settle()
        // After both saves above, no personal-info PUT has been recorded.
        assertTrue(stub.requests().none { it.startsWith("PUT /api/subscriber/personal") })
        fields[0].setText("Annie")
        fields[2].setText("annie@example.com")
        save.performClick()
        // With valid names and a new email, the save reaches the stub as a PUT.
        AppRun.until { stub.requests().firstOrNull { it.startsWith("PUT /api/subscriber/personal") } }
        settle()
        // The edit's result is handed to settings against the intent settings started it with,
        // since nothing delivers it on its own here.
        shadowOf(settings).receiveResult(shadowOf(settings).nextStartedActivityForResult.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        settle()
        assertEquals("Annie Example", text(settings, R.id.txtv_settings_act_name))
        assertEquals("annie@example.com", text(settings, R.id.txtv_settings_act_email))

        // Leaving settings hands the primary email back to the email card.
        settings.onBackPressed()
        // The settings result is handed to the monitored screen in the same way, before it is
        // resumed.
        shadowOf(monitored).receiveResult(shadowOf(monitored).nextStartedActivityForResult.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        AppRun.controllers.getValue(monitored).resume()
        settle()
        // The first card on the email list must now show the new primary address.
        assertEquals("annie@example.com", cards(monitored).first().findViewById<TextView>(R.id.email_address)!!.text.toString())
    }

    @Test
    fun settingsTurnOnBiometricLoginAndChangeThePin() {
        val profile = profile()
        row(profile, profile.getString(R.string.txt_profile_settings_title)).performClick()
        val settings = AppRun.follow(profile, SettingsActivity::class.java)
        settle()
        // Biometric sign-in is kept on only once the prompt has authenticated.
        settings.findViewById<View>(R.id.sc_settings_act_biometric)!!.performClick()
        settle()
        // Tapping the switch only opens the prompt; the preference stays false until
        // authentication succeeds.
        assertFalse(settings.preferences.getBoolean("USER_ENABLED_BIO", false))
        // Robolectric's prompt answers without the crypto object, so the result that a device's prompt gives (the
        // cipher that was asked for) goes to androidx's prompt model, as its fragment would hand it on.
        assertTrue(ShadowBiometricPrompt.getCurrentPrompt() != null)
        @Suppress("UNCHECKED_CAST")
        val model = ViewModelProvider(settings).get(Class.forName("androidx.biometric.BiometricViewModel") as Class<ViewModel>)
        // Builds an authentication result that carries the crypto object the model holds, with the
        // biometric result type.
        val result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult::class.java,
            ClassParameter.from(BiometricPrompt.CryptoObject::class.java, ReflectionHelpers.callInstanceMethod<Any>(model, "getCryptoObject")),
            ClassParameter.from(Int::class.java, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC))
        ReflectionHelpers.callInstanceMethod<Any>(model, "setAuthenticationResult", ClassParameter.from(BiometricPrompt.AuthenticationResult::class.java, result))
        settle()
        // Once the result is delivered, the preference is stored as true.
        assertTrue(settings.preferences.getBoolean("USER_ENABLED_BIO", false))

        settings.findViewById<View>(R.id.txtv_settings_act_pin_edit)!!.performClick()
        settle()
        // The PIN pad's digits are found as Buttons in the container and matched by their text.
        val pad = all(settings.findViewById(R.id.fl_setting_act_pin_container)!!).filterIsInstance<android.widget.Button>()
        // The new PIN, then the same again to confirm it.
        repeat(2) { "246810".forEach { digit -> pad.first { it.text == digit.toString() }.performClick() } }
        settle()
        // The new PIN is stored under "PIN" in the activity's preferences.
        assertEquals("246810", settings.preferences.getString("PIN", null))
        // After the confirmation the PIN fragment is gone.
        assertTrue(settings.supportFragmentManager.findFragmentByTag("pin_entry_fragment_tag") == null)
    }

    @Test
    fun monitoredInformationAddEditDelete() {
        val monitored = monitored()
        openType(monitored, "Passport")
        monitored.findViewById<View>(R.id.addItemCta)!!.performClick()
        settle()
        // The passport form has exactly one field; single() asserts that.
        all(monitored.findViewById(R.id.fl_fragment)!!).filterIsInstance<EditText>().single().setText("P7654321")
        monitored.findViewById<View>(R.id.addItemButton)!!.performClick()
        AppRun.until { stub.requests().firstOrNull { it.startsWith("POST /app/monitored-elements/passport") } }
        settle()
        // The seed user has one passport, so after the add its row counts "2".
        assertEquals(listOf("Passport", "2"), texts(typeRow(monitored, "Passport")))

        // Edit: the old number is deleted and the new one added.
        openType(monitored, "Passport")
        // The passport card uses the same edit_email id as the email cards.
        card(monitored, "P7654321").findViewById<View>(R.id.edit_email)!!.performClick()
        settle()
        all(monitored.findViewById(R.id.fl_edit_item_container)!!).filterIsInstance<EditText>().single().setText("P1111111")
        monitored.findViewById<View>(R.id.btn_edit_item_save)!!.performClick()
        settle()
        // The edit has to be confirmed in the dialog before anything is sent.
        dialogView(monitored).findViewById<View>(R.id.txtvYesDelete)!!.performClick()
        // Waits for the second passport POST: the first one was the add above, the second one
        // carries the edited number.
        AppRun.until { stub.requests().filter { it.startsWith("POST /app/monitored-elements/passport") }.getOrNull(1) }
        settle()
        assertEquals(1, stub.requests().count { it.startsWith("DELETE /app/monitored-elements/passport") })
        openType(monitored, "Passport")
        // The edited number comes after the seed passport in the list.
        assertEquals(listOf("X1234567", "P1111111"), cards(monitored).map { it.findViewById<TextView>(R.id.email_address)!!.text.toString() })

        // Delete, once confirmed.
        card(monitored, "P1111111").findViewById<View>(R.id.delete_email)!!.performClick()
        settle()
        dialogView(monitored).findViewById<View>(R.id.txtvYesDelete)!!.performClick()
        // Waits for the second DELETE: the first one was made by the edit.
        AppRun.until { stub.requests().filter { it.startsWith("DELETE /app/monitored-elements/passport") }.getOrNull(1) }
        settle()
        // Two passports minus the deleted one leaves "1".
        assertEquals(listOf("Passport", "1"), texts(typeRow(monitored, "Passport")))
    }

    @Test
    fun missingItemsLeadToTheirAddFormAndLeaveTheListOnceAdded() {
        val profile = profile()
        // Opens the missing-items screen again from the profile on each call, so every list is
        // fetched afresh.
        fun missing(): MissingItemsActivity {
            profile.findViewById<View>(R.id.txtv_act_add_missing)!!.performClick()
            return AppRun.follow(profile, MissingItemsActivity::class.java).also { settle() }
        }
        // Collects the row titles from both the identity list and the financial list, identity
        // first.
        fun missingTypes(missing: Activity) = all(missing.findViewById(R.id.rv_identity_missing_items)!!).plus(all(missing.findViewById(R.id.rv_financial_missing_items)!!))
            .filter { it.id == R.id.clMonitoredInfo }.map { texts(it).first() }
        val missing = missing()
        // Only the types without an element are listed: the seed user has a passport and a credit card.
        assertEquals(listOf("Driver's licence", "National ID", "Bank accounts", "IBAN", "Retail cards"), missingTypes(missing))
        typeRow(missing, "Retail cards").performClick()
        val monitored = AppRun.follow(missing, ModifiedMonitoredInfoActivity::class.java)
        settle()
        all(monitored.findViewById(R.id.fl_fragment)!!).filterIsInstance<EditText>().single().setText("6011000990139424")
        monitored.findViewById<View>(R.id.addItemButton)!!.performClick()
        AppRun.until { stub.requests().firstOrNull { it.startsWith("POST /app/monitored-elements/retail") } }
        settle()
        // After a successful add, the monitored screen opened from the missing list is finishing.
        assertTrue(monitored.isFinishing)
        // "Retail cards" has left the list once it has an element.
        assertEquals(listOf("Driver's licence", "National ID", "Bank accounts", "IBAN"), missingTypes(missing()))
    }

    @Test
    fun monitoredInformationOptOut() {
        val monitored = monitored()
        // A type with nothing in it can be opted out of; its row then shows a count in place of the add link.
        openType(monitored, "Driver's licence")
        // The opt-out is offered on the empty type's screen.
        monitored.findViewById<View>(R.id.txtvAddItemOptOut)!!.performClick()
        AppRun.until { stub.requests().firstOrNull { it.startsWith("POST /api/profile-completion/opt-out") } }
        settle()
        // Going back to the type list shows the row's new count.
        monitored.onBackPressed()
        settle()
        assertEquals(listOf("Driver's licence", "0"), texts(typeRow(monitored, "Driver's licence")))
    }

    @Test
    fun monitoredInformationAddsEachOtherElementType() {
        val monitored = monitored()
        // Each type has its own form and request; a list field takes its first choice, after the typing. (A medical
        // ID is refused by its form's Regex check, whose pattern is empty.)
        for ((type, values, path) in listOf(
            Triple("Email addresses", listOf("new@example.com", "new@example.com"), "email"),
            Triple("Phone numbers", listOf("5550100002"), "telephone"),
            Triple("Credit cards", listOf("4111111111111111"), "credit"),
            Triple("Bank accounts", listOf("021000021", "12345678"), "bank"),
            Triple("IBAN", listOf("DE89370400440532013000"), "iban"),
            Triple("National ID", listOf("N1234567"), "national"),
            Triple("Driver's licence", listOf("D1234567"), "drivers"))) {
            openType(monitored, type)
            // The add form is opened through its link only when its add button is not already
            // shown.
            if (monitored.findViewById<View>(R.id.addItemButton)?.isShown != true) monitored.findViewById<View>(R.id.addItemCta)!!.performClick()
            settle()
            val form = monitored.findViewById<View>(R.id.fl_fragment)!!
            // zip stops at the shorter list, so "Bank accounts" fills its first two fields and any
            // further field stays as it is.
            all(form).filterIsInstance<EditText>().zip(values).forEach { (field, value) -> field.setText(value) }
            // Each list field opens a popup when clicked, and the first item of the popup's first
            // ListView is chosen.
            all(form).filter { it.id == R.id.edittext_enrollmentpopupinput_inputview }.forEach { choice ->
                choice.performClick()
                val list = all(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).filterIsInstance<ListView>().first()
                list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
            }
            // The type name is the failure message, so a refused form shows which type it was.
            assertTrue(type, monitored.findViewById<View>(R.id.addItemButton)!!.isEnabled)
            monitored.findViewById<View>(R.id.addItemButton)!!.performClick()
            AppRun.until { stub.requests().firstOrNull { it.startsWith("POST /app/monitored-elements/$path") } }
            settle()
        }
        // Each row counts one more element than the seed user had.
        assertEquals(listOf("3", "2", "2", "1", "1", "1", "1"),
            listOf("Email addresses", "Phone numbers", "Credit cards", "Bank accounts", "IBAN", "National ID", "Driver's licence").map { texts(typeRow(monitored, it))[1] })
    }

    @Test
    fun aBankAccountIsEditedWithValidNumbers() {
        val monitored = monitored()
        openType(monitored, "Bank accounts")
        monitored.findViewById<View>(R.id.addItemCta)!!.performClick()
        settle()
        all(monitored.findViewById(R.id.fl_fragment)!!).filterIsInstance<EditText>().zip(listOf("021000021", "12345678")).forEach { (field, value) -> field.setText(value) }
        monitored.findViewById<View>(R.id.addItemButton)!!.performClick()
        AppRun.until { stub.requests().firstOrNull { it.startsWith("POST /app/monitored-elements/bank") } }
        settle()
        openType(monitored, "Bank accounts")
        // The seed user had no bank account, so the one just added is the only card.
        cards(monitored).single().findViewById<View>(R.id.edit_email)!!.performClick()
        settle()
        all(monitored.findViewById(R.id.fl_edit_item_container)!!).filterIsInstance<EditText>().single().setText("021000021")
        // The bank edit has a second field container for its account number.
        all(monitored.findViewById(R.id.fl_edit_item_container_2)!!).filterIsInstance<EditText>().single().setText("87654321")
        monitored.findViewById<View>(R.id.btn_edit_item_save)!!.performClick()
        settle()
        dialogView(monitored).findViewById<View>(R.id.txtvYesDelete)!!.performClick()
        // Waits for the second bank POST, which carries the edited numbers.
        AppRun.until { stub.requests().filter { it.startsWith("POST /app/monitored-elements/bank") }.getOrNull(1) }
    }

    @Test
    fun monitoredInformationRefusesWhatItsChecksRefuse() {
        val monitored = monitored()
        // The add button stays off for an empty passport number and for a card number of other than 15 or 16 digits.
        for ((type, value) in listOf("Passport" to "", "Credit cards" to "4111")) {
            openType(monitored, type)
            monitored.findViewById<View>(R.id.addItemCta)!!.performClick()
            settle()
            all(monitored.findViewById(R.id.fl_fragment)!!).filterIsInstance<EditText>().single().setText(value)
            assertFalse(type, monitored.findViewById<View>(R.id.addItemButton)!!.isEnabled)
            // Cancelling closes the form, and going back returns to the type list for the next
            // type.
            monitored.findViewById<View>(R.id.cancelButton)!!.performClick()
            monitored.onBackPressed()
            settle()
        }
        // Two email addresses that differ are refused with the field error.
        openType(monitored, "Email addresses")
        monitored.findViewById<View>(R.id.addItemCta)!!.performClick()
        settle()
        val emails = all(monitored.findViewById(R.id.fl_fragment)!!).filterIsInstance<EditText>()
        emails[0].setText("new@example.com")
        emails[1].setText("other@example.com")
        monitored.findViewById<View>(R.id.addItemButton)!!.performClick()
        settle()
        // The mismatch error is shown inside the form.
        assertTrue(monitored.getString(R.string.enrollment_screen_field_not_matching) in texts(monitored.findViewById(R.id.fl_fragment)!!))
        // None of the refused forms sent any monitored-element POST.
        assertTrue(stub.requests().toString(), stub.requests().none { it.startsWith("POST /app/monitored-elements") })
    }

    @Test
    fun socialMediaAccountsConfirmAndUnlink() {
        val monitored = monitored()
        // The unconfirmed Twitter account asks to be confirmed; confirming links it.
        socialRow(monitored, R.string.twitter_account).performClick()
        settle()
        monitored.findViewById<View>(R.id.social_media_confirm_button)!!.performClick()
        // Confirming the account sends the confirm request for the twitter provider.
        AppRun.until { stub.requests().firstOrNull { it.startsWith("GET /app/social-media-confirmation/confirm?provider_name=twitter") } }
        settle()
        socialRow(monitored, R.string.twitter_account).performClick()
        settle()
        // Reopened after confirming, the row shows the linked account's name.
        assertEquals("Ann Example", text(monitored, R.id.accountName))
        monitored.onBackPressed()
        settle()

        // The linked Facebook account is unlinked once confirmed, and its row offers to add one again.
        socialRow(monitored, R.string.facebook_account).performClick()
        settle()
        monitored.findViewById<View>(R.id.unlinkAccount)!!.performClick()
        settle()
        dialogView(monitored).findViewById<View>(R.id.txtvYesDelete)!!.performClick()
        // The unlink is sent only after the dialog has been confirmed.
        AppRun.until { stub.requests().firstOrNull { it.startsWith("GET /app/social-media-confirmation/unlink?provider_name=facebook") } }
        settle()
        // The unlinked row shows its add link again.
        assertTrue(socialRow(monitored, R.string.facebook_account).findViewById<View>(R.id.txtv_social_media_add)!!.isShown)

        // A provider with no account opens its sign-in page in the screen's web view.
        socialRow(monitored, R.string.instagram_account).performClick()
        settle()
        // The sign-in page is loaded by URL in the screen's own web view.
        assertEquals("https://social.example/optin/instagram", shadowOf(monitored.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
    }

    // Helpers

    /**
     * From the app's start to LoginActivity, signs the seed user in through its presenter (the form's own path is
     * AppRun.login), then opens the profile as the dashboard toolbar's listener does.
     */
    private fun profile(): ProfileActivity {
        val login = AppRun.launch(LoginActivity::class.java)
        // Waits until the username field has been built before signing in.
        AppRun.until { login.findViewById<ViewGroup>(R.id.llLoginUsername)!!.takeIf { it.childCount > 0 } }
        // The presenter's login suspends, so runBlocking holds the test until it returns.
        runBlocking { login.mPresenter.login("ann.example", "Passw0rd!", null) }
        val main = AppRun.follow(login, MainWebActivity::class.java)
        // Opens the profile by calling the main screen's own handler.
        main.onProfileClicked()
        val profile = AppRun.follow(main, ProfileActivity::class.java)
        settle()
        return profile
    }

    /** The monitored-information screen, opened from the profile's row. */
    private fun monitored(): ModifiedMonitoredInfoActivity {
        val profile = profile()
        row(profile, profile.getString(R.string.txt_profile_monitored)).performClick()
        return AppRun.follow(profile, ModifiedMonitoredInfoActivity::class.java).also { settle() }
    }

    /**
     * Each round runs AppRun.idle and then moves the main looper on by 20 ms, so the default 60
     * rounds advance it by 1200 ms.
     */
    private fun settle(rounds: Int = 60) = repeat(rounds) {
        AppRun.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /**
     * Returns every view in pre-order, the view itself first, whether shown or not.
     */
    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /**
     * Keeps only shown TextViews with non-empty text, in view-tree order.
     */
    private fun texts(v: View) = all(v).filter { it is TextView && it.isShown && it.text.isNotEmpty() }.map { (it as TextView).text.toString() }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    /** The profile row with this title, once the profile's data has come in. */
    private fun row(profile: ProfileActivity, title: String): View = AppRun.until {
        // Moves the looper on by one round on each poll, so the profile's data can arrive between
        // checks.
        settle(1)
        // Only direct children of the RecyclerView count as rows, so a nested view with the same
        // text is not returned.
        all(profile.findViewById(R.id.rv_profile_items)!!).firstOrNull { it.parent is RecyclerView && title in texts(it) }
    }

    /**
     * first() throws when no type row carries the title.
     */
    private fun typeRow(monitored: Activity, title: String) =
        all(monitored.window.decorView).first { it.id == R.id.clMonitoredInfo && title in texts(it) }

    private fun openType(monitored: Activity, title: String) {
        typeRow(monitored, title).performClick()
        settle()
    }

    private fun socialRow(monitored: Activity, title: Int) =
        all(monitored.findViewById(R.id.rv_modified_social_items)!!).first { it.id == R.id.clSocialMedia && monitored.getString(title) in texts(it) }

    /**
     * Cards of every element type share the emailItemCardview id.
     */
    private fun cards(monitored: Activity) = all(monitored.findViewById(R.id.rvMonitoredItems)!!).filter { it.id == R.id.emailItemCardview }

    private fun card(monitored: Activity, value: String) = cards(monitored).first { value in texts(it) }

    /** The view of the dialog fragment that is showing. */
    private fun dialogView(activity: FragmentActivity): View {
        // Collects the dialog fragments of the manager and of every child fragment manager, at any
        // depth.
        fun dialogs(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.DialogFragment> =
            fm.fragments.flatMap { listOfNotNull(it as? androidx.fragment.app.DialogFragment) + dialogs(it.childFragmentManager) }
        // single() throws unless exactly one of them has a showing dialog.
        return dialogs(activity.supportFragmentManager).single { it.dialog?.isShowing == true }.requireView()
    }
}
