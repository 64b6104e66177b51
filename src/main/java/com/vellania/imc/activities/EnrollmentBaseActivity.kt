package com.vellania.imc.activities

/**
 * Base of the enrolment verification screens.
 */
abstract class EnrollmentBaseActivity : BaseActivity()
