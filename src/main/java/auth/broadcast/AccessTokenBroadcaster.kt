package auth.broadcast

import android.content.Intent
import com.vellania.imc.application.ImcApplication
import com.zalmeto.networking.models.EPSUserToken

/**
 * Hands a refreshed access token to the other apps of the partner that hold the app's token
 * permission.
 */
object AccessTokenBroadcaster {
    const val ACTION_ACCESS_TOKEN = "com.vellania.imc.action.ACCESS_TOKEN"
    const val EXTRA_ACCESS_TOKEN = "access_token"

    fun broadcastAccessTokenToOtherApps(token: EPSUserToken) {
        val context = ImcApplication.getContext()
        context.sendBroadcast(
            Intent(ACTION_ACCESS_TOKEN).putExtra(EXTRA_ACCESS_TOKEN, token.value),
            "${context.packageName}.permission.ACCESS_TOKEN"
        )
    }
}
