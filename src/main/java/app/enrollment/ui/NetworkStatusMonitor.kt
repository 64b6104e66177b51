/*
 * Publishes, as LiveData, whether the active network has internet capability. startMonitoring
 * posts the current state at once and then registers a callback. Each available, lost or
 * capability-change event on that callback re-reads the state. stopMonitoring unregisters that
 * same callback, so it should only follow a startMonitoring call.
 */
package app.enrollment.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class NetworkStatusMonitor(private val context: Context) {

    private val connectivityManager = context
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val _state = MutableLiveData<Boolean>()

    /** Current connectivity state; emits true when connected. */
    val connectionState: LiveData<Boolean> = _state

    /** Starts listening to connectivity changes. */
    fun startMonitoring() {
        updateConnectionState()
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, callback)
    }

    /** Stops listening to connectivity changes. */
    fun stopMonitoring() {
        connectivityManager.unregisterNetworkCallback(callback)
    }

    /**
     * This is declared below the methods that use it, but only those methods read it, so it is
     * already initialized whenever they run.
     */
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            updateConnectionState()
        }

        override fun onLost(network: Network) {
            updateConnectionState()
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            updateConnectionState()
        }
    }

    private fun updateConnectionState() {
        // The active network is read instead of the network passed to the callback, so an event on
        // another network still reports the default network's status.
        val active = connectivityManager.activeNetwork
        val caps = connectivityManager.getNetworkCapabilities(active)
        // A missing active network or missing capabilities gives false.
        val connected = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        // postValue can be called from the callback thread, and observers receive the latest value
        // on the main thread.
        _state.postValue(connected)
    }
}
