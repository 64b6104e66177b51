/*
 * Checks the forced-upgrade screen under Robolectric. The test builds the activity from an intent
 * carrying button styling extras and compares the title, body and button texts with string
 * resources formatted with the app name. It then clicks the button and expects the next started
 * activity to be a view intent for the store page of the running package.
 */
package com.vellania.imc.activities

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.vellania.imc.R
import com.vellania.imc.application.ImcApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The forced-upgrade screen, opened the way LaunchActivity opens it when the branding asks for a newer
 * version, under the app's own application.
 */
@RunWith(RobolectricTestRunner::class)
class ForcedUpgradeActivityTest {

    @Test
    fun showsTheUpgradeCallAndOpensTheStore() {
        // No @Config names an application here, so the cast throws ClassCastException unless
        // Robolectric uses ImcApplication by default.
        val app = RuntimeEnvironment.getApplication() as ImcApplication
        val intent = Intent(app, ForcedUpgradeActivity::class.java).apply {
            // The activity reads these extras by their string keys. Only the text colour is
            // asserted later; the radius and button colour are just supplied.
            putExtra("ButtonRadius", 12)
            putExtra("ButtonColor", Color.BLUE)
            putExtra("ButtonTextColor", Color.WHITE)
        }
        Robolectric.buildActivity(ForcedUpgradeActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val appName = activity.getString(R.string.app_name)
            assertEquals(activity.getString(R.string.forced_upgrade_title, appName), activity.findViewById<TextView>(R.id.title_view)!!.text.toString())
            assertEquals(activity.getString(R.string.forced_upgrade_body, appName), activity.findViewById<TextView>(R.id.body_view)!!.text.toString())
            val update = activity.findViewById<Button>(R.id.update_button)!!
            assertEquals(activity.getString(R.string.update_btn), update.text.toString())
            assertEquals(Color.WHITE, update.currentTextColor)

            update.performClick()
            // The shadow hands back the latest recorded start intent, or null if the click started
            // nothing. A null makes the next line throw.
            val store = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            // The expected link is built from the package name at runtime, so it follows whatever
            // applicationId the test build has.
            assertEquals(Uri.parse("market://details?id=${activity.packageName}"), store.data)
        }
    }
}
