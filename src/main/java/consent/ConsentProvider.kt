package consent

import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.privacy.TrackingConsentProviderCallback

/**
 * Holds the user's tracking consent and tells the registered callbacks when it changes.
 */
interface ConsentProvider {
    fun getConsent(): TrackingConsent

    fun registerCallback(callback: TrackingConsentProviderCallback)
}
