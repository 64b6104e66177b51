package com.vellania.imc.activities

/**
 * Base of the branded flow screens (prepay, phone verification, credit lock): branding is applied by
 * ImcBaseActivity once the presenter has loaded it.
 */
abstract class BaseBrandedActivity : BaseActivity()
