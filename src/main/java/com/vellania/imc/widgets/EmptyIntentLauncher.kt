package com.vellania.imc.widgets

import android.content.Intent

/**
 * Leaves the launched intent unchanged.
 */
internal object EmptyIntentLauncher : (Intent) -> Unit {

    private fun applyIntent(it: Intent) {
    }

    /**
     * Ignores the intent, exactly like NoExtrasLauncher's invoke.
     */
    override fun invoke(it: Intent) = applyIntent(it)
}
