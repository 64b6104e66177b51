/*
 * Builds a billing page from JSON enrolment data with a ZIP field and an expiration field,
 * inflates both into a live activity, and types into their inputs. Each submit runs the page's
 * validation and reads back validity and each field's error text. This pins down how the
 * constraint messages combine and how the expiration is judged against the current year.
 */
package com.fentara.enrollment.page

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.fentara.enrollment.fields.ExpirationField
import com.fentara.enrollment.fields.NumberInputFormField
import com.fentara.util.FentaraPresenter
import com.google.gson.Gson
import com.vellania.imc.api.dto.ImcEnrollmentData
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A billing page from the enrolment data model, filled through its fields' inputs and validated. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnrollmentPageConstraintsTest {

    /**
     * The ZIP element has three rules in order: not blank, exactly five characters, digits only.
     * The expiration element must not be blank and must not be in the past.
     */
    private val enrollmentJson = """{"pages": [{"type": "billing", "title": "Billing", "callToAction": "Continue"}],
        "elements": [
          {"id": "bill_zip_code", "title": "ZIP code", "type": "zip_code", "constraints": [
            {"type": "NotBlank", "message": "required"},
            {"type": "Length", "message": "five digits", "min": 5, "max": 5},
            {"type": "Regex", "message": "digits only", "pattern": "/^[0-9]*$/", "match": true}]},
          {"id": "expiration_month", "title": "Expiration", "type": "expiration", "constraints": [
            {"type": "NotBlank", "message": "required"},
            {"type": "Expiration", "message": "expired"}]}]}"""

    @Test
    fun pageFieldsAcceptAndRefuseAsTheirConstraintsSay() {
        val data = Gson().fromJson(enrollmentJson, ImcEnrollmentData::class.java).convertToFentaraEnrollmentData()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val zip = NumberInputFormField(data.elements!![0])
        // Every presenter call throws, so the test fails if the field ever reaches for the
        // presenter.
        val expiration = ExpirationField(data.elements!![1], object : FentaraPresenter {
            override fun openGroupedPage(pageType: PageType) = throw UnsupportedOperationException()
            override fun setDataFor(key: String, data: Any) = throw UnsupportedOperationException()
            override fun dataFor(key: String): Any = throw UnsupportedOperationException()
            override fun enrollmentElementFor(key: String) = throw UnsupportedOperationException()
        })
        val page = EnrollmentPage(data.pages!![0], listOf(zip, expiration))
        zip.inflateFormView(activity, null)
        expiration.inflateFormView(activity, null)

        // Fills both inputs as the user types, then returns (page valid, zip error, expiration error).
        fun submit(zipText: String, expirationText: String): Triple<Boolean, String?, String?> {
            zip.inputEditText.setText(zipText)
            expiration.inputEditText.setText(expirationText)
            return Triple(page.validate().blockingGet().isValid, zip.errorMessage, expiration.errorMessage)
        }
        val now = Calendar.getInstance()
        // The modulo keeps two digits, so for a year ending in 99, next year comes out as 00.
        val nextYear = "%02d".format((now[Calendar.YEAR] + 1) % 100)
        val lastYear = "%02d".format((now[Calendar.YEAR] - 1) % 100)

        assertEquals(PageType.BILLING, page.pageType)
        // Empty input fails both the not-blank and the length rules, whose messages are joined by
        // a newline; the regex allows empty text.
        assertEquals(Triple(false, "required\nfive digits", "required"), submit("", ""))
        // Four digits break only the length rule; month 06 of last year lies in the past.
        assertEquals(Triple(false, "five digits", "expired"), submit("1234", "06$lastYear"))
        // A letter breaks only the digits rule; month 13 is refused as expired.
        assertEquals(Triple(false, "digits only", "expired"), submit("12a45", "13$nextYear"))
        // A valid pair leaves both error texts empty rather than null.
        assertEquals(Triple(true, "", ""), submit("12345", "06$nextYear"))
        // The typed MMYY text is shown with a slash inserted after the month.
        assertEquals("06/$nextYear", expiration.inputEditText.text.toString())
    }
}
