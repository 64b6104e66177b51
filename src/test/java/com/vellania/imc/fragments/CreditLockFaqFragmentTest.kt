/*
 * Hosts two fragments in a bare AppCompatActivity under the real application. The first is a
 * credit lock FAQ page, built from a branding parsed from inline JSON, a content key and a subject
 * string. The second is the monitored-items info dialog, built from two string resources. After
 * each commit or show, the main looper is idled so the fragment's view exists before its texts are
 * read. The FAQ page is checked row by row against fixed texts: a question, its answer, then the
 * remaining rows as a list.
 */
package com.vellania.imc.fragments

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.application.ImcApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A credit lock FAQ page in a host activity shows the page its asset describes, and the monitored-items info dialog,
 * shown the way the dashboard shows it, shows its title and text. The real application starts (the fonts come
 * through it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ImcApplication::class)
class CreditLockFaqFragmentTest {

    @Test
    fun faqPageAndInfoDialogShowTheirTexts() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Only theme colours are given. Fields absent from the JSON keep the defaults Gson leaves
        // for them.
        val branding = Gson().fromJson(
            """{"theme":{"colors":{"primaryColor":"#0B5FA5","header.fontcolor":"#FFFFFF"}}}""", Branding::class.java
        )
        val subject = activity.getString(R.string.credit_lock_unlock_faq)

        // commitNow attaches the fragment synchronously. Replacing android.R.id.content puts it
        // where an activity's content view sits.
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, CreditLockFaqFragment.newInstance(branding, "CreditLockExplanation", subject))
            .commitNow()
        // Runs work the fragment posted while creating its view, before any text is read.
        shadowOf(Looper.getMainLooper()).idle()

        val rows = activity.findViewById<LinearLayout>(R.id.ll_credit_lock_faq_info)!!
        // Every child of the container is cast to TextView, so a row of another view type throws
        // ClassCastException.
        val texts = (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
        assertEquals(subject, activity.findViewById<TextView>(R.id.tb_credit_lock_faq_details_title)!!.text.toString())
        assertEquals("What is a credit lock?", texts[0])
        assertEquals("A credit lock stops new lenders from reading your credit file until you unlock it in IMC.", texts[1])
        // drop(2) compares every row after the first question and answer, so a missing or extra
        // row fails the test.
        assertEquals(listOf("More help", "Call support from the Support screen of IMC."), texts.drop(2))

        val dialog = MonitoredInfoDialogFragment.newInstance(
            null, activity.getString(R.string.label_monitored_items), activity.getString(R.string.monitored_items_info), false
        )
        // show() commits its transaction asynchronously, which is why the looper is idled before
        // the dialog is read.
        dialog.show(activity.supportFragmentManager, "monitoredInfoDialog")
        shadowOf(Looper.getMainLooper()).idle()

        // requireDialog and requireView throw IllegalStateException if the dialog or its view has
        // not been created.
        assertTrue(dialog.requireDialog().isShowing)
        val view = dialog.requireView()
        assertEquals(activity.getString(R.string.label_monitored_items),
            view.findViewById<TextView>(R.id.txtvMonitoredInfoFragTitle)!!.text.toString())
        assertEquals(activity.getString(R.string.monitored_items_info),
            view.findViewById<TextView>(R.id.txtvMonitoredInfoFragBody)!!.text.toString())
    }
}
