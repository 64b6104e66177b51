package com.vellania.imc.activities.elreRa

import android.content.SharedPreferences
import com.vellania.imc.activities.BaseActivity

/**
 * Base of the digital privacy screens.
 */
abstract class ElreRaBaseActivity : BaseActivity() {

    /**
     * The app's stored information (imc_prefs), which also holds the privacy services' install links.
     */
    fun getInfo(): SharedPreferences = preferences
}
