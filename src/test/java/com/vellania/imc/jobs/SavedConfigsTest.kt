package com.vellania.imc.jobs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.vellania.imc.AppRun
import com.vellania.imc.AppRun.editText
import com.vellania.imc.AppRun.find
import com.vellania.imc.R
import com.vellania.imc.activities.AppetizeConfigActivity
import com.vellania.imc.activities.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The saved-configs screen opens from the login screen and its back control returns there; a branding config is added on it
 * (not while a field is blank), listed from the database, read back and launched.
 */
@RunWith(RobolectricTestRunner::class)
class SavedConfigsTest {

    /** The view of the page the screen's navigation shows. */
    private fun page(screen: AppetizeConfigActivity): View =
        AppRun.until { (screen.supportFragmentManager.findFragmentById(R.id.nav_host_appetize_config_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment?.view }

    private fun fill(screen: AppetizeConfigActivity, vararg values: String) =
        listOf(R.id.fl_partner_name, R.id.fl_brand_name, R.id.fl_logo_link, R.id.fl_primary_color, R.id.fl_secondary_color)
            .forEachIndexed { i, id -> page(screen).findViewById<View>(id)!!.editText()!!.setText(values[i]) }

    @Test
    fun configIsAddedAndListed() {
        // The login screen's branding-configuration control opens the saved configs, whose back control returns to login.
        val login = AppRun.launch(LoginActivity::class.java)
        val configs = AppRun.until { login.findViewById<View>(R.id.txtBtnBrandingConfiguration) }
        AppRun.tap(configs)
        val first = AppRun.follow(login, AppetizeConfigActivity::class.java)
        AppRun.tap(AppRun.until { page(first).findViewById<View>(R.id.img_btn_back)?.takeIf { it.isShown } })
        AppRun.idle()
        assertTrue(first.isFinishing)
        assertFalse(login.isFinishing)

        AppRun.tap(configs)
        val screen = AppRun.follow(login, AppetizeConfigActivity::class.java)
        AppRun.tap(page(screen).findViewById(R.id.btn_branding_config_list_new)!!)
        AppRun.until { page(screen).findViewById<View>(R.id.btn_save_config) }

        fill(screen, "Lakeside", "Brightpath", "logo.example/lakeside.png", "#0B5FA5", "")
        assertFalse(page(screen).findViewById<View>(R.id.btn_save_config)!!.isEnabled)
        // The typed colour fills its swatch only; the form keeps its white background.
        assertEquals(Color.WHITE, (page(screen).background as ColorDrawable).color)
        fill(screen, "Lakeside", "Brightpath", "logo.example/lakeside.png", "#0B5FA5", "#FFFFFF")
        AppRun.tap(page(screen).findViewById(R.id.btn_save_config)!!)

        val list = AppRun.until { page(screen).findViewById<RecyclerView>(R.id.rv_branding_config_list)?.takeIf { it.childCount == 1 } }
        assertEquals("Lakeside", list.getChildAt(0).find(TextView::class.java)!!.text.toString())

        // Its detail page reads it back from the database, and "launch demo" restarts the app with it.
        AppRun.tap(list.getChildAt(0))
        assertEquals("Brightpath", AppRun.until { page(screen).findViewById<TextView>(R.id.txtv_detail_brand_name)?.text?.toString()?.ifEmpty { null } })
        AppRun.tap(page(screen).findViewById(R.id.btn_launch_demo)!!)
        val launch = AppRun.until { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertTrue(launch.getBooleanExtra("CONFIG_SELECTED", false))
    }
}
