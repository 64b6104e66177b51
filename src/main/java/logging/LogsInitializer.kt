/*
 * Registers a logs feature on an SDK core, built from a LogsConfiguration's endpoint and event
 * mapper.
 */
package logging

import logsfeature.LogsEventTask
import sdkinstance.NoOpSdkCore
import com.datadog.android.api.SdkCore
import com.datadog.android.api.feature.FeatureSdkCore

object LogsInitializer {

    // region Public API

    /**
     * Registers the logs feature on the given SDK core.
     */
    @JvmStatic
    fun start(
        logsConfiguration: LogsConfiguration,
        sdkCore: SdkCore = NoOpSdkCore.getInstance(),
    ) {
        // This cast throws ClassCastException unless the passed core implements FeatureSdkCore,
        // and the feature task receives this same core.
        val coreFeature = sdkCore as FeatureSdkCore
        coreFeature.registerFeature(
            LogsEventTask(
                sdkCore = coreFeature,
                targetEndpoint = logsConfiguration.customEndpointUrl,
                eventMapper = logsConfiguration.eventMapper
            )
        )
    }
    // endregion
}
