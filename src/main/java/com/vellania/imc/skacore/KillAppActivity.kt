/*
 * An activity that finishes itself as soon as it is created, plus a factory for the intent that
 * launches it.
 */
package com.vellania.imc.skacore

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class KillAppActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.finish()
    }

    companion object KillAppCompanion {
        fun createIntent(context: Context?): Intent {
            val kill = Intent(context, KillAppActivity::class.java)
            // NEW_TASK lets a non-activity context such as the Application start it, and
            // CLEAR_TASK removes the activities already in that task.
            kill.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )

            return kill
        }
    }
}
