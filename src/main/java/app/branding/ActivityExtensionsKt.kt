/*
 * Extension helpers for AppCompatActivity that run fragment transactions with one shared set of
 * navigation animations, show custom-layout toasts and a confirmation dialog, open portal pages
 * and check device capabilities. The fragment helpers differ only in add versus replace, whether a
 * tag is set and whether the transaction goes on the back stack, and each commits asynchronously
 * with commit(). Portal addresses are built by joining a fixed base, a caller-supplied path and an
 * environment query string read from resources. isAppInstalled reads a package name from encrypted
 * preferences and asks the package manager about it, and restartApp relaunches the launcher
 * activity before ending the process.
 */
package app.branding

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.alerts.PrivacyServiceType
import app.enrollment.ui.ConfigViewModelFactory
import com.vellania.imc.R
import com.vellania.imc.activities.WebActivity
import com.vellania.imc.application.ImcApplication
import com.zalmeto.networking.core.EPSError

/**
 * Adds the fragment on top of whatever the container already holds and creates no back stack
 * entry, so a back press will not remove it.
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment, containerId: Int) {

    this.supportFragmentManager.beginTransaction().apply {
        // The four animations are enter, exit, pop-enter and pop-exit, and they must be set before
        // add or replace because they apply only to operations added after them.
        setCustomAnimations(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim, R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
        add(containerId, fragment)
        commit()
    }
}

fun AppCompatActivity.addFragmentWithTag(fragment: Fragment, containerId: Int, tag: String) {

    this.supportFragmentManager.beginTransaction().apply {
        setCustomAnimations(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim, R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
        add(containerId, fragment, tag)
        // A null name makes the entry unnamed, so a back press can pop it but popBackStack cannot
        // target it by name.
        addToBackStack(null)
        commit()
    }
}

/**
 * Only BIOMETRIC_SUCCESS counts, so any other status, such as no hardware or nothing enrolled,
 * gives false; the manager is built from the context argument, not from the receiver.
 */
fun AppCompatActivity.isBiometricAvailable(context: Context): Boolean {
    val biometricManager = BiometricManager.from(context)
    return biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
}

/**
 * Shows a long, top-aligned toast with a custom layout. When silent is true the layout keeps its
 * default text; otherwise error and message fill the body, and if both are given the message wins
 * because it is applied last.
 */
fun AppCompatActivity.showMessageToast(silent: Boolean, error: EPSError? = null, message: String? = null) {
    val layout: View = if (silent) {
        layoutInflater.inflate(R.layout.toast_custom_alert, null)
    } else {
        layoutInflater.inflate(R.layout.toast_custom_alert, null)
    }

    val toast = Toast(applicationContext).apply {
        setGravity(Gravity.TOP, 0, 0)
        setMargin(0f, 0f)
        duration = Toast.LENGTH_LONG
        view = layout
    }
    with(layout) {
        // The !! assertions throw if the inflated layout lacks these view ids.
        val title = findViewById<TextView>(R.id.toast_alert_title)!!
        val body = findViewById<TextView>(R.id.toast_alert_message)!!

        if (!silent) {

            if (error != null) {
                // Inside with(layout), getString resolves to the activity, since View has no
                // getString of its own.
                title.text = getString(R.string.toast_error)
                body.text = error.message
            }

            if (message != null) {
                title.text = getString(R.string.toast_error)
                body.text = message
            }
        }
    }
    // cancel() acts on this newly built toast, not on any toast shown earlier.
    toast.cancel()
    toast.show()

}

/**
 * Removes slashes, turns hyphens into spaces and upper-cases the first character of each
 * space-separated word. For example, "/account-settings" becomes "account settings" and then
 * "Account Settings". Repeated spaces produce empty words, which stay empty.
 */
fun toTitleCase(actual: String): String {
    // An empty input returns an empty string, which openPortalUrl treats as having no title.
    if (actual.isEmpty()) return ""
    return actual.replace("/", "").replace("-", " ").split(" ")
        .joinToString(" ") {
            it.replaceFirstChar { nextChar ->
                nextChar.uppercaseChar()
            }
        }
}

