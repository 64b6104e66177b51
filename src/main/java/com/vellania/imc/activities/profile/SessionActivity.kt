package com.vellania.imc.activities.profile

import com.vellania.imc.activities.BaseActivity

/**
 * Base of the profile pages that read and change the signed-in session.
 */
abstract class SessionActivity : BaseActivity()
