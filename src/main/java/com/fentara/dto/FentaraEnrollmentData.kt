/*
 * Groups enrollment pages, elements, terms and privacy into one payload; each part is nullable and
 * may be absent.
 */
package com.fentara.dto

data class FentaraEnrollmentData(val pages: List<EnrollmentDataPage>?,
                                          val elements: List<EnrollmentElement>?,
                                          val terms: EnrollmentTerms?,
                                          val privacy: EnrollmentPrivacy?)
