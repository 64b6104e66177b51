package extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.branding.showInfoToast
import com.vellania.imc.R
import com.vellania.imc.activities.LoginActivity
import com.vellania.imc.application.ImcApplication
import com.vellania.imc.databinding.PhoneVerificationSuccessViewBinding
import logging.Logger

/**
 * Starts activity T from this context; init fills the intent (flags, extras) first.
 */
inline fun <reified T : Activity> Context.launchActivity(init: Intent.() -> Unit = {}) {
    startActivity(Intent(this, T::class.java).apply(init))
}

/**
 * Colors a screen's toolbar: the brand color as background, the header font color on its
 * navigation icon.
 */
fun Toolbar.applyBrandColors(@ColorInt backgroundColor: Int, @ColorInt foregroundColor: Int) {
    background = ColorDrawable(backgroundColor)
    navigationIcon?.setTint(foregroundColor)
}

/**
 * Opens the page urlRes (followed by path) in the browser, offered under titleRes; when no app can
 * open it, failureLogRes is logged.
 */
fun AppCompatActivity.openWebLink(
    @ColorInt linkColor: Int,
    @StringRes titleRes: Int,
    @StringRes urlRes: Int,
    @StringRes failureLogRes: Int,
    path: String?
) {
    val uri = Uri.parse(getString(urlRes) + (path ?: ""))
    try {
        startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), getString(titleRes)))
    } catch (e: ActivityNotFoundException) {
        Logger.error(e, getString(failureLogRes))
    }
}

/**
 * The user has just acted on their signed-in session, so its inactivity check starts over.
 */
fun refreshSession(activity: Activity) {
    ImcApplication.app.startSessionCheck()
}

/**
 * The signed-in session has ended: the user signs in again on the login screen; with finish, this
 * screen closes.
 */
fun handleSessionExpired(activity: Activity, finish: Boolean) {
    activity.startActivity(LoginActivity.newReauthIntent(activity, "timeout"))
    if (finish) activity.finish()
}

/**
 * Tells the user that their phone number has been verified.
 */
fun showPhoneVerifiedDialog(activity: AppCompatActivity) {
    val binding = PhoneVerificationSuccessViewBinding.inflate(activity.layoutInflater)
    binding.successTitle.setText(R.string.phone_verified_title)
    binding.successBody.setText(R.string.phone_verified_body)
    AlertDialog.Builder(activity)
        .setView(binding.root)
        .setPositiveButton(R.string.dialog_default_ok, null)
        .show()
}

/**
 * Confirms that a change the user made has been saved.
 */
fun AppCompatActivity.showSuccessMessage() {
    showInfoToast(getString(R.string.saved))
}

/**
 * Puts the screen on top of the back stack of screens; a screen already in it moves to the top.
 */
fun <T> LinkedHashSet<T>.addScreen(screen: T) {
    remove(screen)
    add(screen)
}

/**
 * The screen at index in the back stack of screens, the oldest first.
 */
fun <T> LinkedHashSet<T>.itemAt(index: Int): T = elementAt(index)
