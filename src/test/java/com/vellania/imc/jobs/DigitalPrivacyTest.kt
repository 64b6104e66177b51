package com.vellania.imc.jobs

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.vellania.imc.AppRun
import com.vellania.imc.AppRun.find
import com.vellania.imc.R
import androidx.recyclerview.widget.RecyclerView
import com.vellania.imc.activities.elreRa.ElreRaDevicesActivity
import com.vellania.imc.activities.elreRa.ElreRaFaqActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** From the dashboard's privacy tools, the Secure VPN devices are listed, their FAQ opens, and one is added with an activation code. */
@RunWith(RobolectricTestRunner::class)
class DigitalPrivacyTest {

    /** The device names the screen lists, once it lists [count] of them. */
    private fun rows(devices: ElreRaDevicesActivity, count: Int) = AppRun.until {
        devices.findViewById<RecyclerView>(R.id.devices_listview)!!
            .let { list -> (0 until list.childCount).map { list.getChildAt(it).find(TextView::class.java)!!.text.toString() } }
            .takeIf { it.size == count }
    }

    @Test
    fun secureVpnDeviceIsListedAndAddedWithACode() {
        val main = AppRun.login()
        // The dashboard's privacy tools open a service's devices once the plan's privacy services have come.
        AppRun.until { AppRun.stub.requests().takeIf { "GET /app/digital-privacy/config" in it } }
        repeat(40) { AppRun.idle() } // its answer comes on a background thread and is handed to the dashboard
        AppRun.tap(AppRun.until { main.findViewById<View>(com.zalmeto.epswidgetlibrary.R.id.cardviewSecureVpn)?.takeIf { it.isShown } })
        val devices = AppRun.follow(main, ElreRaDevicesActivity::class.java)
        assertEquals(listOf("Ann's phone"), rows(devices, 1))

        // Its FAQ link opens the service's questions.
        AppRun.tap(AppRun.until { devices.findViewById<View>(R.id.txtv_digital_privacy_faq_tool_link) })
        val faq = AppRun.follow(devices, ElreRaFaqActivity::class.java)
        assertEquals(6, AppRun.until { faq.findViewById<RecyclerView>(R.id.digital_privacy_faq_container)?.takeIf { it.childCount > 0 } }.childCount)

        // A device that can authenticate the user is what lets a device be added.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(true)
        AppRun.tap(devices.findViewById(R.id.btnAddDevice)!!)
        val form = AppRun.until { devices.supportFragmentManager.findFragmentByTag("pwr_activation_fragment")?.view }
        val next = form.findViewById<View>(R.id.txtvContinueBtn)!!
        assertFalse(next.isEnabled) // no empty code is sent
        // A mistyped code, then the right one pasted over it.
        listOf(R.id.etCodeTextValueOne, R.id.etCodeTextValueTwo, R.id.etCodeTextValueThree, R.id.etCodeTextValueFour,
            R.id.etCodeTextValueFive, R.id.etCodeTextValueSix).forEachIndexed { i, id ->
            form.findViewById<EditText>(id)!!.setText("135791"[i].toString())
        }
        assertTrue(next.isEnabled)
        devices.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("code", "246810"))
        AppRun.tap(form.findViewById(R.id.txtvPasteCode)!!)
        AppRun.tap(next)
        // The screen sends the code two seconds after the tap.
        AppRun.until { devices.takeIf { shadowOf(it).resultCode == Activity.RESULT_OK } }
        assertTrue(AppRun.stub.requests().contains("POST /app/digital-privacy/activation-code"))

        // Back on the screen, the list comes again from the server with the new device.
        val again = AppRun.open(devices.intent) as ElreRaDevicesActivity
        assertEquals(listOf("Ann's phone", "Work laptop"), rows(again, 2))
    }
}
