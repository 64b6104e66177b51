package com.vellania.imc.jobs

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellania.imc.AppRun
import com.vellania.imc.R
import com.vellania.imc.activities.MainWebActivity
import com.vellania.imc.activities.lockUnlock.CreditLockFAQActivity
import com.vellania.imc.activities.lockUnlock.LockUnlockActivity
import java.net.URL
import java.time.Duration
import network.request.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.zalmeto.epswidgetlibrary.R as WidgetR

/** Locking and unlocking the credit file from the dashboard's lock status card. */
@RunWith(RobolectricTestRunner::class)
class CreditLockTest {

    @Test
    fun holdingTheButtonLocksAndUnlocksTheFileAndTheDashboardShowsIt() {
        val main = AppRun.login()
        val lock = openLockScreen(main, "Unlocked")

        hold(lock, "Locked")
        assertEquals("Locked", creditLock())
        assertTrue(AppRun.stub.requests().contains("POST /app/lul/ordercreditservice/submit?lockStatus=CreditLockExperian"))
        assertTrue(switcherTexts(lock).contains("Your Experian credit file is locked"))

        // The info card's "learn more" opens the FAQ, whose first question opens its page.
        AppRun.tap(lock.findViewById(R.id.txtv_learn_more)!!)
        val faq = AppRun.follow(lock, CreditLockFAQActivity::class.java)
        val questions = faq.findViewById<RecyclerView>(R.id.faq_container)!!
        AppRun.tap(AppRun.until { questions.getChildAt(0) })
        AppRun.until { faq.findViewById<TextView>(R.id.tb_credit_lock_faq_details_title)?.takeIf { it.isShown } }

        // Back on the dashboard, the card asks the server again and shows the file locked; from there it unlocks.
        lock.onBackPressedDispatcher.onBackPressed()
        shadowOf(main).receiveResult(AppRun.started.first { it.component?.className == LockUnlockActivity::class.java.name },
            shadowOf(lock).resultCode, shadowOf(lock).resultIntent)
        hold(openLockScreen(main, "Locked"), "Unlocked")
        assertEquals("Unlocked", creditLock())
        assertTrue(AppRun.stub.requests().contains("POST /app/lul/ordercreditservice/submit?lockStatus=CreditUnlockExperian"))
    }

    @Test
    fun aFailedOrderLeavesTheFileAsItWasAndOffersACallToSupport() {
        val main = AppRun.login()
        val lock = openLockScreen(main, "Unlocked")
        // The server ends the session before the user holds the button.
        URL(AppRun.stub.baseUrl() + "/logout").openConnection()
            .apply { setRequestProperty("Authorization", "Bearer " + AppContext.instance.token.value) }.getInputStream().close()

        hold(lock, "Unlocked")
        val toast = AppRun.until { ShadowToast.getLatestToast() }
        assertEquals("Calling 1-555-010-0100…", toast.view!!.findViewById<TextView>(R.id.toast_call_message)!!.text.toString())
        assertEquals("Unlocked", creditLock())
        assertEquals(View.VISIBLE, lock.findViewById<View>(WidgetR.id.txtvBtnLockStatus)!!.visibility)
    }

    private fun openLockScreen(main: MainWebActivity, status: String): LockUnlockActivity {
        AppRun.until { lockStatusText(main).takeIf { it.endsWith(status) } }
        AppRun.tap(main.findViewById(R.id.lock_status_view)!!)
        return AppRun.follow(main, LockUnlockActivity::class.java)
    }

    /** Holds the button for the three seconds it asks, then waits until it shows [status]. */
    private fun hold(lock: LockUnlockActivity, status: String) {
        // A finger can touch the button once the screen is drawn.
        val circle = AppRun.until { lock.findViewById<View>(WidgetR.id.imgvInnerCircle)!!.takeIf { it.isAttachedToWindow } }
        val requests = AppRun.stub.requests().size
        circle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        circle.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val shown = lock.findViewById<TextView>(WidgetR.id.txtvBtnLockStatus)!!
        AppRun.until { shown.takeIf { AppRun.stub.requests().size > requests && it.isShown && it.text.toString() == status } }
    }

    private fun lockStatusText(main: MainWebActivity) =
        main.findViewById<View>(R.id.lock_status_view)?.takeIf { it.isShown }
            ?.findViewById<TextView>(WidgetR.id.txtvLockStatus)?.text?.toString().orEmpty()

    /** The texts of the summary's switcher (Robolectric's ViewAnimator keeps its own current child). */
    private fun switcherTexts(lock: LockUnlockActivity) = lock.findViewById<ViewGroup>(R.id.txtvCreditLockSummaryTitle)!!
        .let { s -> (0 until s.childCount).map { (s.getChildAt(it) as TextView).text.toString() } }

    private fun creditLock() = AppRun.data.getAsJsonArray("users").map { it.asJsonObject }
        .first { it.get("userId").asString == "ann.example" }.get("creditLock").asString
}
