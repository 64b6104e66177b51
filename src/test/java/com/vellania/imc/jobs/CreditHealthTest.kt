/*
 * Drives the logged-in app through AppRun. It waits for the dashboard's score card, taps its model
 * label and checks the title of the dialog that opens, then closes it. Next it taps the credit
 * health card, follows into the interim activity and taps its web button. The test then expects
 * WebActivity to be started with a target URL on the score tracker path. Before acting, each step
 * hands AppRun.until a block that yields null until the view, fragment or dialog is there and
 * shown.
 */
package com.vellania.imc.jobs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.vellania.imc.AppRun
import com.vellania.imc.R
import com.vellania.imc.activities.CreditHealthInterimActivity
import com.vellania.imc.activities.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.zalmeto.epswidgetlibrary.R as WidgetR

/** The dashboard's credit score card, its score model dialog, and credit health with its score tracker page. */
@RunWith(RobolectricTestRunner::class)
class CreditHealthTest {

    @Test
    fun theScoreCardExplainsItsModelAndCreditHealthOpensTheScoreTrackerPage() {
        val main = AppRun.login()
        // takeIf yields null while the card exists but is not yet shown.
        val score = AppRun.until { main.findViewById<View>(R.id.credit_score_view)?.takeIf { it.isShown } }
        AppRun.tap(AppRun.until { score.findViewById<View>(WidgetR.id.txtvScoreModel)?.takeIf { it.isShown } })
        // The dialog is looked up by the tag the dashboard gives it. The nullable cast lets the
        // block return null until the fragment exists.
        val dialog = AppRun.until { main.supportFragmentManager.findFragmentByTag("scoreModelDialog") as DialogFragment? }
        // The fragment can exist before its dialog is created and showing, so the test waits for
        // that too.
        AppRun.until { dialog.dialog?.takeIf { it.isShowing } }
        assertEquals("What's VantageScore® 3.0?",
            dialog.requireView().findViewById<TextView>(R.id.txtvScoreModelFragTitle)!!.text.toString())
        dialog.requireView().findViewById<View>(R.id.imgcScoreModelFragClose)!!.performClick()

        val card = AppRun.until { main.findViewById<View>(R.id.cv_credit_health)?.takeIf { it.isShown } }
        AppRun.tap(card.findViewById(WidgetR.id.txtvContainerViewBottom)!!)
        val health = AppRun.follow(main, CreditHealthInterimActivity::class.java)
        AppRun.tap(health.findViewById(R.id.btnCreditHealthWeb)!!)
        // Reads the next start intent recorded by the application's shadow.
        val page = AppRun.until { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        // component!! fails if the started intent names no component class.
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        // The page is the score tracker service that the server's service details name.
        assertTrue(page.getStringExtra("EXTRA_KEY_TARGET_URL")!!.contains("/credit-score-tracker?"))
    }
}
