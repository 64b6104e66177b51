/*
 * One enrollment page, identified by its required type; every text field from title to
 * call-to-action is optional and defaults to null.
 */
package com.fentara.dto

data class EnrollmentDataPage(val type: String,
                              val title: String? = null,
                              val subtitle: String? = null,
                              val helpText: String? = null,
                              val formatExample: String? = null,
                              val handHolding: String? = null,
                              val cta: String? = null)
