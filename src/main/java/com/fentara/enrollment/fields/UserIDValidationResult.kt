/*
 * Result type for user-ID checks that adds a toString listing the field id, value, validity and
 * error message.
 */
package com.fentara.enrollment.fields

open class UserIDValidationResult(field: BaseFormField<out Any>, isValid: Boolean, errorMessage: String?) : BaseFormField.ValidationResult(field, isValid, errorMessage) {
    override fun toString(): String {
        return "UserIDValidationResult(field.id=[" + field.id + "], value=[" + field.value + "], isValid=[" + isValid + "], errorMessage?=[" + errorMessage + "])"
    }
}
