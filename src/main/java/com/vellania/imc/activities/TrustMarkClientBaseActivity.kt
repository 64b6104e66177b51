package com.vellania.imc.activities

/**
 * Base of the partner membership screens.
 */
abstract class TrustMarkClientBaseActivity : BaseActivity()
