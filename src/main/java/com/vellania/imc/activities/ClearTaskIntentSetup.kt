/*
 * Adds NEW_TASK and CLEAR_TASK flags, so the launched activity starts a fresh task.
 */
package com.vellania.imc.activities

import android.content.Intent

internal object ClearTaskIntentSetup : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
