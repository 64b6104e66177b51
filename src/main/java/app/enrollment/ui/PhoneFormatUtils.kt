package app.enrollment.ui

import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.widget.EditText
import app.branding.InputLimiter
import app.network.UrlProcessor
import java.util.Locale

/**
 * Helpers for formatting and handling phone numbers and URLs.
 */
object PhoneFormatUtils {

    /**
     * Formats a phone number to the device locale.
     */
    fun formatPhoneNumber(phoneNumber: String?): String {
        // Null and empty input both give an empty string; otherwise formatting follows the
        // device's country.
        if (phoneNumber.isNullOrEmpty()) return ""
        val country = Locale.getDefault().country
        return PhoneNumberUtils.formatNumber(phoneNumber, country) ?: phoneNumber
    }

    /**
     * Removes a single leading "1".
     * If the input does not start with "1", returns it unchanged.
     */
    fun stripLeadingOne(input: String?): String? {
        if (input == null) return null
        return if (input.startsWith("1")) {
            // Only the leading 1 is removed, so "1551" becomes "551".
            input.replaceFirst("1", "")
        } else input
    }

    /**
     * Builds a URL from a slug and a query string.
     */
    fun buildUrl(mSlug: String, smartBannerFalse: String): String {
        val base = "$mSlug?rtn=90000101&goNative=true&$smartBannerFalse"
        val processor = UrlProcessor()
        return processor.appendPath(base).toString()
    }

    /**
     * Enforces different maximum lengths based on the prefix and
     * collapses a leading "11".
     */
    fun attachWatchers(mField: EditText) {
        // Both watchers run on every edit; the length limit is picked before the change, and the
        // collapse happens after it.
        mField.addTextChangedListener(FieldDigitLimitWatcher(mField))
        mField.addTextChangedListener(DoubleOneCollapsingWatcher())
    }

    /**
     * When the text starts with "11", replaces every "11" with "1".
     */
    class DoubleOneCollapsingWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (s != null && s.startsWith("11")) {
                // Replaces every "11", not just the leading one, so "11211" becomes "121". The
                // replace re-triggers watchers, but each pass shortens the text, so it stops.
                val replaced = SpannableStringBuilder(s.toString().replace("11", "1"))
                s.replace(0, s.length, replaced)
            }
        }
    }

    /**
     * Limits field length depending on the prefix pattern.
     */
    class FieldDigitLimitWatcher(private val field: EditText) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            if (s != null) {
                // The limit comes from the text before the edit, so the first typed 1 raises it
                // only on the next keystroke: 16 with a leading 1, else 14.
                if (s.startsWith("1")) {
                    InputLimiter.limitLength(field, 16)
                } else {
                    InputLimiter.limitLength(field, 14)
                }
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
