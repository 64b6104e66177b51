/*
 * Extends the text field for user IDs, adding an email-style keyboard and an optional server
 * check. When a validator is given, validate runs the base check and the server lookup together.
 * It maps the HTTP response into a UserIDValidationResult and reports the first invalid result.
 * Without a validator it falls back to the base validation alone.
 */
package com.fentara.enrollment.fields

import android.content.Context
import android.text.InputType
import android.widget.LinearLayout
import retrofit2.Response
import com.fentara.dto.EnrollmentElement
import com.fentara.dto.EnrollmentUserResponse
import com.fentara.util.RxUserValidator
import io.reactivex.Single

open class UserIDFormField(element: EnrollmentElement, val rxUserValidator: RxUserValidator?, val subtype: Int) : TextInputFormField(element) {
    override fun onCreateView(context: Context): LinearLayout {
        val view = super.onCreateView(context)
        // Set after super.onCreateView, so it replaces whatever input type the shared layout gave.
        inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

        return view
    }

    override fun validate(): Single<ValidationResult> {
        return if (rxUserValidator != null) {
            // mergeWith emits both results as they arrive. The filter drops valid ones, and first
            // takes the earliest invalid result, or a valid result for this field when neither is
            // invalid. An error from the server call ends the stream as an error.
            super.validate()
                .mergeWith(
                    rxUserValidator.checkEnrollmentUserId(value, subtype)
                        .map { response -> ValidationResultMapper().toValidationResult(ResponseMapper().mapResponse(response)) }
                )
                .filter(InvalidResultPredicate::isInvalid)
                .first(ValidationResult(this, true, null))
        } else {
            super.validate()
        }
    }

    private object InvalidResultPredicate {
        fun isInvalid(t: ValidationResult): Boolean {
            return !t.isValid
        }
    }

    private inner class ResponseMapper {
        fun mapResponse(response: Response<EnrollmentUserResponse?>): EnrollmentUserResponse? {
            return checkResponse(response)
        }
    }

    private inner class ValidationResultMapper {
        fun toValidationResult(enrollmentUserResponse: EnrollmentUserResponse?): UserIDValidationResult {
            // A missing response or a null or blank errorText counts as valid; the text itself
            // becomes the error message.
            val errorText = enrollmentUserResponse?.errorText
            return UserIDValidationResult(this@UserIDFormField, errorText == null || errorText.isBlank(), errorText)
        }
    }

    /**
     * Gives null for a null payload or when code() is not 200; otherwise body() cast to the response
     * type.
     */
    fun checkResponse(payload: Response<EnrollmentUserResponse?>?): EnrollmentUserResponse? {
        return if (payload == null) null else {
            if (payload.code() == 200) payload.body() as EnrollmentUserResponse? else null
        }
    }

}
