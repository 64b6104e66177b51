/*
 * Bundles an Int capacity, a no-argument callback, a callback taking one nullable item and a
 * mitigation mode into one immutable value.
 */
package backpressure

import com.datadog.android.core.configuration.BackPressureMitigation as BackpressureMitigation

data class BackPressureStrategy(
    val capacity: Int,
    val onThresholdReached: () -> Unit,
    val onItemDropped: (Any?) -> Unit,
    val backpressureMitigation: BackpressureMitigation
)