fun AppCompatActivity.createSession(): ConfigViewModelFactory {
    // The cast throws ClassCastException if the application context is not an ImcApplication.
    val config = (this.applicationContext as ImcApplication).sdkConfig
    return ConfigViewModelFactory(config, this)
}

fun AppCompatActivity.isAppInstalled(privacyService: PrivacyServiceType?): Boolean {
    // A null service returns false before the encrypted store is opened.
    if (privacyService == null) return false

    // The encrypted store is created on every call from a keystore master key and uses the
    // application's base context rather than this activity.
    val sharedPref = EncryptedSharedPreferences.create(
        "imc_prefs",
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        ImcApplication.instance.baseContext,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    var packageName = ""
    when (privacyService) {
        PrivacyServiceType.SAFE_BROWSER -> {
            val safeBrowser = sharedPref.getString(PrivacyServiceType.SAFE_BROWSER.preferenceKey(), "")

            // substringAfter keeps the text after the first '=' or, when there is no '=', the
            // whole string.
            packageName = safeBrowser?.substringAfter("=") ?: ""

        }

        PrivacyServiceType.PASSWORD_MANAGER -> {
            val passwordManager =
                sharedPref.getString(PrivacyServiceType.PASSWORD_MANAGER.preferenceKey(), "")

            packageName = passwordManager?.substringAfter("=") ?: ""
        }

        PrivacyServiceType.SECURE_VPN -> {
            val secureVpn = sharedPref.getString(PrivacyServiceType.SECURE_VPN.preferenceKey(), "")

            packageName = secureVpn?.substringAfter("=") ?: ""
        }
    }

    // getPackageInfo throws NameNotFoundException for an unknown package, which becomes false; any
    // other exception propagates to the caller.
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

}

/**
 * Shows a long, top-aligned toast whose text is start_call_message formatted with the phone
 * number.
 */
fun AppCompatActivity.showPhoneToast(phoneNumber: String) {
    val layout = layoutInflater.inflate(R.layout.toast_call_screen, null)

    val toast = Toast(applicationContext).apply {
        setGravity(Gravity.TOP, 0, 0)
        setMargin(0f, 0f)
        duration = Toast.LENGTH_LONG
        view = layout
    }

    with(layout) {
        val bodyMessage = findViewById<TextView>(R.id.toast_call_message)!!
        bodyMessage.text = getString(R.string.start_call_message, phoneNumber)
    }

    toast.show()
}

/**
 * Replaces the container's contents, tags the fragment so findFragmentByTag can find it, and
 * records the change so a back press restores the previous fragment.
 */
fun AppCompatActivity.replaceFragmentWithTagToBackStack(containerId: Int, fragment: Fragment, tag: String) {
    this.supportFragmentManager.beginTransaction().apply {
        setCustomAnimations(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim, R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
        replace(containerId, fragment, tag)
        addToBackStack(null)
        commit()
    }
}

/**
 * Replaces the container's contents without a tag and pushes the change onto the back stack.
 */
fun AppCompatActivity.addFragmentToBackStack(fragment: Fragment, containerId: Int) {

    this.supportFragmentManager.beginTransaction().apply {
        setCustomAnimations(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim, R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
        replace(containerId, fragment)
        addToBackStack(null)
        commit()
    }
}

/**
 * Replaces the container's contents with a tagged fragment; disallowAddToBackStack makes any later
 * addToBackStack on this transaction throw, and commit() schedules the change instead of running
 * it at once.
 */
fun AppCompatActivity.replaceFragmentAndCommitNow(containerId: Int, fragment: Fragment, tag: String) {
    this.supportFragmentManager.beginTransaction().apply {
        setCustomAnimations(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim, R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
        replace(containerId, fragment, tag)
        disallowAddToBackStack()
        commit()
    }
}

/**
 * Untagged variant of the helper above: it replaces the contents, adds no back stack entry and
 * commits asynchronously.
 */
fun AppCompatActivity.addFragmentAndCommitNow(fragment: Fragment, containerId: Int) {
    this.supportFragmentManager.beginTransaction().apply {
        setCustomAnimations(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim, R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
        replace(containerId, fragment)
        disallowAddToBackStack()
        commit()
    }
}

/**
 * Opens the in-app web screen at the portal address for path, or at the base address when path is
 * null. The title is the title-cased path, for example "Account Settings" for "/account-settings",
 * and falls back to the stringId text when the path gives no title or when that text equals
 * profile_email.
 */
fun AppCompatActivity.openPortalUrl(stringId: Int, path: String?) {
    var destination = path ?: ""

    var title = toTitleCase(destination)
    val uri = Uri.parse(
        "https://portal.provider.example${destination}?rtn=90000101&" + resources.getString(R.string.portal_environment))

    startActivity(
        WebActivity.createIntent(
            this,
            title = if (title.isNullOrEmpty() || resources.getString(stringId) == resources.getString(R.string.profile_email)) {
                resources.getString(stringId)
            } else {
                title
            },
            uri.toString(),
            "Session")
    )
}

/**
 * The positive button sends the portal address for path to an external ACTION_VIEW handler, and
 * the negative button only dismisses the dialog.
 */
fun AppCompatActivity.showConfirmDialog(
    buttonColor: Int,
    titleRes: Int,
    messageRes: Int,
    positiveRes: Int,
    negativeRes: Int = R.string.caution_cancel,
    path: String?
) {

    val builder = AlertDialog.Builder(this)
    builder.setTitle(titleRes)
    builder.setMessage(messageRes)

    var destination = path ?: ""

    fun openProfilePage(destination: String, di: DialogInterface, which: Int) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://portal.provider.example${destination}?rtn=90000101&" + resources.getString(R.string.portal_environment))
            )
        )
    }

    fun dismissDialog(di: DialogInterface, which: Int) {
        di.dismiss()
    }

    builder.setPositiveButton((positiveRes)) { dialog, which ->

        return@setPositiveButton openProfilePage(destination, dialog, which)

    }

    builder.setNegativeButton((negativeRes)) { dialog, which ->

        return@setNegativeButton dismissDialog(dialog, which)

    }

    val dialog = builder.create()
    // Touches outside the dialog are ignored, but a back press can still cancel it because
    // setCancelable keeps its default.
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()

    // Button colour and casing are set after show(), because getButton returns the buttons only
    // once the dialog has been shown.
    val buttonPos = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
    buttonPos.setTextColor((buttonColor))
    buttonPos.setAllCaps(false)

    val buttonNeg = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
    buttonNeg.setTextColor((buttonColor))
    buttonNeg.setAllCaps(false)
}

/**
 * Shows a long, top-aligned info toast; a null text leaves the layout's default title text.
 */
fun AppCompatActivity.showInfoToast(text: String? = null) {
    val layout = layoutInflater.inflate(R.layout.toast_info_alert, null)

    val info = layout.findViewById<TextView>(R.id.toast_info_title)!!

    text?.let {
        info.text = it
    }

    val toast = Toast(applicationContext).apply {
        setGravity(Gravity.TOP, 0, 0)
        setMargin(0f, 0f)
        duration = Toast.LENGTH_LONG
        view = layout
    }

    val toastView = toast.view
    // Shows the toast only when its view is missing or not currently on screen.
    if (toastView == null || !toastView.isShown) {
        toast.show()
    }
}

/**
 * Starts a new task at this package's launch activity and then ends the process with code 0, so no
 * in-memory state carries over. The activity must be started before exit, otherwise the relaunch
 * would never be requested.
 */
fun AppCompatActivity.restartApp() {
    val packageManager = packageManager
    val intent = packageManager.getLaunchIntentForPackage(packageName)
    val componentName = intent?.component
    val mainIntent = Intent.makeRestartActivityTask(componentName)
    startActivity(mainIntent)
    Runtime.getRuntime().exit(0)
}
