/*
 * Robolectric tests that sign the seed user in through AppRun, then drive the main screen and the
 * screens it opens. They assert on shown texts, the URLs the web views loaded, the activities
 * started and the requests recorded by AppRun's stub server. Each test polls with AppRun.until,
 * and its blocks return null through takeIf until the awaited state is there. The private helpers
 * walk the view tree: texts and withText skip any view that is not shown, and lists collects the
 * shown RecyclerViews. tapText combines them to find a text, scroll until it appears and tap its
 * nearest clickable ancestor.
 */
package com.vellania.imc.jobs

import android.app.Activity
import android.app.NotificationManager
import com.zenrobex.pdfviewer.view.PdfViewerRecyclerView
import java.io.File
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vellania.imc.AppRun
import com.vellania.imc.AppRun.find
import com.vellania.imc.R
import com.vellania.imc.activities.AlertGoogleMapActivity
import com.vellania.imc.activities.ArticleActivity
import com.vellania.imc.activities.MainWebActivity
import com.vellania.imc.activities.PdfViewerActivity
import com.vellania.imc.activities.WebActivity
import com.vellania.imc.activities.profile.MonitoredLocationActivity
import com.vellania.imc.activities.profile.MonitoredLocationDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The dashboard after log-in and the screens a user opens from it. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @Test
    fun theDashboardShowsTheUsersDataAndItsTabs() {
        // The custom message's style blocks are left out; the words between them stay.
        val messages = AppRun.data.getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("customMessages")
        // The first message wraps words in two style blocks; the assertion below expects "Add your
        // passport to get more protection.", so the blocks and their rules must be gone and the
        // spaces around them kept.
        messages[0].asJsonObject.addProperty("text", "<style>p {}</style>Add your passport<style>b {}</style> to get more protection.")
        // A second message is a deep copy of the first with two anchors to the same relative
        // "/help" path. One is followed by a quoted target attribute and the other by an unquoted
        // class, so both forms of a trailing attribute are covered.
        messages.add(messages[0].deepCopy().apply { asJsonObject.addProperty("text", "<a href=\"/help\" target=\"_blank\">/help</a> or <a href=\"/help\" class=x>here</a>") })
        val main = AppRun.login()
        // Waits until some shown view reads "712" before taking one snapshot of the texts, so the
        // asserts below do not race the dashboard's loading.
        AppRun.until { texts(main).takeIf { "712" in it } }
        val shown = texts(main)
        listOf("Welcome back, Ann", "You have 2 unread alert(s).", "Spot phishing", "Identity monitoring", "57%",
            "Your Examplecorp credit file is Unlocked", "Add your passport to get more protection.").forEach { assertTrue(it, it in shown) }
        // Below that custom message banner, the pages end where the bottom navigation begins.
        fun top(id: Int) = IntArray(2).also { main.findViewById<View>(id)!!.getLocationOnScreen(it) }[1]
        // getLocationOnScreen fills [x, y], so top() gives a view's y. The pager's top plus its
        // height is its bottom edge, which must equal the navigation's top: no gap and no overlap.
        assertEquals(top(R.id.llMainWebBottomNavContainer), top(R.id.uvpMainWeb) + main.findViewById<View>(R.id.uvpMainWeb)!!.height)
        // The next message's relative link gets the portal's address once, whatever attribute follows it.
        main.findViewById<View>(R.id.custom_message_continue_button)!!.performClick()
        val link = main.findViewById<TextView>(R.id.custom_message_text_view)!!
        // The anchors' markup is gone from the shown text; only "/help", " or " and "here" remain.
        assertEquals("/help or here", link.text.toString())
        // The expected target is the portal address, then the href's path, then an rtn query, then
        // the string resource appended after "&".
        val url = "https://portal.example/help?rtn=90000101&" + main.getString(R.string.custom_message_disable_search_list_cta)
        // Both spans must carry the same URL, so the prefix is added exactly once per link,
        // whichever attribute follows the href.
        assertEquals(listOf(url, url), (link.text as Spanned).getSpans(0, link.length(), URLSpan::class.java).map { it.url })
        val menu = main.findViewById<BottomNavigationView>(R.id.bnvMainWeb)!!.menu
        // Only visible menu items are compared, in menu order; hidden items do not count.
        assertEquals(listOf("Dashboard", "Finance center", "Messages"),
            (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() })
        // Passing the request list as the message shows everything that was sent when the
        // navigation request is missing.
        assertTrue(AppRun.stub.requests().toString(), AppRun.stub.requests().any { it.startsWith("GET /app/navigation") })
    }

    @Test
    fun anAlertOpensItsPageAndItsMapWhichMarksItRead() {
        val main = AppRun.login()
        // Selects a bottom navigation item by its id so that the alert titles are on screen for
        // tapText.
        main.findViewById<BottomNavigationView>(R.id.bnvMainWeb)!!.selectedItemId = 4
        tapText(main, "Your email was found on the dark web")
        // The tap must have started WebActivity; its web view's last loaded URL ends with the
        // alert's content path.
        val page = AppRun.follow(main, WebActivity::class.java)
        val url = shadowOf(page.window.decorView.find(WebView::class.java)!!).lastLoadedUrl
        assertTrue(url, url.endsWith("/app/notification-content/alert/100000001/104/5001"))

        tapText(main, "A registered offender moved near you")
        val map = AppRun.follow(main, AlertGoogleMapActivity::class.java)
        // Opening the map marks alert 5002 read in the stub's data; polling waits until its
        // isUnread flag turns false.
        AppRun.until { alert("5002").takeIf { !it.get("isUnread").asBoolean } }
        assertTrue(AppRun.stub.requests().any { it.startsWith("GET /app/notification-map/alert/100000001/108/5002") })
        map.finish()
        // Finishing the map does not deliver its result to main here, so the test hands main the
        // map's result code against the last started intent.
        shadowOf(main).receiveResult(AppRun.started.last(), shadowOf(map).resultCode, null)
        val notifications = main.getSystemService(NotificationManager::class.java)
        // The until block returns the last notification's number only once it equals 1, so the
        // assert passes when the count has dropped to 1.
        assertEquals(1, AppRun.until { shadowOf(notifications).allNotifications.lastOrNull()?.number?.takeIf { it == 1 } })
    }

    @Test
    fun theFinanceAndAccountWebViewsLoadTheUrlsTheAppBuilds() {
        val main = AppRun.login()
        // Waits until menu item 1 is visible before selecting it.
        AppRun.until { main.findViewById<BottomNavigationView>(R.id.bnvMainWeb)!!.menu.getItem(1).takeIf { it.isVisible } }
        main.findViewById<BottomNavigationView>(R.id.bnvMainWeb)!!.selectedItemId = 1
        val loaded = AppRun.until {
            // Collects every web view in the window that has loaded some URL and waits until there
            // are at least two.
            webViews(main.window.decorView).map { shadowOf(it) }.filter { it.lastLoadedUrl != null }.takeIf { it.size >= 2 }
        }
        // The finance web view is the one whose URL starts with the finance host; it must also
        // have sent an oauth_referral_source header of "APP".
        val finance = loaded.first { it.lastLoadedUrl.startsWith("https://finance.example/") }
        assertEquals("https://finance.example/dashboard?type=master", finance.lastLoadedUrl)
        assertEquals("APP", finance.lastAdditionalHttpHeaders["oauth_referral_source"])
        val account = loaded.first { it.lastLoadedUrl.endsWith("/my-account?theme=imc") }
        // The account page comes from the local stub server on localhost, with a bearer token in
        // its Authorization header.
        assertTrue(account.lastLoadedUrl.startsWith("http://localhost:"))
        assertTrue(account.lastAdditionalHttpHeaders["Authorization"]!!.startsWith("Bearer ey"))
    }

    @Test
    fun anArticleOpensFromTheDashboard() {
        val main = AppRun.login()
        AppRun.until { texts(main).takeIf { "Spot phishing" in it } }
        tapText(main, "Spot phishing")
        val article = AppRun.follow(main, ArticleActivity::class.java)
        // The article is loaded as data with a base URL, not by URL, so its HTML is read from
        // lastLoadDataWithBaseURL.
        val page = AppRun.until { article.window.decorView.find(WebView::class.java)?.let { shadowOf(it).lastLoadDataWithBaseURL } }
        assertTrue(page.data, "How to spot phishing" in page.data && "Check the sender" in page.data)
    }

    @Test
    fun theMonitoredServicesOpenFromTheDashboardAndTheirPdfShows() {
        val main = AppRun.login()
        AppRun.until { texts(main).takeIf { "See details" in it } }
        tapText(main, "See details")
        val locations = AppRun.follow(main, MonitoredLocationActivity::class.java)
        AppRun.until { texts(locations).takeIf { "Dark web monitoring" in it } }
        tapText(locations, "Dark web monitoring")
        val detail = AppRun.follow(locations, MonitoredLocationDetailActivity::class.java)
        // On a device the app's external files directory lies under the external storage that the FileProvider shares.
        ShadowEnvironment.setExternalStorageDirectory(main.getExternalFilesDir(null)!!.parentFile!!.parentFile!!.parentFile!!.toPath())
        // The page's link opens the viewer on the bundled PDF.
        tapText(detail, "Read the monitored location information (PDF)")
        val pdf = AppRun.follow(detail, PdfViewerActivity::class.java)
        // PdfRenderer has no Robolectric implementation: the viewer is laid out on the copied file, pages render on a device.
        AppRun.until { pdf.findViewById<ViewGroup>(R.id.fl_pdf_viewer)!!.find(PdfViewerRecyclerView::class.java) }
        assertEquals(pdf.getString(R.string.pdf_viewer), pdf.findViewById<TextView>(R.id.txtv_pdf_viewer_title)!!.text.toString())
        // The bundled PDF's byte count is the reference length for both copies checked below.
        val size = pdf.resources.openRawResource(R.raw.monitored_location_info).use { it.readBytes().size.toLong() }
        // The raw resource must have been copied whole into the cache directory.
        assertEquals(size, File(pdf.cacheDir, "monitored_location_info.pdf").length())
        // A file of the same name and size must also exist somewhere under the parent of the app's
        // external files directory.
        assertTrue(main.getExternalFilesDir(null)!!.parentFile!!.walk().any { it.name == "monitored_location_info.pdf" && it.length() == size })
    }

    /**
     * Reads an alert straight from the stub's data for the seed user; either first() throws when
     * the user or the alert is absent.
     */
    private fun alert(id: String) = AppRun.data.getAsJsonArray("users").map { it.asJsonObject }
        .first { it.get("userId").asString == "ann.example" }.getAsJsonArray("alerts").map { it.asJsonObject }
        .first { it.get("notificationId").asString == id }

    private fun texts(a: Activity) = texts(a.window.decorView)

    /**
     * A hidden view ends the walk of its subtree, so texts on pages hidden behind others are never
     * returned.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Unlike texts, this collects web views whether they are shown or not.
     */
    private fun webViews(v: View): List<WebView> =
        if (v is WebView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) } else emptyList()

    /** Taps the shown text [text] where a finger would: on its nearest clickable view, scrolling the lists shown until it appears. */
    private fun tapText(a: Activity, text: String) = tapView(AppRun.until {
        // When the text is not found, every shown list scrolls down 100 px and the block yields
        // null, so the next poll searches the scrolled content.
        withText(a.window.decorView, text) ?: null.also { lists(a.window.decorView).forEach { it.scrollBy(0, 100) } }
    })

    private fun lists(v: View): List<RecyclerView> = when {
        !v.isShown -> emptyList()
        v is RecyclerView -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tapView(view: View) {
        var v: View? = view
        // Walks up through parents until it reaches a clickable view. If none is clickable, v ends
        // as null and the !! below throws.
        while (v != null && !v.isClickable) v = v.parent as? View
        AppRun.tap(v!!)
    }

    private fun withText(v: View, text: String): View? = when {
        !v.isShown -> null
        // Only a whole-text match counts: "See" does not match "See details". The first match in
        // depth-first child order wins.
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }
}
