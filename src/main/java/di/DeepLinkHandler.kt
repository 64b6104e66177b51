package di

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.vellania.imc.api.dto.Branding

/**
 * Tells which screen a link that opens the app leads to, and builds the intent for it. A link is
 * known by its last path segment (or, for a link with no path, its host), or by being one of the
 * pages the branding names for resetting the password and for social monitoring.
 */
class DeepLinkHandler(private val branding: Branding) {

    enum class DeepLinkType(private val segment: String?) {
        FORGOT_PASSWORD("forgot-password"),
        FORGOT_PASSWORD_A("forgot-password-a"),
        FORGOT_PASSWORD_B("forgot-password-b"),
        SOCIAL_MONITORING("social-monitoring"),
        NONE(null);

        /**
         * The path segment that names this type of link; null for a link the app does not handle.
         */
        fun path(): String? = segment
    }

    fun getLinkType(link: Uri): DeepLinkType {
        val path = link.path
        return when {
            !path.isNullOrEmpty() && path == branding.linkUrls?.resetPassword -> DeepLinkType.FORGOT_PASSWORD
            !path.isNullOrEmpty() && path == branding.linkUrls?.socialMonitoring -> DeepLinkType.SOCIAL_MONITORING
            else -> {
                val name = link.lastPathSegment ?: link.host
                DeepLinkType.entries.firstOrNull { it.path() != null && it.path() == name } ?: DeepLinkType.NONE
            }
        }
    }

    /**
     * Opens the portal page that the link names (its path and query; the branding's reset-password
     * page when the link has no path) in the login extras web view.
     */
    fun forgotPasswordIntent(context: Context, branding: Branding, link: Uri): Intent {
        val path = link.encodedPath.takeUnless { it.isNullOrEmpty() } ?: branding.linkUrls?.resetPassword
        val query = link.encodedQuery?.let { "?$it" }.orEmpty()
        return Intent().setClassName(context, "com.vellania.imc.activities.LoginExtrasWebActivity")
            .putExtra("EXTRA_KEY_PATH", path + query)
    }

    /**
     * Opens the home screen, which then opens the branding's social monitoring page.
     */
    fun socialMonitoringIntent(context: Context, branding: Branding, link: Uri): Intent {
        return Intent().setClassName(context, "com.vellania.imc.activities.MainWebActivity")
            .putExtra("hasDeepLink", true)
            .putExtra("intentLabel", branding.labels?.socialMonitoring)
            .putExtra("intentUrl", branding.linkUrls?.socialMonitoring)
    }
}
