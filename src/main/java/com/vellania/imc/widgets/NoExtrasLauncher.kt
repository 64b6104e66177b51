/*
 * Intent callback that adds no extras and leaves the intent unchanged.
 */
package com.vellania.imc.widgets

import android.content.Intent

internal object NoExtrasLauncher : (Intent) -> Unit {

    private fun applyIntent(it: Intent) {
    }

    override fun invoke(it: Intent) = applyIntent(it)
}
