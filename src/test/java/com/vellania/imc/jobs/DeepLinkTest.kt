package com.vellania.imc.jobs

import android.content.Intent
import android.net.Uri
import com.vellania.imc.AppRun
import com.vellania.imc.activities.LoginExtrasWebActivity
import com.vellania.imc.activities.MainWebActivity
import com.vellania.imc.activities.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Links that open the app lead to their screens (the manifest routes them to the launch screen). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    /** A link from outside; the launch follows it when the branding offers no prepay landing (or a session exists). */
    private fun link(url: String): Intent {
        AppRun.data.getAsJsonObject("branding").getAsJsonObject("prepay").addProperty("enabled", false)
        return Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
    }

    @Test
    fun forgotPasswordLinkOpensItsPage() {
        val page = AppRun.launch(LoginExtrasWebActivity::class.java, link("https://portal.example/forgot-password-a?step=1"))
        assertEquals("/forgot-password-a?step=1", page.intent.getStringExtra("EXTRA_KEY_PATH"))
    }

    @Test
    fun socialMonitoringLinkOpensItsPage() {
        val branding = AppRun.data.getAsJsonObject("branding")
        branding.getAsJsonObject("linkUrls").addProperty("socialMonitoring", "/app/social-media")
        branding.getAsJsonObject("labels").addProperty("socialMonitoring", "Social media")
        AppRun.login() // the home screen that the link opens needs a signed-in user
        val home = AppRun.launch(MainWebActivity::class.java, link("imc://social-monitoring"))
        val page = AppRun.follow(home, WebActivity::class.java)
        assertEquals("Social media", page.intent.getStringExtra("EXTRA_KEY_ACTIVITY_TITLE"))
        assertEquals("/app/social-media?", page.intent.getStringExtra("EXTRA_KEY_TARGET_URL")!!.substringBefore("?") + "?")
    }
}
