/*
 * Implements MonitorCallbacks with start and stop hooks that do nothing and a SystemInfo built
 * from its defaults.
 */
package app.system

import android.content.Context

class DefaultMonitorCallbacks : MonitorCallbacks {
    override fun onStart(context: Context) {}
    override fun onStop(context: Context) {}
    override fun createDefaultInfo(): SystemInfo = SystemInfo()
}
