/*
 * Reads the package names of the configured privacy service apps from encrypted preferences, then
 * checks whether such an app is installed or opens it. Each stored value is cut at the first '='
 * and the part before it is used as the package name. A missing value gives an empty name.
 */
package app.branding

import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import app.alerts.PrivacyServiceType
import com.vellania.imc.application.ImcApplication
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * Created when this file is first used, so ImcApplication must already have an instance; keys and
 * values are both encrypted under a master key kept in the Android keystore.
 */
private val preferences: SharedPreferences =
    EncryptedSharedPreferences.create(
        "imc_prefs",
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        ImcApplication.getInstance().baseContext,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

fun Fragment.isServiceAppInstalled(serviceType: PrivacyServiceType): Boolean {
    val packageManager: PackageManager? = activity?.packageManager

    val packageName: String = when (serviceType) {
        PrivacyServiceType.SAFE_BROWSER -> preferences.getString(PrivacyServiceType.SAFE_BROWSER.prefKey(),"")?.substringBefore("=") ?: ""
        PrivacyServiceType.PASSWORD_MANAGER -> preferences.getString(PrivacyServiceType.PASSWORD_MANAGER.prefKey(),"")?.substringBefore("=") ?: ""
        PrivacyServiceType.SECURE_VPN -> preferences.getString(PrivacyServiceType.SECURE_VPN.prefKey(),"")?.substringBefore("=") ?: ""
    }

    // getPackageInfo throws NameNotFoundException for an unknown or empty name, and that becomes
    // false.
    val exists: Boolean = try {
        packageManager?.getPackageInfo(packageName, 0)
        true
    } catch (exception: PackageManager.NameNotFoundException) {
        false
    }

    return exists
}

fun Fragment.launchServiceApp(serviceType: PrivacyServiceType) {
    val packageName: String = when (serviceType) {
        PrivacyServiceType.SAFE_BROWSER -> preferences.getString(PrivacyServiceType.SAFE_BROWSER.prefKey(),"")?.substringBefore("=") ?: ""
        PrivacyServiceType.PASSWORD_MANAGER -> preferences.getString(PrivacyServiceType.PASSWORD_MANAGER.prefKey(),"")?.substringBefore("=") ?: ""
        PrivacyServiceType.SECURE_VPN -> preferences.getString(PrivacyServiceType.SECURE_VPN.prefKey(),"")?.substringBefore("=") ?: ""
    }
    // this gets the intent to launch the specified package
    val intent = activity?.packageManager?.getLaunchIntentForPackage(packageName)
    // Without a launch intent, for example when the app is not installed, nothing is started.
    if (intent != null) {
        startActivity(intent)
    }
}
