/*
 * Holds a snapshot of the device power state whose flags default to false and whose battery level
 * defaults to -1, together with an enum that translates BatteryManager status codes. fromCode maps
 * the four codes it checks to their matching values and sends any other code to UNKNOWN.
 */
package app.system

import android.os.BatteryManager

data class SystemInfo(
    val batteryFullOrCharging: Boolean = false,
    val batteryLevel: Int = -1,
    val powerSaveMode: Boolean = false,
    val onExternalPowerSource: Boolean = false
) {

    /** Battery status mapped from the BatteryManager status codes */
    enum class BatteryStatus {
        UNKNOWN,
        CHARGING,
        DISCHARGING,
        NOT_CHARGING,
        FULL;

        companion object {
            fun fromCode(code: Int): BatteryStatus = when (code) {
                BatteryManager.BATTERY_STATUS_CHARGING -> CHARGING
                BatteryManager.BATTERY_STATUS_DISCHARGING -> DISCHARGING
                BatteryManager.BATTERY_STATUS_NOT_CHARGING -> NOT_CHARGING
                BatteryManager.BATTERY_STATUS_FULL -> FULL
                else -> UNKNOWN
            }
        }
    }
}
