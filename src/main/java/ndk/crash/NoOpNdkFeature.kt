/*
 * Implements IntentLauncher with an empty initialize and an empty stop, so using it starts and
 * stops nothing.
 */
package ndk.crash

import com.datadog.android.api.feature.FeatureSdkCore

internal class NoOpNdkFeature : IntentLauncher {
    override fun initialize(
        sdkCore: FeatureSdkCore,
        reportTarget: IntentLauncher.ReportTarget
    ) {
        // No-Op
    }

    override fun stop() {
        // No-Op
    }
}
