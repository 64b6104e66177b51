/*
 * Adds NEW_TASK and CLEAR_TASK flags, like ClearTaskIntentSetup; flags already on the intent are
 * kept.
 */
package com.vellania.imc.activities

import android.content.Intent

internal object NewTaskIntentSetup : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
