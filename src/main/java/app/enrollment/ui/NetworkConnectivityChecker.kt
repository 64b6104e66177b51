package app.enrollment.ui

import android.content.Context
import android.net.ConnectivityManager

class NetworkConnectivityChecker {

    /**
     * Checks if device has an active network connection.
     * @param context context used to look up the connectivity service
     * @return true if the device is connected to a network, false otherwise
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        // A missing service or a null active network yields false instead of throwing.
        if (connectivityManager is ConnectivityManager) {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) {
                return networkInfo.isConnected
            }
        }
        return false
    }
}
