/*
 * Builds the lock/unlock hold button on its own in a themed application context and checks what
 * configure() shows for each status: the status text, the instruction string and the icon
 * resource. The icon is read back through Robolectric's drawable shadow. Both configure calls go
 * to the same button, so the second shows a new status replacing the first one's text,
 * instructions and icon. It then starts and stops the loading animation and checks that the status
 * text is hidden and then shown again.
 */
package com.zalmeto.epswidgetlibrary.view.lockUnlock

import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.zalmeto.epswidgetlibrary.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The lock/unlock screen's hold button, fed the credit file's status the way LockUnlockActivity feeds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WLLockUnlockButtonTest {

    @Test
    fun showsTheStatusAndWhatHoldingTheButtonWillDo() {
        // The widget library's button is given the app module's AppTheme through this wrapper, not
        // the bare application.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.vellania.imc.R.style.AppTheme)
        val button = WLLockUnlockButton(context)
        val status = button.requireViewById<TextView>(R.id.txtvBtnLockStatus)
        val instructions = button.requireViewById<TextView>(R.id.txtvBtnInstructions)
        val icon = button.requireViewById<ImageView>(R.id.imgvLockBtnIcon)

        button.configure(WLLockUnlockButtonModel("Locked"))
        assertEquals("Locked", status.text.toString())
        // The instructions name the opposite action: a "Locked" status gets the unlock
        // instructions.
        assertEquals(context.getString(R.string.unlock_instructions), instructions.text.toString())
        // createdFromResId gives the resource the drawable was loaded from, so the icon is checked
        // without comparing images.
        assertEquals(R.drawable.ic_locked_72px, shadowOf(icon.drawable).createdFromResId)
        assertEquals(View.VISIBLE, button.rootView.visibility)

        button.configure(WLLockUnlockButtonModel("Unlocked"))
        assertEquals("Unlocked", status.text.toString())
        assertEquals(context.getString(R.string.lock_instructions), instructions.text.toString())
        assertEquals(R.drawable.ic_unlocked_72px, shadowOf(icon.drawable).createdFromResId)

        // after a completed hold the button shows the request running, until the screen stops it
        button.startLULAnimation()
        // The button was last configured as "Unlocked", so the loading text names the locking that
        // the hold starts.
        assertEquals(context.getString(R.string.locking), button.requireViewById<TextView>(R.id.txtvLoadingAction).text.toString())
        assertEquals(View.GONE, status.visibility)
        button.stopLULAnimation()
        assertEquals(View.VISIBLE, status.visibility)
    }
}
