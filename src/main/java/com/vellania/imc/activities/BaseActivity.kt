package com.vellania.imc.activities

/**
 * Base of the presenter-driven screens that show their own loading state.
 */
abstract class BaseActivity : ImcBaseActivity()
