package com.fentara.enrollment.page

import com.fentara.dto.EnrollmentDataPage
import com.fentara.enrollment.fields.BaseFormField
import com.fentara.enrollment.fields.BaseFormField.ValidationResult
import io.reactivex.Observable
import io.reactivex.Single

/**
 * [EnrollmentPage] represents individual pages of the enrollment workflow.
 * Each page contains fields which are validated together.
 *
 * @property pageType - the type of the page. Also says which elements the page can have
 */
open class EnrollmentPage(pageData: EnrollmentDataPage, open val fields: List<BaseFormField<*>>) {
    /**
     * A type string that matches no entry gives PageType.UNKNOWN instead of failing construction.
     */
    val pageType: PageType = PageType.fromString(pageData.type)
    val title: String? = pageData.title
    val subtitle: String? = pageData.subtitle
    val cta: String? = pageData.cta
    val handholding: String? = pageData.handHolding
    val helpText: String? = pageData.helpText

    /**
     * Validate all the elements on a given page
     *
     * @return a [PageValidationResult] holding the results of the invalid fields.
     */
    open fun validate(): Single<PageValidationResult> {
        // flatMap merges results as they arrive, so fieldErrors follows completion order, not
        // necessarily the order of fields.
        return Observable.fromIterable(fields)
                .flatMap({ it.validate().toObservable() })
                .map { result ->
                    result.field.errorMessage = result.errorMessage
                    result
                }
                .filter { !it.isValid }
                .collect({ mutableListOf<ValidationResult>() },
                        { list, result -> list.add(result) })
                .map { PageValidationResult(it.isEmpty(), it) }
                .toObservable()
                .last(PageValidationResult(true, emptyList()))
    }

    /**
     * The result of validating a [EnrollmentPage].
     * Also indicates whether or not there are any errors.
     *
     * @property isValid is true if there are no invalid fields
     * @property fieldErrors is the list of fields with validation errors
     */
    data class PageValidationResult(val isValid: Boolean, val fieldErrors: List<ValidationResult>)
}
