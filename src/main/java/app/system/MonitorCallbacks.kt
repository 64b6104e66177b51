package app.system

import android.content.Context

/**
 * Starts and stops watching the device's state, and gives the state to use before any is read.
 */
interface MonitorCallbacks {
    fun onStart(context: Context)

    fun onStop(context: Context)

    fun createDefaultInfo(): SystemInfo
}
