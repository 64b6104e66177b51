package com.vellania.imc.activities.profile

import com.vellania.imc.activities.BaseActivity

/**
 * Base of the profile pages that attach one presenter in initScreen.
 */
abstract class PresenterActivity : BaseActivity()
