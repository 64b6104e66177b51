package com.vellania.imc.activities

import android.content.Intent

/**
 * The intent keeps only what its creator set before this runs.
 */
internal object ResultLaunchSetup : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // This launch needs no extras or flags.
    }
}
