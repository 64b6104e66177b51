package ndk.crash

import com.datadog.android.api.feature.FeatureSdkCore

/**
 * Reports the NDK crashes found at start to the SDK core.
 */
internal interface IntentLauncher {
    fun initialize(sdkCore: FeatureSdkCore, reportTarget: ReportTarget)

    fun stop()

    /**
     * The feature that the crash is reported to.
     */
    enum class ReportTarget {
        RUM,
        LOGS
    }
}
